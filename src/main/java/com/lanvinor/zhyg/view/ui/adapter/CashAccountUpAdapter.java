/*
 * Supplies rows for a list widget that reports Integer.MAX_VALUE items and maps each position back
 * onto the account list with a modulo, so the same few account cards repeat as the user keeps
 * scrolling. Data comes in through the two-argument constructor or through updateDatas, which
 * appends and asks the widget to redraw. getView reads the account at the wrapped index and fills
 * in the type label, balance, spending, income and cut-off date.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CashAccountBeanUp;
import com.lanvinor.zhyg.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金账户列表头部适配器
 *
 */
public class CashAccountUpAdapter extends BaseAdapter {

    /**
     * Starts out empty, so updateDatas can append without a null check when the one-argument
     * constructor is used.
     */
    private List<CashAccountBeanUp> mList = new ArrayList<>();

    private Context myContext;

    public CashAccountUpAdapter(Context c) {
        myContext = c;
    }

    /**
     * The given list is kept as the backing list and must not be null, because updateDatas appends
     * to it directly.
     */
    public CashAccountUpAdapter(Context c, List<CashAccountBeanUp> list) {
        mList = list;
        myContext = c;
    }

    /**
     * Appends rather than replaces; a null argument is ignored and causes no redraw.
     */
    public void updateDatas(List<CashAccountBeanUp> beens) {
        if (beens != null) {
            mList.addAll(beens);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Reports a practically endless count so the widget can keep scrolling; getView wraps
        // every position back onto the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not an account bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_cash_account_list_up, null);

            TextView tv_account_type = (TextView) convertView.findViewById(R.id.tv_account_type);
            TextView tv_all_money = (TextView) convertView.findViewById(R.id.tv_all_money);
            TextView tv_expend = (TextView) convertView.findViewById(R.id.tv_expend);
            TextView tv_income = (TextView) convertView.findViewById(R.id.tv_income);
            TextView tv_jz_date = (TextView) convertView.findViewById(R.id.tv_jz_date);

            String type = "";
            // With an empty list the inflated row keeps its layout's default text, and the modulo
            // below is never reached, so there is no division by zero.
            if (mList.size() > 0) {
                // Wraps the position, e.g. with 4 accounts position 9 maps to index 9 % 4 = 1.
                int tp = mList.get(position % mList.size()).getAccountType();
                // Type codes 0 to 3 choose the label, and only code 2 adds the currency prefix to
                // the balance; any other code leaves the label as inflated and the balance
                // unprefixed.
                switch (tp) {
                    case 0:
                        tv_account_type.setText("红积分账户");
                        break;
                    case 1:
                        tv_account_type.setText("消费积分账户");
                        break;
                    case 2:
                        tv_account_type.setText("现金账户");
                        type = "￥ ";
                        break;
                    case 3:
                        tv_account_type.setText("白积分账户");
                        break;
                }

                tv_jz_date.setText("数据截止" + mList.get(position % mList.size()).getDate());
                tv_all_money.setText(type + Utils.formartDouble(mList.get(position % mList.size()).getBalance()));
                // Spending and income are shown as absolute values, so a stored amount of -12.5 is
                // formatted without its sign.
                tv_expend.setText(Utils.formartDouble(Math.abs(mList.get(position % mList.size()).getAmountOut())));
                tv_income.setText(Utils.formartDouble(Math.abs(mList.get(position % mList.size()).getAmountIn())));
            }
        }
        return convertView;
    }
}
