/*
 * Shows a list of stores in a RecyclerView where one store can be chosen with a select icon, and
 * passes taps on each row's select, map and phone areas to one MyItemOnClickListener. The choice
 * is kept in two places: each bean's selected flag and mSelectedPos, the index of the chosen bean.
 * The constructor and resetDatas rebuild that index by scanning the flags, and the select click
 * handler keeps the flags and the index in step. The payload bind overload can change only the
 * icon, using a Bundle, without rebinding the whole row.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreVH> {

    /**
     * The caller's list is stored as is, not copied, so updateDatas and resetDatas also change the
     * list the caller passed in.
     */
    private List<StoreBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Used only by the select click handler, to reach the view holder of the row that was chosen
     * before.
     */
    private RecyclerView mRv;
    /**
     * -1 means no store is chosen. If several beans are flagged, the scan keeps the last one:
     * flags at 1 and 3 give 3.
     */
    private int mSelectedPos = -1;

    public StoreAdapter(List<StoreBean> datas,Context context,RecyclerView rv) {
        mDatas = datas;
        this.mContext =context;
        mInflater = LayoutInflater.from(mContext);
        mRv = rv;

        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                mSelectedPos = i;
            }
        }
    }

    public void updateDatas(List<StoreBean> beens){
        if(beens!=null){
            // Appends without a new scan. Existing indices do not move, so mSelectedPos still
            // points at the same bean.
            mDatas.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<StoreBean> beens){
        if(beens!=null){
            mDatas.clear();
            mDatas.addAll(beens);
            // Cleared before the scan so an index from the old list is not kept when the new list
            // has no flagged bean.
            mSelectedPos = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isSelected()) {
                    mSelectedPos = i;
                }
            }
            notifyDataSetChanged();
        }
    }

    private MyItemOnClickListener mOnItemClickListener;
    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }


    public static class StoreVH extends RecyclerView.ViewHolder{

        private ImageView ivSelect;
        private TextView storeName;
        private TextView address;
        private LinearLayout layout_ivSelect,check_map,call_tel;

        public StoreVH(View itemView) {
            super(itemView);
            layout_ivSelect = (LinearLayout) itemView.findViewById(R.id.layout_ivSelect);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            storeName = (TextView) itemView.findViewById(R.id.storeName);
            address = (TextView) itemView.findViewById(R.id.address);
            check_map= (LinearLayout) itemView.findViewById(R.id.check_map);
            call_tel= (LinearLayout) itemView.findViewById(R.id.call_tel);

        }
    }

    @Override
    public StoreVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreVH(mInflater.inflate(R.layout.item_store_all,parent,false));
    }

    @Override
    public void onBindViewHolder(final  StoreVH holder, final int position) {
        // The icon state comes from the bean's own flag, so a recycled row always shows the state
        // of the bean it now holds.
        holder.ivSelect.setSelected(mDatas.get(position).isSelected());
        holder.storeName.setText(mDatas.get(position).getStoreName());
        holder.address.setText(mDatas.get(position).getAddrStreet());

        holder.layout_ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewHolderForLayoutPosition returns null when the earlier row is not laid
                // out. In that case notifyItemChanged asks for a rebind, and the rebind reads the
                // bean flag that is cleared just below.
                StoreVH couponVH = (StoreVH) mRv.findViewHolderForLayoutPosition(mSelectedPos);
                if (couponVH != null) {
                    couponVH.ivSelect.setSelected(false);
                } else {
                    notifyItemChanged(mSelectedPos);
                }


                // Guard for the -1 "nothing chosen" state, which is not a valid list index.
                if (mSelectedPos >= 0) {
                    mDatas.get(mSelectedPos).setSelected(false);
                }
                // position is the value captured at bind time for this row.
                mSelectedPos = position;
                mDatas.get(mSelectedPos).setSelected(true);
                // The tapped row's icon is set directly, so this row does not need a notify.
                holder.ivSelect.setSelected(true);

                // The same listener also gets the map and phone taps with the same position, so
                // the caller tells them apart by the view passed in.
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemOnClick(view,position);
                }

            }
        });

        holder.check_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemOnClick(v, position);
                }
            }
        });

        holder.call_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemOnClick(v, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(StoreVH holder, int position, List<Object> payloads) {
        Log.d("TAG", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "], payloads = [" + payloads + "]");
        // With empty payloads this falls back to the full bind. Otherwise only the first payload
        // is read; it is cast to Bundle, which throws ClassCastException for any other type, and
        // only its KEY_BOOLEAN entry is applied to the icon.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            if (payload.containsKey("KEY_BOOLEAN")) {
                boolean aBoolean = payload.getBoolean("KEY_BOOLEAN");
                holder.ivSelect.setSelected(aBoolean);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


}
