/*
 * Holds the header row view of a list, with no child lookups.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.view.View;

/**
 * 头布局ViewHolder
 */
public class VHHeaderHolder extends BaseViewHolder {

    public VHHeaderHolder(View itemView) {
        super(itemView);
    }
}
