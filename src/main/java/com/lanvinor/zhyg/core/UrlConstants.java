/*
 * Builds every server address as a string constant from one base value read at class load. Page
 * addresses sit on the outer class, and API endpoints are grouped in RequestUrl. Each path is
 * appended to BASE_URL with no separator, so the base must end with a slash.
 */
package com.lanvinor.zhyg.core;

/**
 * 接口地址：都由 BASE_URL 一处设置而来（默认指向本机的后台，可用系统属性 zhyg.baseUrl 改）
 */
public class UrlConstants {
    /**
     * Read once when the class first loads, so changing the system property later changes none of
     * the constants. A base without a trailing slash would join paths directly onto the port, as
     * in :8080member/login.
     */
    public static final String BASE_URL = System.getProperty("zhyg.baseUrl", "http://127.0.0.1:8080/");
    /** 图片和静态页面 */
    public static final String imageUrl = BASE_URL + "static/";
    /** 邀请注册页（后接手机号） */
    public static final String UMWEbURL = BASE_URL + "static/invite.html?phone=";
    /**
     * A plain page under the same static/ prefix as imageUrl, with no query string added.
     */
    public static final String UMWEbURL_CAR = BASE_URL + "static/car.html";

    /**
     * All endpoints below are built from BASE_URL, so pointing the app at another server needs
     * only that one value changed.
     */
    public static class RequestUrl {
        /**
         * These account endpoints share the member/ prefix.
         */
        public static final String sendCode = BASE_URL + "member/sendCode";
        public static final String checkInfo = BASE_URL + "member/checkInfo";
        public static final String register = BASE_URL + "member/register";
        public static final String login = BASE_URL + "member/login";
        public static final String logout = BASE_URL + "member/logout";
        public static final String checkSms = BASE_URL + "member/checkSms";
        public static final String resetpwd = BASE_URL + "member/resetPwd";
        public static final String checkTradePassword = BASE_URL + "member/checkTradePassword";
        public static final String membercenter = BASE_URL + "member/center";
        public static final String editInfo = BASE_URL + "member/editInfo";
        public static final String bankInfo = BASE_URL + "member/bankInfo";
        /**
         * buymemberparam reads from member/, while buymember posts to order/member/new, so the two
         * live under different path roots.
         */
        public static final String buymemberparam = BASE_URL + "member/buyMemberParam";
        public static final String buymember = BASE_URL + "order/member/new";
        public static final String applyShop = BASE_URL + "shop/apply";
        /**
         * kaidian maps to article/byCat, not to a shop/ path.
         */
        public static final String kaidian = BASE_URL + "article/byCat";
        /**
         * The partner calls share the partner/ prefix.
         */
        public static final String partnerget = BASE_URL + "partner/get";
        public static final String partnernew = BASE_URL + "partner/new";
        public static final String partnersign = BASE_URL + "partner/sign";
        public static final String partneruploadDocuments = BASE_URL + "partner/uploadDocuments";
        public static final String profitList = BASE_URL + "account/profitList";
        /**
         * The home and item banners are separate endpoints under banner/.
         */
        public static final String firstBanner = BASE_URL + "banner/home";
        public static final String itemBanner = BASE_URL + "banner/item";
        public static final String carsChooseuway = BASE_URL + "home/carsChooseuway";
        public static final String search = BASE_URL + "item/search";
        public static final String allItemCat = BASE_URL + "item/allCat";
        public static final String itemDetailBase = BASE_URL + "item/detail/base";
        public static final String itemDetailProp = BASE_URL + "item/detail/prop";
        public static final String itemDetailBanner = BASE_URL + "item/detail/banner";
        public static final String itemDetailImageText = BASE_URL + "item/detail/imageText";
        public static final String getSkuBySkuName = BASE_URL + "item/sku/byName";
        /**
         * Integral orders go through order/integral for ensure, new and list, while payment goes
         * to pay/integral.
         */
        public static final String orderEnsure = BASE_URL + "order/integral/ensure";
        public static final String newIntegralOrder = BASE_URL + "order/integral/new";
        public static final String integralpay = BASE_URL + "pay/integral";
        public static final String integralChange = BASE_URL + "order/integral/list";
        public static final String deliveryaddress = BASE_URL + "address/add";
        public static final String deliveryaddresslist = BASE_URL + "address/list";
        /**
         * Car browsing endpoints are under car/, and store lookup is under store/.
         */
        public static final String carList = BASE_URL + "car/list";
        public static final String carBrandList = BASE_URL + "car/brandList";
        public static final String carCountList = BASE_URL + "car/count";
        public static final String car = BASE_URL + "car/detail";
        public static final String carPic = BASE_URL + "car/pics";
        public static final String nearest = BASE_URL + "store/nearest";
        public static final String store = BASE_URL + "store/list";
        public static final String reserveNew = BASE_URL + "reserve/new";
        public static final String reserve = BASE_URL + "reserve/list";
        /**
         * The car order paths don't follow their constant names. diffPrice points at
         * order/car/uploadDocument and buyCar at order/car/list, so trace requests by the path.
         */
        public static final String orderCarNew = BASE_URL + "order/car/new";
        public static final String orderDetails = BASE_URL + "order/car/detail";
        public static final String diffPrice = BASE_URL + "order/car/uploadDocument";
        public static final String buyCar = BASE_URL + "order/car/list";
        public static final String refunds = BASE_URL + "order/car/refund";
        public static final String coupon = BASE_URL + "order/car/coupon";
        public static final String homeServiceCard = BASE_URL + "card/list";
        public static final String serviceCardItem = BASE_URL + "card/item";
        public static final String serviceNewOrder = BASE_URL + "order/card/new";
        public static final String orderServiceList = BASE_URL + "order/card/list";
        /**
         * Payment endpoints live under pay/. UnionPay has a separate verify endpoint, and allinpay
         * has register and sign endpoints.
         */
        public static final String cashPay = BASE_URL + "pay/cash";
        public static final String checkCash = BASE_URL + "pay/checkCash";
        public static final String zfbPaySign = BASE_URL + "pay/alipay/sign";
        public static final String unionpay = BASE_URL + "pay/unionpay";
        public static final String unionpayVerify = BASE_URL + "pay/unionpay/verify";
        public static final String tlRgister = BASE_URL + "pay/allinpay/register";
        public static final String tlPaySign = BASE_URL + "pay/allinpay/sign";
        /**
         * Account money flows are under account/. The two Preview paths come before the matching
         * withdraw or redToCash request.
         */
        public static final String mycashAccount = BASE_URL + "account/records";
        public static final String monthStatistics = BASE_URL + "account/monthStatistics";
        public static final String withdrawalShow = BASE_URL + "account/withdrawPreview";
        public static final String withdrawal = BASE_URL + "account/withdraw";
        public static final String red_cash_show = BASE_URL + "account/redToCashPreview";
        public static final String red_cash = BASE_URL + "account/redToCash";
        /**
         * Message lists and their delete endpoints sit under message/. Each delete path is its
         * list path with /delete added.
         */
        public static final String unReadMessage = BASE_URL + "message/unread";
        public static final String tagread = BASE_URL + "message/tagRead";
        public static final String paymentRecord = BASE_URL + "message/paymentRecord";
        public static final String delPaymentRecord = BASE_URL + "message/paymentRecord/delete";
        public static final String businessNotice = BASE_URL + "message/business";
        public static final String delBusinessNotice = BASE_URL + "message/business/delete";
        public static final String sysNotice = BASE_URL + "message/sysNotice";
        /**
         * The update, feedback and upload endpoints each have their own top-level path.
         */
        public static final String update = BASE_URL + "app/update";
        public static final String feedBack = BASE_URL + "feedback/add";
        public static final String uploadFile1 = BASE_URL + "file/upload";
    }
}
