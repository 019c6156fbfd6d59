/*
 * Sends withdrawal and red-cash requests, their preview counterparts, and trade-password checks,
 * all as GET except the password check. None of the replies is parsed here. Each raw JSON string
 * goes to the view through resultC along with its request code, so one callback can tell the five
 * replies apart and decode them itself.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.view.VTHInterface;

import java.util.HashMap;

public class PWithdrawal extends PBase {

    public PWithdrawal(Activity activity, VTHInterface mVTHInterface) {
        this.mActivity = activity;
        this.mVTHInterface = mVTHInterface;
    }

    /*
    积分提现
     */
    public void withdrawal(String withdrawalBal, boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        // Prepending "" turns the argument into text, so a null becomes the string "null".
        map.put("price", "" + withdrawalBal);
        doGet(10060, UrlConstants.RequestUrl.withdrawal, map, isShow);
    }

    /*
   积分提现展示
    */
    public void withdrawalShow(String price, boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", "" + price);
        // The preview differs from withdrawal only by the extra settlement=1 and its own code and
        // URL.
        map.put("settlement", "1");
        doGet(10071, UrlConstants.RequestUrl.withdrawalShow, map, isShow);
    }

    /*
   积分提现展示
    */
    public void redCashShow(String val, boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        // The red-cash pair sends integralNum rather than price.
        map.put("integralNum", "" + val);
        doGet(10069, UrlConstants.RequestUrl.red_cash_show, map, isShow);
    }

    /*
  积分提现
   */
    public void redCash(String integralNum, boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("integralNum", "" + integralNum);
        doGet(10070, UrlConstants.RequestUrl.red_cash, map, isShow);
    }

    /*
         交易密码校验
          */
    public void checkTradePassword(String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradePassword", pwd);
        // The same request with the same code 10065 exists in Ppay, but here its reply stays raw
        // JSON.
        doPost(10065, UrlConstants.RequestUrl.checkTradePassword, map, false);
    }

    @Override
    void handleResponse(int requestFlag, String jsonInfo) {
        switch (requestFlag) {
            case 10060:
                // Forwarding the code with the JSON is what lets the view route each reply.
                mVTHInterface.resultC(10060, jsonInfo);
                break;
            case 10065:
                mVTHInterface.resultC(10065, jsonInfo);
                break;
            case 10069:
                mVTHInterface.resultC(10069, jsonInfo);
                break;
            case 10070:
                mVTHInterface.resultC(10070, jsonInfo);
                break;
            case 10071:
                mVTHInterface.resultC(10071, jsonInfo);
                break;
        }
    }

    @Override
    void handleError(int requestFlag, String errorInfo) {

    }
}
