/*
 * Lists SysProBean items through SysProHolder and reports taps on a row's ll_buy_car view to an
 * OnRecycleItemClickListener. The listener gets the bean itself rather than its position.
 * updateDatas appends to the list and reupdateDatas replaces its contents; both refresh all rows.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SysProBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.SysProHolder;

import java.util.ArrayList;
import java.util.List;

public class SysProAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<SysProBean> mBeanList;

    /**
     * Public, so it can be set directly or through setOnRecycleItemClickListener. The tap handler
     * calls it with no null check, so it must be set before any row is tapped.
     */
    public OnRecycleItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    public SysProAdapter(Context context) {
        // Goes through the two-argument constructor with null, which gives an empty list.
        this(context, null);
        this.mContext = context;
    }

    public SysProAdapter(Context context, List<SysProBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        // This null check lets updateDatas and reupdateDatas add to the list without checking it
        // themselves.
        if (mBeanList == null) mBeanList = new ArrayList<>();
        mContext = context;
    }

    public void updateDatas(List<SysProBean> beens){
        if(beens!=null){
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }
    public void reupdateDatas(List<SysProBean> beens){
        if(beens!=null){
            // The list is cleared and refilled in place, so the instance stays the same and any
            // list given to the constructor changes as well.
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_syspro_list, parent, false);
        return new SysProHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SysProHolder sysProHolde = (SysProHolder) holder;
        sysProHolde.bindView(mContext, mBeanList.get(position), position);
        sysProHolde.ll_buy_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is looked up at tap time using the position captured when the row was
                // bound.
                mItemClickListener.onItemClick(mBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, though the constructor already makes sure the list is not
        // null.
        return mBeanList == null ? 0 : mBeanList.size();
    }

    /**
     * Callback for taps on a row's ll_buy_car view; it receives the tapped bean.
     */
    public interface OnRecycleItemClickListener {
        void onItemClick(SysProBean bean);
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener itemClickListener){
        this.mItemClickListener=itemClickListener;
    }
}
