/*
 * Shows CarConfigure entries in a RecyclerView as a single-choice list with one highlighted row.
 * The chosen index is kept only in this adapter, starts at 0, and is passed to SpecsViewHolder on
 * each bind. A tap updates the index, redraws all rows, then tells the optional
 * MyItemOnClickListener. The same listener is handed to each holder when it is created, so it has
 * to be set before rows are created for those holders to receive it. updateDatas appends and
 * resetDatas replaces the data, ignoring null.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CarConfigure;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.SpecsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<CarConfigure> mBeanList ;
    private MyItemOnClickListener mOnItemClickListener;
    /**
     * Lives only as long as the adapter. resetDatas leaves it unchanged, so after a swap the same
     * index stays highlighted.
     */
    private int selectedPosition=0;
    private LayoutInflater mInflater;

    public SpecsAdapter(Context context, List<CarConfigure> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mBeanList= beanList;
        this.mContext = context;
        // A null list becomes empty, so size and append calls always have a list.
        if (this.mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
    }

    public SpecsAdapter(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public void updateDatas(List<CarConfigure> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }
    public void resetDatas(List<CarConfigure> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wisdomdetail_specs_item, parent, false);
        return new SpecsViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        SpecsViewHolder textViewHolder = (SpecsViewHolder) holder;
        textViewHolder.bindView(mContext,mBeanList.get(position), position,selectedPosition);
        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index changes here and the list is refreshed, so rows show the new
                // selection at once.
                selectedPosition = textViewHolder.getLayoutPosition();
                notifyDataSetChanged();
                // The listener is told only after the new index is stored and the redraw is
                // requested.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemOnClick(v, selectedPosition);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

}
