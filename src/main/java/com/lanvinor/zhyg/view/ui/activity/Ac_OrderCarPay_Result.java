/*
 * Shows the result of a car order payment passed in as intent extras and, on success, fetches and
 * displays a coupon for that order. initView reads the beans and switches the layouts by the
 * result code. initData starts the coupon request through PCoups only when that code is 1. resultC
 * fills the coupon views from the JSON reply.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.bean.CarCouponBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PCoups;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class Ac_OrderCarPay_Result extends Ac_Base implements VTHInterface<String,String,String> {

    private LinearLayout linearLayout;
    private LinearLayout coups_layout;
    private TextView coups_back;
    private TextView coups_money;
    private TextView coups_number;
    private ImageView close;
    BaseBean baseBean;
    BuyCarBean buyCarBean;
    PCoups pCoups;
    private TextView result;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__order_car_pay__result);
        linearLayout= (LinearLayout) findViewById(R.id.linearLayout);
        coups_layout= (LinearLayout) findViewById(R.id.coups_layout);
        coups_back= (TextView) findViewById(R.id.coups_back);
        coups_money= (TextView) findViewById(R.id.coups_money);
        coups_number= (TextView) findViewById(R.id.coups_number);
        close= (ImageView) findViewById(R.id.close);
        // Both beans come from the launching intent, and baseBean's code drives the branches here
        // and in initData, so it must be present before either runs.
        baseBean= (BaseBean) getIntent().getSerializableExtra("baseBean");
        buyCarBean= (BuyCarBean) getIntent().getSerializableExtra("buyCarBean");
        result= (TextView) findViewById(R.id.result);
        // Code 1 counts as success: the close icon and linearLayout are hidden and the coupon area
        // is shown, while any other code does the reverse.
        if(baseBean.getCode()==1){
            close.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            coups_layout.setVisibility(View.VISIBLE);
            result.setText("支付成功");
        }else{
            close.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            coups_layout.setVisibility(View.GONE);
            // Null msg or data become empty strings, so msg "timeout" with no data shows the
            // failure prefix, "timeout" and two trailing spaces.
            result.setText("支付失败："+(baseBean.getMsg()==null?"":baseBean.getMsg())+"  "+(baseBean.getData()==null?"":baseBean.getData()));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        coups_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Repeats the success test from initView, so a failed payment never requests a coupon; the
        // order id comes from buyCarBean.
        if(baseBean.getCode()==1){
            pCoups=new PCoups(this,this);
            pCoups.carCoupon(buyCarBean.getOrderId(),true);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int s, String d) {
        Log.d("main", "s: "+d);
        // A blank reply leaves the coupon views with whatever text the layout set.
        if(StringUtils.isNotBlank(d)){
            CarCouponBean carCouponBean=JSON.parseObject(d,CarCouponBean.class);
            // The coupon value goes through Double.valueOf and Utils.formartDouble before the
            // voucher suffix is appended.
            coups_money.setText(Utils.formartDouble(Double.valueOf(carCouponBean.getCouponValue()))+"元定金券");
            // show the coupon number in groups of four
            String couponNo=carCouponBean.getCouponNo();
            // Every character is shown, and the last group may be shorter than four. For example
            // "123456789012" becomes "1234  5678  9012".
            StringBuilder grouped=new StringBuilder();
            for(int i=0;i<couponNo.length();i+=4){
                if(i>0){
                    grouped.append("  ");
                }
                // Math.min clips the last chunk at the end of the string, and an empty coupon
                // number skips the loop, leaving an empty label.
                grouped.append(couponNo.substring(i,Math.min(i+4,couponNo.length())));
            }
            Log.d("lxs",grouped.toString());
            coups_number.setText(grouped.toString());
        }
    }

}
