/*
 * Shows a points help page in a WebView and offers two actions. One opens Ac_Main at position 1.
 * The other either sends a logged-out user to login or asks PApplayPartner for the partner order.
 * The reply comes back to getPartnerOrder, which picks one of four screens from it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.view.IGetPartnerOrder;
import com.lanvinor.zhyg.presenter.PApplayPartner;
import com.lanvinor.zhyg.utils.StringUtils;

public class Ac_White_Integration_Help extends Ac_Base implements IGetPartnerOrder {
    private LinearLayout ll_back;
    private TextView tv_title;
    private Button go_buy_car;
    private Button go_submit_invoice;
    private WebView webView;
    /**
     * Created when the field is initialised, with this activity as both context and callback, so
     * replies to partnerget come back to getPartnerOrder.
     */
    private PApplayPartner pApplayPartner=new PApplayPartner(Ac_White_Integration_Help.this,this);

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__white__integration__help);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("积分帮助");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        go_buy_car = (Button) findViewById(R.id.go_buy_car);
        go_buy_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Ac_White_Integration_Help.this, Ac_Main.class);
                // Ac_Main receives position 1 and a from extra naming this screen.
                intent.putExtra("position", 1);
                intent.putExtra("from", "Ac_White_Integration_Help.class");
                startActivity(intent);
            }
        });
        go_submit_invoice = (Button) findViewById(R.id.go_submit_invoice);
        go_submit_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = UserPref.getIsLogin();
                // Only the logged-in branch queries the server; its result is handled in
                // getPartnerOrder.
                if (isLogin) {// 已登录
                    //去申请合作伙伴
                    MemberBean member = UserPref.getMember();
                    member.getMemberLevelId();
                    pApplayPartner.partnerget();
                } else {
                    // Stores login source "0" before opening Ac_Login.
                    UserPref.setLoginFrom("0");
                    startActivity(new Intent(Ac_White_Integration_Help.this, Ac_Login.class));
                }
            }
        });

        webView = (WebView) findViewById(R.id.webView);
        showWebView(webView);
    }
    private void showWebView(WebView mWebView) {
        // The page address is UrlConstants.imageUrl followed by bjf-Help.html.
        mWebView.loadUrl(UrlConstants.imageUrl+"bjf-Help.html");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {   //在WebView中而不是默认浏览器中显示页面
                view.loadUrl(url);
                return true;
            }
        });
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getPartnerOrder(ApplayPartnerBean baseBean) {
        String data = baseBean.getData();
        // Blank data sends the user to Ac_ApplayPartner; otherwise the order decides which screen
        // opens.
        if(StringUtils.isBlank(data)){
            startActivity(new Intent(Ac_White_Integration_Help.this, Ac_ApplayPartner.class));
        }else {
            // data holds a JSON object whose orderInfo is itself a JSON string, so two parses are
            // needed to reach the order fields.
            ApplayPartnerBean applayPartnerBean1 = JSON.parseObject(data, ApplayPartnerBean.class);
            String orderInfo = applayPartnerBean1.getOrderInfo();
            ApplayPartnerBean applayPartnerBean = JSON.parseObject(orderInfo, ApplayPartnerBean.class);
            int isCarPic=applayPartnerBean.getIsCarPic();
            int orderStatus=applayPartnerBean.getOrderStatus();
            // orderStatus 4 is checked before isCarPic, so status 4 with isCarPic 0 still opens
            // Ac_partnerPingZheng. That screen gets the whole baseBean, while the other two get
            // only the parsed order.
            if(4==orderStatus){
                Intent intent=new Intent(Ac_White_Integration_Help.this,Ac_partnerPingZheng.class);
                intent.putExtra("applayPartnerBean",baseBean);
                startActivity(intent);
            }else if(isCarPic==0){
                Intent intent=new Intent(Ac_White_Integration_Help.this,Ac_ApplayPartnerYes.class);
                intent.putExtra("orderInfo",applayPartnerBean);
                startActivity(intent);
            }else {
                Intent intent=new Intent(Ac_White_Integration_Help.this,Ac_ApplayPartnerNo.class);
                intent.putExtra("orderInfoNO",applayPartnerBean);
                startActivity(intent);
            }
        }
    }
}
