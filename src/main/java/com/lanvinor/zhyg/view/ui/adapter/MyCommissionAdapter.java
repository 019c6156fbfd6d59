/*
 * Shows CommissionBean rows in a RecyclerView, with an optional footer row after the last item.
 * setFooter toggles a flag that makes getItemCount add one slot. getItemViewType marks the slot
 * whose position equals the list size as the footer, and onCreateViewHolder and onBindViewHolder
 * choose the holder and binding by that type. Items come from updateDatas, which appends, or
 * reupdateDatas, which replaces; both ignore null.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CommissionBean;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.CommissionHolder;
import com.lanvinor.zhyg.view.ui.viewholder.VHFooterHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCommissionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;  //说明是带有footer的

    private Context mContext;
    private List<CommissionBean> mBeanList;
    private LayoutInflater mInflater;

    /**
     * Whether the footer slot is counted; false by default, so the list shows items only.
     */
    boolean isShow = false;

    public MyCommissionAdapter(Context context, List<CommissionBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mBeanList = beanList;
        if (this.mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        this.mContext = context;
    }

    //默认为空
    public MyCommissionAdapter(Context context) {
        this(context, null);
        this.mContext = context;
    }

    //添加数据
    public void updateDatas(List<CommissionBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    //刷新数据
    public void reupdateDatas(List<CommissionBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }

    }

    //外界调用，有些布局需要隐藏到底部
    public void setFooter(boolean isShow) {
        // Only stores the flag and does not notify, so the footer appears or vanishes at the next
        // refresh, such as an updateDatas call.
        this.isShow = isShow;
    }

    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    //列表有数据时判断最后一个为底布局
    private boolean isPositionFooter(int position) {
        // With three items the footer sits at position 3, one past the last index 2; with an empty
        // list it is position 0.
        return position == mBeanList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comm_list, parent, false);
            holder = new CommissionHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_holder, parent, false);
            holder = new VHFooterHolder(view);
        } else {
            // Reached only for view types that getItemViewType never returns.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof CommissionHolder) {
            final CommissionHolder textViewHolder = (CommissionHolder) holder;
            // Positions reaching here are below the list size, since the position equal to it is
            // typed as the footer.
            textViewHolder.bindView(mContext,mBeanList.get(position), position);
        } else if (holder instanceof VHFooterHolder){
            // The footer has no data to bind; it is only logged with its position and the current
            // count.
            Log.d("lxs","VHFooterHolder: "+position+"-----"+getItemCount());
        }
    }


    @Override
    public int getItemCount() {
        if (!isShow) {
            return mBeanList.size();
        } else {
            // Both branches give size plus one: an empty list yields 1, the footer alone.
            if (mBeanList.size() == 0) {
                return 1;
            } else {
                return mBeanList.size() + 1;
            }
        }
    }

}
