/*
 * Shows an order confirmation for a car, then places the order and moves on to the payment voucher
 * screen. All setup happens in onCreate: it reads the car and store beans from the intent, binds
 * the views and fills them through intValue, while the initView, initData and initListener hooks
 * stay empty. Pressing pay asks PCarDetail to create the order. The response comes back through
 * resultC, which parses it and forwards both beans plus the order to Ac_Payment_Voucher before
 * closing this screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.OrderBean;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PCarDetail;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;

public class Ac_OfflinePay extends Ac_Base implements VTHInterface<String, String, String> {


    private LinearLayout ll_back;

    private TextView tv_title;
    PCarDetail pCarDetail;

    private TextView detail_name;
    private TextView disCount;
    private TextView disCountPrice;
    private TextView priceDisparities;

    private RelativeLayout priceDisparities_RelativeLayout;
    private WisdomCarBean wisdomCarBean;
    private StoreBean storeBean;
    private TextView tv_now_pay;
    private ImageView carImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__offline_pay);
        Intent intent = getIntent();
        // The activity is passed both as the context and as the VTHInterface that receives the
        // presenter's callbacks.
        pCarDetail = new PCarDetail(this, this);


        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("确认订单");


        // The extra key here is WisdomCarBean with a capital W. intValue dereferences this bean
        // without a null check, so the caller must supply it.
        wisdomCarBean = (WisdomCarBean) intent.getSerializableExtra("WisdomCarBean");
        storeBean = (StoreBean) intent.getSerializableExtra("storeBean");


        carImage = (ImageView) findViewById(R.id.carImage);
        detail_name = (TextView) findViewById(R.id.detail_name);
        disCount = (TextView) findViewById(R.id.disCount);
        disCountPrice = (TextView) findViewById(R.id.disCountPrice);
        priceDisparities_RelativeLayout = (RelativeLayout) findViewById(R.id.priceDisparities_RelativeLayout);
        priceDisparities = (TextView) findViewById(R.id.priceDisparities);
        tv_now_pay = (TextView) findViewById(R.id.tv_now_pay);

        tv_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The car id is turned into a string by concatenating it with an empty string
                // before it is sent.
                pCarDetail.orderCarNew(wisdomCarBean.getCarId() + "", true);
            }
        });


        priceDisparities_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        intValue();

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void intValue() {
        // Year, engine and car name are joined with no separator. Both price rows show the same
        // discounted price, formatted by Utils.formartDouble and followed by the yuan unit.
        detail_name.setText(wisdomCarBean.getYear() + wisdomCarBean.getEngine() + wisdomCarBean.getCarName());
        disCount.setText(wisdomCarBean.getDisCount() + " 总金额");
        disCountPrice.setText(Utils.formartDouble(Double.valueOf(wisdomCarBean.getDisCountPrice())) + "元");
        priceDisparities.setText(Utils.formartDouble(Double.valueOf(wisdomCarBean.getDisCountPrice())) + "元");


    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int Requestcode, String t) {
        // Only a response for request code 10021 with a non-blank body is handled; anything else
        // leaves the screen as it is. The body is parsed with fastjson into OrderBean, and the
        // flag extra is set to "1" for the voucher screen.
        if (Requestcode == 10021 && StringUtils.isNotBlank(t)) {
            OrderBean orderBean = JSON.parseObject(t, OrderBean.class);
            Intent intent = new Intent(Ac_OfflinePay.this, Ac_Payment_Voucher.class);
            intent.putExtra("flag", "1");
            intent.putExtra("WisdomCarBean", wisdomCarBean);
            intent.putExtra("Order", orderBean);
            intent.putExtra("storeBean", storeBean);
            startActivity(intent);
            finish();
        }
    }
}
