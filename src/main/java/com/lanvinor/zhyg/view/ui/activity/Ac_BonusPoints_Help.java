/*
 * Points help screen. initView sets the title and wires the back button. It also wires two
 * buttons, one opening Ac_Service_Card with position 1 and one opening Ac_Invite, then loads the
 * help page into the WebView. initData and initListener have nothing to do.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;

public class Ac_BonusPoints_Help extends Ac_Base{
    private LinearLayout ll_back;
    private TextView tv_title;
    private WebView webView;
    private Button go_buy_car;
    private Button go_submit_invoice;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__bonus_points__help);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("积分帮助");
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        go_buy_car = findViewById(R.id.go_buy_car);
        go_buy_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_BonusPoints_Help.this, Ac_Service_Card.class);
                intent.putExtra("position",1);
                startActivity(intent);
            }
        });

        go_submit_invoice = findViewById(R.id.go_submit_invoice);
        go_submit_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_BonusPoints_Help.this, Ac_Invite.class));
            }
        });

        webView = (WebView) findViewById(R.id.webView);
        showWebView(webView);

    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void showWebView(WebView mWebView) {
        // Loads the help page from under UrlConstants.imageUrl.
        mWebView.loadUrl(UrlConstants.imageUrl + "xfjf-Help.html");
        mWebView.setWebViewClient(new WebViewClient(){
            // Each link the page follows is loaded in this same WebView. Returning true tells the
            // WebView the URL has been handled, so no other app is asked to open it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;            }
        });

    }

}
