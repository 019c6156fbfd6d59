/*
 * Shows the details of one service-card order, taken either from a ServiceOrderBean passed in the
 * intent or, when a positive orderId is passed, from the order fetched through POrder. The fetched
 * result arrives in resultA. It writes the first order into the intent, drops orderId and runs
 * initData again, so both routes fill the screen through the same status switch. The order status
 * decides which rows are hidden and which amounts and times are shown.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardOrderDetailsStateBinding;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class Ac_Service_cardOrder_details extends Ac_Base implements VTHInterface<ServiceOrderBean, String, String> {
    private ActivityAcServiceCardOrderDetailsStateBinding binding;
    /**
     * Created with this activity in both arguments, so it is ready when initData calls
     * orderServiceList.
     */
    private POrder pOrder = new POrder(this, this);
    private ServiceOrderBean bean;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_service_card_order_details_state);
    }

    @Override
    public void initData() {
        bean = (ServiceOrderBean) getIntent().getSerializableExtra("ServiceOrderBean");
        // Defaults to 0 when absent, which sends initData to the branch that shows the passed
        // bean.
        long orderId=getIntent().getLongExtra("orderId",0);
        // 传入订单号时从服务端查询详情，否则直接展示传入的订单
        if (orderId>0)
            pOrder.orderServiceList(1,orderId);
        else {
            binding.tvServiceCardTitle3.setText(bean.getCardTitle());
            binding.tvServiceCardMoney3.setText("原价:\u00a5 " + Utils.formartDouble(bean.getPrice()));
            binding.tvZsjf2.setText(Utils.formartDouble(Double.valueOf(bean.getValuesAmount())));
            Glide.with(this).load(UrlConstants.imageUrl + bean.getDefaultPicUrl()).into(binding.ivServiceCardImg2);
            // Status 1 (paid) keeps the payment block with the per-time amount, month count and
            // profit start and end times. Status 2 (completed) hides that block. Status 3 (closed)
            // hides it along with the transaction time and order number, shows 0 paid, adds the
            // cancel time and uses the close icon. Any other status gets only the common title,
            // price, points and image set above.
            switch (bean.getCarOrderStatus()) {
                case 1:
                    binding.llQxsj.setVisibility(View.GONE);
                    binding.tvStateServiceCard.setText("支付成功");
                    binding.tvTitleDetails.setText("订单已支付");
                    binding.tvSercardNum2.setText(Utils.formartDouble(Double.valueOf(bean.getAmountPerTime())));
                    // For example, a profit count of 12 is shown as "x12个月".
                    binding.tvSercardMonth2.setText("x"+bean.getProfitTimes() + "个月");
                    binding.tvSercardYf.setText("\u00a5 " + Utils.formartDouble(bean.getRealPayableAmount()));
                    binding.tvSercardSf.setText("\u00a5 " + Utils.formartDouble(bean.getRealPaid()));
                    binding.tvKsTime.setText(bean.getStartProfitTime());
                    binding.tvZhTime.setText(bean.getLastProfitTime());
                    binding.tvServiceCardJysj.setText(bean.getPaidTime());
                    binding.tvServiceCardDdbh.setText(bean.getOrderNo());
                    break;
                case 2:
                    binding.llPaySuccess.setVisibility(View.GONE);
                    binding.llQxsj.setVisibility(View.GONE);
                    binding.tvServiceCardJysj.setText(bean.getPaidTime());
                    binding.tvServiceCardDdbh.setText(bean.getOrderNo());
                    binding.tvStateServiceCard.setText("支付成功");
                    binding.tvTitleDetails.setText("订单已完成");
                    binding.tvSercardYf.setText("\u00a5 " + Utils.formartDouble(bean.getRealPayableAmount()));
                    binding.tvSercardSf.setText("\u00a5 " + Utils.formartDouble(bean.getRealPaid()));
                    break;
                case 3:
                    binding.llPaySuccess.setVisibility(View.GONE);
                    binding.llJysj.setVisibility(View.GONE);
                    binding.llDdbh.setVisibility(View.GONE);
                    binding.tvStateServiceCard.setText("订单已关闭");
                    binding.tvTitleDetails.setText("由于未付款或超时订单已取消");
                    binding.tvSercardYf.setText("\u00a5 " + Utils.formartDouble(bean.getRealPayableAmount()));
                    // A closed order shows nothing paid, whatever getRealPaid holds.
                    binding.tvSercardSf.setText("\u00a5 0");
                    binding.tvServiceCardQxsj.setText(bean.getCancelTime());
                    binding.ivStateDetails.setBackgroundResource(R.drawable.close_i);
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        binding.llBackServiceOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void resultA(ServiceOrderBean serviceOrderBean) {
        // Only a code of 1 with non-blank data fills the screen; otherwise it keeps just the
        // layout from initView.
        if (1==serviceOrderBean.getCode()) {
            String data = serviceOrderBean.getData();
            if (StringUtils.isNotBlank(data)) {
                // The fetched order is laid out by its own status, as a passed order is.
                getIntent().putExtra("ServiceOrderBean", JSON.parseArray(data, ServiceOrderBean.class).get(0)).removeExtra("orderId");
                // With orderId removed, getLongExtra returns 0 on this second pass. initData
                // therefore fills the view from the fetched bean instead of requesting it again.
                initData();
            }

        }
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String b) {

    }
}
