/*
 * Bank card binding form. initView fills the phone field from the saved user when there is one,
 * and initListener attaches input limiters and a card number formatter. The submit button sends
 * the fields through PBank.bindBank. The card number is shown in groups of four separated by
 * spaces, and those spaces are stripped again before it is sent. When the presenter calls resultA,
 * the screen returns RESULT_OK to its caller and closes.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PBank;
import com.lanvinor.zhyg.view.weidget.LimitInputTextWatcher;

public class Ac_BindBank extends Ac_Base implements View.OnClickListener, VOInterface<String> {
    /**
     * The activity is passed to the presenter twice, and its resultA receives the presenter's
     * answer.
     */
    PBank pBank = new PBank(this, this);
    private LinearLayout ll_back;
    private EditText bankId;
    private EditText name;
    private EditText phone;
    private EditText shenfenzheng;
    private EditText bankType;
    private EditText zhihang;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__bind_bank);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("绑定银行卡");

        bankId = (EditText) findViewById(R.id.bankId);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        shenfenzheng = (EditText) findViewById(R.id.shenfenzheng);
        bankType = (EditText) findViewById(R.id.bankType);
        zhihang = (EditText) findViewById(R.id.zhihang);

        User user = UserPref.getUser();
        if (user != null) {
            String mobilePhone = user.getMobilePhone();
            phone.setText(mobilePhone);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        bankType.addTextChangedListener(new LimitInputTextWatcher(bankType));
        zhihang.addTextChangedListener(new LimitInputTextWatcher(zhihang));
        name.addTextChangedListener(new LimitInputTextWatcher(name));
        // Regroups the card number on each edit. beforeTextChanged clears buffer and counts the
        // existing spaces. onTextChanged copies the new text into buffer and sets isChanged, and
        // afterTextChanged rebuilds the text. The setText in afterTextChanged re-enters this
        // watcher while isChanged is still true, so that nested onTextChanged only clears the flag
        // and the nested afterTextChanged does nothing.
        bankId.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("BindBankInput", "before length =" + s.length() + "  : " + start + " : " + count + " : " + after);
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == kongge) {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("BindBankInput", "on length =" + s.length() + " : " + start + " : " + before + " : " + count);
                onTextLength = s.length();
                buffer.append(s.toString());
                // Text of 3 characters or fewer never needs a space, and a replacement of the same
                // length is left as it is. The isChanged branch handles the nested call made by
                // setText.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("BindBankInput", "s length = " + s.length());
                if (isChanged) {
                    location = bankId.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    // Spaces go at indexes 4, 9, 14 and 19 of the growing buffer, which gives
                    // groups of four: stripped "123456789" becomes "1234 56789" and then "1234
                    // 5678 9", with konggeNumberC at 2.
                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Moves the cursor past each added space. Typing a fifth digit after "1234"
                    // leaves the cursor at 5; the text becomes "1234 5" with one space where there
                    // were none, so the cursor moves to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the cursor between 0 and the new length before it is restored.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    bankId.setText(str);
                    Editable etable = bankId.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.submit:
                // The spaces added by the formatter are removed before sending. The arguments go
                // in bindBank's order: "0", shenfenzheng, name, phone, the card number, bankType
                // and zhihang.
                String replace = bankId.getText().toString().replace(" ", "");
                pBank.bindBank("0", shenfenzheng.getText().toString(), name.getText().toString(), phone.getText().toString(), replace, bankType.getText().toString(), zhihang.getText().toString());
                break;
        }

    }


    @Override
    public void resultA(String s) {
        // The saved user is read and written back unchanged when present, and then the caller gets
        // RESULT_OK.
        User user = UserPref.getUser();
        if (user != null) {
            UserPref.setUser(user);
        }
        setResult(Activity.RESULT_OK);
        finish();

    }


    private static final char kongge = ' ';

}
