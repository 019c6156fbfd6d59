/*
 * Drives the order-confirmation flow: it checks user input, builds parameter maps and sends
 * requests for an order preview, order creation, trade-password payment, adding an address and
 * listing addresses. Each request method passes a numeric code to doGet or doPost, and the case
 * with the same code in handleResponse decodes the reply with fastjson and passes the result to a
 * view callback. The two constructors fill different view fields. Built with a VOInterface, only
 * the add-address reply (10034) reaches a view. Built with a VFIInterface, the preview, address
 * list, order and payment replies are delivered; the null checks drop the rest.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.AddrssBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.SureOrderBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.PhoneUtils;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PSureOrder extends PBase {

    /**
     * Used by a screen that only adds addresses; its success arrives through resultA of this view.
     */
    public PSureOrder(Activity mActivity, VOInterface mVoInterface) {
        this.mActivity = mActivity;
        this.mVoInterface = mVoInterface;
    }

    public PSureOrder(Activity mActivity, VFIInterface mVFIInterface) {
        this.mActivity = mActivity;
        this.mVFIInterface = mVFIInterface;
    }

    /*
    预下单
     */
    public void carCountList(long skuId, String num) {
        if (StringUtils.isBlank("" + skuId)) {
            T.showShort(mActivity, "sku不存在");
        } else if (StringUtils.isBlank(num)) {
            T.showShort(mActivity, "请选择数量");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Item id and quantity are joined with a comma, so skuId 88 and num "2" send "88,2".
            map.put("cartItemInfo", skuId + "," + num);
            // Code 10023 pairs this request with the handleResponse case that unwraps the nested
            // preview JSON.
            doGet(10023, UrlConstants.RequestUrl.orderEnsure, map, true);
        }
    }

    /*
       确认下单
        */
    public void newIntegralOrder(long addrId, long brandCateId, long skuId, int num) {
        // An address id below 1, such as the default 0, is treated as no address chosen.
        if (addrId < 1) {
            T.showShort(mActivity, "请填写地址");
        } else if (StringUtils.isBlank("" + skuId)) {
            T.showShort(mActivity, "skuId不存在");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("skuId", String.valueOf(skuId));
            map.put("addrId", String.valueOf(addrId));
            // The brandCateId argument is sent under the key itemId.
            map.put("itemId", String.valueOf(brandCateId));
            map.put("quantity", String.valueOf(num));
            map.put("terminalType", String.valueOf(5));
            doGet(10020, UrlConstants.RequestUrl.newIntegralOrder, map, true);
        }
    }

    /*
确认支付
 */
    public void integralpay(String orderId, String tradePassword) {
        // No local checks are made; the order id and password go out as given, by POST rather than
        // GET.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradePassword", tradePassword);
        doPost(10040, UrlConstants.RequestUrl.integralpay, map, false);
    }

    /*
  添加地址
   */
    public void editAddress(String contactPerson,
                            String contactMobile,
                            String addrRegion1Name,
                            String addrRegion2Name,
                            String addrRegion3Name,
                            String addrStreet
    ) {
        // Checks run in order and stop at the first failure, so the user sees only one toast per
        // attempt.
        if (StringUtils.isBlank(contactPerson)) {
            T.showShort(mActivity, "请填写收货人姓名");
        } else if (!PhoneUtils.isMobileNO(contactMobile)) {
            T.showShort(mActivity, "请核对您的手机号码");
        } else if (addrRegion1Name == null || addrRegion2Name == null || addrRegion3Name == null) {
            T.showShort(mActivity, "请选择省市区");
        } else if (StringUtils.isBlank(addrStreet)) {
            T.showShort(mActivity, "请填写详细地址");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("contactPerson", contactPerson);
            map.put("contactMobile", contactMobile);
            map.put("addrRegion1Name", addrRegion1Name);
            map.put("addrRegion2Name", addrRegion2Name);
            map.put("addrRegion3Name", addrRegion3Name);
            map.put("addrStreet", addrStreet);
            doGet(10034, UrlConstants.RequestUrl.deliveryaddress, map, false);
        }
    }

    /*
    地址
     */
    public void addressList(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 100, so a single page normally carries the whole list.
        map.put("pageSize", String.valueOf(100));
        doGet(10035, UrlConstants.RequestUrl.deliveryaddresslist, map, false);
    }

    @Override
    void handleResponse(int requestFlag, String jsonInfo) {
        switch (requestFlag) {
            case 10023:
                // The reply is nested three deep: the wrapper's data is JSON text, its
                // tempOrderUnSubmitted field is JSON text again, and that holds the order, whose
                // orderAddress is a fourth JSON string.
                SureOrderBean resultBean = JSON.parseObject(jsonInfo, SureOrderBean.class);
                if (1 == resultBean.getCode()) {
                    String data = resultBean.getData();
                    SureOrderBean sureOrderBean = JSON.parseObject(data, SureOrderBean.class);
                    String tempOrderUnSubmitted = sureOrderBean.getTempOrderUnSubmitted();
                    SureOrderBean cateBrandBean = JSON.parseObject(tempOrderUnSubmitted, SureOrderBean.class);
                    String orderAddress = cateBrandBean.getOrderAddress();
                    // When the order carries an address, its fields are copied onto the order bean
                    // so the view reads one flat object. A blank address leaves those fields as
                    // the order JSON gave them.
                    if (StringUtils.isNotBlank(orderAddress)) {
                        SureOrderBean addrSureOrderBean = JSON.parseObject(orderAddress, SureOrderBean.class);
                        cateBrandBean.setContactMobile(addrSureOrderBean.getContactMobile());
                        cateBrandBean.setContactPerson(addrSureOrderBean.getContactPerson());
                        cateBrandBean.setAddrRegion1Name(addrSureOrderBean.getAddrRegion1Name());
                        cateBrandBean.setAddrRegion2Name(addrSureOrderBean.getAddrRegion2Name());
                        cateBrandBean.setAddrRegion3Name(addrSureOrderBean.getAddrRegion3Name());
                        cateBrandBean.setAddrStreet(addrSureOrderBean.getAddrStreet());
                        cateBrandBean.setAddrId(addrSureOrderBean.getAddrId());
                    }
                    if (mVFIInterface != null) {
                        mVFIInterface.resultB(cateBrandBean);
                    }
                } else {
                    // A message of exactly "10001" is not shown; any other failure message becomes
                    // a toast.
                    if (!"10001".equals(resultBean.getMsg())) {
                        T.showShort(mActivity, resultBean.getMsg());
                    }
                }
                break;
            case 10034:
                BaseBean deliveryBean = JSON.parseObject(jsonInfo, BaseBean.class);
                if (1 == deliveryBean.getCode()) {
                    if (mVoInterface != null) {
                        mVoInterface.resultA(deliveryBean);
                        // The success toast appears only when a view is attached, together with
                        // the callback.
                        T.showShort(mActivity, "添加地址成功");
                    }
                } else {
                    // On failure the error text is read from data, not msg.
                    T.showShort(mActivity, deliveryBean.getData());
                }
                break;
            case 10035:
                AddrssBean addrssBean = JSON.parseObject(jsonInfo, AddrssBean.class);
                if (1 == addrssBean.getCode()) {
                    String data = addrssBean.getData();
                    // The wrapper's data is itself a paging object whose own data field holds the
                    // JSON array of addresses.
                    AddrssBean dataBean = JSON.parseObject(data, AddrssBean.class);
                    String jsonUserInfo = dataBean.getData();
                    if (mVFIInterface != null) {
                        mVFIInterface.resultA(JSON.parseArray(jsonUserInfo, AddrssBean.class));
                    }
                }
                break;
            case 10020:
                BaseBean baseBean = JSON.parseObject(jsonInfo, BaseBean.class);
                if (1 == baseBean.getCode()) {
                    if (mVFIInterface != null) {
                        mVFIInterface.resultC(baseBean);
                    }
                } else {
                    // Fallback text, used when the server puts no message in data.
                    String msg = "生成订单失败";
                    if (StringUtils.isNotBlank(baseBean.getData())) {
                        msg = baseBean.getData();
                    }
                    T.showShort(mActivity, msg);
                }

                break;
            case 10040:
                BaseBean returnBean = JSON.parseObject(jsonInfo, BaseBean.class);
                // The payment reply is passed on whatever its code, so the view must check success
                // itself.
                if (mVFIInterface != null) {
                    mVFIInterface.resultD(returnBean);
                }
                break;
        }
    }

    @Override
    void handleError(int requestFlag, String errorInfo) {

    }

}
