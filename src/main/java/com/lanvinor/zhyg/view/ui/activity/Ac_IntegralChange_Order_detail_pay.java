/*
 * Shows an integral exchange order passed as an IntegralChangeBean extra and lets the user pay it
 * with a trade password. The pay button opens PopEnterPassword, and the finished password is sent
 * with the order id through POrder.integralpay. resultA then opens the payment result screen, and
 * on a success code this screen closes and broadcasts "integralPay".
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.databinding.ActivityAcIntegrlalchangeOrderDetailsPayBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

public class Ac_IntegralChange_Order_detail_pay extends Ac_Base implements VTHInterface<BaseBean, String, String>,PopEnterPassword.IPopEnterPasswordListener {
    private LinearLayout ll_back;
    private ActivityAcIntegrlalchangeOrderDetailsPayBinding binding;
    private IntegralChangeBean bean;
    private POrder pOrder;
    private PopEnterPassword popEnterPassword ;//输入支付密码

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_integrlalchange_order_details_pay);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("订单详情");
    }

    @Override
    public void initData() {
        // The bean extra is used straight away with no null check, so this screen must be started
        // with "integralChangeBean" set.
        pOrder = new POrder(this,this);
        popEnterPassword = new PopEnterPassword(this);
        bean = (IntegralChangeBean) getIntent().getSerializableExtra("integralChangeBean");
        binding.tvShrName.setText(bean.getContactPerson());
        binding.tvShrTel.setText(bean.getContactMobile());
        // The region names and street are joined with no separator.
        binding.tvShrAddress.setText(bean.getAddrRegion1Name() + bean.getAddrRegion2Name() + bean.getAddrRegion3Name() + bean.getAddrStreet());
        binding.tvNameIntePay.setText(bean.getItemName());
        binding.tvMoneyIntePay.setText("市场参考价: ¥ " + Utils.formartDouble(bean.getMarketPrice()) + " 元");
        binding.tvSkuNameIntePay.setText(bean.getSkuName());
        binding.tvIngetalTop.setText(Utils.formartDouble(bean.getPrice()));
        binding.tvIntegrlaMum.setText("x" + bean.getQuantity());
        // The total is the unit price times the quantity, e.g. 50 with quantity 3 shows 150 after
        // Utils.formartDouble.
        binding.tvIntegrlachangePayBottomIntegral.setText(Utils.formartDouble(bean.getPrice() * bean.getQuantity()));
        Glide.with(this).load(UrlConstants.imageUrl + bean.getPicUrl()).error(R.drawable.default_image).into(binding.ivOrderIntegChangePay);
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvIntegrlaPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayKeyBoard();
            }
        });
    }

    public void showPayKeyBoard(){
        // The isShowing check keeps repeated taps from stacking a second password popup; the
        // forget-password listener is set again on each show.
        if(!popEnterPassword.isShowing()){
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__sure_order, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View clickView) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String psw) {
        // The order id is sent as text along with the entered password, and the popup is dismissed
        // right after the request is issued, before any result arrives.
        pOrder.integralpay(String.valueOf(bean.getOrderId()),psw);
        if(popEnterPassword != null){
            popEnterPassword.dismiss();
        }
    }

    @Override
    public void resultA(BaseBean baseBean) {
        // The result screen opens for every response and gets the whole BaseBean; only code 1 also
        // closes this screen and sends the integralPay broadcast.
        Intent intent = new Intent(Ac_IntegralChange_Order_detail_pay.this,Ac_PayResult_Service.class);
        intent.putExtra("baseBean",baseBean);
        startActivity(intent);
        if (baseBean.getCode() == 1){
            finish();
            sendBroadcast(new Intent("integralPay"));
        }

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int i, String s) {

    }
}
