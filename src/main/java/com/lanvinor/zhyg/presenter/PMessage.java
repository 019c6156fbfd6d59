/*
 * Fetches and deletes the user's message lists (system notices, payment records, business
 * notices), marks messages read, counts unread messages and checks for an app update. Each
 * constructor binds one view interface, and handleResponse forwards each reply only to the
 * interfaces it uses. Several cases call mVoInterface or mVtInterface without a null check, so the
 * caller must use the constructor that matches the requests it will make. List requests page with
 * a fixed size of 10.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.UnReadMessageBean;
import com.lanvinor.zhyg.model.bean.AppUpdataBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BussInformBean;
import com.lanvinor.zhyg.model.bean.SysProBean;
import com.lanvinor.zhyg.model.bean.TransactionInformBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.utils.StringUtils;

import java.util.HashMap;

public class PMessage extends PBase {
    /**
     * Binds only mVoInterface, which the system-notice reply (10046) calls unchecked and the
     * unread-count reply calls when set.
     */
    public PMessage(Activity activity, VOInterface mVOInterface) {
        mActivity = activity;
        this.mVoInterface = mVOInterface;
    }

    /**
     * Binds the VTInterface that the payment-record and business-notice list replies (10051,
     * 10056) call unchecked.
     */
    public PMessage(Activity activity, VTInterface mVTInterface) {
        mActivity = activity;
        this.mVtInterface = mVTInterface;
    }

    /**
     * Binds only mVTHInterface, which receives unread counts, delete and mark-read results and
     * update data.
     */
    public PMessage(Activity activity, VTHInterface vthInterface, String res) {
        mActivity = activity;
        mVTHInterface = vthInterface;
    }

    //系统公告
    public void sysNotice(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        doGet(10046, UrlConstants.RequestUrl.sysNotice, map, false);
    }

    //检查更新
    public void sysUpdate() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10082, UrlConstants.RequestUrl.update, map, false);
    }

    /**
     * 支付记录列表
     */

    public void paymentRecord(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        doGet(10051, UrlConstants.RequestUrl.paymentRecord, map, false);
    }

    /**
     * 删除支付记录列表
     */

    public void delPaymentRecord() {
        HashMap<String, String> map = new HashMap<>();
        // Passes true as doGet's last argument, as the other delete call does, while the list
        // requests pass false.
        doGet(10058, UrlConstants.RequestUrl.delPaymentRecord, map, true);
    }

    /**
     * 业务通知列表
     */
    public void businessNotice(int pagenum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pagenum));
        map.put("pageSize", String.valueOf(10));
        doGet(10056, UrlConstants.RequestUrl.businessNotice, map, false);
    }

    /**
     * 删除业务通知列表
     */
    public void delBusinessNotice() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10057, UrlConstants.RequestUrl.delBusinessNotice, map, true);

    }


    public void tagread(String msgType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msgType", msgType);
        doGet(10074, UrlConstants.RequestUrl.tagread, map, false);
    }

    public void unReadMessage() {
        HashMap<String, String> map = new HashMap<>();
        doGet(10059, UrlConstants.RequestUrl.unReadMessage, map, false);
    }

    @Override
    void handleResponse(int requestCode, String result) {
        // Codes not listed below fall out of the switch with no effect.
        switch (requestCode) {
            //系统公告
            case 10046:
                SysProBean sysProBean = JSON.parseObject(result, SysProBean.class);
                // Only code 1 reaches the view, and the page data is passed as returned.
                if (sysProBean.getCode() == 1) {
                    mVoInterface.resultA(sysProBean.getData());
                }
                break;
            case 10059:
                UnReadMessageBean unReadMessageBean = JSON.parseObject(result, UnReadMessageBean.class);
                // On success, a non-blank count goes to whichever of the VTH and VO views is
                // bound, and a blank one is ignored. Any other code clears the isMessage
                // preference through UserPref.
                if (unReadMessageBean.getCode() == 1) {
                    String data = unReadMessageBean.getData();
                    if (StringUtils.isNotBlank(data)) {
                        if (mVTHInterface != null) {
                            mVTHInterface.resultA(data);
                        }
                        if (mVoInterface != null) {
                            mVoInterface.resultA(data);
                        }
                    }
                } else {
                    UserPref.setIsMessage(false);
                }
                break;
            //支付记录列表
            case 10051:
                TransactionInformBean transactionInformBean = JSON.parseObject(result, TransactionInformBean.class);
                if (transactionInformBean.getCode() == 1) {
                    String data = transactionInformBean.getData();
                    // A blank data string is replaced by "", so a successful reply with no records
                    // still gives the view one resultA call.
                    if (StringUtils.isNotBlank(data)) {
                        mVtInterface.resultA(data);
                    } else {
                        mVtInterface.resultA("");
                    }
                }

                break;

            //支付记录列表删除
            case 10058:
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                if (baseBean.getCode() == 1) {
                    // The broadcast with action "msgjiaoyi" goes out before the bound views are
                    // told, so registered receivers hear of the delete even when no view here is
                    // set.
                    mActivity.sendBroadcast(new Intent("msgjiaoyi"));
                    if (mVTHInterface != null) {
                        mVTHInterface.resultB(baseBean);
                    }
                    if (mVtInterface != null) {
                        mVtInterface.resultB(baseBean);
                    }
                }
                break;
            //业务通知列表
            case 10056:
                BussInformBean bussInformBean = JSON.parseObject(result, BussInformBean.class);
                if (bussInformBean.getCode() == 1) {
                    mVtInterface.resultA(bussInformBean.getData());
                }
                break;
            //业务通知删除列表
            case 10057:
                BaseBean baseBean1 = JSON.parseObject(result, BaseBean.class);
                if (baseBean1.getCode() == 1) {
                    // Same pattern as 10058 with action "msgyewu", except the VTH view gets
                    // resultC tagged 10057 instead of resultB.
                    mActivity.sendBroadcast(new Intent("msgyewu"));
                    if (mVTHInterface != null) {
                        mVTHInterface.resultC(10057, baseBean1);
                    }

                    if (mVtInterface != null) {
                        mVtInterface.resultB(baseBean1);
                    }
                }
                break;
            case 10074:
                BaseBean tagRead = JSON.parseObject(result, BaseBean.class);
                // Mark-read and update-check results go only to the VTH view, tagged with their
                // request code. Failed replies, or an unbound view, are ignored.
                if (1 == tagRead.getCode() && mVTHInterface != null) {
                    mVTHInterface.resultC(10074, tagRead);
                }
                break;
            case 10082:
                AppUpdataBean appUpdataBean = JSON.parseObject(result, AppUpdataBean.class);
                if (1 == appUpdataBean.getCode() && mVTHInterface != null) {
                        mVTHInterface.resultC(10082, appUpdataBean.getData());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }
}
