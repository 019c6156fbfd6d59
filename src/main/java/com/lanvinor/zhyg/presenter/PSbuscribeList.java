/*
 * Fetches one page of the user's reserved cars. sbuscribe sends pageNum and pageSize as strings in
 * a GET under request code 10018. handleResponse parses the reply into a SbuscribeListBean and, on
 * code 1, hands its raw data string to resultC tagged with 10018. On code 0 it shows the server's
 * message instead.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.SbuscribeListBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

/**
 * 预定列表
 */
public class PSbuscribeList extends PBase {

    public PSbuscribeList(Activity activity, VTHInterface vthInterface) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }

    /**
     * 我的预定车
     *
     * @param pageNum
     * @param pageSize
     * @param showLoadingDialog
     */
    public void sbuscribe(int pageNum, int pageSize, boolean showLoadingDialog) {

        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns the ints into decimal strings. Page 2 with size 10 sends "2"
        // and "10".
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        // The caller decides whether the loading dialog appears, for example leaving it off for
        // pull-to-refresh paging.
        doGet(10018, UrlConstants.RequestUrl.reserve, map,
                showLoadingDialog);
    }

    @Override
    void handleResponse(int requestCode, String response) {
        switch (requestCode) {
            case 10018:
                SbuscribeListBean sbuscribeList = JSON.parseObject(response, SbuscribeListBean.class);
                // Codes other than 1 and 0 produce neither a callback nor a toast, so the view
                // gets no signal for them.
                if (sbuscribeList.getCode() == 1) {
                    String res = sbuscribeList.getData();
                    mVTHInterface.resultC(10018, res);
                } else if (sbuscribeList.getCode() == 0) {
                    T.showShort(mActivity,sbuscribeList.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {
    }
}
