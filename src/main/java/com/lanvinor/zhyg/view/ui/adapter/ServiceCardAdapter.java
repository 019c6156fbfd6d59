/*
 * Lists ServiceOrderBean cards in a RecyclerView; each card is inflated from one layout and bound
 * by ServiceCardHolder. Tapping a card's ll_service_card view hands that card's bean to the
 * OnRecycleItemClickListener given through setOnRecycleItemClickListener. updateDatas appends and
 * reupdateDatas replaces the list; both ignore null input and refresh every row.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.ServiceCardHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<ServiceOrderBean> mBeanList;
    private LayoutInflater mInflater;

    public ServiceCardAdapter(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public ServiceCardAdapter(Context context, List<ServiceOrderBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mBeanList = beanList;
        // Null becomes an empty list, so appends and size queries have a list to work on.
        if (this.mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        this.mContext = context;
    }

    //添加数据
    public void updateDatas(List<ServiceOrderBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    //刷新数据
    public void reupdateDatas(List<ServiceOrderBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_card_list, parent, false);

        return new ServiceCardHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ServiceCardHolder textViewHolder = (ServiceCardHolder) holder;
        textViewHolder.bindView(mContext, mBeanList.get(position), position);

        textViewHolder.ll_service_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up by the bind-time position when the tap happens, so the
                // listener gets whatever sits at that index then. setOnRecycleItemClickListener
                // has to run before the first tap, because this call uses the field directly.
                mItemClickListener.onItemClick(mBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    /**
     * Public, and null until set; its one method receives the tapped card's bean.
     */
    public OnRecycleItemClickListener mItemClickListener;

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Callback for card taps; it is given the bean rather than a position.
     */
    public interface OnRecycleItemClickListener {
        void onItemClick(ServiceOrderBean bean);
    }

}
