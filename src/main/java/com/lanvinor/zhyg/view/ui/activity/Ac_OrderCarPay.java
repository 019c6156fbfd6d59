/*
 * Runs the deposit-payment screen for a car order. initData fills the header from the BuyCarBean
 * in the launching intent. The pay button either creates the order through POrderDetail or asks
 * Ppay for a cash check. The cash-check reply opens a bottom popup where one pay route is picked,
 * and confirm starts that route: the trade-password keyboard for "yue" and bound "yl", a signing
 * call for "zfb" and "tl", or an activity for "xx". Replies come back through the presenter
 * callbacks, resultC, onActivityResult and a "cashPay" broadcast. payType, the five toggle
 * booleans, Flag and code are shared between the popup listeners and these callbacks.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.ActivityAcOrderCarPayBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.OrderBean;
import com.lanvinor.zhyg.model.bean.OrderDetailsBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.pay.zfb.ZfbCallBack;
import com.lanvinor.zhyg.pay.zfb.ZfbPay;
import com.lanvinor.zhyg.presenter.POrderDetail;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is passed as every argument when both presenters are built in initData, so their
 * replies arrive in resultPay, resultCashPay, treadResetPwd, resultCashCheck and
 * resultA/resultB/resultC below.
 */
public class Ac_OrderCarPay extends Ac_Base implements IPay, ICashPay, ITreadResetPwd, ICashCheck, PopEnterPassword.IPopEnterPasswordListener, VTHInterface<OrderDetailsBean, BaseBean, String> {
    /**
     * binding
     */
    private ActivityAcOrderCarPayBinding binding;

    /**
     * presenter
     */
    private Ppay ppay;
    /**
     * Used only when the bean has no order id yet, to create the order before any payment.
     */
    private POrderDetail pOrder1;

    /**
     * buyCarBean
     */
    private BuyCarBean buyCarBean;

    /**
     * 支付类型
     */
    private String payType = "";

    /**
     * 余额支付是否被点击过
     */
    private boolean yueBoolean = true;

    /**
     * 支付宝支付是否被点击过
     */
    private boolean zfbBoolean = true;

    /**
     * 银联支付是否被点击过
     */
    private boolean ylBoolean = true;

    /**
     * 线下支付
     */
    private boolean xxBoolean = true;

    /**
     * 通连 支付
     */
    private boolean tlBoolean = true;

    /**
     * 软键盘
     */
    private PopEnterPassword popEnterPassword;
    /**
     * 交易密码（发送）
     */
    private String mPwd;

    /**
     * Business code from the last cash-check reply, read by the popup: 1 lets the "yue" row be
     * selected, 0 greys its label.
     */
    private int code;

    /**
     * Holds the order details parsed in resultA.
     */
    OrderDetailsBean mOrderDetailsBean ;

    /**
     * Holds an ordinal of Location. resultCashCheck sets BOTTOM, whose ordinal is 3 (LEFT 0, RIGHT
     * 1, TOP 2), and that picks full width, wrap height, the bottom animation and bottom-centre
     * placement.
     */
    private int from = 0;

    /**
     * Rebuilt on every cash-check reply, so each check shows a fresh popup with a reset choice.
     */
    private PopupWindow popupWindowPayment;
    /**
     * Only the ordinals are used, compared against from; TOP has no placement branch in
     * initPopupWindowPayment.
     */
    private enum Location {
        LEFT, RIGHT, TOP, BOTTOM;
    }

    /**
     * Guards confirm. Every row click sets it true, and starting the "yue", "zfb", "yl" or "xx"
     * route sets it false, so a later confirm without a new row click only shows the
     * choose-a-method prompt.
     */
    private Boolean Flag = true;

    /**
     * Re-enables the pay button. resultCashCheck posts to it 1500 ms after the reply, so the
     * button stays disabled from the tap until 1.5 s after the cash check answers.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.tvNowPay.setEnabled(true);
            binding.tvNowPay.setClickable(true);
        }
    };

    @Override
    public void initView() {
        // Sets binding; every other method reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac__order_car_pay);
    }

    @Override
    public void initData() {
        binding.tvTitle.setText("预交定金");
        // Dereferenced below and in later listeners without a null check, so the launching intent
        // must carry "buyCarBean".
        buyCarBean = (BuyCarBean) getIntent().getSerializableExtra("buyCarBean");
        binding.tvTitel1.setText(buyCarBean.getBrandName() + buyCarBean.getSeriesName());
        binding.tvTitel2.setText(buyCarBean.getYear() + " " + buyCarBean.getCarName());
        // image
        Glide.with(this).load(UrlConstants.imageUrl + buyCarBean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivImgCar);
        // Shows the bean's deposit as the paid amount until resultA replaces it with the server's
        // real amount.
        binding.alreadyPay.setText("¥ " + Utils.formartDouble(Double.valueOf(buyCarBean.getDiposit())));


        // Math.abs shows a deposit of -500 as 500; resultA later overwrites this with the absolute
        // earnest balance.
        binding.tvChajia.setText("¥ " + Utils.formartDouble(Double.valueOf(Math.abs(buyCarBean.getDiposit()))));
        // Ppay drives cash checks, password checks and every pay route; POrderDetail is used for
        // order creation.
        ppay = new Ppay(this, this, this, this, this, this);
        pOrder1 = new POrderDetail(this,this);

        // Registered here and unregistered in onDestroy; the receiver lets another screen close
        // this one after a "cashPay" broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cashPay");
        registerReceiver(receiver, filter);
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order id above 0 means the order exists, so the cash check runs straight away
                // with the absolute earnest amount as text. Otherwise the car id is sent to create
                // the order first.
                if(buyCarBean.getOrderId()>0){
                    ppay.checkCash(""+Math.abs(buyCarBean.getEarnestAmount()));
                }else{
                    pOrder1.orderCarNew(""+buyCarBean.getCarId(), false);
                }
                // Disabled against double taps; only mHandler re-enables it, and resultCashCheck
                // is what triggers mHandler.
                binding.tvNowPay.setEnabled(false);
                binding.tvNowPay.setClickable(false);

            }
        });

    }

    @Override
    public void resultPay(BaseBean baseBean) {
        // Hands the server's signed data to ZfbPay under the action "refreshOrder". The callback
        // ignores the result string and builds a new BaseBean with code 1, which shadows the
        // parameter. It broadcasts "refreshOrder" and "mine" and opens the result screen; since
        // the code was set to 1 just above, the finish always runs.
        ZfbPay.with(Ac_OrderCarPay.this).payZfb(baseBean.getData(), "refreshOrder", new ZfbCallBack() {
            @Override
            public void zfbCall(String result) {
                Intent intent = new Intent(Ac_OrderCarPay.this, Ac_Order_Pay_Result.class);
                BaseBean baseBean = new BaseBean();
                baseBean.setCode(1);
                sendBroadcast(new Intent("refreshOrder"));
                sendBroadcast(new Intent("mine"));
                intent.putExtra("baseBean", baseBean);
                startActivity(intent);
                // 判断 返回码 是否成功
                if (baseBean.getCode() == 1) {
                    finish();
                }
            }
        });

    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        // The result screen gets both the server reply and the bean; the screen finishes only when
        // the code is 1, so on failure the user comes back here and can pay again.
        Intent intent = new Intent(this, Ac_OrderCarPay_Result.class);
        intent.putExtra("baseBean", baseBean);
        intent.putExtra("buyCarBean", buyCarBean);
        startActivity(intent);

        sendBroadcast(new Intent("refreshOrder"));
        // 判断 返回码 是否成功
        if (baseBean.getCode() == 1) {
            finish();
        }
    }


    /**
     * 验证 交易密码 返回
     *
     * @param baseBean
     */
    @Override
    public void treadResetPwd(BaseBean baseBean) {
        // Closes the keyboard and drops it, so showPayKeyBoard builds a fresh one for the next
        // attempt.
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        // The branch depends only on payType, which is still set from the popup. "yl" pays by the
        // user's bound id with amount 0.0; any other value pays with the password stored by
        // inputFinish.
        if ("yl".equals(payType)) {
            ppay.uppPay(buyCarBean.getOrderId(), "ORDER_CAR", UserPref.getUser().getIsBindId(), 0.0);
        } else {
            // 直接 余额 支付
            ppay.cashPay(buyCarBean.getOrderId(), "ORDER_CAR", mPwd);
        }
    }


    @Override
    public void resultCashCheck(BaseBean baseBean) {
        // code must be stored before the popup is built, because initPopupWindowPayment reads it
        // when it sets up the "yue" row.
        mHandler.sendEmptyMessageDelayed(1,1500);
        code = baseBean.getCode();
        from = Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop);
    }

    @Override
    public void resultA(OrderDetailsBean orderDetailsBean) {
        // The order details come as a JSON string in data and are parsed a second time into the
        // same bean type; nothing changes unless the code is 1.
        if (orderDetailsBean.getCode() == 1) {//获取成功
             OrderDetailsBean orderDetailsBean1 = JSON.parseObject(orderDetailsBean.getData(), OrderDetailsBean.class);
            mOrderDetailsBean = orderDetailsBean1;

            binding.tcfbje.setText("提车发票金额x " + orderDetailsBean1.getEarnestRatio());
            binding.tvChajia.setText("¥ " + Utils.formartDouble(Double.valueOf(Math.abs(orderDetailsBean1.getEarnestBalance()))));
            binding.alreadyPay.setText("¥ " + Utils.formartDouble(orderDetailsBean1.getRealAmount()));
            binding.earnestAmount.setText("¥ " + Utils.formartDouble(orderDetailsBean1.getEarnestAmount()));
            // The sign of the balance picks the label and Math.abs drops it from the shown amount.
            // For example, -200 shows the supplement label with 200, and 150 shows the refund
            // label with 150.
            double EarnestBalance = orderDetailsBean1.getEarnestBalance();

            if (EarnestBalance > 0) {
                binding.fdcj.setText("退款 ¥ " + Utils.formartDouble(Double.valueOf(Math.abs(EarnestBalance))));
            } else {
                binding.fdcj.setText("补差价 ¥ " + Utils.formartDouble(Double.valueOf(Math.abs(EarnestBalance))));
            }
        }
    }

    @Override
    public void resultB(BaseBean baseBean) {

    }

    @Override
    public void resultC(int requestCode, String result) {
        // Stores the new order's id into buyCarBean so the later signing and pay calls use it,
        // then runs the same cash check a tap on an existing order would.
        if (requestCode == 10021 && StringUtils.isNotBlank(result)) {
            OrderBean orderBean = JSON.parseObject(result, OrderBean.class);
            buyCarBean.setOrderId(orderBean.getOrderId());
            ppay.checkCash(""+Math.abs(orderBean.getEarnestAmount()));
        }

        // Passes the server data to APPayAssistEx.startPay with mode "00" and this app's package
        // name; the current activity supplies the window.
        if (requestCode == 10077) {
            BaseBean baseBean = JSON.parseObject(result, BaseBean.class);

            Log.d("lxs", "--" + baseBean.getData());
            APPayAssistEx.startPay(this, // 传入您当前的activity对象，用于获取window
                    baseBean.getData(), // 传入由客户后台生成的交易订单信息。
                    "00", // 传入支付模式
                    getPackageName() // 传入您应用的包名。
            );
        } else if (requestCode == 10081) {
            // A member reply with code 1 and data is saved, and signing continues for the "tl"
            // route. With code 1 but no data, the stored user's mineInfo is set to 1 instead.
            MemberBean memberBean = JSON.parseObject(result, MemberBean.class);
            if (1 == memberBean.getCode()) {        //请求成功
                String data = memberBean.getData();
                if (data != null) {        //返回了会员数据
                    MemberBean memberBean1 = JSON.parseObject(data, MemberBean.class);
                    Log.d("main", data + memberBean1.getIsBindId());

                    UserPref.setMember(memberBean1);
                    ppay.tlPaySign(buyCarBean.getOrderId(), buyCarBean.getCarName(), "ORDER_CAR", "");
                } else {
                    User user = UserPref.getUser();
                    if (user != null) {
                        user.setMineInfo(1);
                    }
                }
            }


        }
    }

    /**
     * Builds and shows the pay-method popup. payType and all five toggles are reset first, so a
     * choice made in an earlier popup never carries over.
     */
    protected void initPopupWindowPayment(int resId) {
        // 获取自定义布局的视图
        View popupWindowView = getLayoutInflater().inflate(resId, null);
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = xxBoolean = tlBoolean = true;
        // 创建PopupWindow实例
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment = new PopupWindow(popupWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // 动画效果 从底部弹起
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }

        // 实例化一个白色的ColorDrawable作为背景
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindowPayment.setBackgroundDrawable(dw);
        if (Location.LEFT.ordinal() == from) {
            // 设置PopupWindow显示在左侧
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__order_car_pay, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            // 设置PopupWindow显示在右侧
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__order_car_pay, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__order_car_pay, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the screen to 0.6; popupDismissListener restores 1.0 on every dismiss, whether from
        // close or from confirm.
        T.backgroundAlpha(this, 0.6f);// 设置屏幕透明度

        popupWindowPayment.setOnDismissListener(new popupDismissListener());
        // 设置触摸事件
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the rows inside the popup.
                return false;
            }
        });
        // 获取弹窗视图中的元素
        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close); // 提示框的关闭
        final ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue); // 选择余额支付图标
        final ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb); // 选择支付宝支付图标
        final ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl);   // 选择银联支付图标
        final ImageView iv_xx = (ImageView) popupWindowView.findViewById(R.id.iv_xx);   // 选择线下支付图标
        final ImageView iv_tl = (ImageView) popupWindowView.findViewById(R.id.iv_t1);   // 选择通连

        LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue);    //  布局
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl);
        LinearLayout ll_xx = (LinearLayout) popupWindowView.findViewById(R.id.ll_xx);
        LinearLayout ll_tl = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);

        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure);
        TextView tv_yue = (TextView) popupWindowView.findViewById(R.id.tv_yue);
        // Greys the label only; the row's listener below also refuses to select unless code is 1.
        if (code == 0) {
            tv_yue.setTextColor(getResources().getColor(R.color.e6e6e6));
        }
        // 选择关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindowPayment.dismiss();
            }
        });

        // 选择余额支付按钮
        ll_yue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Flag = true;
                // Same toggle pattern for each row: a click on an unselected row sets payType,
                // shows only its tick and marks the other rows selectable, and a second click
                // clears payType and the tick. For example, "yue" then "zfb" leaves only the "zfb"
                // tick and payType "zfb".
                if (code == 1) {
                    if (yueBoolean) {
                        payType = "yue";

                        iv_zfb.setVisibility(View.GONE);
                        iv_yl.setVisibility(View.GONE);
                        iv_xx.setVisibility(View.GONE);
                        iv_yue.setVisibility(View.VISIBLE);
                        iv_tl.setVisibility(View.GONE);

                        xxBoolean = false;
                        yueBoolean = false;
                        zfbBoolean = true;
                        ylBoolean = true;
                        tlBoolean = true;
                    } else {
                        payType = "";
                        iv_yue.setVisibility(View.GONE);
                        yueBoolean = true;
                    }
                }
            }
        });

        // 选择支付宝支付按钮
        ll_zfb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Flag = true;
                if (zfbBoolean) {
                    payType = "zfb";

                    iv_zfb.setVisibility(View.VISIBLE);
                    iv_yl.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);

                    xxBoolean = false;
                    zfbBoolean = false;
                    yueBoolean = true;
                    ylBoolean = true;
                    tlBoolean = true;
                } else {
                    payType = "";
                    iv_zfb.setVisibility(View.GONE);
                    zfbBoolean = true;
                }
            }
        });

        // 选择银联支付按钮
        ll_yl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Flag = true;
                if (ylBoolean) {
                    payType = "yl";

                    iv_yl.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);

                    xxBoolean = false;
                    ylBoolean = false;
                    zfbBoolean = true;
                    yueBoolean = true;
                    tlBoolean = true;
                } else {
                    payType = "";
                    iv_yl.setVisibility(View.GONE);
                    ylBoolean = true;
                }
            }
        });

        // 选择线下支付按钮
        ll_xx.setVisibility(View.GONE);
        ll_xx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Flag = true;
                if (xxBoolean) {
                    payType = "xx";

                    iv_xx.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);

                    xxBoolean = false;
                    ylBoolean = false;
                    zfbBoolean = true;
                    yueBoolean = true;
                    tlBoolean = true;
                } else {
                    payType = "";
                    iv_xx.setVisibility(View.GONE);
                    xxBoolean = true;
                }
            }
        });

        // 选择通联支付
        ll_tl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Flag = true;
                if(tlBoolean){
                    payType = "tl";

                    iv_tl.setVisibility(View.VISIBLE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);

                    tlBoolean = false;
                    ylBoolean = true;
                    zfbBoolean = true;
                    yueBoolean = true;
                    xxBoolean = true;
                }else{
                    payType = "";
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
                }
            }
        });

        // 点击确定
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Empty payType or a false Flag both show the prompt; otherwise the popup closes
                // before the route starts.
                if (payType.equals("") || Flag == false) {

                    T.showShort(Ac_OrderCarPay.this, "请选择支付方式");
                } else {
                    if (Flag == true) {
                        popupWindowPayment.dismiss();
                        // 判断支付方式 选择不同的支付方式
                        switch (payType) {
                            // 余额支付
                            case "yue":
                                // Opens the password keyboard; the password then goes to
                                // inputFinish, then to the trade-password check, and then
                                // treadResetPwd pays from the balance.
                                Flag = false;
                                showPayKeyBoard();
                                break;

                            // 支付宝支付
                            case "zfb":

                                Flag = false;
                                // The signed reply arrives in resultPay, which runs the zfb
                                // payment.
                                ppay.zfbPaySign(buyCarBean.getOrderId(), buyCarBean.getCarName(), "ORDER_CAR");

                                break;

                            // 银联支付
                            case "yl":

                                Flag = false;
                                // Without a stored user nothing happens after the popup has
                                // already closed.
                                User user = UserPref.getUser();
                                if (user == null) {
                                    return;
                                }
                                final String isBindId = user.getIsBindId();
                                // With a bound id the password flow runs and ends in uppPay
                                // through treadResetPwd; without one, the user goes to Ac_Bank
                                // with type 2 and the order id.
                                if (StringUtils.isNotBlank(isBindId)) {
                                    showPayKeyBoard();
                                } else {
                                    Intent intent1 = new Intent(Ac_OrderCarPay.this, Ac_Bank.class);
                                    intent1.putExtra("type", 2);
                                    intent1.putExtra("orderId", buyCarBean.getOrderId());
                                    startActivity(intent1);
                                }
                                break;

                            // 线下支付
                            case "xx":

                                Flag = false;
                                Intent intent = new Intent(Ac_OrderCarPay.this, Ac_Payment_Voucher.class);
                                intent.putExtra("flag", "1");
                                intent.putExtra("buyCarBean", buyCarBean);
                                // This class's onActivityResult handles only 1356, so this
                                // request's result goes straight to the superclass.
                                startActivityForResult(intent, Code.APPLAY_PARTNER);
                                break;

                            // 通联支付
                            case "tl":

                                // Flag is left unchanged on this route. Without a stored member
                                // nothing starts; with a bound id signing starts at once, and
                                // otherwise registration is requested first.
                                MemberBean memberBean = UserPref.getMember();
                                if (memberBean != null) {
                                    String bindId = memberBean.getIsBindId();
                                    Log.d("main", bindId + " start Tlpay");
                                    if (StringUtils.isNotBlank(bindId)) {
                                        ppay.tlPaySign(buyCarBean.getOrderId(), buyCarBean.getCarName(), "ORDER_CAR", "");
                                    } else {
                                        ppay.tlRegister();
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Restores full screen brightness after the dim set in initPopupWindowPayment.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_OrderCarPay.this, 1.0f);
        }
    }

    /**
     * Reuses one keyboard popup and shows it only when it isn't already showing. The
     * forget-password listener is attached on each show, and PopEnterPassword gets this activity,
     * which implements its listener.
     */
    public void showPayKeyBoard() {
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    /**
     * 忘记密码 跳转
     *
     * @param view
     */
    @Override
    public void onForgetPwd(View view) {
        // Opens the trade-password reset screen.
        startActivity(new Intent(this, Ac_ResetTradPwd.class));

    }

    /**
     * 输入完成
     *
     * @param pwd
     */
    @Override
    public void inputFinish(String pwd) {
        // Kept because treadResetPwd, which runs after the check answers, needs the same password
        // for cashPay.
        mPwd = pwd;
        ppay.checkTradePassword(pwd);
    }

    /**
     * A "cashPay" broadcast from another screen refreshes orders and closes this one.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("cashPay".equals(action)) {
                sendBroadcast(new Intent("refreshOrder"));
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the receiver must not outlive the activity.
        unregisterReceiver(receiver);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 通连
        if (1356 == requestCode && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");
            } catch (JSONException e) {

                e.printStackTrace();
            }

            Intent intent = new Intent(Ac_OrderCarPay.this, Ac_Order_Pay_Result.class);
            BaseBean baseBean = new BaseBean();
            // Only the exact value "allinpay_pay_success" counts as success. Then orders are
            // refreshed, the result screen opens and this screen finishes; on failure only a toast
            // is shown and the screen stays open.
            if(payRes!=null && payRes.equals("allinpay_pay_success")){
                    baseBean.setCode(1);
                    sendBroadcast(new Intent("refreshOrder"));
                    sendBroadcast(new Intent("mine"));
                    T.showShort(this,"支付成功！");
                    intent.putExtra("baseBean", baseBean);
                    startActivity(intent);
                    // 判断 返回码 是否成功
                    if (baseBean.getCode() == 1) {
                        finish();
                    }
            }else{
                    baseBean.setCode(0);
                    T.showShort(this,"支付失败！");
            }
            Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
        // Every request code, including 1356 and the "xx" voucher request, still reaches the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
