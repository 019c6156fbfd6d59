/*
 * Shows one goods item opened from a RowBean extra. loadData asks the PDetail presenter for the
 * item's detail, spec rules, banner images and HTML description, and the result callbacks fill the
 * header, banner and WebView. Tapping the spec row opens a bottom popup where ShoppingSelectView
 * reports each chosen spec through onSelected, which asks the presenter for the matching SKU;
 * resultE then stores that SKU in ruleDetailBean and shows its price. The add and reduce buttons
 * keep the popup's count and total in step. Sure or exchange hand skuId, count and itemId to
 * Ac_SureOrder, and exchange sends users who are not logged in to Ac_Login instead.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.bean.RuleBean;
import com.lanvinor.zhyg.model.bean.RuleDetailBean;
import com.lanvinor.zhyg.model.bean.ServiceDetailBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.presenter.PDetail;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.NetworkImageServiceDetailView;
import com.lanvinor.zhyg.view.weidget.rule.OnSelectedListener;
import com.lanvinor.zhyg.view.weidget.rule.ShoppingSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ac_GoodsDetail extends Ac_Base implements View.OnClickListener, VFIInterface<ServiceDetailBean, RuleBean, List<String>, String, RuleDetailBean, String>, OnSelectedListener {
    private LinearLayout ll_back;
    /**
     * The presenter is built with this activity as its view, so every network result comes back
     * through the result callbacks below.
     */
    private PDetail pDetail = new PDetail(this);
    private RowBean rowBean;
    private ServiceDetailBean serviceDetailBean;
    private TextView title;
    private TextView integral, bottom_integral, exchange;
    private ConvenientBanner banner;
    private WebView webView;
    private TextView normsTitle;
    private TextView price;
    private RelativeLayout model;
    private PopupWindow popupWindow;
    private TextView count;
    TextView integral_pop;
    private ShoppingSelectView shoppingSelectView;
    TextView integral_bottom;
    /**
     * Spec groups parsed in resultB; the list starts empty and is handed to the selector each time
     * the popup opens.
     */
    private List<RuleBean> bigList = new ArrayList<>();
    /**
     * Holds the SKU chosen in the popup. initData seeds it with the row's skuId and resultE
     * replaces it whole, so sure sends the row's SKU until a spec combination has been resolved.
     */
    RuleDetailBean ruleDetailBean = new RuleDetailBean();
    /**
     * Image shown in the popup, built from the row's picture path, or from the detail's picture
     * path when the row has none.
     */
    String picUrl;
    /**
     * Compared with Location ordinals in initPopupWindowPayment; it stays 0 (LEFT) in this class.
     */
    private int from = 0;
    /**
     * Selected value per spec key; a second choice for the same key replaces the first.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        setContentView(R.layout.activity_ac__goods_detail);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("商品详情");
        title = (TextView) findViewById(R.id.title);
        integral = (TextView) findViewById(R.id.integral);
        price = (TextView) findViewById(R.id.price);
        bottom_integral = (TextView) findViewById(R.id.bottom_integral);
        webView = (WebView) findViewById(R.id.webView);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        exchange = (TextView) findViewById(R.id.exchange);
        model = (RelativeLayout) findViewById(R.id.model);
        normsTitle = (TextView) findViewById(R.id.normsTitle);

        // The banner is made square with each side equal to the screen width, e.g. 1080 by 1080 on
        // a 1080-pixel-wide screen; the cast requires the banner's parent to be a LinearLayout.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.widthPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取得控件当前的布局参数
        linearParams.width = height;
        linearParams.height = height;
        banner.setLayoutParams(linearParams);

        //隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //隐藏垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        //设置web支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //设置web支持多窗体
        webView.getSettings().setSupportMultipleWindows(true);
        //设置滚动条的风格
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Local file access is turned off even though JavaScript is on; the WebView only shows the
        // HTML passed in by resultD.
        webView.getSettings().setAllowFileAccess(false);
        //设置不支持文件URL跨域
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void initData() {
        // Without the rowBean extra no request is made and the page stays empty.
        rowBean = (RowBean) getIntent().getSerializableExtra("rowBean");
        if (rowBean != null) {
            picUrl = UrlConstants.imageUrl + rowBean.getPicUrl();
            ruleDetailBean.setSkuId(rowBean.getSkuId());
            loadData(rowBean.getSkuId());
        }
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        model.setOnClickListener(this);
        exchange.setOnClickListener(this);
    }

    /**
     * Each address becomes one page built by NetworkImageServiceDetailView; pages turn
     * automatically every 5000 ms, and the two drawables mark the normal and current dots.
     */
    private void initBanner(List<String> address) {
        banner.setPages(new CBViewHolderCreator<NetworkImageServiceDetailView>() {
            @Override
            public NetworkImageServiceDetailView createHolder() {
                return new NetworkImageServiceDetailView();
            }
        }, address)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        //点击事件

                    }
                })
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000);

    }


    @Override
    public void onClick(View v) {
        // One intent is built up front and used by both the exchange and sure branches.
        Intent intent = new Intent(Ac_GoodsDetail.this, Ac_SureOrder.class);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.exchange:
                // Direct exchange always orders a count of 1 of the row's own SKU, and nothing is
                // sent until resultA has set serviceDetailBean.
                boolean isLogin = UserPref.getIsLogin();
                if (isLogin) {
                    if (serviceDetailBean != null) {
                        intent.putExtra("skuId", rowBean.getSkuId());
                        intent.putExtra("count", "1");
                        intent.putExtra("itemId", serviceDetailBean.getItemId());
                        startActivity(intent);
                    }
                } else {
                    // Records that login was opened from this page before sending the user there.
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(Ac_GoodsDetail.this, Ac_Login.class));
                }

                break;
            case R.id.model:
                initPopupWindowPayment(R.layout.pop_servicrdetail);
                break;
            // close, sure, add and reduce belong to the popup and only get this listener once
            // initPopupWindowPayment has wired them.
            case R.id.close:
                popupWindow.dismiss();
                break;
            case R.id.sure:
                // The order goes out with the popup's SKU from ruleDetailBean and the shown count
                // as text; a count of 0 or less shows a prompt instead.
                Integer c = Integer.valueOf(count.getText().toString());
                if (c > 0) {
                    popupWindow.dismiss();
                    if (serviceDetailBean != null) {
                        intent.putExtra("skuId", ruleDetailBean.getSkuId());
                        intent.putExtra("count", count.getText().toString());
                        intent.putExtra("itemId", serviceDetailBean.getItemId());
                        startActivity(intent);
                    }
                } else {
                    T.showShort(Ac_GoodsDetail.this, "请选择数量");
                }
                break;
            case R.id.add:
                Integer count1 = Integer.valueOf(count.getText().toString());

                count1++;
                double allMoney1 = 0;
                // A price below 1 is taken to mean no spec price has arrived yet, so the row price
                // is used. The price is multiplied as is: 12.5 with count 3 gives 37.5.
                if (ruleDetailBean.getPrice()<1) {
                    allMoney1 = rowBean.getPrice() * count1;
                }else {
                    allMoney1 = ruleDetailBean.getPrice() * count1;
                }

                count.setText(count1 + "");
                integral_bottom.setText(Utils.formartDouble(allMoney1) + "");
                break;
            case R.id.reduce:
                // The count never drops below 1: at 2 it becomes 1 and the total becomes the unit
                // price times 1, while at 1 the tap does nothing. The unit price is chosen the
                // same way as in add.
                Integer count2 = Integer.valueOf(count.getText().toString());
                if (count2 > 1) {
                    count2--;
                    double allMoney2 = 0;
                    if (ruleDetailBean.getPrice()<1) {
                        allMoney2 = rowBean.getPrice() * count2;
                    }else {
                        allMoney2 = ruleDetailBean.getPrice() * count2;
                    }
                    count.setText(count2 + "");
                    integral_bottom.setText(Utils.formartDouble(allMoney2) + "");
                }
                break;
        }
    }

    @Override
    public void resultA(ServiceDetailBean serviceDetailBean) {
        // Kept for later use; exchange, sure and onSelected do nothing until it is set.
        this.serviceDetailBean = serviceDetailBean;
        // The picUrl built in initData is replaced only when the row had a blank picture path.
        if (StringUtils.isBlank(rowBean.getPicUrl())) {
            picUrl = UrlConstants.imageUrl + serviceDetailBean.getPicUrl();
        }
        title.setText(serviceDetailBean.getItemSubTitle());
        // The same price goes to the top and bottom labels, formatted by Utils.formartDouble, and
        // the market price gets a reference-price prefix.
        double pricet = serviceDetailBean.getPrice();
        integral.setText(Utils.formartDouble(pricet) + "");
        bottom_integral.setText(Utils.formartDouble(pricet) + "");
        price.setText("市场参考价: ¥ " + Utils.formartDouble(serviceDetailBean.getMarketPrice()));
        normsTitle.setText(serviceDetailBean.getItemTitle());
    }

    @Override
    public void resultB(RuleBean ruleBean) {

        // The rule's prop field holds a JSON array of further RuleBean objects; the parsed list
        // replaces bigList and is used the next time the popup opens.
        String prop = ruleBean.getProp();
        List<RuleBean> ruleBeen = JSON.parseArray(prop, RuleBean.class);
        bigList = ruleBeen;
    }

    @Override
    public void resultC(List<String> list) {
        // Each relative path is prefixed with UrlConstants.imageUrl; an empty list gives a banner
        // with no pages.
        List<String> imageurls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageurls.add(UrlConstants.imageUrl + list.get(i));
        }
        initBanner(imageurls);
    }

    @Override
    public void resultD(String s) {
        // The HTML fragment is wrapped in a minimal html document and loaded with about:blank as
        // its base URL.
        String baseUrl = "about:blank";
        String html = "<html><header></header><body>" + s + "</body></html>";
        showDiscription(baseUrl, webView, html);
    }

    @Override
    public void resultE(RuleDetailBean ruleDetailBeans) {
        ruleDetailBean = ruleDetailBeans;
        // The price is cast to int, so a SKU price of 12.9 shows as 12 in both the popup header
        // and the popup total.
        int price = (int) ruleDetailBeans.getPrice();
        integral_pop.setText(price + "消费积分");
        integral_bottom.setText(price + "");
    }

    @Override
    public void resultF(int t, String msg) {

    }

    private void showDiscription(String baseUrl, WebView webView, String html) {
        //加载界面上的webview
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    @Override
    public void onSelected(String key, String value) {
        // The key string is rebuilt from every stored pair as "key:value," and the trailing comma
        // is cut off. With color red and size L it becomes "color:red,size:L" or the reverse,
        // following HashMap iteration order. The query needs serviceDetailBean for its itemId, so
        // selections made before resultA are only stored.
        map.put(key, value);
        String string = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            string += mapKey + ":" + mapValue + ",";
        }
        if (serviceDetailBean != null) {
            pDetail.getSkuBySkuName(serviceDetailBean.getItemId(), string.substring(0, string.length() - 1));
        }
    }

    /**
     * The ordinals LEFT 0, RIGHT 1, TOP 2 and BOTTOM 3 are what from is compared against.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    protected void initPopupWindowPayment(int contentResId) {
        // The window behind is dimmed to 0.7 alpha; the dismiss listener below restores it to 1.
        T.backgroundAlpha(Ac_GoodsDetail.this, 0.7f);
        View popupWindow_view = getLayoutInflater().inflate(contentResId, null, false);
        // 创建PopupWindow实例
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // With from at 0, neither animation style is set here.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        } else if (Location.TOP.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        }
        // A fully transparent ColorDrawable is set as the popup background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(false);

        // Only the spec layout gets its views wired, after the popup is already shown. count,
        // integral_pop and integral_bottom are kept in fields because onClick and resultE update
        // them later.
        if (R.layout.pop_servicrdetail == contentResId) {
            popupWindow.showAtLocation(exchange, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            TextView sure = (TextView) popupWindow_view.findViewById(R.id.sure);
            count = (TextView) popupWindow_view.findViewById(R.id.count);
            TextView title_pop = (TextView) popupWindow_view.findViewById(R.id.title_pop);
            integral_pop = (TextView) popupWindow_view.findViewById(R.id.integral_pop);
            integral_bottom = (TextView) popupWindow_view.findViewById(R.id.integral_bottom);
            ImageView close = (ImageView) popupWindow_view.findViewById(R.id.close);
            ImageView img = (ImageView) popupWindow_view.findViewById(R.id.img);
            RelativeLayout reduce = (RelativeLayout) popupWindow_view.findViewById(R.id.reduce);
            RelativeLayout add = (RelativeLayout) popupWindow_view.findViewById(R.id.add);

            Glide.with(Ac_GoodsDetail.this).load(picUrl).into(img);
            shoppingSelectView = (ShoppingSelectView) popupWindow_view.findViewById(R.id.shoppingSelectView);
            shoppingSelectView.setOnSelectedListener(this);
            // The selector gets whatever bigList holds at this moment, so specs that arrive after
            // the popup opens appear only the next time it opens.
            shoppingSelectView.setData(bigList);
            // Before resultA arrives, the popup keeps its layout's own title and price text.
            if (serviceDetailBean != null) {
                title_pop.setText(serviceDetailBean.getItemTitle());
                double pri = serviceDetailBean.getPrice();
                integral_pop.setText(Utils.formartDouble(pri) + "消费积分");
                integral_bottom.setText(Utils.formartDouble(pri) + "");
            }

            close.setOnClickListener(this);
            sure.setOnClickListener(this);
            add.setOnClickListener(this);
            reduce.setOnClickListener(this);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                T.backgroundAlpha(Ac_GoodsDetail.this, 1f);
            }
        });

    }

    /**
     * Four presenter requests go out for the same skuId, and the page is filled by the result
     * callbacks as they arrive.
     */
    public void loadData(long skuId) {
        pDetail.detail(skuId);
        pDetail.norms(skuId);
        pDetail.binner(skuId);
        pDetail.moreText(skuId);
    }

}
