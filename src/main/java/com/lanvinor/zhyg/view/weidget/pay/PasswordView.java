/*
 * Builds the whole payment-password panel in code: a title row with a close button, a bordered row
 * of six boxes, a forget-password link and a keypad. Every key shares keyListener, which edits the
 * password buffer according to the key's tag, redraws the boxes as dots and calls inputFinish when
 * a digit fills the sixth place. The close, forget-password and keyboard views are handed out
 * through getters, so the host attaches their click handling.
 */
package com.lanvinor.zhyg.view.weidget.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 6 位支付密码输入：标题栏（关闭）、6 个密码格、忘记密码、数字键盘（带收起条）。
 * 输满 6 位时回调 OnPasswordInputFinish。
 */
public class PasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * Tag of the delete key; digit keys carry their digit as tag and the blank key carries null.
     */
    private static final String DELETE = "del";
    /**
     * Typed digits, never longer than LENGTH; only the delete key shortens it.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private TextView closed;
    private TextView forgetPassword;
    private VirtualKeyboardView virtualKeyboardView;
    private OnPasswordInputFinish onFinishInput;

    private final OnClickListener keyListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Keys are told apart only by tag, not by their label text.
            Object key = v.getTag();
            boolean added = false;
            if (DELETE.equals(key)) {
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                }
            } else if (key != null && password.length() < LENGTH) {
                password.append(key);
                added = true;
            }
            for (int i = 0; i < LENGTH; i++) {
                // All six boxes are redrawn from the buffer length on each key, so a delete clears
                // the last dot.
                boxes[i].setText(i < password.length() ? "●" : "");
            }
            // added keeps a digit pressed when all six are already filled from firing inputFinish
            // again; only the digit that fills the sixth box triggers it.
            if (added && password.length() == LENGTH && onFinishInput != null) {
                onFinishInput.inputFinish(password.toString());
            }
        }
    };

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        RelativeLayout title = new RelativeLayout(context);
        closed = text(context, "×", 24, 0xFF999999);
        // Utils.dip2px turns dp into pixels; the 15dp side padding is part of the close button's
        // clickable area.
        closed.setPadding(Utils.dip2px(context, 15), 0, Utils.dip2px(context, 15), 0);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        title.addView(closed, closeLp);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.addView(text(context, "请输入交易密码", 17, 0xFF333333), titleLp);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 50)));
        // 1px divider under the 50dp title row.
        addView(line(context), new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout boxRow = new LinearLayout(context);
        GradientDrawable border = new GradientDrawable();
        // 1px outer border; inside, a 1px line view goes before every box but the first, giving
        // five dividers.
        border.setStroke(1, 0xFFCCCCCC);
        boxRow.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                boxRow.addView(line(context), new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            boxes[i] = text(context, "", 20, 0xFF333333);
            // Width 0 with weight 1 makes the six boxes share the row equally.
            boxRow.addView(boxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        LayoutParams boxLp = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 45));
        boxLp.setMargins(Utils.dip2px(context, 20), Utils.dip2px(context, 25), Utils.dip2px(context, 20), 0);
        addView(boxRow, boxLp);

        forgetPassword = text(context, "忘记密码？", 14, 0xFF3F8EF1);
        forgetPassword.setPadding(Utils.dip2px(context, 20), Utils.dip2px(context, 12), Utils.dip2px(context, 20), Utils.dip2px(context, 20));
        LayoutParams forgetLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the end side, under the boxes.
        forgetLp.gravity = Gravity.END;
        addView(forgetPassword, forgetLp);

        virtualKeyboardView = new VirtualKeyboardView(context);
        // keys is a private field of the nested class, which the outer class may read directly;
        // all 12 keys, the blank one included, get keyListener.
        for (TextView key : virtualKeyboardView.keys) {
            key.setOnClickListener(keyListener);
        }
        addView(virtualKeyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public View getForgrtPassword() {
        return forgetPassword;
    }

    public View getClosed() {
        return closed;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xFFCCCCCC);
        return line;
    }

    /**
     * 数字键盘：顶部收起条（getLayoutBack），下面 1-9、0 和删除键。
     */
    public static class VirtualKeyboardView extends LinearLayout {
        private final TextView layoutBack;
        private final List<TextView> keys = new ArrayList<>();

        public VirtualKeyboardView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(0xFFDDDDDD);
            layoutBack = text(context, "﹀", 18, 0xFF999999);
            layoutBack.setBackgroundColor(0xFFF5F5F5);
            addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 36)));
            // Twelve labels in reading order fill four rows of three: 1 to 9, then a blank, 0 and
            // delete.
            String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
            LinearLayout row = null;
            for (int i = 0; i < labels.length; i++) {
                // A new 50dp row starts at every third key, i = 0, 3, 6 and 9.
                if (i % 3 == 0) {
                    row = new LinearLayout(context);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 50)));
                }
                // Index 11 is the delete key, drawn at 16sp because its label is a word rather
                // than a digit.
                TextView key = text(context, labels[i], i == 11 ? 16 : 22, 0xFF333333);
                // The blank key (9) and delete (11) get a grey background to stand apart from the
                // digits.
                key.setBackgroundColor(i == 9 || i == 11 ? 0xFFEEEEEE : Color.WHITE);
                // The tag decides what keyListener does: DELETE for index 11, the digit text for
                // digit keys, null for the blank key.
                key.setTag(i == 11 ? DELETE : labels[i].length() > 0 ? labels[i] : null);
                LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                // A 1px top margin on every key and a 1px right margin on all but the third column
                // let the grey keyboard background show as grid lines.
                lp.setMargins(0, 1, i % 3 == 2 ? 0 : 1, 0);
                row.addView(key, lp);
                keys.add(key);
            }
        }

        public View getLayoutBack() {
            return layoutBack;
        }
    }
}
