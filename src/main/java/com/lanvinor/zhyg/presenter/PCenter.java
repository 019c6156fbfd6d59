/*
 * Presenter for the personal center: membercenter sends a GET under request code 10050 with no
 * parameters, and handleResponse writes the reply into stored user state instead of calling a
 * view. The data field holds JSON text whose info and member fields are JSON text again, so the
 * reply is parsed as MemberBean layer by layer.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;

import java.util.HashMap;

/**
 * 个人中心
 */
public class PCenter extends PBase {


    /**
     * Takes no view interface; results only change what UserPref holds.
     */
    public PCenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    void handleResponse(int requestCode, String response) {
        MemberBean memberBean;
        switch (requestCode) {
            case 10050:
                memberBean = JSON.parseObject(response, MemberBean.class);
                // Any code other than 1 leaves the stored state untouched.
                if (1 == memberBean.getCode()) {
                    String data = memberBean.getData();
                    // With no data, no member is stored and mineInfo on the cached user, if there
                    // is one, is set to 1.
                    if (data != null) {
                        MemberBean mb = JSON.parseObject(data, MemberBean.class);
                        String info = mb.getInfo();
                        MemberBean mbInfo = JSON.parseObject(info, MemberBean.class);

                        String member = mb.getMember();
                        // The member field is parsed from its own JSON text and saved through
                        // UserPref.setMember.
                        MemberBean mbMember = JSON.parseObject(member, MemberBean.class);
                        UserPref.setMember(mbMember);
                    } else {
                        User user = UserPref.getUser();
                        if (user != null) {
                            user.setMineInfo(1);
                        }
                    }


                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String errorMsg) {

    }

    /***
     *会员中心
     */
    public void membercenter() {
        HashMap<String, String> params = new HashMap<>();
        // flag is always false for this request.
        doGet(10050, UrlConstants.RequestUrl.membercenter, params, false);
    }

}
