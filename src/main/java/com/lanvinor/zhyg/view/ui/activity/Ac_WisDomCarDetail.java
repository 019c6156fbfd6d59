/*
 * Shows one car model's detail screen: a picture banner, price header, specification fields, extra
 * colours, selectable specs, a description page and the nearest store. onCreate reads the car from
 * the launching Intent, wires the views, and asks the PCarDetail presenter for the car data and
 * pictures. It also starts a one-shot location fix that leads to a nearest-store request. The
 * presenter answers through the resultA, resultB and resultC callbacks, which parse JSON strings
 * and fill the views. The chosen store (storeBean) is shared state, passed to the ordering and
 * payment screens and used by the map and call buttons.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.location.LocationUtils;
import com.lanvinor.zhyg.model.bean.CarConfigure;
import com.lanvinor.zhyg.model.bean.CarPicBean;
import com.lanvinor.zhyg.model.bean.OrderBean;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.presenter.PCarDetail;
import com.lanvinor.zhyg.share.Share;
import com.lanvinor.zhyg.utils.OpenMapToGuide;
import com.lanvinor.zhyg.utils.PackageManagerUtil;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.adapter.CarConfigureAdapter;
import com.lanvinor.zhyg.view.ui.adapter.SpecsAdapter;
import com.lanvinor.zhyg.view.weidget.NetworkImageDetailView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class Ac_WisDomCarDetail extends Ac_Base implements VTHInterface<String, String, String>, View.OnClickListener {
    /**
     * Presenter built in onCreate with this activity as both context and callback target; its
     * answers come back through resultA, resultB and resultC.
     */
    PCarDetail pCarDetail;

    private RecyclerView figuration_recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CarConfigureAdapter carConfigureAdapter;

    private RecyclerView specsRecyclerView;
    private LinearLayoutManager linearLayoutManagerSpecs;
    private SpecsAdapter specsAdapter;

    /**
     * Holds whichever popup was opened last; each call to initPopupWindowPayment replaces it, and
     * the close, share and dismiss handlers act on this field.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_back;

    ConvenientBanner wisdomcar_banner;
    private ImageView superiority_image;

    private LinearLayout order_car;
    private LinearLayout offline_pay;

    /**
     * Starts as the Intent extra and is replaced by the parsed info object in resultB, so later
     * screens receive the newer data.
     */
    WisdomCarBean wisdomCarBean;
    private List<CarPicBean> carPicBeanList = new ArrayList<>();

    /**
     * Colours after the first one, fed to the vertical configure list by setInfo.
     */
    ArrayList<String> configureList = new ArrayList<>();

    /**
     * Spec entries from resultB; item clicks in the horizontal spec list index into it by
     * position.
     */
    ArrayList<CarConfigure> specsList = new ArrayList<>();

    /**车辆详情信息*/
    private TextView carType;
    private TextView size;
    private TextView gear;
    private TextView drivingType;
    private TextView engineType;
    private TextView oysterSauce;
    private TextView colourNames;
    private TextView engine;


    private TextView tv_title;
    ImageView share_i;

    private TextView allShop;
    private LinearLayout check_map;
    private LinearLayout call_tel;

    private TextView storeName; //门店名称
    private TextView address;   //门店地址
    private TextView contactMobile; //门店电话

    /**
     * pop_webView is found each time a spec popup opens; brightened_webView shows the description
     * parsed in resultB.
     */
    private WebView pop_webView, brightened_webView;
    private ImageView close_webView;

    private TextView detail_name;
    private TextView detail_marketPrice;
    private TextView detail_disCount;
    private TextView detail_disCountPrice;

    String html = "<h2 style=\"font-family: inherit; color: rgb(94, 94, 94); margin: 0px; text-align: center;\">支付方式</h2>"
            + "<h5 style=\"font-family: inherit; line-height: 26px; color: rgb(94, 94, 94); margin: 0px; font-size: 16px; text-align: center;\">2016-05-11&nbsp;&nbsp;作者：张三</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 24px; color: rgb(94, 94, 94); margin: 0px; text-indent: 28px;\">为了给顾客提供更快速、便捷的服务，壹健康网在与全国各大物流中心进行商务合作。根据中国税法及税务管理部门的要求，壹健康网物流中心就其所销售的商品各自开具发票，所有壹健康网开具的发票均合法有效。</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 28px;\">1、发票抬头：</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">（1）发票抬头不能为空</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">（2）您可填写：\"个人\"、您的姓名或您的单位名称。（药品暂时不支持公司抬头）</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 28px;\">2、发票内容：</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">壹健康网可开具的发票内容：药品、保健品、医疗器械、日用、化妆品及明细发票，请您根据需要选择。</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 28px;\">3、发票金额：</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">壹健康网仅开具现金购物金额的发票，不含运费、优惠券、健一卡金额。</h5>"
            + "<h5 style=\"font-family: inherit; font-weight: bold; line-height: 30px; color: rgb(94, 94, 94); margin: 0px;\">*开发票的注意事项</h5>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">（1）仅支持发票专用章相同的发票合开。</h5>"
            + "<h2 style=\"font-family: inherit; color: rgb(94, 94, 94); margin: 0px; text-align: center;\"><div class=\"helpitem\" style=\"margin-top: 25px; color: rgb(51, 51, 51); font-size: 14px; line-height: 20px; text-align: start;\"></div><div class=\"helpbody\" style=\"margin-top: 20px; color: rgb(51, 51, 51); font-size: 14px; line-height: 20px; text-align: start;\"><div class=\"helpmainbox\" style=\"margin-top: 32px;\"><div class=\"helpmain\"></div><div class=\"helpmain\"></div><div class=\"helpmain\"></div></div><div class=\"helpfoot\" style=\"margin-top: 15px;\"></div></div></h2>"
            + "<h5 style=\"font-family: inherit; line-height: 30px; color: rgb(94, 94, 94); margin: 0px; text-indent: 56px;\">（2）换开发票时，请务必将原始发票寄回，否则无法换开。</h5>";

    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__wis_dom_car_detail);
        // Must be present: its car id is read a few lines below, so a missing extra fails there.
        wisdomCarBean = (WisdomCarBean) getIntent().getSerializableExtra("WisdomCarBean");

        wisdomcar_banner = (ConvenientBanner) findViewById(R.id.wisdomcar_banner);

        order_car = (LinearLayout) findViewById(R.id.order_car); //预约到店
        order_car.setOnClickListener(this);
        offline_pay = (LinearLayout) findViewById(R.id.offline_pay); //线下支付
        offline_pay.setOnClickListener(this);

        detail_name = (TextView) findViewById(R.id.detail_name); //购买：车型名称
        detail_marketPrice = (TextView) findViewById(R.id.detail_marketPrice); //购买：厂家指导价
        detail_disCount = (TextView) findViewById(R.id.detail_disCount); //购买：优惠价
        detail_disCountPrice = (TextView) findViewById(R.id.detail_disCountPrice); //购买：优惠价

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        superiority_image = (ImageView) findViewById(R.id.superiority_image); //优势
        brightened_webView = (WebView) findViewById(R.id.brightened_webView); //购买优势
        brightened_webView.setHorizontalScrollBarEnabled(false);
        brightened_webView.setVerticalScrollBarEnabled(false);

        // JavaScript and multiple windows are enabled because the description HTML from the server
        // is loaded as-is.
        brightened_webView.getSettings().setJavaScriptEnabled(true);
        brightened_webView.getSettings().setSupportMultipleWindows(true);
        brightened_webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("车型详情");

        share_i = (ImageView) findViewById(R.id.share_i);
        // Hidden, so the share popup set up at the end of onCreate cannot be reached.
        share_i.setVisibility(View.GONE); //屏蔽分享功能


        carType = (TextView) findViewById(R.id.carType);
        size = (TextView) findViewById(R.id.size);
        gear = (TextView) findViewById(R.id.gear);
        drivingType = (TextView) findViewById(R.id.drivingType);
        engineType = (TextView) findViewById(R.id.engineType);
        oysterSauce = (TextView) findViewById(R.id.oysterSauce);
        colourNames = (TextView) findViewById(R.id.colourNames);
        engine = (TextView) findViewById(R.id.engine);

        allShop = (TextView) findViewById(R.id.allShop);
        allShop.setOnClickListener(this);
        check_map = (LinearLayout) findViewById(R.id.check_map);
        check_map.setOnClickListener(this);
        call_tel = (LinearLayout) findViewById(R.id.call_tel);
        call_tel.setOnClickListener(this);

        figuration_recyclerView = (RecyclerView) findViewById(R.id.figuration_recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        figuration_recyclerView.setLayoutManager(linearLayoutManager);
        carConfigureAdapter = new CarConfigureAdapter(this);
        figuration_recyclerView.setAdapter(carConfigureAdapter);

        specsRecyclerView = (RecyclerView) findViewById(R.id.specsRecyclerView);
        linearLayoutManagerSpecs = new LinearLayoutManager(this);
        // Horizontal layout makes the specs a side-scrolling row, unlike the vertical colour list
        // above.
        linearLayoutManagerSpecs.setOrientation(LinearLayoutManager.HORIZONTAL);
        specsRecyclerView.setLayoutManager(linearLayoutManagerSpecs);
        specsAdapter = new SpecsAdapter(this);
        specsRecyclerView.setAdapter(specsAdapter);
        specsAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                Log.d("lxs","postion:"+postion);
                // The guard also covers specsList being null, which happens when setSpecsInfo
                // receives a payload that parses to null.
                if (specsList != null && specsList.size() >0) {
                    CarConfigure carConfigure = specsList.get(postion);
                    initPopupWindowPayment(R.layout.pop_wisdom_detail_webview, carConfigure);
                }
            }
        });

        storeName = (TextView) findViewById(R.id.storeName);
        address = (TextView) findViewById(R.id.address);
        contactMobile = (TextView) findViewById(R.id.contactMobile);

        pCarDetail = new PCarDetail(Ac_WisDomCarDetail.this, Ac_WisDomCarDetail.this);

        // Both requests use the car id from the Intent bean, converted to a string by
        // concatenation.
        pCarDetail.car(""+ wisdomCarBean.getCarId(), true);
        pCarDetail.carPic(""+ wisdomCarBean.getCarId(), false);

        // The location callback can fire more than once, so it destroys the locator after the
        // first non-null fix, which limits the nearest-store request to one.
        LocationUtils.initLocation(Ac_WisDomCarDetail.this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation ) {
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    Log.d("lxs",province+" city: "+city);

                    double longitude = aMapLocation.getLongitude();
                    double latitude = aMapLocation.getLatitude();
                    Log.d("lxs",longitude +"lat: "+latitude);
                    // Any coordinate at or below zero is treated as no fix, and the nearest
                    // request is sent with empty longitude, latitude and city.
                    if (longitude <= 0 || latitude <= 0) {
                        pCarDetail.nearest("","","",false);
                    } else {
                        pCarDetail.nearest("" + longitude, "" + latitude,city,false);
                    }
                    // Kept so the store list opened from allShop can start from the located city.
                    locationCity = aMapLocation.getCity();
                    LocationUtils.destoryLocation();
                }
            }
        });
        // Fills the price header straight away from the Intent bean; resultB calls this again with
        // the fuller data.
        intValue(wisdomCarBean);

        share_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty CarConfigure is enough here, because the share branch of the popup code
                // never reads it.
                CarConfigure carConfigure = new CarConfigure();
                initPopupWindowPayment(R.layout.share, carConfigure);
            }
        });
    }

    @Override
    public void initView() {
    }
    /**
     * Null until either a nearest-store response (request code 10015) or a store chosen from the
     * list arrives; the order, payment, map and call actions all read it.
     */
    StoreBean storeBean;
    private String locationCity = "";
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Builds and shows a full-width, content-height, focusable popup from the given layout. Only
     * the spec description layout and the share layout get handlers and are shown. In both cases
     * the window behind is dimmed to 0.7 alpha, and the dismiss listener puts it back to 1.
     */
    protected void initPopupWindowPayment(int resId, final CarConfigure carConfigure) {
        View popupWindowView = getLayoutInflater().inflate(resId, null);

        popupWindow = new PopupWindow(popupWindowView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set so the focusable popup gets a visible background and can be
        // dismissed by touches outside it or by the back key.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        if (R.layout.pop_wisdom_detail_webview ==resId ) {
            close_webView = (ImageView) popupWindowView.findViewById(R.id.close_webView);
            close_webView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            pop_webView = (WebView) popupWindowView.findViewById(R.id.pop_webView);

            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__wis_dom_car_detail, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The spec's own description HTML goes through the same wrapper as the main
            // description, so its images are scaled to the popup width.
            showDiscription(pop_webView, carConfigure.getSpecDescription());
        }
        if( R.layout.share ==resId ) {
            popupWindowView.findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both share buttons send the same fixed car link and differ only in the
                    // target platform; each closes the popup afterwards.
                    Share.share(Ac_WisDomCarDetail.this, "分享到微信", SHARE_MEDIA.WEIXIN, UrlConstants.UMWEbURL_CAR, null);

                    popupWindow.dismiss();
                }
            });
            popupWindowView.findViewById(R.id.weicircle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Share.share(Ac_WisDomCarDetail.this, "分享到微信朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE, UrlConstants.UMWEbURL_CAR, null);
                    popupWindow.dismiss();
                }
            });
            popupWindowView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__wis_dom_car_detail, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //半透明度指定
        T.backgroundAlpha(Ac_WisDomCarDetail.this,0.7f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Returning false leaves touch events unconsumed, so the views inside the popup still get
        // their clicks.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }



    /**
     * Fills the price header only when the discount field is not blank; otherwise the header keeps
     * whatever it showed before. The name joins year, engine and car name with no separators, and
     * both prices go through Utils.keepSecond before the unit suffix.
     */
    private void intValue(WisdomCarBean wisdomCarBean) {
        if (StringUtils.isNotBlank(wisdomCarBean.getDisCount())) {
            detail_name.setText(wisdomCarBean.getYear() + wisdomCarBean.getEngine() +wisdomCarBean.getCarName());
            detail_marketPrice.setText("厂家指导价 "+Utils.keepSecond(wisdomCarBean.getMarketPrice()) +"万" );
            detail_disCount.setText("优惠价");
            detail_disCountPrice.setText( Utils.keepSecond(wisdomCarBean.getDisCountPrice())+"万");

        }
    }

    /**
     * Hands the picture list to the banner, which builds one NetworkImageDetailView per page. It
     * uses the two indicator drawables for unselected and selected pages and turns pages
     * automatically every 5000 ms. Page clicks do nothing.
     */
    private void initBanner(List<CarPicBean> carPicBeanList) {
        wisdomcar_banner.setPages(
                new CBViewHolderCreator<NetworkImageDetailView>() {
                    @Override
                    public NetworkImageDetailView createHolder() {
                        return new NetworkImageDetailView();
                    }
                }, carPicBeanList)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Passes storeBean as it is, so it is null if no store has been found or chosen yet.
            case R.id.order_car:
                Intent intent = new Intent(this,Ac_OrderCar.class);
                intent.putExtra("wisdomCarBean",wisdomCarBean);
                intent.putExtra("storeBean",storeBean);
                startActivity(intent);
                break;
            case R.id.allShop:
                Intent intent1 = new Intent(this,Ac_Select_Store.class);
                intent1.putExtra("locationCity",locationCity);
                // Request code 10000 is matched in onActivityResult, which takes the chosen store
                // from the result.
                startActivityForResult(intent1,10000);
                break;
            case R.id.check_map:
                // Prefers the Gaode map app and falls back to Baidu; with a map app installed but
                // no store yet, the click does nothing and shows no message.
                if(PackageManagerUtil.haveGaodeMap(this)){
                    if (storeBean!= null) {
                        double lat = storeBean.getLatitude();
                        double lon = storeBean.getLongitude();
                        String storeName = storeBean.getStoreName();
                        OpenMapToGuide.openGaodeMapToGuide(this, lat, lon,storeName);
                    }
                }else if(PackageManagerUtil.haveBaiduMap(this)){
                    if (storeBean!= null) {
                        double lat = storeBean.getLatitude();
                        double lon = storeBean.getLongitude();
                        String storeName = storeBean.getStoreName();
                        OpenMapToGuide.openBaiduMapToGuide(this,lat, lon,storeName);
                    }
                }else{
                    T.showShort(this,"抱歉,您手机里未安装高德或百度地图应用");
                }
                break;
            case R.id.call_tel:
                // getText returns what showNearst set, or the layout's initial text if no store
                // has arrived, so the dialog may get an empty number.
                if( contactMobile.getText() != null) {
                    String tel = contactMobile.getText().toString();
                    Utils.CallshowDialog(this,"联系门店",tel);
                }
                break;
            case R.id.offline_pay:
                // Logged-in users go straight to payment with the car sent under two keys plus the
                // store. Others are sent to login after the login origin is recorded as "0".
                if (UserPref.getIsLogin()) {
                    Intent intent2 = new Intent(this,Ac_OrderCarPay.class);
                    intent2.putExtra("WisdomCarBean", wisdomCarBean);
                    intent2.putExtra("storeBean",storeBean);
                    intent2.putExtra("buyCarBean", wisdomCarBean);

                    startActivity(intent2);
                } else {
                    UserPref.setLoginFrom("0");
                    Intent intent3 = new Intent(this, Ac_Login.class);
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10000:
                if (resultCode == RESULT_OK) {
                    // Replaces any nearest-store result with the user's choice and shows it at
                    // once.
                    storeBean = (StoreBean)data.getSerializableExtra("storeBean");
                    showNearst(storeBean);
                }
                break;
        }
    }

    @Override
    public void resultA(String s) {
        // The payload is an envelope: code 1 means success, and its data field is itself a JSON
        // array string of picture records, parsed in a second step.
        CarPicBean carPicBean = JSON.parseObject(s, CarPicBean.class);
        if (carPicBean.getCode() == 1) {
            ArrayList<CarPicBean> carPicBeanArrayList = (ArrayList<CarPicBean>) JSON.parseArray(carPicBean.getData(), CarPicBean.class);
            // An empty list leaves the banner unset instead of giving it no pages.
            if (carPicBeanArrayList.size() > 0) {
                initBanner(carPicBeanArrayList);
            }
        }
    }
    @Override
    public void resultB(String s) {
        if (StringUtils.isNotBlank(s)) {
            // The response is nested: its info field is a JSON string that is parsed again into a
            // CarConfigure. specs is a JSON array string, and discription is an HTML fragment.
            CarConfigure cf = JSON.parseObject(s,CarConfigure.class);
            String infoStr = cf.getInfo();
            CarConfigure info = JSON.parseObject(infoStr,CarConfigure.class);
            // Assigning a CarConfigure to the WisdomCarBean field requires CarConfigure to be a
            // WisdomCarBean subtype; from here on the order and payment screens get this object.
            wisdomCarBean = info;
            intValue(info);
            setInfo(info);
            setSpecsInfo(cf.getSpecs());
            showDiscription(brightened_webView, cf.getDiscription());
        }

    }

    /**
     * Wraps an HTML fragment in a minimal page whose style makes every image a full-width block
     * with proportional height, then loads it as UTF-8 text/html. The about:blank base means
     * relative links in the fragment have no host to resolve against.
     */
    private void showDiscription(WebView webView,String html) {
        webView.loadDataWithBaseURL("about:blank", "<html><header></header>" +
                "<body><style>img{display:block;width:100%;height:auto;}</style>"+
                html+"</body></html>", "text/html", "utf-8", null);
    }

    @Override
    public void resultC(int requestCode, String s) {
        // 10021 is the order response: the pay button is enabled again whatever the outcome, and
        // the payment screen opens only when the body is not blank.
        if (requestCode == 10021) {
            offline_pay.setEnabled(true);
            if (StringUtils.isNotBlank(s) )  {
                OrderBean orderBean = JSON.parseObject(s, OrderBean.class);
                    Intent intent = new Intent(Ac_WisDomCarDetail.this, Ac_OrderCarPay.class);
                    intent.putExtra("WisdomCarBean", wisdomCarBean);
                    intent.putExtra("Order", orderBean);
                    intent.putExtra("storeBean",storeBean);
                    intent.putExtra("buyCarBean", wisdomCarBean);
                    startActivity(intent);
            }
        }  else if ( requestCode == 10015) {
            if (StringUtils.isNotBlank(s)) {
                storeBean = JSON.parseObject(s,StoreBean.class);
                showNearst(storeBean);
            }
        }
    }
    /**
     * Shows name, street address and phone; the call button later reads the phone back from this
     * view.
     */
    private void showNearst(StoreBean storeBean) {
        storeName.setText(storeBean.getStoreName());
        address.setText(storeBean.getAddrStreet());
        contactMobile.setText(storeBean.getContactMobile());
    }

    /**
     * The first colour name is shown in its own field, and the rest are appended to configureList
     * and handed to the adapter. With three names, A, B and C, A is shown and B and C are added to
     * the list. With a single name the list is not touched.
     */
    private void setInfo(CarConfigure carConfigure) {
        carType.setText(carConfigure.getCarType());
        size.setText(carConfigure.getSize());
        engine.setText(carConfigure.getEngine()); //发动机型号
        gear.setText(carConfigure.getGear()); //变速箱
        drivingType.setText(carConfigure.getDrivingType());
        engineType.setText(carConfigure.getEngineType());
        oysterSauce.setText(carConfigure.getOysterSauce());
        String[] mColour = carConfigure.getColourNames();
        if (mColour != null && mColour.length > 0) {
            colourNames.setText(mColour[0]);
            if (mColour.length > 1) {
                for (int i = 1; i < mColour.length; i++) {
                    configureList.add(mColour[i]);
                }
                carConfigureAdapter.resetDatas(configureList);
            }
        }
    }
    /**
     * Replaces specsList with the parsed array; the adapter is refreshed only when the array has
     * entries, so an empty array leaves the earlier specs on screen.
     */
    private void setSpecsInfo(String carSpecs) {
        specsList = (ArrayList<CarConfigure>) JSON.parseArray(carSpecs, CarConfigure.class);
        if (specsList !=null && specsList.size() >0) {
            specsAdapter.resetDatas(specsList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity and stops location in case no fix arrived
        // before the screen closed.
        UMShareAPI.get(this).release();
        LocationUtils.destoryLocation();

    }

    /**
     * Restores full window opacity when any popup closes, undoing the 0.7 dimming applied when it
     * opened.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_WisDomCarDetail.this,1f);
        }
    }

}
