/*
 * Feedback screen. A text box capped at 500 characters shows how many characters remain as the
 * user types. The submit button sends the text, with the stored member's mobile phone, through
 * PFeedBack. resultC shows the returned message and closes the screen, while resultA and resultB
 * do nothing.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PFeedBack;
import com.lanvinor.zhyg.utils.T;

/**
 * 意见反馈
 */
public class Ac_FeedBack extends Ac_Base implements View.OnClickListener, VTHInterface<String, String, String> {
    private LinearLayout ll_back;
    private Button submit;
    private TextView surplus;
    private EditText phone;
    private EditText content;

    /**
     * Used by both the length filter and the remaining-count display, so changing it keeps the two
     * in step.
     */
    int allowCount = 500;//输入框允许输入的最大文字数量

    @Override
    public void initView() {

        setContentView(R.layout.activity_ac__feed_back);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("意见反馈");
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        surplus = (TextView) findViewById(R.id.surplus);
        phone = (EditText) findViewById(R.id.phone);
        content = (EditText) findViewById(R.id.content);
        // The filter stops input beyond allowCount, so the remaining count never drops below zero.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(allowCount)});
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int first, int second, int third) {
                Log.d("lxs","first: "+first+" second: "+second+" third: "+third);
                // charSequence is the whole text after the change, so 480 characters give 20
                // remaining. Reaching exactly 500 also shows a toast.
                int surNum=allowCount-charSequence.length();
                if(surNum==0){
                    T.showShort(Ac_FeedBack.this,"您的意见反馈内容已输入到最大值");
                }
                surplus.setText(surNum+"");
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        pFeedBack = new PFeedBack(this, this);
    }

    @Override
    public void initData() {
        ll_back.setOnClickListener(this);
    }

    private PFeedBack pFeedBack;

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The phone sent is the stored member's number, not the text in the phone field.
                // The third argument is passed as true.
                pFeedBack.feedBack(UserPref.getMember().getMobilePhone(),content.getText().toString(),true);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    public void resultA(String result) {

    }

    @Override
    public void resultB(String result) {

    }

    @Override
    public void resultC(int requestCode, String result) {
        T.showShort(this, result);
        finish();
    }
}
