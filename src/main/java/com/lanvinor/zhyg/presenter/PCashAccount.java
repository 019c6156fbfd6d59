/*
 * Presenter for the cash account screen: cashAccount fetches one page of account records under
 * request code 10044, and monthStatistics fetches monthly totals under 10061. handleResponse sends
 * the records to VTInterface.resultB and the totals to resultA, and shows msg as a toast when the
 * code is 0.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.CashAccountBeanUp;
import com.lanvinor.zhyg.model.bean.MyCashAccountBean;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PCashAccount extends PBase {

    /**
     * Sets only mActivity and mVtInterface; the other view fields stay null.
     */
    public PCashAccount(Activity activity, VTInterface vtInterface) {
        mActivity = activity;
        mVtInterface = vtInterface;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        MyCashAccountBean myCashAccountBean;
        CashAccountBeanUp cashAccountBeanUp;
        switch (requestCode) {
            case 10044:
                myCashAccountBean = JSON.parseObject(response, MyCashAccountBean.class);
                if (myCashAccountBean.getCode() == 1) {
                    String cash = myCashAccountBean.getData();
                    // Records go to resultB, while the monthly totals below go to resultA.
                    mVtInterface.resultB(cash);
                } else if (myCashAccountBean.getCode() == 0) {
                    T.showShort(mActivity, myCashAccountBean.getMsg());
                }
                break;
            case 10061:
                cashAccountBeanUp = JSON.parseObject(response, CashAccountBeanUp.class);
                if (cashAccountBeanUp.getCode() == 1) {
                    String cash = cashAccountBeanUp.getData();
                    mVtInterface.resultA(cash);
                } else if (cashAccountBeanUp.getCode() == 0) {
                    T.showShort(mActivity, cashAccountBeanUp.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /**
     * 仓管金账户流水列表
     */
    public void cashAccount(int accountTyp, int recordType, int pageNum, boolean flag) {
        // The ints become text by concatenation with "", and entranceType and pageSize are fixed
        // at "1" and "10". Example: accountTyp 2, recordType 0, pageNum 3 sends accountType "2",
        // recordType "0", pageNum "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceType", "1");
        params.put("accountType", accountTyp + "");
        params.put("recordType", recordType + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        doGet(10044, UrlConstants.RequestUrl.mycashAccount, params, flag);
    }


    /**
     * 月度统计
     */
    public void monthStatistics() {
        HashMap<String, String> params = new HashMap<>();
        // No parameters, and flag is always false for this request.
        doGet(10061, UrlConstants.RequestUrl.monthStatistics, params, false);
    }
}
