/*
 * Lists points-exchange entries in a RecyclerView. updateDatas appends entries and reupdateDatas
 * replaces them, each followed by a full redraw. IntegralChangeHolder fills each row, and a tap on
 * the row's ll_details view sends that entry's bean to the listener set via
 * setOnRecycleItemClickListener. This listener needs to be set before the first tap.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.IntegralChangeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换列表适配器
 *
 */
public class IntegralChangeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Assigned through setOnRecycleItemClickListener and used directly when ll_details is tapped,
     * so it must be set beforehand.
     */
    public OnRecycleItemClickListener mItemClickListener;
    private Context mContext;//上下文
    private LayoutInflater mInflater;//布局加载器
    private List<IntegralChangeBean> mBeanList;


    public IntegralChangeAdapter(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * A null list is replaced with an empty one, so updateDatas and getItemCount always work on a
     * real list.
     */
    public IntegralChangeAdapter(Context context, List<IntegralChangeBean> beanList) {
        //初始化布局加载器
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        mContext = context;
    }

    /**
     * Adds a further page of entries; a null argument changes nothing and triggers no redraw.
     */
    public void updateDatas(List<IntegralChangeBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the same list object, so a list given to the constructor changes along
     * with it.
     */
    public void reupdateDatas(List<IntegralChangeBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 装载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_change_list, parent, false);

        // 装载视图
        return new IntegralChangeHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Safe to cast, since onCreateViewHolder only creates IntegralChangeHolder.
        final IntegralChangeHolder integralChangeHolder = (IntegralChangeHolder) holder;

        //开始赋值
        integralChangeHolder.bindView(mContext, mBeanList.get(position), position);

        integralChangeHolder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the bean at the position captured at bind time; the adapter takes no
                // further action on the tap.
                mItemClickListener.onItemClick(mBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    /**
     * 自定义的点击事件监听器，用于外层调用
     */
    public interface OnRecycleItemClickListener {
        public abstract void onItemClick(IntegralChangeBean bean);
    }

    /**
     * 使用接口方式，提供点击监听器，用于外层调用
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
