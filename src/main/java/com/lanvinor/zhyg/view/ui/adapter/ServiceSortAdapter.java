/*
 * Lists RowBean services in a RecyclerView. Each row shows a remotely loaded image, the title, the
 * formatted price and a market reference price, with an optional footer slot after the items.
 * setFooter decides whether getItemCount adds one slot, and getItemViewType marks the position
 * equal to the list size as the footer. onCreateViewHolder inflates that slot as a VHFooterHolder,
 * which onBindViewHolder only logs. Item rows use a plain BaseViewHolder and look up their views
 * on every bind, and taps pass the whole list and the row's position to the ItemClick callback.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.VHFooterHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceSortAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<RowBean> beans = new ArrayList<>();
    private ItemClick itemClick;

    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;  //说明是带有footer的

    /**
     * Footer flag, off by default. setFooter does not notify, so a change shows on the next
     * refresh.
     */
    boolean isShow = false;

    public ServiceSortAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View inflate = inflater.inflate(R.layout.item_service_sort, parent, false);
            holder = new BaseViewHolder(inflate);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.layout_footer_holder, parent, false);
            holder = new VHFooterHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    //列表有数据时判断最后一个为底布局
    private boolean isPositionFooter(int position) {
        // For 5 items the footer lands at position 5, right after the last item at index 4.
        return position == beans.size();
    }

    public void setFooter(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof VHFooterHolder){
            Log.d("lxs","VHFooterHolder: "+position+"-----"+getItemCount());
        }else {
            // Any holder that is not the footer is an item row, so position is below beans.size()
            // here.
            RowBean rowBean = beans.get(position);
            //折算分数
            double price = rowBean.getPrice();

            // Views are looked up on each bind because the plain BaseViewHolder keeps no
            // references to them.
            ImageView image = holder.itemView.findViewById(R.id.image);
            TextView title = holder.itemView.findViewById(R.id.title);
            TextView integral = holder.itemView.findViewById(R.id.integral);
            TextView price1 = holder.itemView.findViewById(R.id.price);

            // getPicUrl is treated as a path that is appended to the image base URL.
            String picUrl = UrlConstants.imageUrl + rowBean.getPicUrl();

            // The same default drawable shows while the image loads and when loading fails.
            Glide.with(context).load(picUrl).error(R.drawable.service_default).placeholder(R.drawable.service_default).into(image);
            title.setText(rowBean.getTitle());
            integral.setText(Utils.formartDouble(price));
            price1.setText("市场参考价: ¥ " + Utils.formartDouble(rowBean.getMarketPrice()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the adapter's own list plus the bind-time position, and
                    // setItemClick must have run before the first tap.
                    itemClick.itemClick(beans, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (!isShow) {
            return beans.size();
        } else {
            // Either branch returns size plus one: 0 items gives 1, the footer alone.
            if (beans.size() == 0) {
                return 1;
            } else {
                return beans.size() + 1;
            }
        }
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
