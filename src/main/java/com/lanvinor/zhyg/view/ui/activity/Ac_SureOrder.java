/*
 * Confirmation and payment screen for a single item. On start it loads the order summary for the
 * sku and count from the intent (resultB). The user can swap the delivery address through a pop-up
 * list (resultA) or add one in Ac_EditAddress. Pay creates the order (resultC), which opens a
 * password keypad; the entered password pays that order (resultD), after which
 * Ac_PayResult_Service shows the result. The chosen address and the item count reach the order
 * request through sureOrderBean, and the new order id reaches payment through orderId.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.model.bean.AddrssBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.SureOrderBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.presenter.PSureOrder;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.adapter.AddressListAdapter;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import java.util.List;

public class Ac_SureOrder extends Ac_Base implements View.OnClickListener,
        VFIInterface<List<AddrssBean>, SureOrderBean, BaseBean, BaseBean, String, String>, PopEnterPassword.IPopEnterPasswordListener {
    private TextView name;
    private TextView phone;
    private TextView detailAddress;
    private ImageView close;
    private LinearLayout address_ll;
    private LinearLayout ll_back;
    private RelativeLayout addAddress;
    private RecyclerView recyclerView;
    private AddressListAdapter adapter;
    private TextView title;
    private TextView price;
    private TextView ingetal_top;
    private TextView bottom_integral;
    private TextView payNow;
    private TextView fee;
    private TextView type;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is missing. itemId is used
     * only when creating the order, while skuId is also sent with the summary request.
     */
    private long itemId;
    private long skuId;
    /**
     * The count as passed by the caller, sent only with the summary request. The order itself uses
     * the count held in sureOrderBean.
     */
    private String count;
    private TextView countcount;
    private PopEnterPassword popEnterPassword;
    private PSureOrder pSureOrder = new PSureOrder(this, this);
    /**
     * Set from the order-creation response in resultC and used by inputFinish to pay. It stays
     * null until an order has been created.
     */
    String orderId;
    /**
     * Starts as an empty bean so payNow has an object to read before resultB arrives. resultB
     * replaces it, and address picks overwrite its addrId.
     */
    SureOrderBean sureOrderBean = new SureOrderBean();
    private AddrssBean addrssBean;
    /**
     * Shown and hidden together with address_ll, the address picker panel.
     */
    private View viewview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__sure_order);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("确认订单");
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        title = (TextView) findViewById(R.id.title);
        price = (TextView) findViewById(R.id.price);
        type = (TextView) findViewById(R.id.type);
        countcount = (TextView) findViewById(R.id.count);
        ingetal_top = (TextView) findViewById(R.id.ingetal_top);
        bottom_integral = (TextView) findViewById(R.id.bottom_integral);
        fee = (TextView) findViewById(R.id.fee);
        payNow = (TextView) findViewById(R.id.payNow);
        detailAddress = (TextView) findViewById(R.id.detailAddress);
        address_ll = (LinearLayout) findViewById(R.id.address_ll);
        addAddress = (RelativeLayout) findViewById(R.id.addAddress);
        viewview= findViewById(R.id.view);
        close = (ImageView) findViewById(R.id.close);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AddressListAdapter(this);
        recyclerView.setAdapter(adapter);
        popEnterPassword = new PopEnterPassword(this);
    }

    @Override
    public void initData() {
        skuId = (long) getIntent().getLongExtra("skuId", 0);
        count = (String) getIntent().getStringExtra("count");
        itemId = (long) getIntent().getLongExtra("itemId", 0);
        orderInfo();

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        close.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        findViewById(R.id.editAddress).setOnClickListener(this);
        payNow.setOnClickListener(this);
        adapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object data, int position) {
                viewview.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);
                List<AddrssBean> beans = (List<AddrssBean>) data;
                addrssBean = beans.get(position);
                sureOrderBean.setAddrId(addrssBean.getAddrId());
                String contactPerson = addrssBean.getContactPerson();
                // When the chosen address has no contact person, the previous name text stays
                // while the phone and address change.
                if (StringUtils.isNotBlank(contactPerson))
                    name.setText("收货人 : " + contactPerson);
                phone.setText(addrssBean.getContactMobile());
                detailAddress.setText(addrssBean.getAddrRegion1Name() + addrssBean.getAddrRegion2Name() +
                        addrssBean.getAddrRegion3Name() + addrssBean.getAddrStreet());
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.close:
                viewview.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);
                break;
            case R.id.editAddress:
                // Loads page 1 of the address list; the picker panel becomes visible only when
                // resultA delivers the list.
                pSureOrder.addressList(1);
                break;
            case R.id.payNow:
                if (sureOrderBean != null) {
                    // Sends the currently selected address id and the count held in sureOrderBean.
                    // The keypad opens later, in resultC, once the order exists.
                    pSureOrder.newIntegralOrder(sureOrderBean.getAddrId(), itemId, skuId, sureOrderBean.getItemCount());
                    // CountDownTimer calls onTick right after start and then each second, so the
                    // button is disabled at once. onFinish re-enables it after 3000 ms, so a
                    // second tap cannot create another order during that window.
                    new CountDownTimer(3000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            payNow.setEnabled(false);
                            payNow.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            payNow.setEnabled(true);
                            payNow.setClickable(true);
                        }
                    }.start();

                }
                break;
            case R.id.addAddress:
                startActivityForResult(new Intent(this, Ac_EditAddress.class), Code.EDIT_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from Ac_EditAddress reloads the list, which then reopens the
        // picker showing the new address.
        if (resultCode == RESULT_OK && requestCode == Code.EDIT_ADDRESS) {
            pSureOrder.addressList(1);
        }
    }

    public void orderInfo() {
        // Summary request for the sku and the count string from the intent; the answer arrives in
        // resultB.
        pSureOrder.carCountList(skuId, count);
    }

    @Override
    public void resultA(List<AddrssBean> bean) {
        adapter.resetDatas(bean);
        address_ll.setVisibility(View.VISIBLE);
        viewview.setVisibility(View.VISIBLE);
    }

    @Override
    public void resultB(SureOrderBean bean) {
        this.sureOrderBean = bean;
        String contactPerson = bean.getContactPerson();
        // Name, address and phone are filled only when a contact person is present; otherwise
        // those views keep their layout text.
        if (StringUtils.isNotBlank(contactPerson)) {
            name.setText("收货人 : " + contactPerson);
            detailAddress.setText(bean.getAddrRegion1Name() + bean.getAddrRegion2Name() +
                    bean.getAddrRegion3Name() + bean.getAddrStreet());
            phone.setText(bean.getContactMobile());
        }
        title.setText(bean.getItemTitle());

        price.setText("市场参考价: " + bean.getItemMarketPrice() + "元");
        countcount.setText("x" + bean.getItemCount());
        double itemPrice = bean.getItemPrice();
        ingetal_top.setText("" + Utils.formartDouble(itemPrice));
        // Both amounts go through Utils.formartDouble, while the market price and delivery fee are
        // shown as received.
        bottom_integral.setText("" + Utils.formartDouble(bean.getOrderAmount()));
        type.setText(bean.getSkuName());
        // A delivery fee of exactly 0 shows the free-delivery label; any other value is shown
        // followed by the currency unit.
        if (bean.getDeliveryFee() == 0) {
            fee.setText("免运费");
        } else {
            fee.setText(bean.getDeliveryFee() + "元");
        }
    }

    @Override
    public void resultC(BaseBean bean) {
        // The response's data field is taken as the new order id before the keypad opens, so
        // inputFinish pays that order.
        orderId = bean.getData();
        showPayKeyBoard();
    }

    @Override
    public void resultD(BaseBean bean) {
        // Closes the keypad and forwards the whole payment response to the result screen; this
        // screen stays open beneath it.
        if (popEnterPassword != null)
            popEnterPassword.dismiss();
        Intent intent = new Intent(this, Ac_PayResult_Service.class);
        intent.putExtra("baseBean", bean);
        startActivity(intent);
    }

    @Override
    public void resultE(String data) {

    }

    @Override
    public void resultF(int tag, String data) {

    }

    public void showPayKeyBoard() {
        // This check keeps a second keypad from being stacked on the first, and the
        // forgot-password listener is attached each time the keypad is shown.
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__sure_order, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View v) {
        startActivity(new Intent(Ac_SureOrder.this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String inputPwd) {
        // Called by the keypad once the password is complete; the payment result comes back in
        // resultD.
        pSureOrder.integralpay(orderId, inputPwd);
    }

}
