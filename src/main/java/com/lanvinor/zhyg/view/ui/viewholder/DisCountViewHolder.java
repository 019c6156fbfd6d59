/*
 * Shows one plain text option and highlights its row when its position matches the clicked
 * position the caller passes in.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class DisCountViewHolder extends BaseViewHolder{

       private LinearLayout disCount_layout;
       private TextView disCount_name;

    public DisCountViewHolder(View itemView) {
        super(itemView);
        disCount_name= (TextView) itemView.findViewById(R.id.disCount_name);
        disCount_layout= (LinearLayout) itemView.findViewById(R.id.disCount_layout);
    }

    /**
     * The background is set in both branches, so a recycled row drops the highlight color when
     * another position is clicked. The caller owns clickPositon and must rebind the rows for the
     * highlight to move.
     */
    public void bindView(Context context, String discountBean, int position,int clickPositon){
        if(position == clickPositon){
            disCount_layout.setBackgroundColor(context.getResources().getColor(R.color.ff6e34));
        }else{
            disCount_layout.setBackgroundColor(context.getResources().getColor(R.color.e6e6e6));
        }
        disCount_name.setText(discountBean);
    }
}
