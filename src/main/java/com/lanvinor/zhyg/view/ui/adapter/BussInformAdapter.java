/*
 * Displays business notices in a RecyclerView, using one row layout and BussInformHolder for every
 * position. updateDatas appends to the list and reupdateDatas replaces its contents; both ignore
 * null and refresh the whole list. Binding is left entirely to the holder, which receives the
 * context, the entry and its position.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BussInformBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.BussInformHolder;

import java.util.ArrayList;
import java.util.List;

public class BussInformAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BussInformBean> mBeanList;


    public BussInformAdapter(Context context) {
        this(context, null);
        mContext = context;
    }


    /**
     * A null list becomes an empty ArrayList, which is how the one-argument constructor starts out
     * empty; a non-null list is kept by reference, so later appends and clears act on the caller's
     * list.
     */
    public BussInformAdapter(Context context,
                             List<BussInformBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        mContext = context;

    }

    public void updateDatas(List<BussInformBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops earlier entries before adding, whereas updateDatas keeps them and appends.
     */
    public void reupdateDatas(List<BussInformBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
            // Every row uses this layout, since viewType is not checked.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_buss_inform_list, parent, false);
            holder = new BussInformHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
            final BussInformHolder bussInformHolder = (BussInformHolder) holder;
            bussInformHolder.bindView(mContext, mBeanList.get(position), position);

    }

    @Override
    public int getItemCount() {

        return mBeanList == null ? 0 : mBeanList.size();
    }



}
