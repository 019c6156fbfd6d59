/*
 * Lists WisdomCarBean rows through WisDomCarViewHolder, with an optional footer row at the end
 * that is turned on by isShow. getItemCount and getItemViewType must agree: when isShow is set,
 * the count is one more than the list size, and the position equal to the list size is typed as
 * the footer. Tapping a row stores its layout position in selectedPosition and passes it to
 * MyItemOnClickListener; later binds give that value to the holder. updateDatas appends and
 * resetDatas replaces the list contents.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.VHFooterHolder;
import com.lanvinor.zhyg.view.ui.viewholder.WisDomCarViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WisdomCarAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<WisdomCarBean> mBeanList=new ArrayList<>();
    /**
     * Starts at 0, so row 0 is passed to the holder as the selected position before any tap.
     */
    private  int  selectedPosition=0;
    /**
     * Package-private footer switch, read by getItemCount.
     */
    boolean isShow=false;

    private LayoutInflater mInflater;
    public WisdomCarAdapter(Context context, List<WisdomCarBean> beanList) {
        mContext=context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList= beanList;
        mContext=context;
        // A null list becomes an empty one, so the size checks below never meet null.
        if (mBeanList == null) mBeanList= new ArrayList<>();
    }

    public WisdomCarAdapter(Context context) {
        this(context,null);
        this.mContext=context;
    }

    public void updateDatas(List<WisdomCarBean> beens){
        if(beens!=null){
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void setFooter (boolean isShow){
        // Only stores the flag. getItemCount reads it the next time the RecyclerView asks, for
        // example after a data notify.
        this.isShow =isShow;
    }

    public void resetDatas(List<WisdomCarBean> beens){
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

    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;  //说明是带有footer的

    @Override
    public int getItemViewType(int position) {
        // With 3 beans and isShow set, the count is 4, and position 3 equals the size, so it is
        // the footer. With isShow off, the count is 3 and positions 0 to 2 never reach 3.
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // With an empty list and isShow set, the count is 1 and position 0 equals the size 0, so
        // the only row is the footer.
        return position == mBeanList.size();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Only TYPE_ITEM and TYPE_FOOTER are built here; any other type throws a RuntimeException.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_car, parent, false);
            holder = new WisDomCarViewHolder(view);
        } else if(viewType==TYPE_FOOTER){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_holder, parent, false);
            holder = new VHFooterHolder(view);
        }else{
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
         // The holder's class decides the branch, matching the type chosen in onCreateViewHolder.
         if (holder instanceof WisDomCarViewHolder){
             final WisDomCarViewHolder textViewHolder = (WisDomCarViewHolder) holder;
             textViewHolder.bindView(mContext,mBeanList.get(position),position,selectedPosition);
             textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // No refresh is triggered here, so rows already on screen keep the
                     // selectedPosition they were bound with until they are bound again.
                     selectedPosition = textViewHolder.getLayoutPosition();

                     if(mOnItemClickListener!=null){
                         mOnItemClickListener.onItemOnClick(view,selectedPosition);
                     }
                 }
             });

         }else if (holder instanceof VHFooterHolder) {
             // The footer has no data to bind; this branch only logs the position and the count.
             Log.d("lxs", "VHFooterHolder: "+position+"-----"+getItemCount());
         }
    }

    @Override
    public int getItemCount() {
        // With isShow off, the count is the bean count. With it on, the count is size + 1, which
        // gives 1 for an empty list.
        return !isShow ? mBeanList.size() :(mBeanList.size() == 0 ? 1 : mBeanList.size() + 1);
    }
}
