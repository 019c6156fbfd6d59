/*
 * Lists car-maintenance entries in a RecyclerView. updateDatas appends entries, while
 * reupdateDatas replaces the contents. Each row is filled by HomeCarViewHolder, and a tap on its
 * ll_item_car view hands the matching bean to the listener registered through
 * setOnRecycleItemClickListener. That listener has to be registered before any row can be tapped.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.HomeCarViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页汽车保养列表适配器
 *
 */
public class HomeCarAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Registered through setOnRecycleItemClickListener; it must be set before the first tap,
     * because the click handler calls it directly.
     */
    public OnRecycleItemClickListener mItemClickListener;
    private Context mContext;//上下文
    private LayoutInflater mInflater;//布局加载器
    private List<WisdomCarBean> mBeanList;


    public HomeCarAdapter(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * A null list is swapped for an empty one, which keeps updateDatas and getItemCount working.
     */
    public HomeCarAdapter(Context context, List<WisdomCarBean> beanList) {
        //初始化布局加载器
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        mContext = context;
    }

    /**
     * Appends one more page of entries; a null argument is ignored and causes no redraw.
     */
    public void updateDatas(List<WisdomCarBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the current list in place, so a list passed to the constructor is emptied
     * and refilled as well.
     */
    public void reupdateDatas(List<WisdomCarBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 装载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_car_list, parent, false);

        // 装载视图
        return new HomeCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeCarViewHolder instances.
        final HomeCarViewHolder homeViewHolder = (HomeCarViewHolder) holder;
        // 绑定数据
        homeViewHolder.bindView(mContext, mBeanList.get(position), position);

        homeViewHolder.ll_item_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the bean by the position captured when the row was bound and only
                // passes it on; the adapter does nothing else with the tap.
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
        public abstract void onItemClick(WisdomCarBean bean);
    }

    /**
     * 使用接口方式，提供点击监听器，用于外层调用
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
