/*
 * Shows the state of a car purchase order after payment, together with its price, deposit and
 * picture. initData reads the "orderId" and "buyCarBean" extras: a positive orderId shows the
 * order as completed, and otherwise the status texts come from buyCarBean's order status. Both
 * paths ask POrder for the order details, and resultA fills the price, deposit, car name, balance
 * and image fields from the answer. initView must run first, because every later step writes
 * through binding.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.databinding.ActivityAcPaySuccessBinding;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.bean.OrderDetailsBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

/**
 * 支付返回成功页面
 */
public class Ac_Pay_Success extends Ac_Base  implements VTHInterface<OrderDetailsBean,String,String>{

    private ActivityAcPaySuccessBinding binding;
    private BuyCarBean buyCarBean;
    private POrder pOrder;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ac_pay_success);
    }

    @Override
    public void initData() {

        buyCarBean = (BuyCarBean) getIntent().getSerializableExtra("buyCarBean");
        // A missing extra gives 0, which takes the else branch, so "buyCarBean" must then be
        // present or getOrderId throws.
        long orderId = getIntent().getLongExtra("orderId",0);

        pOrder  = new POrder(this,this);

        // A positive orderId shows the completed-order texts and never reads buyCarBean.
        if(orderId > 0){
            pOrder.orderDetails(orderId);
            binding.tvDetails.setText("已结束");
            binding.tvTitle.setText("恭喜，您已提车，订单已完成!");
        }else{
            pOrder.orderDetails(buyCarBean.getOrderId());

            // Statuses not listed, such as 2 or 6, keep the texts the layout defines; only status
            // 8 also hides wcLayout, and only status 9 changes the status icon background.
            switch (buyCarBean.getOrderStatus()){
                case 1:
                    binding.tvDetails.setText("定金已支付(待审核)");
                    binding.tvTitle.setText("定金已支付(待审核)");
                    break;
                case 3:
                    binding.tvDetails.setText("发票审核中");
                    binding.tvTitle.setText("发票审核中");
                    break;
                case 4:
                    binding.tvDetails.setText("退款审核");
                    binding.tvTitle.setText("退款审核中");
                    break;
                case 5:
                    binding.tvDetails.setText("待退款");
                    binding.tvTitle.setText("待退款中");
                    break;
                case 7:
                    binding.tvDetails.setText("补缴审核中");
                    binding.tvTitle.setText("补缴审核中");
                    break;
                case 8:
                    binding.wcLayout.setVisibility(View.GONE);
                    binding.tvDetails.setText("已结束");
                    binding.tvTitle.setText("恭喜，您已提车，订单已完成!");

                    break;
                case 9:
                    binding.tvDetails.setText("已退款");
                    binding.tvTitle.setText("定金已退到现金账户,请查看");
                    binding.ivBugCarState.setBackgroundResource(R.drawable.success_ffad00_i);
                    break;

                case 10:
                    binding.tvDetails.setText("购车卷待使用");
                    binding.tvTitle.setText("购车卷待使用");
                    break;

                case 11:
                    binding.tvDetails.setText("服务费凭证");
                    binding.tvTitle.setText("服务费凭证");
                    break;

                case 12:
                    binding.tvDetails.setText("凭证审核中");
                    binding.tvTitle.setText("凭证审核中");
                    break;
            }
        }


    }

    @Override
    public void initListener() {
        binding.llBackSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Required because isDestroyed, used below, exists only from API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void resultA(OrderDetailsBean bean) {
        // Only code 1 is handled; any other code leaves the screen as initData set it. The data
        // field is itself JSON, parsed into the same class as bean.
        if(bean.getCode() == 1){
            OrderDetailsBean  orderDetailsBean = JSON.parseObject(bean.getData(), bean.getClass());

            binding.tvPriceDetails.setText("厂家指导价 " + Utils.keepSecond(orderDetailsBean.getMarketPrice())+"万");
            binding.tvPzgcdj.setText("￥ " +Utils.formartDouble(orderDetailsBean.getEarnestAmount()));
            binding.tvPaySuccessTitle1.setText(orderDetailsBean.getYear()
                    + orderDetailsBean.getEngine() + orderDetailsBean.getCarName());
            binding.tvSfje.setText("￥ " +Utils.formartDouble(orderDetailsBean.getEarnestAmount()));
            binding.tvPaySuccessTitle2.setText(orderDetailsBean.getYear()+" "+orderDetailsBean.getEngine());
            binding.tvDetailsZk.setText(orderDetailsBean.getEarnestRatio());


            // Prepending "" turns a null balance into the text "null", which is not blank, so the
            // null test alone sends it to "0.00". A non-null value is shown without its sign:
            // -1500.5 is formatted as 1500.5, and the prefix below carries the direction.
            String eab = "" + orderDetailsBean.getEarnestBalance();
            if(orderDetailsBean.getEarnestBalance() != null && StringUtils.isNotBlank(eab)){
                eab = Utils.formartDouble(Math.abs(orderDetailsBean.getEarnestBalance()));
            }else{
                eab = "0.00";
            }

            String ebExplain = "";
            // Balance types other than 0, 1 and 2 leave the prefix empty, so the text starts with
            // " ￥ ".
            if(orderDetailsBean.getBalanceType() == 0){
                ebExplain = "不退不补";
            }else if(orderDetailsBean.getBalanceType() == 1){
                ebExplain = "退款";
            }else if(orderDetailsBean.getBalanceType() == 2){
                ebExplain = "补款";
            }
            binding.earnestBalance.setText(ebExplain + " ￥ "+ eab );

            // 仅在主线程且 activity 未销毁时加载图片
            if (StringUtils.isNotBlank(orderDetailsBean.getDefaultPicUrl())) {
                // Glide rejects loads for a destroyed activity, so this check keeps resultA from
                // throwing if it runs after the screen is gone; called off the main thread, it
                // sets no image at all.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    if (!isDestroyed()) {
                        // The full URL is the image base from UrlConstants plus the order's
                        // relative picture path; if the load fails, default_image is shown.
                        Glide.with(this).load(UrlConstants.imageUrl + orderDetailsBean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivCarPaySuccessPic);
                    }
                }

            }else{
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    if (!isDestroyed()) {
                        Glide.with(this).load(R.drawable.default_image).error(R.drawable.default_image).into(binding.ivCarPaySuccessPic);
                    }
                }

            }

        }
    }

    @Override
    public void resultB(String t) {

    }

    @Override
    public void resultC(int flag, String t) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
