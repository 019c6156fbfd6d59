/*
 * Shows banner detail in a WebView, taking either an HTML fragment from the content extra or a
 * page address from the url extra. Content wins when both are present; when neither is, the
 * WebView stays empty. The back row and title are looked up in initData, so initListener needs
 * initData to have run first.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcBannerClickBinding;
import com.lanvinor.zhyg.utils.StringUtils;

public class Ac_BannerClick extends Ac_Base {

    private ActivityAcBannerClickBinding binding;
    private LinearLayout ll_back;
    private TextView tv_title;
    String contentH5,url;

    @Override
    public void initView() {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_ac__banner_click);
    }

    @Override
    public void initData() {
        contentH5 = getIntent().getStringExtra("content");
        url = getIntent().getStringExtra("url");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("详情");
        binding.webViewChoo.setHorizontalScrollBarEnabled(false);
        binding.webViewChoo.setVerticalScrollBarEnabled(false);
        binding.webViewChoo.getSettings().setJavaScriptEnabled(true);
        binding.webViewChoo.getSettings().setSupportMultipleWindows(true);
        binding.webViewChoo.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        if (StringUtils.isNotBlank(contentH5)) {
            showDiscription(binding.webViewChoo, contentH5);
        }else if (StringUtils.isNotBlank(url)){
            init(url);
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


    /**
     * Wraps the fragment in a minimal html/body page and loads it with an about:blank base URL, so
     * relative links in the fragment have no real base.
     */
    private void showDiscription(WebView webView, String content) {
        String text = "<html><header></header><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL("about:blank", text, "text/html", "utf-8", null);
    }

    private void init(String content){
        Log.d("main"," "+content);
        binding.webViewChoo.loadUrl(content);
        // Loading each clicked link back into the same view and returning true keeps navigation
        // inside this WebView instead of handing it to another app.
        binding.webViewChoo.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
