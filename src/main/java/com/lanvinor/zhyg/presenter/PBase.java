/*
 * Shared base for the presenters: a subclass sets mActivity and one view interface, builds a
 * parameter map and calls doGet, doPost or uploadSigleFile with an integer request code. Each OkGo
 * callback hands the raw response body back to the subclass's handleResponse with that same code,
 * so the code is the only link between a request and how its result is parsed, and failures go to
 * handleError. After a successful GET or map POST the body is also parsed as BaseBean, and a
 * "10001" msg or code opens Ac_Login. The compress methods start CompressService with a list of
 * CompressParam, and registerReceiver and unregisterReceiver hold the CompressReciver that goes
 * with them.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.hj.compress.CompressParam;
import com.hj.compress.CompressReciver;
import com.hj.compress.CompressService;
import com.lanvinor.zhyg.ZhygApplication;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.model.view.VFOInterface;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.okhttp.callback.StringDialogCallback;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter基类
 */
public abstract class PBase {
    /**
     * Context for toasts, callbacks and starting activities; every subclass constructor in this
     * package sets it, and it must be set before any request or exit() runs.
     */
    protected Activity mActivity;
    /**
     * Each subclass fills in only the view interface it was built with and the others stay null,
     * so its handleResponse may call only that one.
     */
    protected VTInterface mVtInterface;
    protected VOInterface mVoInterface;
    protected VFOInterface mVFOInterface;
    protected VFIInterface mVFIInterface;
    protected VTHInterface mVTHInterface;
    protected IPay mIPay;
    /**
     * Receiver returned by CompressReciver.registerReceiver; it is null until registerReceiver
     * runs and again after unregisterReceiver.
     */
    private CompressReciver compressReciver;
    /**
     * Any message shows the network toast; doGet posts message 0 when no network is found and
     * removes a pending one when the network is there. The no-argument Handler constructor binds
     * it to the looper of the thread that builds the presenter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            T.showShort(mActivity, "网络异常异常,请检查您的网络连接是否正常");
        }
    };


    /**
     * Gets the raw body of a successful request under the request code the subclass passed in; the
     * subclass parses it and routes it to its view.
     */
    abstract void handleResponse(int requestCode, String response);

    /**
     * Gets a built error text when a request fails; each request method below calls it under its
     * own conditions.
     */
    abstract void handleError(int requestCode, String errorMsg);

    /**
     * Sends params as query values, and flag is passed to StringDialogCallback unchanged. The
     * network check does not stop the request; it only decides whether the toast message is
     * queued.
     */
    public void doGet(final int requestCode, String url, HashMap<String, String> params, boolean flag) {
        if (!Utils.isNetworkAvailable(mActivity)) {
            mHandler.sendEmptyMessage(0);
        } else {
            mHandler.removeMessages(0);
        }
        // Tagged with the presenter so OkGo can cancel all of its requests by this tag.
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(mActivity, flag) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A blank body reaches neither handleResponse nor the logout check.
                        if (StringUtils.isNotBlank(s)) {
                            // The subclass sees the body before the logout check, so its view may
                            // already be updated when Ac_Login is started.
                            handleResponse(requestCode, s);
                            BaseBean b = JSON.parseObject(s, BaseBean.class);

                            // The forced logout runs only while the stored ad code is "1", and it
                            // sets that code to "0", so later responses skip the check until it is
                            // set to "1" again.
                            if (UserPref.getAdCode().equals("1")) {
                                if ("10001".equals(b.getMsg())) {
                                    JPushInterface.deleteAlias(mActivity, 0);
                                    UserPref.setAdCode("0");
                                    UserPref.setIsLogin(false);
                                    mActivity.startActivity(new Intent(mActivity, Ac_Login.class));
                                }
                                // getCode() is turned into text first, so a numeric code of 10001
                                // also triggers the logout even when msg differs.
                                if ("10001".equals(String.valueOf(b.getCode()))) {
                                    JPushInterface.deleteAlias(mActivity, 0);
                                    UserPref.setAdCode("0");
                                    UserPref.setIsLogin(false);
                                    mActivity.startActivity(new Intent(mActivity, Ac_Login.class));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The super call lets StringDialogCallback do its own error handling
                        // before the subclass is told.
                        super.onError(call, response, e);
                        // With no HTTP response the subclass is not told and the failure is only
                        // logged. Example: status 500 with exception text "timeout" gives "error
                        // code500error msg=timeout".
                        if (response != null) {
                            handleError(requestCode, "error code" + String.valueOf(response.code() + "error msg=" + e.getMessage()));
                        } else
                            Log.d("main", "onError");
                    }
                });
    }

    /**
     * Sends params as form values. Unlike doGet there is no network check, and the "10001" check
     * reads only msg, ignores the ad code and clears no login state before opening Ac_Login.
     */
    public void doPost(final int requestCode, String url, HashMap<String, String> params, boolean flag) {
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(mActivity, flag) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (StringUtils.isNotBlank(s)) {
                            handleResponse(requestCode, s);
                            BaseBean b = JSON.parseObject(s, BaseBean.class);
                            if ("10001".equals(b.getMsg())) {
                                mActivity.startActivity(new Intent(mActivity, Ac_Login.class));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Without an HTTP response the failure is dropped; not even a log line is
                        // written.
                        if (response != null) {
                            handleError(requestCode, "error code" + response.code() + "error msg=" + e.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends a raw JSON body. The URL and body go to the debug log, the body reaches handleResponse
     * even when blank, and no "10001" check is made.
     */
    public void doPost(final int requestCode, String url, String jsonBody, boolean flag) {
        Log.d("main", "unionPay: " + url + " body : " + jsonBody);
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonBody)
                .execute(new StringDialogCallback(mActivity, flag) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(requestCode, s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (response != null) {
                            handleError(requestCode, "error code" + String.valueOf(response.code() + "error msg=" + e.getMessage()));
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadSigleFile(final int requestType, String url, java.util.Map map, String imgPath) {
        File file = new File(imgPath);
        // The file goes under the form field "files" together with the entries of map; this
        // request has no tag and always passes true to StringDialogCallback.
        OkGo.<String>post(url)
                .params("files", file)
                .params(map)
                .execute(
                        new StringDialogCallback(mActivity, true) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                handleResponse(requestType, s);
                                Log.e("zmf", s);
                            }

                            @Override
                            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Unlike the other request methods, handleError runs even when
                                // there is no HTTP response, and it gets only the exception text.
                                handleError(requestType, e.getMessage());
                            }
                        }
                );
    }

    /**
     * Keeps the receiver so unregisterReceiver can release it; a second call overwrites the stored
     * reference.
     */
    public void registerReceiver(Activity activity, CompressReciver.CompressCallBack compressCallBack) {
        compressReciver = CompressReciver.getInstance().registerReceiver(activity, compressCallBack);
    }

    public void unregisterReceiver(Activity activity) {
        if (compressReciver != null) {
            compressReciver.unregisterReceiver(activity);
        }
        // Cleared even when nothing was registered, so a repeated call does nothing.
        compressReciver = null;
    }

    //单选时图片压缩用到的方法，压缩到压缩宽600的高800以内的图片
    public void compressSigle(Activity activity, ImageItem imageItem) {

        //压缩耗时操作可以用过service在后台完成
        ArrayList<CompressParam> resultList = new ArrayList<>();
        CompressParam compressParam = new CompressParam();
        //设置输出文件最大高宽
        compressParam.setOutHeight(800);
        compressParam.setOutWidth(600);
        //设置最大质量
        compressParam.setMaxFileSize(350);
        compressParam.setSrcImageUri(imageItem.path);
        resultList.add(compressParam);
        // The compression runs in CompressService, started with the parameter list as a parcelable
        // extra; this method returns at once and sees no result.
        Intent intent = new Intent(activity, CompressService.class);
        intent.putParcelableArrayListExtra("com.hj.compress.extra.PARAM", resultList);
        activity.startService(intent);
    }

    //单选时图片压缩用到的方法，压缩到压缩宽800的高400以内的图片
    public void compressSigleGroup(Activity activity, ImageItem imageItem) {

        //压缩耗时操作可以用过service在后台完成
        ArrayList<CompressParam> resultList = new ArrayList<>();
        CompressParam compressParam = new CompressParam();
        //设置输出文件最大高宽
        compressParam.setOutHeight(400);
        // Same steps as compressSigle, but with a bound of 800 wide by 400 high and a size cap of
        // 800 instead of 350.
        compressParam.setOutWidth(800);
        //设置最大质量
        compressParam.setMaxFileSize(800);
        compressParam.setSrcImageUri(imageItem.path);
        resultList.add(compressParam);
        Intent intent = new Intent(activity, CompressService.class);
        intent.putParcelableArrayListExtra("com.hj.compress.extra.PARAM", resultList);
        activity.startService(intent);
    }

    //多选情况时用到的图片压缩方法
    public void compress(Activity activity, ImageItem[] images) {
        //压缩耗时操作可以用过service在后台完成
        ArrayList<CompressParam> resultList = new ArrayList<>();
        // Each image gets the same 600 by 800 bound and 350 cap as compressSigle, and all of them
        // go to the service in one start; an empty array still starts it with an empty list.
        for (ImageItem item : images) {
            CompressParam compressParam = new CompressParam();
            //设置输出文件最大高宽
            compressParam.setOutHeight(800);
            compressParam.setOutWidth(600);
            //设置最大质量
            compressParam.setMaxFileSize(350);
            compressParam.setSrcImageUri(item.path);
            resultList.add(compressParam);
        }
        Intent intent = new Intent(activity, CompressService.class);
        intent.putParcelableArrayListExtra("com.hj.compress.extra.PARAM", resultList);
        activity.startService(intent);
    }

    /**
     * Same as the array overload, for a List; a null list throws before the service is started.
     */
    public void compress(Activity activity, List<ImageItem> images) {
        ArrayList<CompressParam> resultList = new ArrayList<>();
        for (ImageItem item : images) {
            CompressParam compressParam = new CompressParam();
            //设置输出文件最大高宽
            compressParam.setOutHeight(800);
            compressParam.setOutWidth(600);
            //设置最大质量
            compressParam.setMaxFileSize(350);
            compressParam.setSrcImageUri(item.path);
            resultList.add(compressParam);
        }
        Intent intent = new Intent(activity, CompressService.class);
        intent.putParcelableArrayListExtra("com.hj.compress.extra.PARAM", resultList);
        activity.startService(intent);
    }


    /**
     * Logs out: removes the push alias, clears the "user_infos" preferences, starts Ac_Login with
     * from=loginout, then calls ZhygApplication.exit().
     */
    public void exit() {
        JPushInterface.deleteAlias(mActivity, 0);
        SharedPrefsUtils.newInstance(mActivity, "user_infos").clearPreference();//清空当前用户信息
        Intent intent = new Intent(mActivity, Ac_Login.class);
        intent.putExtra("from", "loginout");
        // CLEAR_TOP removes the activities above an existing Ac_Login in the task instead of
        // stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        ZhygApplication.exit();
    }
}
