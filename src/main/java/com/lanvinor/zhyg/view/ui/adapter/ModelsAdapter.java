/*
 * Feeds a RecyclerView of strings, one row per entry, with one highlighted row. The highlighted
 * index is kept through SharedPrefsUtils under file "search_models" and key "models". Each bind
 * reads that index, and each click writes the clicked row's position there, redraws every row,
 * then tells the optional MyItemOnClickListener. updateDatas appends to the list and resetDatas
 * replaces it; both skip null input and refresh the whole list.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.ModelsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ModelsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<String> mBeanList = new ArrayList<>();
    private MyItemOnClickListener mOnItemClickListener;
    /**
     * In-memory copy of the highlighted index; onBindViewHolder overwrites it from the stored
     * preference before each use.
     */
    private int selectedPosition=0;
    private LayoutInflater mInflater;

    public ModelsAdapter(Context context, List<String> beanList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount and the update methods always have a
        // list to work on.
        if (this.mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
    }

    public ModelsAdapter(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public void updateDatas(List<String> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }
    public void resetDatas(List<String> beens) {
        if (beens != null) {
            selectedPosition=0;
            mBeanList.clear();
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(MyItemOnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_wisdom_models_item, parent, false);
        return new ModelsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        ModelsViewHolder textViewHolder = (ModelsViewHolder) holder;
        // The preference is read on every bind rather than once, so rows drawn after a click pick
        // up the index that click stored.
        SharedPrefsUtils sp = new SharedPrefsUtils(mContext,"search_models");
        selectedPosition=sp.getPrefInt("models",0);
        textViewHolder.bindView(mContext,mBeanList.get(position), position,selectedPosition);
        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, not taken from the bind-time position,
                // so a row that has moved since binding reports where it sits now.
                selectedPosition = textViewHolder.getLayoutPosition();
                SharedPrefsUtils sp = new SharedPrefsUtils(mContext,"search_models");
                sp.setPrefInt("models",selectedPosition);
                // A full refresh is needed because both the previously highlighted row and the new
                // one must redraw.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemOnClick(v, selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

}
