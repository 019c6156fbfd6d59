/*
 * Lists purchased-car entries in a RecyclerView with BuyCarHolder rows and reports taps to an
 * OnRecycleItemClickListener. Two views in each row, the row area and a second text view, both
 * send the tapped view and the row's entry, so the listener tells the actions apart by the view it
 * receives. Data arrives through updateDatas, which appends, and reupdateDatas, which replaces;
 * both ignore null. The listener must be set before any tap.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.BuyCarHolder;

import java.util.ArrayList;
import java.util.List;

public class BuyCarAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BuyCarBean> mBeanList;

    public BuyCarAdapter(Context context) {
        this(context, null);
        mContext = context;
    }


    /**
     * A null list becomes an empty ArrayList; a given list is used by reference, so appends and
     * clears also change the caller's list.
     */
    public BuyCarAdapter(Context context,
                         List<BuyCarBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        mContext = context;

    }

    public void updateDatas(List<BuyCarBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void reupdateDatas(List<BuyCarBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_buycar_list, parent, false);
            holder = new BuyCarHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
            final BuyCarHolder buyCarHolder = (BuyCarHolder) holder;
            buyCarHolder.bindView(mContext, mBeanList.get(position), position);
            buyCarHolder.ll_buy_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound, not the holder's layout
                    // position.
                    mItemClickListener.onItemClick(v, mBeanList.get(position));
                }
            });
            // Same callback as the row tap; only the view argument differs.
            buyCarHolder.tv_buy_car_tk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, mBeanList.get(position));
                }
            });

    }

    @Override
    public int getItemCount() {

        return mBeanList == null ? 0 : mBeanList.size();
    }


    /**
     * A public field, so it can also be assigned directly instead of through the setter.
     */
    public OnRecycleItemClickListener mItemClickListener;

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Gets the clicked view so that one callback can serve both tap targets of a row.
     */
    public interface OnRecycleItemClickListener {
        void onItemClick(View view, BuyCarBean buy);
    }
}
