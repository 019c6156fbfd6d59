/*
 * Shows one CarsChooseuwayBean, passed in the starting intent, inside a WebView. When the bean's
 * action value is 1, its content is rendered as an HTML fragment. When it is 2, the bean's URL is
 * loaded over https and links keep opening in the same view. Any other value leaves the page
 * blank.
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
import com.lanvinor.zhyg.databinding.ActivityAcChooseuwayDetailsBinding;
import com.lanvinor.zhyg.model.bean.CarsChooseuwayBean;

public class Ac_Chooseuway_details extends Ac_Base {
    private LinearLayout ll_back;
    private TextView  tv_title;
    /**
     * Created in initView; initData relies on it to reach webViewChoo.
     */
    private ActivityAcChooseuwayDetailsBinding binding;
    private CarsChooseuwayBean bean;
    @Override
    public void initView() {
     binding= DataBindingUtil.setContentView(this, R.layout.activity_ac_chooseuway_details);
    }

    @Override
    public void initData() {
        // The intent must carry the bean under the key "CarsChooseuwayBean", because its action
        // value is read just below.
        bean=(CarsChooseuwayBean)getIntent().getSerializableExtra("CarsChooseuwayBean");
        // The back button is looked up here rather than in initView. initListener relies on it
        // already being set.
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText("车友说详情");
        binding.webViewChoo.setHorizontalScrollBarEnabled(false);
        binding.webViewChoo.setVerticalScrollBarEnabled(false);
        binding.webViewChoo.getSettings().setJavaScriptEnabled(true);
        binding.webViewChoo.getSettings().setSupportMultipleWindows(true); //设置支持多窗口
        binding.webViewChoo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        // There is no default case, so action values other than 1 and 2 load nothing.
        switch (bean.getActivityAtion()){
            case 1:
                String content = bean.getContent();
                showDiscription(binding.webViewChoo,content);
                break;
            case 2:
                init();
                break;
        }
    }

    private void showDiscription(WebView webView,String description){
        // The fragment is wrapped in a minimal page. With an about:blank base URL, relative links
        // in the content have no host to resolve against.
        String html = "<html><header></header><body>" + description + "</body></html>";
        webView.loadDataWithBaseURL("about:blank", html, "text/html",
                "utf-8", null);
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

    private void init() {
        Log.d("main"," "+bean.getUrl());
        binding.webViewChoo.loadUrl("https://"+bean.getUrl());
        binding.webViewChoo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
