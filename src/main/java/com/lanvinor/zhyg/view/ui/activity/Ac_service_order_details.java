/*
 * Shows a service card order passed in the launch intent and lets the user pay for it with one of
 * four methods picked in a bottom popup. On start it asks Ppay to check the balance against the
 * real payable amount, and resultCashCheck stores the answer in code, which later decides whether
 * the "yue" row can be picked. Confirming the popup dispatches on payType: "yue" and a bound "yl"
 * first go through the password keyboard, whose inputFinish stores the password and asks Ppay to
 * check it, after which treadResetPwd issues the payment request; "zfb" asks for a sign that
 * resultPay hands to ZfbPay; "tl" signs or registers. On success, resultPay's callback,
 * resultCashPay and onActivityResult each send the "serviceCardPay" and "mine" broadcasts, open
 * Ac_Order_Pay_Result and finish this screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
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
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardOrderDetailsBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.pay.zfb.ZfbCallBack;
import com.lanvinor.zhyg.pay.zfb.ZfbPay;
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
 * Implements every Ppay callback interface itself, which is why the same activity is passed six
 * times to the Ppay constructor in initView.
 */
public class Ac_service_order_details extends Ac_Base implements IPay, ICashPay, ITreadResetPwd,ICashCheck,VTHInterface<String, String, String>,
        PopEnterPassword.IPopEnterPasswordListener {

    private ActivityAcServiceCardOrderDetailsBinding binding;
    private PopupWindow popupWindowPayment;
    /**
     * Read once in initView and used by every later step for display, order id and card title, so
     * it must never be null after initView.
     */
    private ServiceOrderBean serviceOrderBean;

    private Ppay ppay;
    /**
     * Current selection in the popup, one of "yue", "zfb", "yl", "tl", or empty when nothing is
     * ticked; read again by treadResetPwd after the password check.
     */
    private String payType = "";
    /**
     * Each of these four flags is true when its row is not selected, so the next tap on that row
     * selects it; selecting one row sets the other three back to true.
     */
    private boolean yueBoolean = true;
    private boolean zfbBoolean = true;
    private boolean ylBoolean = true;
    private boolean tlBoolean = true;
    private String sign;
    /**
     * Holds a Location ordinal; it starts at 0, which is LEFT, and the pay button sets it to
     * BOTTOM (ordinal 3) before opening the popup.
     */
    private int from = 0;
    private PopEnterPassword popEnterPassword;
    /**
     * Password typed in the keyboard, kept between inputFinish and treadResetPwd so the balance
     * payment can send it.
     */
    private String mPwd;
    /**
     * Result code from the balance check; it stays 0 until resultCashCheck arrives, so the "yue"
     * row is greyed and ignores taps until then.
     */
    private int code;

    /**
     * Only the ordinal of these constants is used, compared against the int field from.
     */
    private enum Location {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_service_card_order_details);
        // The launching intent must carry a serializable "ServiceOrderBean" extra; without it the
        // next lines fail on a null bean.
        serviceOrderBean = (ServiceOrderBean) getIntent().getSerializableExtra("ServiceOrderBean");
        ppay = new Ppay(this, this, this, this, this, this);
        // The balance check starts before any popup exists, so its answer in code is usually ready
        // by the time the user opens the payment choices.
        ppay.checkCash(Utils.formartDouble(serviceOrderBean.getRealPayableAmount()));
    }

    @Override
    public void initData() {
        binding.tvZsjf1.setText(Utils.formartDouble(Double.valueOf(serviceOrderBean.getValuesAmount())));
        binding.tvServiceCardTitle2.setText(serviceOrderBean.getCardTitle());//标题
        binding.tvServiceCardMoney2.setText("原价:¥ "+Utils.formartDouble(serviceOrderBean.getPrice()));
        binding.tvSercardDj.setText("¥ " + Utils.formartDouble(serviceOrderBean.getPrice()));//单价
        binding.tvSercardNum.setText( Utils.formartDouble(Double.valueOf(serviceOrderBean.getAmountPerTime())));//每次扣款
        // Appends the month suffix to the profit count, e.g. a profitTimes of 12 shows "x12个月".
        binding.tvSercardMonth.setText("x"+serviceOrderBean.getProfitTimes()+"个月");//月数

        binding.tvSfMoney.setText("¥ " + Utils.formartDouble(serviceOrderBean.getPrice()));
        // With a blank picture path the default image is loaded directly instead of building a URL
        // from UrlConstants.imageUrl and an empty path.
        if (StringUtils.isNotBlank(serviceOrderBean.getDefaultPicUrl())) {
            Glide.with(this)
                    .load(UrlConstants.imageUrl + serviceOrderBean.getDefaultPicUrl())
                    .error(R.drawable.default_image)
                    .into(binding.ivServiceCardImg2);
        } else {
            Glide.with(this)
                    .load(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(binding.ivServiceCardImg2);
        }
    }

    @Override
    public void initListener() {
        binding.tvNowPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting BOTTOM here makes initPopupWindowPayment build a full-width sheet
                // anchored at the bottom centre with the fade animation.
                from = Location.BOTTOM.ordinal();
                initPopupWindowPayment(R.layout.now_pay_pop_service_card);
            }
        });
        binding.llBackServiceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 支付签名回调
     *
     * @param baseBean 返回
     */
    @Override
    public void resultPay(final BaseBean baseBean) {
        // The raw sign is stored and passed to ZfbPay as is; the decoded copy is only logged.
        sign = baseBean.getData();
        try {
            String sing = URLDecoder.decode(sign, "utf-8");
            Log.e("签名成功",sing);
            ZfbPay.with(this).payZfb(sign, "serviceCardPay", new ZfbCallBack() {
                                         @Override
                                         public void zfbCall(String result) {
                                             // The result screen always gets a fresh bean with
                                             // code 1 here, whatever the result string says, and
                                             // the outer baseBean is shadowed by this local one.
                                             Intent intent = new Intent(Ac_service_order_details.this, Ac_Order_Pay_Result.class);
                                             BaseBean baseBean = new BaseBean();
                                             baseBean.setCode(1);
                                             sendBroadcast(new Intent("serviceCardPay"));
                                             sendBroadcast(new Intent("mine"));
                                             intent.putExtra("baseBean", baseBean);
                                             startActivity(intent);
                                             // Because the local bean was just given code 1, this
                                             // check always passes and the activity finishes after
                                             // opening the result screen.
                                             if (baseBean.getCode() == 1) {
                                                 finish();
                                             }
                                         }
                                     }

            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 余额支付回调
     *
     * @param baseBean 返回
     */
    @Override
    public void resultCashPay(BaseBean baseBean) {
        // The result screen is opened whether the balance payment succeeded or not; only the
        // finish below depends on the code.
        Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
        intent.putExtra("baseBean", baseBean);
        startActivity(intent);
        sendBroadcast(new Intent("serviceCardPay"));
        sendBroadcast(new Intent("mine"));
        // On a failed payment (code other than 1) this screen stays under the result screen so the
        // user can come back and pick another method.
        if (baseBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        // The keyboard is dismissed and dropped so that showPayKeyBoard builds a new one next time
        // instead of reusing this instance.
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        // Runs after the password check, so payType still holds the choice confirmed in the popup;
        // only "yue" and "yl" issue a request here.
        switch (payType) {
            case "yue":
                // Sends the password saved by inputFinish together with the order id parsed to a
                // Long and the "ORDER_CARD" type.
                ppay.cashPay(Long.valueOf(serviceOrderBean.getOrderId()), "ORDER_CARD",mPwd);
                break;
            case "zfb":
                break;
            // A stored member with a non-blank bind id is needed; with no member or a blank id
            // nothing is sent and the keyboard is already closed.
            case "yl":
                MemberBean memberBean = UserPref.getMember();
                if (memberBean != null) {
                    String isBindId = memberBean.getIsBindId();
                    if (StringUtils.isNotBlank(isBindId)) {
                        Log.d("lxs","orderId: "+serviceOrderBean.getOrderId());
                        ppay.uppPay(Long.valueOf(serviceOrderBean.getOrderId()), "ORDER_CARD",isBindId, 0.0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 余额查询
     * @param baseBean
     */
    @Override
    public void resultCashCheck(BaseBean baseBean) {
        // Only this assignment feeds the "yue" checks in initPopupWindowPayment: 0 greys the
        // label, 1 lets the row be selected.
        code = baseBean.getCode();
    }

    @Override
    public void resultA(String data) {
    }

    @Override
    public void resultB(String data) {
    }

    @Override
    public void resultC(int type, String data) {
        // For type 10077 the data field of the parsed bean is handed to APPayAssistEx.startPay,
        // whose outcome comes back through onActivityResult.
        if (type == 10077) {//银联
            BaseBean baseBean = JSON.parseObject(data, BaseBean.class);
            Log.d("lxs","--"+baseBean.getData());
            APPayAssistEx.startPay(this, baseBean.getData(), "00", getPackageName());
        } else if (type == 10081) {
            // For type 10081 the outer bean's data is itself a JSON string, parsed again into the
            // member that gets stored.
            MemberBean memberBean = JSON.parseObject(data, MemberBean.class);
            if (1 == memberBean.getCode()) {
                String info = memberBean.getData();
                // Storing the member before tlPaySign means a later "tl" tap can read the bind id
                // from UserPref instead of registering again.
                if (info != null) {
                    MemberBean bean = JSON.parseObject(info, MemberBean.class);
                    Log.d("main", info + bean.getIsBindId());
                    UserPref.setMember(bean);
                    ppay.tlPaySign(serviceOrderBean.getOrderId(), serviceOrderBean.getCardTitle(), "ORDER_CARD", "");
                } else {
                    // When the outer code is 1 but data is null, only the user's mine info is set
                    // to 1 and no signing request follows.
                    User user = UserPref.getUser();
                    if (user != null) user.setMineInfo(1);
                }
            }

        }
    }

    protected void initPopupWindowPayment(int layoutId) {
        View popupWindowView = getLayoutInflater().inflate(layoutId, null);
        // The popup and its tick images are rebuilt on every opening, so the selection and all
        // four flags are reset to match the fresh views.
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = tlBoolean = true;
        // BOTTOM gives a full-width, content-height sheet; any other value gives a content-width,
        // full-height panel.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (Location.BOTTOM.ordinal() == from) {
            //设置popwindow出现和消失动画
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }
        ColorDrawable dw = new ColorDrawable(-0x1);
        popupWindowPayment.setBackgroundDrawable(dw);

        // Only LEFT, RIGHT and BOTTOM have a showAtLocation branch; LEFT and RIGHT place the panel
        // 500 pixels down on their side.
        if (Location.LEFT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The 0.6f passed here is undone by popupDismissListener, which passes 1f when the popup
        // closes by any route.
        T.backgroundAlpha(this, 0.6f);
        popupWindowPayment.setOnDismissListener(new Ac_service_order_details.popupDismissListener());
        //为弹出窗口实现监听触摸
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch events unconsumed so the rows inside the popup
                // still receive their clicks.
                return false;
            }
        });

        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close1);
        final ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue1);
        final ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb1);
        final ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl1);
        final ImageView iv_tl = (ImageView) popupWindowView.findViewById(R.id.iv_t1);
        LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue1);
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb1);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl1);
        LinearLayout ll_tl = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);
        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure1);
        TextView tv_yuezf = (TextView) popupWindowView.findViewById(R.id.tv_yuezf);

        // Only a code of exactly 0 greys the balance label; other values leave it normal, but the
        // row below still ignores taps unless code is 1.
        if(code ==0){
            tv_yuezf.setTextColor(getResources().getColor(R.color.e6e6e6));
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
                if (code == 1) {
                    // A second tap on the already selected row clears payType, so confirming then
                    // shows the "choose a method" message.
                    if (yueBoolean) {
                        payType = "yue";
                        iv_yue.setVisibility(View.VISIBLE);
                        iv_zfb.setVisibility(View.GONE);
                        iv_yl.setVisibility(View.GONE);
                        iv_tl.setVisibility(View.GONE);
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

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the balance row but without the code condition; the zfb, yl and
                // tl rows can always be chosen.
                if (zfbBoolean) {
                    payType = "zfb";
                    iv_zfb.setVisibility(View.VISIBLE);
                    iv_yue.setVisibility(View.GONE);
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
                if (ylBoolean) {
                    payType = "yl";
                    iv_yl.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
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
                if (tlBoolean) {
                    payType = "tl";
                    iv_tl.setVisibility(View.VISIBLE);
                    iv_yl.setVisibility(View.GONE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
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
                // Trimming before the comparison treats a selection of only spaces the same as no
                // selection.
                if (payType.trim().equals("")) {
                    T.showShort(Ac_service_order_details.this, "请选择支付方式");
                } else {
                    // The popup closes before dispatching so the keyboard or the next screen is
                    // not shown over it.
                    popupWindowPayment.dismiss();
                    switch (payType) {
                        case "yue":
                            showPayKeyBoard();
                            break;
                        case "zfb":
                            ppay.zfbPaySign(serviceOrderBean.getOrderId(), serviceOrderBean.getCardTitle(), "ORDER_CARD");
                            break;
                        case "yl":
                            // Without a stored member nothing happens; with a blank bind id the
                            // user is sent to Ac_Bank with type 2 and this order id, otherwise to
                            // the password keyboard.
                            MemberBean memberBean = UserPref.getMember();
                            if (memberBean != null) {
                                String isBindId = memberBean.getIsBindId();
                                if (StringUtils.isBlank(isBindId)) {
                                    Intent intent = new Intent(Ac_service_order_details.this, Ac_Bank.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderId", serviceOrderBean.getOrderId());
                                    startActivity(intent);
                                } else {
                                    showPayKeyBoard();
                                }
                            }
                            break;
                        case "tl":
                            MemberBean memberBean1 = UserPref.getMember();
                            if (memberBean1 != null) {
                                String isBindId = memberBean1.getIsBindId();
                                Log.d("main", isBindId + " start Tlpay");
                                // A bound member signs straight away; an unbound one registers
                                // first, and the 10081 branch of resultC signs after the member is
                                // stored.
                                if (StringUtils.isNotBlank(isBindId)) {
                                    ppay.tlPaySign(serviceOrderBean.getOrderId(), serviceOrderBean.getCardTitle(), "ORDER_CARD", "");
                                } else {
                                    ppay.tlRegister();
                                }
                            }
                            break;
                    }

                }
            }
        });
    }

    public void showPayKeyBoard() {
        // The keyboard instance is reused while it exists; treadResetPwd clears it after each
        // password check so the next opening creates a new one.
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        // Guards against showing the same keyboard twice when the user confirms again while it is
        // open.
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The forget-password link is wired each time the keyboard is shown, leading to
            // onForgetPwd and the reset screen.
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        // The password is stored before the check because treadResetPwd needs it for the balance
        // payment and gets no password itself.
        mPwd = pwd;
        ppay.checkTradePassword(pwd);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Passes 1f to pair with the 0.6f set when the payment popup opened.
            T.backgroundAlpha(Ac_service_order_details.this, 1f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1356 is handled here; all other results fall through to the superclass
        // call at the end.
        if (1356 == requestCode) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            if (data != null) {
                try {
                    // Keys are read in order, so if one is missing the JSONException stops the
                    // reads there: a missing payTime leaves payRes and payAmount set but payTime
                    // and payOrderId null.
                    JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                    payRes = resultJson.getString("allinpay_pay_res");
                    payAmount = resultJson.getString("payAmount");
                    payTime = resultJson.getString("payTime");
                    payOrderId = resultJson.getString("payOrderId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
                BaseBean b = new BaseBean();
                // Success needs payRes to equal "allinpay_pay_success" exactly; a null or any
                // other value takes the failure branch.
                if (payRes != null && payRes.equals("allinpay_pay_success")) {
                    b.setCode(1);
                    sendBroadcast(new Intent("serviceCardPay"));
                    sendBroadcast(new Intent("mine"));
                    T.showShort(this, "支付成功！");
                    intent.putExtra("baseBean", b);
                    startActivity(intent);
                    // The bean was given code 1 just above, so this branch always finishes the
                    // activity after opening the result screen.
                    if (b.getCode() == 1) {
                        finish();
                    }
                } else {
                    // On failure no result screen or broadcast is sent; the user stays here with
                    // the order still shown and can pay again.
                    b.setCode(0);
                    T.showShort(this, "支付失败！");
                }

                Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
            }
        }
        // Called for every request code, after this screen's own handling, so the base activity
        // also sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
