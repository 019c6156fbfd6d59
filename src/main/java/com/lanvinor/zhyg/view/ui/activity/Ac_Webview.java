/*
 * Shows one page in a WebView, with a title chosen by the int extra "from". Case 1 asks PWebView
 * for article HTML and renders it when resultA is called back. The other listed cases load a fixed
 * page under UrlConstants.imageUrl. The back bar finishes the activity.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.KaiDianBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PWebView;

/**
 * 网页, 按 int "from" 打开: 1 开店介绍(后台文章), 2 注册协议, 3 入驻协议, 5 商户协议, 6 购车发票协议, 7 缴费凭证协议
 */
public class Ac_Webview extends Ac_Base implements VOInterface<KaiDianBean> {
    private LinearLayout ll_back;
    private TextView tv_title;
    private WebView webView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_webview);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the link in this same view keeps navigation inside this
        // WebView instead of handing the URL to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Values not listed, such as 0 when the extra is absent, or 4, leave the title as laid out
        // and load nothing.
        switch (getIntent().getIntExtra("from", 0)) {
            case 1:
                tv_title.setText("开店介绍");
                new PWebView(this, this).kaidian();
                break;
            case 2:
                showPage("注册协议", "zcxy.html");
                break;
            case 3:
                showPage("入驻协议", "rzxy.html");
                break;
            case 5:
                showPage("商户协议", "shxy.html");
                break;
            case 6:
                showPage("购车发票协议", "gcfpxy.html");
                break;
            case 7:
                showPage("缴费凭证协议", "jfpzxy.html");
                break;
        }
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

    private void showPage(String title, String page) {
        tv_title.setText(title);
        // The page name is appended directly, so imageUrl must end with a path separator for the
        // result to be a valid page address.
        webView.loadUrl(UrlConstants.imageUrl + page);
    }

    @Override
    public void resultA(KaiDianBean bean) {
        // Using imageUrl as the base URL makes relative image and link paths inside the returned
        // HTML resolve against that server; the null last argument records no history URL.
        webView.loadDataWithBaseURL(UrlConstants.imageUrl, bean.getContent(), "text/html", "utf-8", null);
    }
}
