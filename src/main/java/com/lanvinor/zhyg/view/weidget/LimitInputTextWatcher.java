/*
 * Filters an EditText so it keeps only ASCII letters, the middle dot U+00B7 and CJK ideographs
 * from U+4E00 to U+9FA5, removing any other character right after each edit.
 */
package com.lanvinor.zhyg.view.weidget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入限制：只保留中文、英文字母和间隔号“·”，其他字符输入后即被去掉。
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String REGEX = "[^a-zA-Z\u00B7\u4E00-\u9FA5]";
    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String inputStr = str.replaceAll(REGEX, "");
        if (!str.equals(inputStr)) {
            // Detached during setText so the rewrite does not call this watcher again.
            et.removeTextChangedListener(this);
            et.setText(inputStr);
            // The caret goes to the end, even when the dropped character was in the middle of the
            // text.
            et.setSelection(inputStr.length());
            et.addTextChangedListener(this);
        }
    }
}
