/*
 * Holds the footer row view of a list, with no child lookups.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.view.View;

/**
 * 底部刷新ViewHolder
 */
public class VHFooterHolder extends BaseViewHolder {
    public VHFooterHolder(View itemView) {
        super(itemView);
    }
}
