/*
 * Issues order, cart, service-card and payment requests and routes each reply by its request code.
 * The payment requests cover trade-password and cash checks, cash, points, bank-card and Alipay
 * payments, and refunds. mVTHInterface is set by every constructor, while iCashPay, mICashCheck,
 * mITreadResetPwd and iSign are set only by some. The replies for cash pay, bank-card pay,
 * password check and cash check call their callback unchecked, so using the matching constructor
 * is a precondition for those requests. Requests carrying a trade password use doPost, and the
 * rest use doGet.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.model.bean.OrderDetailsBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.ISign;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.DoumentsType;

import java.util.HashMap;

public class POrder extends PBase {

    /**
     * Optional callbacks, left unset by constructors that do not take them; only iSign is
     * null-checked before use.
     */
    private ICashPay iCashPay;
    private ICashCheck mICashCheck;
    private ITreadResetPwd mITreadResetPwd;
    private ISign iSign;

    public POrder(Activity activity, VTHInterface mVTInterface) {
        mActivity = activity;
        mVTHInterface = mVTInterface;
    }

    /**
     * The only constructor that sets mICashCheck and mITreadResetPwd, which the checkCash and
     * checkTradePassword replies call.
     */
    public POrder(Activity activity, VTHInterface mVTInterface, ICashPay iCashPay, ICashCheck iCashCheck, ITreadResetPwd iTreadResetPwd) {
        this.iCashPay = iCashPay;
        mActivity = activity;
        mICashCheck = iCashCheck;
        mITreadResetPwd = iTreadResetPwd;
        mVTHInterface = mVTInterface;
    }

    public POrder(Activity activity, VTHInterface mVTInterface, ISign iSign) {
        mActivity = activity;
        this.iSign = iSign;
        mVTHInterface = mVTInterface;
    }

    public POrder(Activity activity, VTHInterface mVTInterface, ICashPay iCashPay) {
        mActivity = activity;
        this.iCashPay = iCashPay;
        mVTHInterface = mVTInterface;
    }

    /**
     * 交易密码校验
     */
    public void checkTradePassword(String tradePassword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradePassword", tradePassword);
        // Sent with doPost. Success goes to mITreadResetPwd, and any failure shows a fixed
        // wrong-password toast.
        doPost(10065, UrlConstants.RequestUrl.checkTradePassword, map, false);
    }

    /**
     * 现金校验
     */
    public void checkCash(String price) {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        doGet(10068, UrlConstants.RequestUrl.checkCash, map, false);
    }

    /**
     * 通联支付
     * orderId	订单ID
     * orderType	订单类型
     * bindId	银行卡ID
     * amount	金额
     */
    public void uppPay(long orderId, String orderType, String bindId, Double amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        map.put("bindId", bindId);
        // amount is concatenated with "", so 12.5 is sent as "12.5" and a null amount as "null".
        map.put("amount", amount + "");
        doGet(10037, UrlConstants.RequestUrl.unionpay, map, false);
    }

    /**
     * 请求阿里支付接口
     */
    public void zfbPaySign(long orderId, String subject, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", subject);
        map.put("orderType", orderType);
        doGet(10036, UrlConstants.RequestUrl.zfbPaySign, map, false);
    }

    /**
     * Same URL and parameters as zfbPaySign. The distinct code 10067 sends the reply's data string
     * to iSign instead of sending the whole bean to mVTHInterface.
     */
    public void zfbPaySign2(long orderId, String subject, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("subject", subject);
        map.put("orderType", orderType);
        doGet(10067, UrlConstants.RequestUrl.zfbPaySign, map, false);
    }


    /**
     * 服务卡
     */
    public void ServiceCard(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        doGet(10025, UrlConstants.RequestUrl.homeServiceCard, map, false);
    }

    /**
     * 购物车列表
     */
    public void buyCar(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        doGet(10011, UrlConstants.RequestUrl.buyCar, map, false);
    }

    /**
     * 订单列表
     */
    public void orderServiceList(int pageNum, long oid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("orderId", String.valueOf(oid));
        doGet(10029, UrlConstants.RequestUrl.orderServiceList, map, false);
    }

    /**
     * 积分
     */
    public void integralChange(int pageNum, long oid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("orderId", String.valueOf(oid));
        doGet(10019, UrlConstants.RequestUrl.integralChange, map, false);
    }

    /**
     * 订单详情
     *
     * @param orderId 订单id
     */
    public void orderDetails(long orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        doGet(10024, UrlConstants.RequestUrl.orderDetails, map, false);
    }

    /**
     * 差价页面签收 确认
     */
    public void diffPrice(long orderId, String picUrl, Enum<DoumentsType> stringDoumentsType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("picUrl", picUrl);
        // The enum's name() is sent, so stringDoumentsType must not be null.
        map.put("doumentsType", stringDoumentsType.name());
        doGet(10030, UrlConstants.RequestUrl.diffPrice, map, true);
    }

    /**
     * 扫服务卡，提交服务卡并生成新订单
     */
    public void serviceNewOrder(long cid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cardId", String.valueOf(cid));
        // terminalType is fixed at "5", the same value PMember.integralChange sends.
        map.put("terminalType", "5");
        doGet(10041, UrlConstants.RequestUrl.serviceNewOrder, map, false);
    }

    /**
     * 积分夺宝积分支付
     * oderId 入参
     * TradePassword 交易密码
     */
    public void integralpay(String oderId, String TradePassword) {
        HashMap<String, String> map = new HashMap<>();
        // oderId is sent exactly as given, whereas the other methods format a long id.
        map.put("orderId", oderId);
        map.put("tradePassword", TradePassword);
        doPost(10040, UrlConstants.RequestUrl.integralpay, map, true);
    }

    /**
     * 现金支付
     *
     * @param orderId   订单ID
     * @param orderType 订单类型
     */
    public void cashPay(long orderId, String orderType, String TradePassword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", orderType);
        map.put("tradePassword", TradePassword);
        doPost(10062, UrlConstants.RequestUrl.cashPay, map, false);
    }

    /**
     * 退款
     */
    public void refunds(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        doGet(10080, UrlConstants.RequestUrl.refunds, map, true);
    }

    @Override
    void handleResponse(int requestCode, String result) {
        switch (requestCode) {
            case 10025:
                HomeServiceCardBean homeServiceCardBean = JSON.parseObject(result, HomeServiceCardBean.class);
                // Code 0 toasts the server message, and any other non-1 code is ignored.
                if (homeServiceCardBean.getCode() == 1) {
                    String data = homeServiceCardBean.getData();
                    mVTHInterface.resultA(data);
                } else if (homeServiceCardBean.getCode() == 0) {
                    T.showShort(mActivity, homeServiceCardBean.getMsg());
                }

                break;
            // Cases 10011 through 10040 forward the parsed bean, or the raw string for 10041,
            // whatever its code, so the view must check for success itself.
            case 10011:
                BuyCarBean beans = JSON.parseObject(result, BuyCarBean.class);
                mVTHInterface.resultA(beans);

                break;
            case 10029:
                ServiceOrderBean serviceOrderBean = JSON.parseObject(result, ServiceOrderBean.class);
                mVTHInterface.resultA(serviceOrderBean);
                break;
            case 10019:
                IntegralChangeBean integralChangeBean = JSON.parseObject(result, IntegralChangeBean.class);
                mVTHInterface.resultA(integralChangeBean);
                break;

            case 10024:
                OrderDetailsBean orderDetailsBean = JSON.parseObject(result, OrderDetailsBean.class);
                mVTHInterface.resultA(orderDetailsBean);
                break;

            case 10030:
                BaseBean diffPrice = JSON.parseObject(result, BaseBean.class);
                mVTHInterface.resultA(diffPrice);
                break;

            case 10041:
                mVTHInterface.resultA(result);
                break;

            case 10040:
                BaseBean baseBeanIntegralPay = JSON.parseObject(result, BaseBean.class);
                mVTHInterface.resultA(baseBeanIntegralPay);
                break;

            case 10062:
                BaseBean cashPay = JSON.parseObject(result, BaseBean.class);
                if (cashPay.getCode() == 1) {
                    // Success is reported through iCashPay, which only the five-argument and the
                    // ICashPay constructors set.
                    iCashPay.resultCashPay(cashPay);

                } else if (cashPay.getCode() == 0) {
                    T.showShort(mActivity, cashPay.getMsg());
                }
                break;
            case 10036:
                BaseBean zfbPay = JSON.parseObject(result, BaseBean.class);
                if (zfbPay.getCode() == 1) {
                    mVTHInterface.resultB(zfbPay);
                } else if (zfbPay.getCode() == 0) {
                    T.showShort(mActivity, zfbPay.getMsg());
                }

                break;
            case 10067:
                BaseBean zfbPay2 = JSON.parseObject(result, BaseBean.class);
                if (zfbPay2.getCode() == 1) {
                    // The only callback checked for null; without iSign a successful sign reply is
                    // dropped.
                    if (iSign != null) {
                        iSign.resultCashPay(zfbPay2.getData());
                    }
                } else if (zfbPay2.getCode() == 0) {
                    T.showShort(mActivity, zfbPay2.getMsg());
                }
                break;
            case 10037:
                BaseBean unionPay = JSON.parseObject(result, BaseBean.class);
                if (unionPay.getCode() == 1) {
                    // Even with code 1, only data equal to "00" or "A6" is passed to iCashPay; any
                    // other value toasts the server message.
                    if (("00".equals(unionPay.getData())) || "A6".equals(unionPay.getData())) {
                        iCashPay.resultCashPay(unionPay);
                    } else {
                        T.showShort(mActivity, unionPay.getMsg());
                    }

                } else if (unionPay.getCode() == 0) {
                    T.showShort(mActivity, unionPay.getMsg());
                }
                break;

            case 10065:
                BaseBean baseBeanTrade = JSON.parseObject(result, BaseBean.class);
                if (1 == baseBeanTrade.getCode()) {
                    mITreadResetPwd.treadResetPwd(baseBeanTrade);
                } else {
                    T.showShort(mActivity, "交易密码错误");
                }
                break;
            case 10068:
                BaseBean baseBeanCash = JSON.parseObject(result, BaseBean.class);
                // The check result goes to mICashCheck whatever its code.
                mICashCheck.resultCashCheck(baseBeanCash);
                break;
            case 10080:
                BaseBean baseBeanrefunds = JSON.parseObject(result, BaseBean.class);
                if (1 == baseBeanrefunds.getCode()) {
                    // On success, the raw reply string, not the bean, goes to resultC tagged
                    // 10080. Failures toast the message, and the "" prefix means a null msg shows
                    // as "null".
                    mVTHInterface.resultC(10080, result);
                } else {
                    T.showShort(mActivity, "" + baseBeanrefunds.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestCode, String error) {

    }

}
