/*
 * Holds one colour-name label; bindView writes the given string and does not use the position or
 * selection arguments.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class CarConfigureViewHolder extends BaseViewHolder{

    private TextView colourName;

    public CarConfigureViewHolder(View itemView) {
        super(itemView);
        colourName = (TextView) itemView.findViewById(R.id.colourName);
    }
    public void  bindView(Context context, String colour, int position, int selectedPosition){
        colourName.setText(colour);
    }
}
