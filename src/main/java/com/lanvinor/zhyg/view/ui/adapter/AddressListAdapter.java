/*
 * Shows a list of shipping addresses in a RecyclerView, with one row highlighted as selected. Each
 * row gives the contact name and phone, then the region names and street joined together. Callers
 * fill the list through updateDatas (append), addDatas (insert at the front) or resetDatas
 * (replace), and each of these ignores null and refreshes the whole list. Tapping a row moves the
 * selection to it, redraws every row, and then passes the full list and the tapped position to the
 * ItemClick set with setItemClick, which must be set before any tap.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.AddrssBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.view.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;

    private List<AddrssBean> beans = new ArrayList<>();

    /**
     * Index of the highlighted row; starting at 0 means the first address is highlighted as soon
     * as data arrives.
     */
    private int selectedPosition = 0;

    private LayoutInflater inflater;

    private ItemClick itemClick;

    public AddressListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_addresslist, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        AddrssBean addrssBean = beans.get(position);
        TextView info = (TextView) holder.itemView.findViewById(R.id.info);
        TextView address = (TextView) holder.itemView.findViewById(R.id.address);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
        info.setText("收货人 : " + addrssBean.getContactPerson() + "    " + addrssBean.getContactMobile());
        address.setText(addrssBean.getAddrRegion1Name() + addrssBean.getAddrRegion2Name() + addrssBean.getAddrRegion3Name() + addrssBean.getAddrStreet()
        );
        // The default flag sets the marker image here, but the selection check below runs
        // afterwards and sets the same image again, so on screen the image follows
        // selectedPosition.
        if (1==addrssBean.getIsDefault()){
            image.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.GONE);
        }
        if (selectedPosition == position) {
            info.setTextColor(context.getResources().getColor(R.color.ff6600));
            address.setTextColor(context.getResources().getColor(R.color.ff6600));
            image.setVisibility(View.VISIBLE);
        } else {
            info.setTextColor(context.getResources().getColor(R.color.black));
            address.setTextColor(context.getResources().getColor(R.color.black));
            image.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The layout position is read at tap time, and notifyDataSetChanged then rebinds
                // every row so the old highlight clears and the new one appears.
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                // Gets the whole backing list plus the position captured when this row was bound,
                // so the receiver can look up the chosen address itself.
                itemClick.itemClick(beans,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }


    public void updateDatas(List<AddrssBean> beens) {
        if (beens != null) {
            beans.addAll(beens);
            notifyDataSetChanged();
        }
    }


    public void addDatas(AddrssBean been) {
        if (been != null) {
            // Inserts at the head without shifting selectedPosition, so the highlight stays on
            // index 0, which now holds the new address.
            beans.add(0, been);
            notifyDataSetChanged();
        }
    }

    public void resetDatas(List<AddrssBean> beens) {
        if (beens != null) {
            beans.clear();
            beans.addAll(beens);
            notifyDataSetChanged();
        }
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
