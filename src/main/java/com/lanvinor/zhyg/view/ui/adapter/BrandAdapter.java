/*
 * Shows brand choices in a RecyclerView and stores the chosen brand in shared preferences instead
 * of only in memory. Each bind reads the saved index from the search_brand file under key brand
 * and passes it to BrandViewHolder, which draws the row. A tap writes the row's layout position
 * back to that key and then tells the MyItemOnClickListener. Because the choice lives in
 * preferences, it survives the adapter being recreated.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BrandBean;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.utils.SharedPrefsUtils;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;
import com.lanvinor.zhyg.view.ui.viewholder.BrandViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private MyItemOnClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BrandBean> mBeanList = new ArrayList<>();
    /**
     * Cache of the saved index, overwritten from preferences on every bind.
     */
    private int selectedPosition = 0;

    public BrandAdapter(Context context, List<BrandBean> beanList) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mBeanList = beanList;
        mContext = context;
        if (mBeanList == null) {
            mBeanList = new ArrayList<>();
        }
    }

    public BrandAdapter(Context context) {
        this(context, null);
        mContext = context;
    }

    public void updateDatas(List<BrandBean> beens) {
        if (beens != null) {
            mBeanList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<BrandBean> beens) {
        if (beens != null) {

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
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_wisdom_brand_item, parent, false);
        // The listener is handed to the holder when the holder is created, so
        // setOnItemClickListener must run before rows are created for the holder to receive it.
        return new BrandViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final BrandViewHolder textViewHolder = (BrandViewHolder) holder;
        SharedPrefsUtils searchSpec = new SharedPrefsUtils(mContext, "search_brand");
        // Defaults to 0, so the first brand counts as chosen until a tap saves another index.
        selectedPosition = searchSpec.getPrefInt("brand", 0);
        textViewHolder.bindView(mContext, mBeanList.get(position), position, selectedPosition);

        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No notifyDataSetChanged follows, so rows already on screen keep their old look
                // until they are bound again.
                selectedPosition = textViewHolder.getLayoutPosition();
                SharedPrefsUtils searchSpec = new SharedPrefsUtils(mContext, "search_brand");
                searchSpec.setPrefInt("brand", selectedPosition);
                // The listener is optional here; without one, the tap still saves the index.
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
