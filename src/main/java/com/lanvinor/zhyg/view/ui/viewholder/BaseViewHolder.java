/*
 * Common base holder that the item holders extend; it adds nothing beyond storing the item view.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }


}
