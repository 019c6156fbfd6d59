/*
 * Turns upload replies into ImageBean objects for an UpdateInterface listener and forwards upload
 * errors to that same listener.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hj.compress.CompressReciver;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;

public class PFileUpload extends PBase {

    private UpdateInterface updateInterface;
    public static final int upload1 = 16;
    public static final int upload2 = 18;

    private int uploadType = 0;
    private CompressReciver compressReciver;

    public PFileUpload(Activity activity , UpdateInterface updateInterface) {
        mActivity = activity;
        this.updateInterface    =   updateInterface;
    }




    @Override
    void handleResponse(int requestType, String s) {
        // An empty reply produces no callback. Otherwise the body is parsed directly, with no code
        // check, and tagged with the request code so the listener can tell which request it
        // answers.
        if(!TextUtils.isEmpty(s)) {
            ImageBean imageBean = JSON.parseObject(s, ImageBean.class);
            imageBean.setResultType(requestType);
            updateInterface.uploadSuccess(imageBean);
        }
    }


    @Override
    void handleError(int requestCode, String msg) {
        // The error message reaches the listener unchanged.
        updateInterface.uploadError(msg);
    }
}
