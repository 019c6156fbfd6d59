/*
 * Shows ServiceBean category names as a single-choice list through DisCountViewHolder. The chosen
 * row is tracked in selectedPosition, which starts at -1 for no choice. Each bind passes the name,
 * the row position and selectedPosition to the holder. A tap records the row's layout position,
 * redraws every row so they are bound against the new choice, and then hands the whole list and
 * that index to ItemClick. updateDatas appends, while resetDatas and setData replace the contents.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.ServiceBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.DisCountViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<ServiceBean> mBeanList=new ArrayList<>();
    private ItemClick itemClick;//设置点击事件
    private LayoutInflater mInflater;
    /**
     * -1 means no row is chosen. Replacing or appending data does not reset it, so an index from
     * an old list stays in place.
     */
    private  int  selectedPosition=-1;

    public TypeAdapter(Context context, List<ServiceBean> beanList) {
        mContext=context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList= beanList;
        mContext=context;
        // A null list becomes an empty one, so getItemCount and the add methods can use the list
        // directly.
        if (mBeanList == null) mBeanList= new ArrayList<>();
    }

    public TypeAdapter(Context context) {
        // Chains with null, so this adapter starts with an empty list of its own.
        this(context,null);
        this.mContext=context;
    }

    public void updateDatas(List<ServiceBean> beens){
        if(beens!=null){
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<ServiceBean> beens){
        if(beens!=null){
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_wisdom_discount_item, parent, false);
        return new DisCountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final DisCountViewHolder textViewHolder = (DisCountViewHolder) holder;
        // Only the category name is passed to the holder, along with both positions so it can
        // compare them.
        textViewHolder.bindView(mContext,mBeanList.get(position).getCatName(),position,selectedPosition);

        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read from the holder at tap time rather than using the captured position, so it
                // follows the row's current place in the layout.
                selectedPosition = textViewHolder.getLayoutPosition();
                // A full refresh rebinds the row chosen before as well as the new one, so both get
                // the new selectedPosition.
                notifyDataSetChanged();
                if (itemClick!=null){
                    // The whole list is passed, so the receiver reads the chosen bean itself at
                    // selectedPosition.
                    itemClick.itemClick(mBeanList,selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }


    /**
     * Unlike resetDatas, there is no null check: a null argument makes addAll throw a
     * NullPointerException.
     */
    public void setData(List<ServiceBean> data){
        mBeanList.clear();
        mBeanList.addAll(data);
        notifyDataSetChanged();
    }
}
