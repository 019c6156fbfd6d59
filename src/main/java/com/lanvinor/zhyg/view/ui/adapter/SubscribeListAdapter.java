/*
 * Shows subscription entries in a RecyclerView through SubscribeListViewHolder, which fills in its
 * own views from each bean. Taps on a row's map and phone areas go to a MyItemOnClickListener
 * together with the row position. The list is the caller's list, or a new empty one when none is
 * given. updateDatas appends to it and resetDatas replaces its contents in place; both refresh
 * every row.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SbuscribeListBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.SubscribeListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<SbuscribeListBean> mBeanList=new ArrayList<>();
    private LayoutInflater mInflater;

    public SubscribeListAdapter(Context context, List<SbuscribeListBean> beanList) {
        mContext=context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList= beanList;
        mContext=context;
        // A null list is swapped for an empty one, so getItemCount and the add methods never need
        // a null check.
        if (mBeanList == null) mBeanList= new ArrayList<>();
    }

    public SubscribeListAdapter(Context context) {
        // Passing null leads through the check above, so this adapter starts with an empty list of
        // its own.
        this(context,null);
        this.mContext=context;
    }

    public void updateDatas(List<SbuscribeListBean> beens){
        if(beens!=null){
            // Adds to the same list instance, so a list given to the constructor grows too. A null
            // argument is ignored.
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<SbuscribeListBean> beens){
        if(beens!=null){
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    private MyItemOnClickListener mOnItemClickListener;
    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.subscribe_list_item, parent, false);
        return new SubscribeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SubscribeListViewHolder textViewHolder = (SubscribeListViewHolder) holder;
        // The holder fills its views from the bean. The position and a fixed 0 are passed through
        // to it unchanged.
        textViewHolder.bindView(mContext,mBeanList.get(position),position,0);

        // The listeners are looked up and set again on every bind. A recycled view then reports
        // the position of its current bind, not the one from an earlier bind.
        textViewHolder.itemView.findViewById(R.id.check_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemOnClick(v, position);
                }
            }
        });

        textViewHolder.itemView.findViewById(R.id.call_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemOnClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Never null here, thanks to the constructor check.
        return mBeanList.size();
    }

}
