/*
 * Supplies image rows for a list widget that reports Integer.MAX_VALUE items, wrapping each
 * position onto the card list with a modulo so the cards repeat as the user scrolls. Each newly
 * inflated row loads its picture with Glide from UrlConstants.imageUrl joined with the bean's
 * default picture path. A bundled drawable is shown while the image loads and when loading fails.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceAdapter extends BaseAdapter {

    private List<HomeServiceCardBean> mList = new ArrayList<>();

    private Context myContext;

    public HomeServiceAdapter(Context c) {
        myContext = c;
    }

    /**
     * The given list must not be null, because updateDatas appends to it directly.
     */
    public HomeServiceAdapter(Context c, List<HomeServiceCardBean> list) {
        mList = list;
        myContext = c;
    }

    public void updateDatas(List<HomeServiceCardBean> beens) {
        if (beens != null) {
            mList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A practically endless count; getView maps every position back onto the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_home_service_card, null);

            ImageView iv_service_card = (ImageView) convertView.findViewById(R.id.iv_service_card);

            // With an empty list no image is requested and the modulo below is skipped, which
            // avoids division by zero.
            if (mList.size() > 0) {

                // Wraps the position, e.g. with 3 cards position 5 loads the picture at index 5 %
                // 3 = 2.
                Glide.with(myContext).load(UrlConstants.imageUrl + mList.get(position % mList.size()).getDefaultPicUrl())
                        .placeholder(R.drawable.service_card2x)
                        .error(R.drawable.service_card2x)
                        .into(iv_service_card);
            }
        }
        return convertView;
    }
}
