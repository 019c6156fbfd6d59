/*
 * Shows discount options in a RecyclerView and keeps one of them marked as selected, storing that
 * choice in shared preferences under the file "search_discount" and the key "discount". Each bind
 * reads the stored index and hands it to DisCountViewHolder together with the row's own position,
 * so the holder can decide how to draw the row. A tap saves the tapped row's layout position and
 * redraws every row so each one reads the new value. Only after that is the optional item listener
 * told.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.DiscountBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.DisCountViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *优惠类型适配器
 */

public class DisconutAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private Context mContext;//上下文
    private LayoutInflater mInflater;//布局加载器
    private List<DiscountBean> mBeanList = new ArrayList<>();
    private MyItemOnClickListener mOnItemClickListener;

    /**
     * Index of the highlighted row; it is reloaded from preferences on every bind, so the stored
     * preference is what decides the highlight.
     */
    private int selectedPosition = 0;

    public DisconutAdapter(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * A null list is replaced by an empty one, so later appends and item counting work.
     */
    public DisconutAdapter(Context context, List<DiscountBean> beanList) {
        //初始化布局加载器
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        mContext = context;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
    }

    public void updateDatas(List<DiscountBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list and points the field back at the first row; the stored preference is
     * not changed here.
     */
    public void resetDatas(List<DiscountBean> beens) {
        if (beens != null) {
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
        // 装载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_wisdom_discount_item, parent, false);

        // 装载视图
        return new DisCountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final DisCountViewHolder textViewHolder = (DisCountViewHolder) holder;
        // 绑定数据
        selectedPosition = new SharedPrefsUtils(mContext, "search_discount").getPrefInt("discount", 0);
        // Only the text from getContext is passed to the holder, along with both indices so it can
        // compare them.
        textViewHolder.bindView(mContext, mBeanList.get(position).getContext(), position, selectedPosition);
        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the holder's current layout position rather than the position captured at
                // bind time, which can be out of date once rows have moved.
                selectedPosition = textViewHolder.getLayoutPosition();

                new SharedPrefsUtils(mContext, "search_discount").setPrefInt("discount", selectedPosition);

                // A full redraw is needed so the previously marked row also loses its mark.
                DisconutAdapter.this.notifyDataSetChanged();
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemOnClick(view, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }
}
