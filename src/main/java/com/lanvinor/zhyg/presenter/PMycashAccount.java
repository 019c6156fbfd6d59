/*
 * Requests one page of cash-account records and hands the data JSON string from a successful reply
 * to a VTHInterface.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.MyCashAccountBean;
import com.lanvinor.zhyg.model.view.VTHInterface;

import java.util.HashMap;

public class PMycashAccount extends PBase {
    public PMycashAccount(Activity activity, VTHInterface vthInterface) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }

    /**
     * The three type codes and the page number are sent as decimal strings, and pageSize is sent
     * as "10". isProcess is forwarded as doGet's last argument.
     */
    public void cashAccount(int entranceType, int accountType, int recordType, int pageNum, int pageSize, boolean isProcess) {

        HashMap<String, String> map = new HashMap<>();
        map.put("entranceType", entranceType + "");
        map.put("accountType", accountType + "");
        map.put("recordType", recordType + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");

        doGet(10044, UrlConstants.RequestUrl.mycashAccount, map, isProcess);
    }


    @Override
    void handleResponse(int requestCode, String result) {
        switch (requestCode) {
            case 10044:
                MyCashAccountBean myCashAccountBean = JSON.parseObject(result, MyCashAccountBean.class);
                // Only code 1 reaches the view, and its data is tagged 10021 rather than the
                // request code 10044, so the view must match on 10021.
                if (myCashAccountBean.getCode() == 1) {
                    String data = myCashAccountBean.getData();
                    mVTHInterface.resultC(10021, data);
                } else if (myCashAccountBean.getCode() == 0) {
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }
}
