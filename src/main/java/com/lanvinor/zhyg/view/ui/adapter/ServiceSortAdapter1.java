/*
 * Lists RowBean services in a RecyclerView with one row layout and no footer, showing the picture,
 * title, price and market reference price. Rows are plain BaseViewHolders whose views are looked
 * up on every bind. A tap hands the list and position to the ItemClick set through setItemClick.
 * updateDatas appends and resetDatas replaces the rows; both ignore null.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceSortAdapter1 extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<RowBean> beans = new ArrayList<>();
    private ItemClick itemClick;

    public ServiceSortAdapter1(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_service_sort1, parent, false);
        BaseViewHolder baseviewholder=new BaseViewHolder(inflate);
        return baseviewholder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        RowBean rowBean = beans.get(position);
        //折算分数
        double price = rowBean.getPrice();
        // The cast drops the fraction: a price of 99.9 is shown as 99.
        int price1 = (int) price;

        ImageView image = holder.itemView.findViewById(R.id.image);
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView integral = holder.itemView.findViewById(R.id.integral);
        TextView price2 = holder.itemView.findViewById(R.id.price);

        // The picture URL is loaded as given, with no base URL in front. The same default drawable
        // covers loading and failure.
        Glide.with(context).load(rowBean.getPicUrl()).error(R.drawable.moren).placeholder(R.drawable.moren).into(image);
        title.setText(rowBean.getTitle());
        integral.setText(String.valueOf(price1));
        // String.valueOf on a double keeps its decimal form, so a market price of 120 shows as
        // 120.0.
        price2.setText("市场参考价: " + String.valueOf(rowBean.getMarketPrice()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and setItemClick must be called
                // before taps arrive.
                itemClick.itemClick(beans, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void updateDatas(List<RowBean> beens) {
        if (beens != null) {
            beans.addAll(beens);
            notifyDataSetChanged();
        }
    }
    public void resetDatas(List<RowBean> beens) {
        if (beens != null) {
            beans.clear();
            beans.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
