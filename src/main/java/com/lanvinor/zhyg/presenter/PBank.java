/*
 * Presenter for the member's bank card. bindBank validates card and identity fields and submits an
 * update, deleteBank submits a deletion, and bankInfo fetches member data; all three go through
 * the inherited doGet with a request code. handleResponse parses each reply by that code and
 * passes results to the single view callback set in the constructor. bindBank and deleteBank share
 * code 10045 and the editInfo URL, and differ only in editType.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.IdCard;
import com.lanvinor.zhyg.utils.PhoneUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.text.ParseException;
import java.util.HashMap;

/**
 * 银行信息
 */
public class PBank extends PBase {


    public PBank(Activity activity, VOInterface voInterface) {
        mActivity = activity;
        mVoInterface = voInterface;
    }

    /**
     * 修改银行卡
     */
    public void bindBank(String certifTp, String certifId, String customerNm, String phoneNo, String accNo, String bankName, String bankName2) {
        // Only the first missing field in this order gets a toast, so the user fixes one field per
        // attempt.
        if (StringUtils.isBlank(bankName)) {
            T.showShort(mActivity, "请选择银行");
        } else if (StringUtils.isBlank(accNo)) {
            T.showShort(mActivity, "请输入银行卡号");
        } else if (StringUtils.isBlank(bankName2)) {
            T.showShort(mActivity, "请输入开户行");
        }else if (StringUtils.isBlank(customerNm)) {
            T.showShort(mActivity, "请填写姓名");
        } else if (StringUtils.isBlank(certifId)) {
            T.showShort(mActivity, "请填写身份证号码");
        } else {
            // If IDCardValidate throws, the exception is only printed here. In the later check, b
            // then stays false, so the ID is rejected there.
            try {
                boolean b = IdCard.IDCardValidate(certifId);
                if (!b) {
                    T.showShort(mActivity, "请核对您的身份证号");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The phone number is checked only after the ID number has passed the first
            // validation.
            if (!PhoneUtils.isMobileNO(phoneNo)) {
                T.showShort(mActivity, "请核对您的手机号码");
            } else {
                boolean b = false;
                try {
                    b = IdCard.IDCardValidate(certifId);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!b) {
                    T.showShort(mActivity, "请核对您的身份证号");
                } else {
                    // editType is the only value that separates this update from deleteBank, which
                    // uses the same URL and request code.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("editType", "BANK");
                    map.put("idCardType", certifTp);
                    map.put("idCardNo", certifId);
                    map.put("realName", customerNm);
                    map.put("bankCard", accNo);
                    map.put("phoneNo", phoneNo);
                    map.put("bankName", bankName);
                    map.put("bankName2", bankName2);
                    doGet(10045, UrlConstants.RequestUrl.editInfo, map, false);
                }
            }
        }
    }

    /**
     * 删除银行卡
     */
    public void deleteBank(String accNo, String bindId) {
        // Because it shares code 10045 with bindBank, success ends in the same branch and calls
        // resultA with an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("editType", "BANK_DELETE");
        doGet(10045, UrlConstants.RequestUrl.editInfo, map, false);

    }

    /**
     * 获取默认银行卡
     *
     */
    public void bankInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The card is read from the member-center reply, under code 10050.
        doGet(10050, UrlConstants.RequestUrl.membercenter, map, false);
    }

    /**
     * 请求服务器之后回调数据处理
     *
     * @param requestCode 请求码 判断请求Api
     * @param response    服务器返回数据
     */
    @Override
    void handleResponse(int requestCode, String response) {
        switch (requestCode) {
            case 10045:
                MemberBean memberBean = JSON.parseObject(response, MemberBean.class);
                if (1 == memberBean.getCode()) {
                    // The empty string only signals success; no data is passed.
                    mVoInterface.resultA("");
                }else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null.
                    T.showShort(mActivity,""+memberBean.getMsg());
                }
                break;
            case 10047:
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    mVoInterface.resultA(baseBean.getData());
                } else {
                    // A failure whose data equals "10001" produces no toast. Any other data is
                    // shown as the toast text.
                    if (!"10001".equals(baseBean.getData())) {
                        T.showShort(mActivity, baseBean.getData());
                    }
                }
                break;
            case 10048:
                BaseBean baseBean1 = JSON.parseObject(response, BaseBean.class);
                if (1 == baseBean1.getCode()) {
                    mVoInterface.resultA("");
                }
                break;
            case 10049:
                BankInfo bankInfo = JSON.parseObject(response, BankInfo.class);
                if (1 == bankInfo.getCode()) {
                    String data = bankInfo.getData();
                    // A success with no data still calls resultA, with an empty BankInfo, so the
                    // view always receives an object.
                    if(data==null){
                        BankInfo mBankInfo1=new BankInfo();
                        mVoInterface.resultA(mBankInfo1);
                        return;
                    }
                    BankInfo mBankInfo = JSON.parseObject(data, BankInfo.class);
                    mVoInterface.resultA(mBankInfo);
                }
                break;
            case 10050://获取默认银行卡
                // The reply is parsed three times: the response, then its data string, then the
                // member string inside that. Only the card number, bank name and real name are
                // copied into the result.
                MemberBean memberBean1 = JSON.parseObject(response, MemberBean.class);
                if (1 == memberBean1.getCode()) {
                    String data = memberBean1.getData();
                    // A success without data calls nothing, so the view gets no callback.
                    if (data != null) {
                        MemberBean memberBean2 = JSON.parseObject(data, MemberBean.class);
                        MemberBean memberBean3 = JSON.parseObject(memberBean2.getMember(), MemberBean.class);
                        BankInfo mBankInfo = new BankInfo();
                        mBankInfo.setBankCard(memberBean3.getBankCard());
                        mBankInfo.setBankName(memberBean3.getBankName());
                        mBankInfo.setRealName(memberBean3.getRealName());
                        mVoInterface.resultA(mBankInfo);
                    }
                } else {
                    T.showShort(mActivity,""+memberBean1.getMsg());
                }
                break;
        }
    }

    /**
     * 出错相关操作
     *
     * @param requestCode 请求码 判断请求Api
     * @param error       错误信息
     */
    @Override
    void handleError(int requestCode, String error) {

    }
}
