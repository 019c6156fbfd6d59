/*
 * Loads bank-card info, member-center data and member purchase parameters, and reports each to a
 * VTHInterface. These replies carry their payload as a JSON string in the data field, so
 * handleResponse parses twice: once for the code and again for the payload.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VTHInterface;

import java.util.HashMap;

public class PMine extends PBase {
    public PMine(Activity activity, VTHInterface vthInterface) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }

    /**
     * Sends no parameters; the reply is unpacked under 10049 below.
     */
    public void bankInfo() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10049, UrlConstants.RequestUrl.bankInfo, map, false);
    }

    public void membercenter() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10050, UrlConstants.RequestUrl.membercenter, map, false);
    }

    public void buymemberparam() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10028, UrlConstants.RequestUrl.buymemberparam, map, false);
    }

    @Override
    void handleResponse(int requestCode, String result) {
        switch (requestCode) {

            case 10049:
                BankInfo bankInfo = JSON.parseObject(result, BankInfo.class);
                if (1 == bankInfo.getCode()) {
                    String data = bankInfo.getData();
                    // data is itself JSON and is parsed again into a fresh BankInfo; the outer
                    // bean only supplies the code.
                    BankInfo parseBean = JSON.parseObject(data, BankInfo.class);

                    mVTHInterface.resultA(parseBean);
                }
                break;

            case 10050:
                MemberBean memberBean = JSON.parseObject(result, MemberBean.class);
                if (1 == memberBean.getCode()) {
                    String data = memberBean.getData();
                    // The member-center data nests two more JSON strings. member is stored with
                    // UserPref.setMember before info is shown through resultB. A null data string
                    // does nothing.
                    if (data != null) {
                        MemberBean info = JSON.parseObject(data, MemberBean.class);
                        String info1 = info.getInfo();
                        MemberBean memberBean1 = JSON.parseObject(info1, MemberBean.class);
                        String member = info.getMember();
                        MemberBean memberBean2 = JSON.parseObject(member, MemberBean.class);
                        //保存MEMBERBEAN
                        UserPref.setMember(memberBean2);
                        mVTHInterface.resultB(memberBean1);
                    }
                } else {
                    // On a failed reply, the stored user, if there is one, gets mineInfo set to 1.
                    User user = UserPref.getUser();
                    if (user != null) {
                        user.setMineInfo(1);
                    }
                }
                break;
            case 10028:
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    // Same endpoint as PMember's buymemberparam, but here only the data string is
                    // forwarded, tagged 10028.
                    mVTHInterface.resultC(10028, baseBean.getData());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }
}
