/*
 * Shows a finished withdrawal. The bank name, the card's last digits and the amount are read from
 * the "bankInfo" extra in initView and written to the labels in initData, which leaves them
 * unfilled when the extra is absent. Tapping the OK text closes the screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BankInfo;

public class Ac_WithdrawCash_Result extends Ac_Base {

    private TextView tv_ok;
    private TextView bank_type;
    private TextView bank_number;
    private BankInfo bankInfo;
    private TextView withdraw_money;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__withdraw_cash__result);
        tv_ok = ((TextView) findViewById(R.id.tv_ok));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bank_type = ((TextView) findViewById(R.id.bank_type));
        bank_number = ((TextView) findViewById(R.id.bank_number));
        withdraw_money= (TextView) findViewById(R.id.withdraw_money);
        bankInfo = (BankInfo) getIntent().getSerializableExtra("bankInfo");

    }

    @Override
    public void initData() {
        if (bankInfo != null) {
            bank_type.setText(bankInfo.getBankName());
            bank_number.setText(bankInfo.getBankNumberLast());
            // Shows whatever amount the sender stored, which is the net preview amount when one
            // had arrived, with "元" appended.
            withdraw_money.setText(bankInfo.getWithdrawMoney()+"元");
        }
    }

    @Override
    public void initListener() {

    }
}
