/*
 * Drives checkout for one service card: initData shows the card from the launching intent, and the
 * pay button asks POrder to create an order. resultA keeps the returned order id and asks Ppay to
 * check the balance, and resultCashCheck then opens the payment popup. The popup stores the chosen
 * method in payType, and its confirm button routes on it: "yue" and a bound "yl" open the password
 * keypad, "zfb" asks Ppay for a sign, and "tl" either asks for a sign or registers a member first.
 * inputFinish sends the typed password to checkTradePassword, and treadResetPwd pays by "yue" or
 * "yl" with the saved mPwd. Paid orders end on Ac_Order_Pay_Result with broadcasts to the rest of
 * the app, and onActivityResult reads a payment result that arrives with request code 1356.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.ActivityAcSureServiceCardOrderBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.pay.zfb.ZfbCallBack;
import com.lanvinor.zhyg.pay.zfb.ZfbPay;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both presenters get this activity as every listener, so their server replies land in the
 * interface methods below; orderId, payType and mPwd carry state between those callbacks, and
 * orderId must be set by resultA before any payment step runs.
 */
public class Ac_Sure_service_order_details extends Ac_Base implements VTHInterface<String, BaseBean,String>, ICashPay, ICashCheck, PopEnterPassword.IPopEnterPasswordListener, ITreadResetPwd, IPay {

    private Ppay                        ppay;
    /**
     * Created lazily by showPayKeyBoard and set to null in treadResetPwd, so each payment gets a
     * fresh keypad.
     */
    private PopEnterPassword            popEnterPassword;
    private POrder                      pOrder;
    private HomeServiceCardBean         bean;
    private ActivityAcSureServiceCardOrderBinding binding;
    /**
     * Order id from the server as text, set only in resultA; the payment calls parse it with
     * Long.valueOf, so it must hold a number.
     */
    private String orderId;
    /**
     * Password from inputFinish, kept so treadResetPwd can pass it to cashPay.
     */
    private String mPwd;
    private PopupWindow popupWindowPayment;
    private String payType = "";   //支付类型，zfb-支付宝，yue-余额，yl-银联，tl-通联
    /**
     * In these four flags true means the option is not selected and the next tap selects it; false
     * means it is selected and the next tap clears it.
     */
    private boolean zfbBoolean = true;    //支付宝支付状态
    private boolean ylBoolean = true;     //银联支付状态
    private boolean yueBoolean = true;    //余额支付状态
    private boolean tlBoolean = true;     //通联支付状态
    private String orderTitle;  //订单主题
    /**
     * Holds an ordinal of Location; initPopupWindowPayment compares it with BOTTOM to pick the
     * popup size and animation, and resultCashCheck sets BOTTOM before each show.
     */
    private int from = Location.LEFT.ordinal(); //选择浮窗
    /**
     * Any message re-enables the pay button, whatever its what value; resultA on failure and
     * resultCashCheck post one after 1500 ms, so the button stays disabled until a reply has come
     * back.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.tvNowPay1.setEnabled(true);
            binding.tvNowPay1.setClickable(true);
        }
    };

    // popup窗口位置
    private enum Location {
        LEFT, RIGHT, TOP, BOTTOM;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_sure_service_card_order);
        // Ppay gets this activity in every listener slot, so its replies come back to the
        // interface methods here.
        ppay = new Ppay(this, this, this, this, this, this);
    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        // The result screen and the serviceCardPay broadcast happen for any code, but the activity
        // only closes on code 1, so after a failure the user stays here and can pay again.
        Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
        intent.putExtra("baseBean", baseBean);
        startActivity(intent);
        sendBroadcast(new Intent("serviceCardPay"));
        if (baseBean.getCode() == 1) {
            finish();
        }
    }
    @Override
    public void resultCashCheck(BaseBean baseBean) {
        // The pay button comes back after 1.5 s, while the popup opens at once with the check's
        // code, which decides whether balance can be picked.
        mHandler.sendEmptyMessageDelayed(1, 1500);
        from = Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop_service_card,baseBean.getCode());
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        // The keypad is closed and dropped first so the next showPayKeyBoard builds a new one.
        if (popEnterPassword!=null){
            popEnterPassword.dismiss();
            popEnterPassword =null;
        }
        // Only "yue" and "yl" go on; any other payType makes this callback do nothing.
        switch (payType) {
            case "yue":  //余额支付
                // Pays the order from balance with the password from inputFinish; orderId must be
                // numeric.
                pOrder.cashPay(Long.valueOf(orderId),"ORDER_CARD",mPwd);
                break;
            case "yl":  //银联

                User user = UserPref.getUser() ;
                // With no stored user or a blank bind id nothing is sent, and the order stays
                // unpaid.
                if(user!=null){
                    String isBindId = user.getIsBindId();
                    if (StringUtils.isNotBlank(isBindId)) {
                        Log.d("lxs", "orderId: " + orderId);
                        pOrder.uppPay(Long.valueOf(orderId),"ORDER_CARD",isBindId,0.0);
                    }
                }
                break;
        }

    }
    @Override
    public void resultPay(final BaseBean baseBean) {
        // The reply's data is the sign string handed to ZfbPay under the serviceCardPay tag.
        String sign = baseBean.getData();
        ZfbPay.with(this).payZfb(sign, "serviceCardPay", new ZfbCallBack() {
            @Override
            public void zfbCall(String result) {
                Intent intent = new Intent(Ac_Sure_service_order_details.this, Ac_Order_Pay_Result.class);
                // This new BaseBean shadows the parameter and is set to 1, so the result screen
                // always gets code 1 and the check below always finishes the activity.
                BaseBean baseBean = new BaseBean();
                baseBean.setCode(1);
                sendBroadcast(new Intent("serviceCardPay"));
                sendBroadcast(new Intent("mine"));
                intent.putExtra("baseBean", baseBean);
                startActivity(intent);
                if (baseBean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        pOrder = new POrder(this,this,this,this, this);
        // The intent must carry a HomeServiceCardBean; bean is used with no null check here and
        // again in the pay listener.
        bean = (HomeServiceCardBean) getIntent().getSerializableExtra("HomeServiceCardBean");
        binding.tvZsjf4.setText(String.valueOf(bean.getValuesAmount()));
        binding.tvServiceCardTitle3.setText(bean.getCardTitle());
        // The same price fills three labels: the card price, the unit price and the amount due.
        binding.tvServiceCardMoney3.setText("¥ " + Utils.formartDouble(bean.getPrice()));
        binding.tvSercardDj.setText("¥ " + Utils.formartDouble(bean.getPrice()));
        binding.tvSercardNum.setText(Utils.formartDouble(bean.getAmountPerTime()));
        // The profit times show as a month count; for example 12 gives "x12个月".
        binding.tvSercardMonth.setText("x"+bean.getProfitTimes()+"个月");
        binding.tvServiceSfMoney.setText("¥ "+Utils.formartDouble(bean.getPrice()));
        // A blank picture url loads the default image directly; otherwise the relative url is
        // joined to UrlConstants.imageUrl, with the default image on error.
        if (StringUtils.isNotBlank(bean.getDefaultPicUrl())) {
            Glide.with(this).load(UrlConstants.imageUrl + bean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivServiceCardImg3);
        } else {
            Glide.with(this).load(R.drawable.default_image).error(R.drawable.default_image).into(binding.ivServiceCardImg3);
        }
    }

    @Override
    public void initListener() {
        binding.tvNowPay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first keeps double taps from creating two orders; mHandler
                // enables it again after a reply.
                binding.tvNowPay1.setEnabled(false);
                binding.tvNowPay1.setClickable(false);
                pOrder.serviceNewOrder(bean.getCardId());
            }
        });
        binding.llBackService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void resultA(String s) {
        // Code 1 with non-blank data stores it as orderId and sends the card price to checkCash as
        // text; a data of "123" and a price of 99.0 give orderId "123" and checkCash("99.0").
        BaseBean baseBean = JSON.parseObject(s,BaseBean.class);
        if (baseBean.getCode()==1){
            String data = baseBean.getData();
            // Code 1 with blank data does nothing more, so the pay button stays disabled.
            if (StringUtils.isNotBlank(data)){
                orderId = data;
                ppay.checkCash(""+ bean.getPrice());
            }
        } else {
            // Any other code shows the server message and enables the button again after 1.5 s.
            T.showShort(this,""+baseBean.getMsg());
            mHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    @Override
    public void resultB(final BaseBean baseBean) {
        // The reply data goes to ZfbPay under the serviceCardPay tag with an empty callback; an
        // UnsupportedEncodingException only prints the stack trace.
        try {
            URLDecoder.decode(baseBean.getData(),"utf-8");
            ZfbPay.with(this).payZfb(baseBean.getData(), "serviceCardPay", new ZfbCallBack() {
                @Override
                public void zfbCall(String result) {

                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void resultC(int statusCode, String s) {
        // Only the status codes 10077 and 10081 are handled; replies with any other code are
        // ignored.
        if (statusCode == 10077) {
            BaseBean baseBean = JSON.parseObject(s,BaseBean.class);
            Log.d("lxs","--"+baseBean.getData());
            // The reply's data, "00" and this package name are handed to APPayAssistEx.startPay
            // unchanged.
            APPayAssistEx.startPay(Ac_Sure_service_order_details.this, baseBean.getData(), "00", getPackageName());
        } else if (statusCode == 10081) {
            // A member reply with code 1 and non-null data holds a nested member JSON; it is saved
            // with UserPref.setMember and the "tl" sign is then requested for this order, so
            // registration leads straight into payment.
            MemberBean memberBean = JSON.parseObject(s, MemberBean.class);
            if (1 == memberBean.getCode()) {
                String data = memberBean.getData();
                if(data!=null){
                    MemberBean memberBean1 = JSON.parseObject(data, MemberBean.class);
                    Log.d("main",data+memberBean1.getIsBindId());
                    UserPref.setMember(memberBean1);
                    ppay.tlPaySign(Long.valueOf(orderId), bean.getCardTitle(), "ORDER_CARD","");
                }else {
                    // With null data only the stored user's mineInfo is set to 1, and no payment
                    // is requested.
                    User user = UserPref.getUser();
                    if(user!=null){
                        user.setMineInfo(1);
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the payment popup from layoutResID; code is the result of the balance
     * check, and 0 makes balance unselectable.
     */
    protected void initPopupWindowPayment(int layoutResID, int code) {
        //设置contentView
        View popupWindowView = getLayoutInflater().inflate(layoutResID, null);
        // Each show starts with no method chosen and with every option flag set back to
        // unselected.
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = tlBoolean = true;

        // Bottom popups span the full width and wrap their height; other positions wrap the width
        // and fill the height.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        //设置动画
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }

        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(-1);
        //设置Popupwindow背景
        popupWindowPayment.setBackgroundDrawable(dw);

        //设置popupWindow显示位置
        popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.now_pay_pop_service_card, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //背景变暗
        T.backgroundAlpha(Ac_Sure_service_order_details.this, 0.6f);
        //设置popupWindow消失监听器
        popupWindowPayment.setOnDismissListener(new popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches to the popup's own handling.
                return false;
            }
        });
        final ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close1); //关闭支付浮窗
        final ImageView iv_yue1 = (ImageView) popupWindowView.findViewById(R.id.iv_yue1);    //余额点击图片
        final ImageView iv_zfb  = (ImageView) popupWindowView.findViewById(R.id.iv_zfb1);    //支付宝点击图片
        final ImageView iv_yl   = (ImageView) popupWindowView.findViewById(R.id.iv_yl1);     //银联点击图片
        final ImageView iv_tl   = (ImageView) popupWindowView.findViewById(R.id.iv_t1);     //通联点击图片
        final LinearLayout ll_yue1 = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue1);  //余额
        final LinearLayout ll_zfb  = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb1);  //支付宝
        final LinearLayout ll_yl   = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl1);   //银联
        final LinearLayout ll_tl   = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);   //通联
        final TextView tv_sure     = (TextView) popupWindowView.findViewById(R.id.tv_sure1);    //确定支付
        TextView tv_yuezf = (TextView) popupWindowView.findViewById(R.id.tv_yuezf);
        // A code of 0 disables and greys the balance row; a disabled view ignores taps, so "yue"
        // can't be chosen.
        if (code==0){
            ll_yue1.setEnabled(false);
            tv_yuezf.setTextColor(getResources().getColor(R.color.e6e6e6));
        }
        // 关闭支付选择框
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPayment .dismiss();
            }
        });
        // Each row toggles: a first tap selects it, shows only its check image and marks the other
        // three unselected, and a second tap clears payType. Tapping ll_yue1 then ll_zfb1 turns
        // payType from "yue" into "zfb" and sets yueBoolean back to true.
        ll_yue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag is set on each tap so the confirm button works again after an earlier
                // confirm cleared it.
                Flag = true;
                if (yueBoolean) {
                    payType = "yue";
                    iv_yue1.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
                    yueBoolean = false;
                    zfbBoolean = true;
                    ylBoolean = true;
                    tlBoolean = true;
                } else {
                    payType = "";
                    iv_yue1.setVisibility(View.GONE);
                    yueBoolean = true;
                }
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                if (zfbBoolean) {
                    payType = "zfb";
                    iv_zfb.setVisibility(View.VISIBLE);
                    iv_yue1.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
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
        ll_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                if (ylBoolean) {
                    payType = "yl";
                    iv_yl.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yue1.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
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
        ll_tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                if (tlBoolean ) {
                    payType = "tl";
                    iv_tl.setVisibility(View.VISIBLE);
                    iv_yl.setVisibility(View.GONE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yue1.setVisibility(View.GONE);
                    tlBoolean = false;
                    ylBoolean = true;
                    zfbBoolean = true;
                    yueBoolean = true;

                } else {
                    payType = "";
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs both a chosen method and Flag; otherwise it only asks the user to
                // choose.
                if (!payType.equals("") && Flag) {
                    if (Flag) {
                        popupWindowPayment.dismiss();
                        switch (payType) {
                            case "yue":  //余额支付
                                // Flag is cleared for "yue", "zfb" and "yl", so confirming again
                                // needs a new tap on a row; the "tl" branch leaves it set.
                                Flag = false;
                                showPayKeyBoard();
                                break;
                            case "zfb":  //支付宝
                                Flag = false;
                                Long aLong = Long.valueOf(orderId);
                                // "消费卡订单" is passed to zfbPaySign as the order subject, with the
                                // numeric orderId.
                                ppay.zfbPaySign(aLong, "消费卡订单","ORDER_CARD");
                                break;
                            case "yl":  //银联
                                Flag = false;
                                User user = UserPref.getUser();
                                if(user!=null) {
                                    String isBindId = user.getIsBindId();
                                    // Without a bind id the user goes to Ac_Bank with type 2 and
                                    // the order id; with one, the keypad opens and the password
                                    // path ends in the "yl" case of treadResetPwd.
                                    if (StringUtils.isBlank(isBindId)) {
                                        Intent intent = new Intent(Ac_Sure_service_order_details.this, Ac_Bank.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("orderId", orderId);
                                        startActivity(intent);
                                    } else {
                                        showPayKeyBoard();
                                    }
                                }
                                break;
                            case "tl":  //通联
                                // Uses the stored member: with a bind id the sign is requested at
                                // once, without one tlRegister runs and resultC asks for the sign
                                // on status 10081; a null member does nothing.
                                MemberBean memberBean = UserPref.getMember();
                                if(memberBean!=null){
                                    String isBindId = memberBean.getIsBindId();
                                    Log.d("main",isBindId+" start Tlpay");
                                    if (StringUtils.isNotBlank(isBindId)) {
                                        ppay.tlPaySign(Long.valueOf(orderId), bean.getCardTitle(), "ORDER_CARD","");
                                    } else{
                                        ppay.tlRegister();
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    T.showShort( Ac_Sure_service_order_details.this,"请选择支付方式");
                }
            }
        });
    }


    /**
     * Restores full window alpha, undoing the 0.6 dim set when the popup opened.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_Sure_service_order_details.this, 1f);
        }
    }

    /**
     * Reuses an existing keypad and shows it only when hidden, so repeated calls don't stack
     * windows; the forget-password listener is set on each show.
     */
    public void showPayKeyBoard() {
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.now_pay_pop_service_card, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        // Keeps the password for the later balance payment, then asks POrder to check it.
        mPwd = pwd;
        pOrder.checkTradePassword(pwd);
    }

    /**
     * Gate for the popup's confirm button, shared by the row listeners and tv_sure.
     */
    private Boolean Flag = true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //通联支付返回
        if (1356 == requestCode && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                // The result extra is JSON; if parsing throws, every field from the failing key
                // onward stays null, and a null payRes counts as failure.
                JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");//支付结果  allinpay_pay_success：支付成功
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
            BaseBean baseBean = new BaseBean();
            // Only "allinpay_pay_success" counts as paid: it broadcasts, opens the result screen
            // with code 1 and closes; any other value only shows a failure toast.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                baseBean.setCode(1);
                sendBroadcast(new Intent("serviceCardPay"));
                sendBroadcast(new Intent("mine"));
                T.showShort(this, "支付成功！");
                intent.putExtra("baseBean", baseBean);
                startActivity(intent);
                if (baseBean.getCode() == 1) {
                    finish();
                }
            } else {
                baseBean.setCode(0);
                T.showShort(this, "支付失败！");
            }
            Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
