/*
 * Lists cash-account style entries in a RecyclerView, with an optional trailing footer row for
 * pull-up loading. Two pieces drive the footer and must agree: getItemCount adds one slot when
 * isShow is true, and getItemViewType marks the slot whose index equals the data size as the
 * footer. onCreateViewHolder turns those types into BonusPointsHolder or VHFooterHolder, and
 * onBindViewHolder binds data only to the former. A tap on an entry's detail area sends the row's
 * layout position to the MyItemOnClickListener, which must be set before any tap.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.MyCashAccountBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.BonusPointsHolder;
import com.lanvinor.zhyg.view.ui.viewholder.VHFooterHolder;

import java.util.ArrayList;
import java.util.List;

public class BonusPointsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private MyItemOnClickListener mOnItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MyCashAccountBean> mBeanList;
    /**
     * When true, one extra footer slot is counted after the data.
     */
    boolean isShow = false;
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;  //说明是带有footer的


    public BonusPointsAdapter(Context context) {
        this(context, null);
        mContext = context;
    }


    /**
     * A null list is replaced by an empty ArrayList, so the other methods never see null; the
     * one-argument constructor relies on this by passing null.
     */
    public BonusPointsAdapter(Context context, List<MyCashAccountBean> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
        mContext = context;

    }

    public void updateDatas(List<MyCashAccountBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<MyCashAccountBean> beens) {
        if (beens != null) {
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the flag; the item count changes on the next notify, such as the one done by
     * updateDatas or resetDatas.
     */
    public void setFooter(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public int getItemViewType(int position) {

        return isPositionFooter(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * With 3 entries the footer sits at position 3; when isShow is false the count stops at 3, so
     * this never matches.
     */
    private boolean isPositionFooter(int position) {
        //如果position 等于上啦刷新的的下一个，那么该position就为最后一条FooterView;
        return position == mBeanList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据不同的viewType值来创建不同的Holder
        BaseViewHolder holder = null;
        // Any type other than item or footer ends in the exception below, so getItemViewType must
        // return only these two.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cash_account_list, parent, false);
            holder = new BonusPointsHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_holder, parent, false);
            holder = new VHFooterHolder(view);
        } else {
            //当viewType的值不与上面的匹配时抛异常
            throw new RuntimeException("there is no type that matches the type " + viewType +
                    " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof BonusPointsHolder) {
            //传入position
            final BonusPointsHolder accountHolder = (BonusPointsHolder) holder;
            // Only data rows reach this line, because the footer position is created as
            // VHFooterHolder and never indexes the list.
            accountHolder.bindView(mContext, mBeanList.get(position), position);

            accountHolder.ll_cash_account_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at tap time, so it reflects the row's current
                    // place rather than the position captured at bind.
                    mOnItemClickListener.onItemOnClick(v, accountHolder.getLayoutPosition());
                }
            });

        } else if (holder instanceof VHFooterHolder) {
            Log.d("lxs", "VHFooterHolder: " + position + "-----" + getItemCount());
        }


    }


    @Override
    public int getItemCount() {
        // isShow 为 true 时额外显示 footer
        if (!isShow) {
            return mBeanList.size();
        } else {
            // Both branches equal size plus one; with no data the footer is the only row, at
            // position 0, which isPositionFooter matches because the size is 0.
            if (mBeanList.size() == 0) {
                return 1;
            } else {
                return mBeanList.size() + 1;
            }

        }


    }

    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
