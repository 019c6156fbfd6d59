/*
 * Shows the red-points help page in a WebView, loaded from UrlConstants.imageUrl followed by
 * "hjf-Help.html". Links tapped inside the page open in the same WebView. The back bar closes the
 * screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;

/**
 * 红积分帮助页面
 */
public class Ac_Red_Integration_Help extends Ac_Base {
    private LinearLayout ll_back;
    private WebView webView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_red_integration_help);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("红积分帮助");
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into this view and returning true keeps navigation inside the
                // WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(UrlConstants.imageUrl + "hjf-Help.html");
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
