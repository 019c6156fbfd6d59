/*
 * Rebuilds its children from a list of RuleBean on each setData: for every rule a title TextView
 * and a horizontally scrolling row with one clickable item per value. Selection is kept only in
 * each item's selected state; clicking an unselected item clears its row, selects that item and
 * reports the rule name and value to the listener.
 */
package com.lanvinor.zhyg.view.weidget.rule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.model.bean.RuleBean;
import com.lanvinor.zhyg.utils.Utils;

import java.util.List;

/**
 * 商品规格选择：每个规格一行（规格名 + 可选的规格值），每行单选，选中后回调 OnSelectedListener。
 */
public class ShoppingSelectView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF6600;
    private OnSelectedListener listener;

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<RuleBean> data) {
        // Earlier rows and selections are discarded; null data leaves the view empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (RuleBean rule : data) {
            TextView title = new TextView(getContext());
            title.setText(rule.getPropName());
            title.setTextColor(COLOR_NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, dp(10), 0, dp(8));
            addView(title);
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout row = new LinearLayout(getContext());
            scroll.addView(row);
            addView(scroll);
            // A rule with null values still gets its title and an empty row.
            if (rule.getPropVal() != null) {
                for (String value : rule.getPropVal()) {
                    // The rule name is captured for each item, so the callback reports which row
                    // changed.
                    row.addView(createItem(row, rule.getPropName(), value));
                }
            }
        }
    }

    private TextView createItem(final LinearLayout row, final String key, final String value) {
        final TextView item = new TextView(getContext());
        item.setText(value);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.setPadding(dp(12), dp(5), dp(12), dp(5));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(10);
        item.setLayoutParams(lp);
        setState(item, false);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the item already selected does nothing, so the listener is not called
                // twice for the same value.
                if (item.isSelected()) {
                    return;
                }
                // Clears only this row, so other rules keep their choice; every child of row is an
                // item built here, so the cast holds.
                for (int i = 0; i < row.getChildCount(); i++) {
                    setState((TextView) row.getChildAt(i), false);
                }
                setState(item, true);
                if (listener != null) {
                    listener.onSelected(key, value);
                }
            }
        });
        return item;
    }

    /**
     * Builds a new drawable on each call: 4dp corners and a 1dp border, orange with a light orange
     * fill (alpha 0x1A) when selected, grey on white otherwise; setSelected stores the state that
     * the click handler checks.
     */
    private void setState(TextView item, boolean selected) {
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(selected ? 0x1AFF6600 : Color.WHITE);
        bg.setStroke(dp(1), selected ? COLOR_SELECTED : 0xFFCCCCCC);
        item.setBackground(bg);
        item.setTextColor(color);
        item.setSelected(selected);
    }

    private int dp(int value) {
        return Utils.dip2px(getContext(), value);
    }
}
