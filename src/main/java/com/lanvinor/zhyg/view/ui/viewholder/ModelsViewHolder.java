/*
 * Shows one text option in a model list and highlights its row when its position equals the
 * clicked position the caller passes in.
 */
package com.lanvinor.zhyg.view.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;

public class ModelsViewHolder extends BaseViewHolder{

       private LinearLayout models_layout;
       private TextView models_name;

    public ModelsViewHolder(View itemView) {
        super(itemView);
        models_name= (TextView) itemView.findViewById(R.id.models_name);
        models_layout= (LinearLayout) itemView.findViewById(R.id.models_layout);
    }

    /**
     * Both branches set a background so recycled rows drop the highlight. The caller changes
     * clickPositon and rebinds the rows to move it.
     */
    public void bindView(Context context, String modelsBean, int position,int clickPositon){
        if(position == clickPositon){
            models_layout.setBackgroundColor(context.getResources().getColor(R.color.ff6e34));
        }else{
            models_layout.setBackgroundColor(context.getResources().getColor(R.color.e6e6e6));
        }
        models_name.setText(modelsBean);
    }
}
