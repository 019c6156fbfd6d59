/*
 * Shows the details of one cash account record, passed as a serialized CashAccountBean under
 * "CashAccountBean". initView reads the bean, so it must run before initData, which fills the
 * type, amount, time, transaction number, balance and remark from it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcPaymentDetailsBinding;
import com.lanvinor.zhyg.model.bean.CashAccountBean;
import com.lanvinor.zhyg.utils.DateUtils;
import com.lanvinor.zhyg.utils.Utils;

/**
 * 资金账户-- 收支明细
 */
public class Ac_Payment_Details extends Ac_Base {
    private ActivityAcPaymentDetailsBinding binding;
    private TextView tv_titel;
    private LinearLayout ll_back;
    private CashAccountBean bean;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ac_payment_details);
        tv_titel = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_titel.setText("收支详情");
        // Without this extra, bean stays null and initData throws on its first getter.
        bean = (CashAccountBean) getIntent().getSerializableExtra("CashAccountBean");
    }

    @Override
    public void initData() {
        // Record types other than 1 and 2 keep the label text from the layout.
        switch (bean.getRecordType()){
            case 1:
                binding.tvTitleDetail.setText("入账金额");
                break;
            case 2:
                binding.tvTitleDetail.setText("出账金额");
                break;
        }

        binding.tvTypeDetail.setText(Utils.bizResult(bean.getBizType()));
        // The record value and the new balance are both boxed to Double and formatted with
        // Utils.formartDouble.
        binding.tvMoneyDetail.setText(Utils.formartDouble(Double.valueOf(bean.getRecordValue())));
        binding.tvTimeDetail.setText(DateUtils.timedate(bean.getCreateTime()));
        binding.tvJydhDetail.setText(bean.getBizNo());
        binding.tvBalanceDetail.setText(Utils.formartDouble(Double.valueOf(bean.getNewValue())));
        // Only a strictly positive amount shows the top-up remark; zero or a negative amount, such
        // as -50.0, shows the withdrawal remark.
        if(bean.getRecordValue()>0.0){
            binding.tvBeizhuDetail.setText("充值");
        }else {
            binding.tvBeizhuDetail.setText("提现");
        }
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
