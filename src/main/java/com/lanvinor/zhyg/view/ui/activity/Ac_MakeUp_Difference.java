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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.ActivityAcMakeupDifferenceBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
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

/**
 * 页面: 补差价
 */

public class Ac_MakeUp_Difference extends Ac_Base implements IPay, ICashPay, ITreadResetPwd,
        ICashCheck, PopEnterPassword.IPopEnterPasswordListener
        , VTHInterface<OrderDetailsBean, BaseBean, BaseBean> {
    /**
     * Holds the order passed in by the caller. Its orderId is used for the detail request and for
     * every payment call, so the "buyCarBean" extra must be present.
     */
    private ActivityAcMakeupDifferenceBinding binding;
    private BuyCarBean buyCarBean;
    private Ppay ppay;
    /**
     * Empty means no method is selected. The confirm button shows a prompt instead of paying in
     * that case.
     */
    private String payType = "";
    private PopEnterPassword popEnterPassword;
    /**
     * Each of these four flags is true while its row is not selected. Selecting one row sets the
     * other three back to true, so at most one row is marked at a time.
     */
    private boolean yueBoolean = true;
    private boolean zfbBoolean = true;
    private boolean ylBoolean = true;
    private boolean xxBoolean = true;

    /**
     * Holds a Location ordinal, not a pixel offset. The default 0 is LEFT; resultCashCheck
     * switches it to BOTTOM before building the popup.
     */
    private int from = 0;

    private PopupWindow popupWindowPayment;
    /**
     * Result code of the last balance check. Only 1 lets the balance row be selected; 0 also greys
     * out its label.
     */
    private int code;

    /**
     * Set to false once a method is confirmed and back to true by any row tap. This blocks a
     * second confirm until the user picks a method again.
     */
    private Boolean Flag = true;
    /**
     * Kept between the password check and the payment call, because treadResetPwd sends it to
     * cashPay.
     */
    private String mPwd;
    private POrderDetail pOrder1;
    OrderDetailsBean mOrderDetailsBean;

    /**
     * Used only through ordinal(), compared against from.
     */
    private enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * 页面初始化
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_makeup_difference);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // The extra is cast without a check, and the title and image lines below read it right
        // away.
        buyCarBean = (BuyCarBean) getIntent().getSerializableExtra("buyCarBean");
        binding.tvTitel1.setText(buyCarBean.getBrandName() + buyCarBean.getSeriesName());
        binding.tvTitel2.setText(buyCarBean.getYear() + " " + buyCarBean.getCarName());
        Glide.with(this).load(UrlConstants.imageUrl + buyCarBean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivImgCar);

        ppay = new Ppay(this, this, this, this, this);
        pOrder1 = new POrderDetail(this, this);
        // mOrderDetailsBean stays null until this request returns with code 1 in resultA. The pay
        // button reads it.
        pOrder1.orderDetails(buyCarBean.getOrderId());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cashPay");
        // Unregistered in onDestroy. A "cashPay" broadcast closes this screen after asking the
        // order list to refresh.
        registerReceiver(receiver, intentFilter);
    }


    // 重新启用"立即支付"按钮
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.tvNowPay.setEnabled(true);
            binding.tvNowPay.setClickable(true);
        }
    };
    /**
     * 监听
     */
    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDetailsBean == null) {
                    return;
                }


                // Disabled for the round trip of checkCash; resultCashCheck re-enables it 1.5 s
                // after the reply.
                binding.tvNowPay.setEnabled(false);
                binding.tvNowPay.setClickable(false);


                // Sends the absolute balance as a string, so a balance of -1500.5 is checked as
                // "1500.5".
                ppay.checkCash(""+ Math.abs(mOrderDetailsBean.getEarnestBalance()));
            }
        });

    }

    @Override
    public void resultPay(BaseBean result) {
        // The signed payment string from the server is handed to ZfbPay. The callback is empty, so
        // nothing else runs here when that flow ends.
        ZfbPay.with(this).payZfb(result.getData(), "refreshOrder", new ZfbCallBack() {
            @Override
            public void zfbCall(String s) {

            }
        });

    }

    @Override
    public void resultCashPay(BaseBean result) {
        // The result page opens and the refresh broadcast goes out for any result code. This
        // screen stays open unless the code is 1.
        Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
        intent.putExtra("baseBean", result);
        startActivity(intent);
        sendBroadcast(new Intent("refreshOrder"));
        if (result.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void treadResetPwd(BaseBean info) {
        // Nulling the keyboard makes showPayKeyBoard build a new one next time.
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        if ("yl".equals(payType)) {
            ppay.uppPay(buyCarBean.getOrderId(), "ORDER_CAR", UserPref.getUser().getIsBindId(), 0.0);
        } else {
            ppay.cashPay(buyCarBean.getOrderId(), "ORDER_CAR", mPwd);
        }

    }

    @Override
    public void resultCashCheck(BaseBean result) {
        // Re-enables the pay button 1500 ms after the reply, whatever the code was.
        mHandler.sendEmptyMessageDelayed(1, 1500);
        code = result.getCode();
        payType = "";
        yueBoolean = true;
        zfbBoolean = true;
        ylBoolean = true;
        xxBoolean = true;
        // Selects the bottom sheet style: full width, wrap height, fade animation, anchored bottom
        // centre.
        from = Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop);
    }

    /**
     * 设置支付方式选择的PopupWindow
     */
    protected void initPopupWindowPayment(int layoutId) {
        View popupWindowView = getLayoutInflater().inflate(layoutId, null);

        if (Location.BOTTOM.ordinal() == from) {
            // The last argument makes the window focusable, so it takes key and touch input ahead
            // of the activity.
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);

        // A background drawable lets touches outside the window and the back key dismiss it on
        // older platform versions.
        popupWindowPayment.setBackgroundDrawable(dw);

        // 设置好参数之后再show
        if (Location.LEFT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // Dims the activity to 60%. popupDismissListener restores full opacity on every way the
        // popup closes.
        T.backgroundAlpha(Ac_MakeUp_Difference.this, 0.6f);
        popupWindowPayment.setOnDismissListener(new popupDismissListener());


        // 控件监听
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the child views.
                return false;
            }
        });
        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        final ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue);
        final ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb);
        final ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl);
        final ImageView iv_xx = (ImageView) popupWindowView.findViewById(R.id.iv_xx);
        LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue);
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl);
        LinearLayout ll_xx = (LinearLayout) popupWindowView.findViewById(R.id.ll_xx);
        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure);
        TextView tv_yue = (TextView) popupWindowView.findViewById(R.id.tv_yue);

        // Only greys the label; the balance row's click handler checks code == 1 on its own.
        if (code == 0) {
            tv_yue.setTextColor(getResources().getColor(R.color.e6e6e6));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPayment.dismiss();
            }
        });

        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row tap, even one that deselects, re-arms the confirm button.
                Flag = true;
                if (code == 1) {//可以点击
                    if (yueBoolean) {

                        payType = "yue";
                        //余额
                        iv_zfb.setVisibility(View.GONE);
                        iv_yl.setVisibility(View.GONE);
                        iv_xx.setVisibility(View.GONE);

                        iv_yue.setVisibility(View.VISIBLE);
                        zfbBoolean = true;
                        ylBoolean = true;
                        xxBoolean = true;
                        yueBoolean = false;
                    } else {
                        // Tapping the selected row again clears the choice, and confirm then asks
                        // for a method.
                        payType = "";
                        iv_yue.setVisibility(View.GONE);
                        yueBoolean = true;
                    }
                }
            }
        });

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                //支付宝
                if (zfbBoolean) {
                    payType = "zfb";
                    iv_zfb.setVisibility(View.VISIBLE);
                    iv_yl.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    zfbBoolean = false;
                    ylBoolean = true;
                    xxBoolean = true;
                    yueBoolean = true;
                } else {
                    payType = "";
                    iv_zfb.setVisibility(View.GONE);
                    zfbBoolean = true;
                }
            }


        });

        ll_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                if (ylBoolean) {
                    // 银联
                    payType = "yl";
                    iv_yl.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);

                    iv_yue.setVisibility(View.GONE);
                    ylBoolean = false;
                    zfbBoolean = true;
                    xxBoolean = true;
                    yueBoolean = true;
                } else {
                    payType = "";
                    iv_yl.setVisibility(View.GONE);
                    ylBoolean = true;
                }
            }


        });

        ll_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                //线下
                if (xxBoolean) {
                    payType = "xx";
                    iv_xx.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    xxBoolean = false;
                    zfbBoolean = true;
                    ylBoolean = true;
                    yueBoolean = true;
                } else {
                    payType = "";
                    iv_xx.setVisibility(View.GONE);
                    xxBoolean = true;
                }
            }


        });
        /**
         * 确定
         */
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resultCashCheck clears payType and the row toggles for each new popup; Flag
                // carries over.
                if (!payType.equals("") && Flag) {
                    if (Flag) {
                        // The popup is closed before the chosen path starts, so its dismiss
                        // listener restores the dim first.
                        popupWindowPayment.dismiss();


                        switch (payType) {
                            case "yue":
                                //余额
                                Flag = false;
                                showPayKeyBoard();
                                break;
                            case "zfb":
                                //支付宝
                                Flag = false;
                                // The reply arrives in resultPay, which starts the payment with
                                // the returned string.
                                ppay.zfbPaySign(buyCarBean.getOrderId(), buyCarBean.getCarName(), "ORDER_CAR");
                                break;
                            case "yl":
                                // 银联
                                Flag = false;
                                // With no stored user, nothing happens beyond closing the popup. A
                                // blank isBindId sends the user to bind a card (type 2, with this
                                // orderId); otherwise the password keyboard opens.
                                User user = UserPref.getUser();
                                if (user != null) {
                                    String isBindId = user.getIsBindId();
                                    if (StringUtils.isBlank(isBindId)) {
                                        Intent intent = new Intent(Ac_MakeUp_Difference.this, Ac_Bank.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("orderId", buyCarBean.getOrderId());
                                        startActivity(intent);
                                    } else {
                                        showPayKeyBoard();
                                    }
                                }
                                break;
                            case "xx":
                                //线下
                                Flag = false;
                                Intent intent = new Intent(Ac_MakeUp_Difference.this, Ac_Payment_Voucher.class);
                                intent.putExtra("flag", "2");
                                intent.putExtra("buyCarBean", buyCarBean);
                                // The voucher screen returning RESULT_OK for this request code
                                // closes this screen, in onActivityResult.
                                startActivityForResult(intent, Code.APPLAY_PARTNER);
                                break;
                        }
                    }
                } else {
                    T.showShort(Ac_MakeUp_Difference.this, "请选择支付方式");
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Code.APPLAY_PARTNER) {
            finish();
        }
    }

    /**
     * Reuses one keyboard instance. The forgot-password listener is attached only when it is
     * actually shown.
     */
    public void showPayKeyBoard() {
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(Ac_MakeUp_Difference.this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String password) {
        // Stored before the check so that treadResetPwd can pay with the same password.
        mPwd = password;
        ppay.checkTradePassword(password);
    }

    /**
     * 支付方式弹窗关闭时恢复背景透明度
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_MakeUp_Difference.this, 1);
        }
    }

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
        unregisterReceiver(receiver);
    }

    @Override
    public void resultA(OrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean.getCode() == 1) {
            // Only a code of 1 updates the screen. Any other code leaves the previous details (or
            // null) in place.
            mOrderDetailsBean = JSON.parseObject(orderDetailsBean.getData(), OrderDetailsBean.class);
            binding.tcfbje.setText("提车发票金额x " + mOrderDetailsBean.getEarnestRatio());

            // Both amount fields show the absolute value, so -2000 and 2000 print the same figure.
            binding.tvChajia.setText("¥ " + Utils.formartDouble(Math.abs(mOrderDetailsBean.getEarnestBalance())));
            binding.alreadyPay.setText("¥ " + Utils.formartDouble(mOrderDetailsBean.getRealAmount()));
            binding.earnestAmount.setText("¥ " + Utils.formartDouble(mOrderDetailsBean.getEarnestAmount()));

            double earnestBalance = mOrderDetailsBean.getEarnestBalance();
            // Positive means a refund. Zero or negative is shown as an amount still to pay.
            if (earnestBalance > 0) {
                binding.fdcj.setText("退款 ¥ " + Utils.formartDouble(Math.abs(earnestBalance)));
            } else {
                binding.fdcj.setText("补差价 ¥ " + Utils.formartDouble(Math.abs(earnestBalance)));
            }
        }
    }

    @Override
    public void resultB(BaseBean info) {

    }

    @Override
    public void resultC(int requestCode, BaseBean baseBean) {

    }
}
