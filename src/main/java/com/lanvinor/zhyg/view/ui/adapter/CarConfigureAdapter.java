/*
 * Shows a list of configuration strings in a RecyclerView and marks one index as selected. Each
 * bind passes the string, its position and selectedPosition to CarConfigureViewHolder, which
 * decides how the row looks. The selection starts at 0, resetDatas puts it back to 0 whenever the
 * list is replaced, and updateDatas appends without touching it. No tap handling is attached in
 * this class.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.CarConfigureViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarConfigureAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private MyItemOnClickListener mOnItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mBeanList = new ArrayList<>();

    /**
     * Nothing in this class moves it off 0, so the first string is the one marked.
     */
    private int selectedPosition = 0;

    /**
     * A null list becomes an empty ArrayList; a given list is used by reference, so appends and
     * clears also change the caller's list.
     */
    public CarConfigureAdapter(Context context, List<String> beanList) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        mContext = context;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
    }

    public CarConfigureAdapter(Context context) {
        this(context, null);
        mContext = context;
    }

    public void updateDatas(List<String> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<String> beens) {
        if (beens != null) {
            // Reset before the refresh so that the rebind marks the first entry of the new list.
            selectedPosition = 0;
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_configure, parent, false);
        return new CarConfigureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final CarConfigureViewHolder textViewHolder = (CarConfigureViewHolder) holder;
        textViewHolder.bindView(mContext, mBeanList.get(position), position, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }
}
