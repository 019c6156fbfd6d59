/*
 * Runs the buy-membership screen: it shows the user's avatar, nickname, ID, level and price, lets
 * the user pick a payment method in a bottom popup, and sends the choice to the matching payment
 * flow. The price starts from the "money" intent extra and is replaced when resultB delivers a
 * parsed value. Pressing pay calls pMember.integralChange(). resultA or resultCashCheck then open
 * the popup, passing a code that enables or greys the balance row. The popup listeners and the
 * later callbacks share payType, five toggle flags, Flag, orderId and pwd. For "yue", and for "yl"
 * with a bound ID, the flow is password keyboard, then inputFinish, then ppay.checkTradePassword,
 * with treadResetPwd doing the final dispatch.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.pay.zfb.ZfbCallBack;
import com.lanvinor.zhyg.pay.zfb.ZfbPay;
import com.lanvinor.zhyg.presenter.PMember;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.CircleTransform;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several presenter callback interfaces so that PMember and Ppay, both built with this
 * instance, report every result back to this one activity.
 */
public class Ac_PayMember extends Ac_Base implements View.OnClickListener, VFIInterface<BaseBean, BaseBean, String, String, String, String>, IPay, PopEnterPassword.IPopEnterPasswordListener, ICashPay, ITreadResetPwd, ICashCheck {

    private LinearLayout ll_back;
    private ImageView img;
    private TextView name;
    private TextView id;
    private TextView memberLevel;
    private TextView money_top;
    private TextView money_bottom;
    private TextView paynow;
    /**
     * Built at field initialisation, before initView runs, so it is already there when initData
     * calls buymemberparam().
     */
    private PMember pMember = new PMember(this);
    /**
     * Comes from resultA's data and is read with Long.valueOf by every payment path. It must hold
     * a decimal number before any of them runs; null or non-numeric text throws
     * NumberFormatException.
     */
    String orderId;

    /**
     * Holds a Location ordinal that picks the popup's size, animation and gravity. The default 0
     * is LEFT, but each shown caller sets BOTTOM first.
     */
    private int from = 0;
    private PopupWindow popupWindowPayment;
    /**
     * Set true by any row tap and false once confirm dispatches "yue", "zfb" or "yl". tv_sure
     * refuses to run while it is false, so a second confirm needs a fresh row tap. It is not reset
     * when the popup is rebuilt.
     */
    private Boolean Flag = true;

    //当前支付方式
    private boolean yueBoolean = true;
    /**
     * Like yueBoolean, each flag is true while its row is not selected, meaning the next tap
     * selects it. It is false while the row is selected, meaning the next tap clears it.
     */
    private boolean zfbBoolean = true;
    private boolean ylBoolean = true;
    private boolean xxBoolean = true;
    private boolean tlBoolean = true;
    /**
     * "" means nothing is chosen; the row listeners set "yue", "zfb", "yl", "xx" or "tl". It is
     * read by tv_sure and later by treadResetPwd, so it must survive popup dismissal until the
     * next initPopupWindowPayment clears it.
     */
    private String payType = "";
    private Ppay ppay;
    private PopEnterPassword popEnterPassword;
    /**
     * Keeps the entered password so that treadResetPwd can hand it to cashPay after the check.
     */
    private String pwd;
    private String money;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__pay_member);
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("购买会员");
        img = (ImageView) findViewById(R.id.img);
        name = (TextView) findViewById(R.id.name);
        id = (TextView) findViewById(R.id.id);
        memberLevel = (TextView) findViewById(R.id.memberLevel);
        money_top = (TextView) findViewById(R.id.money_top);
        money_bottom = (TextView) findViewById(R.id.money_bottom);
        paynow = (TextView) findViewById(R.id.paynow);
        // If the extra is missing, concatenation shows "¥null" until resultB replaces the text.
        money = getIntent().getStringExtra("money");
        money_top.setText("¥" + money);
        money_bottom.setText("¥" + money);
        User user = UserPref.getUser();
        // With no cached user, the header views keep their layout defaults.
        if (user != null) {
            // The same drawable serves as both placeholder and error image, so a failed or empty
            // URL still shows a round default avatar.
            Glide.with(this).load(user.getPicUrl()).
                    placeholder(R.drawable.tuxiang).error(R.drawable.tuxiang).
                    bitmapTransform(new CircleTransform(this)).
                    into(img);
            name.setText(user.getNickName());
            id.setText("ID: " + user.getMemberId());
            memberLevel.setText(user.getmMemberLevel());
        }
        // The activity is passed for all five constructor parameters, so each Ppay callback lands
        // on the methods of this class.
        ppay = new Ppay(this, this, this, this, this);
        // Created up front; showPayKeyBoard creates it again if treadResetPwd has since nulled it.
        popEnterPassword = new PopEnterPassword(this);
    }

    @Override
    public void initData() {
        pMember.buymemberparam();
    }

    @Override
    public void initListener() {
        paynow.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paynow:
                //点击立即支付,弹出支付方式弹出框
                    pMember.integralChange();
                // For roughly three seconds the button is disabled and then re-enabled, which
                // blocks repeated integralChange requests from quick taps.
                new CountDownTimer(3000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        paynow.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        paynow.setEnabled(true);
                    }
                }.start();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void resultA(BaseBean baseBean) {
        orderId = baseBean.getData();
        // The payment popup is always laid out at the bottom, full width and wrap-content height.
        from = Location.BOTTOM.ordinal();
        // The response code becomes the popup's code argument; 0 disables the balance row.
        initPopupWindowPayment(R.layout.now_pay_pop, orderId, baseBean.getCode());
    }

    /**
     * The popup may have been dismissed and nulled by treadResetPwd, so it is recreated if needed.
     * The isShowing check keeps a second tap from stacking another keyboard. The forget-password
     * listener is set again because a new instance has none.
     */
    public void showPayKeyBoard() {
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash,
                    null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }


    @Override
    public void inputFinish(String psd) {
        // Stored first, because treadResetPwd needs it after the asynchronous check returns.
        pwd = psd;
        //验证密码
        ppay.checkTradePassword(psd);
    }

    @Override
    public void resultB(BaseBean baseBean) {
        String data = baseBean.getData();
        // The data is read as a JSON string value; for example, data "\"99.00\"" gives money 99.00
        // and both labels show ¥99.00.
        money = JSON.parseObject(data, String.class);
        money_top.setText("¥" + money);
        money_bottom.setText("¥" + money);
    }

    @Override
    public void resultC(String result) {

    }

    @Override
    public void resultD(String result) {

    }

    @Override
    public void resultE(String result) {

    }

    @Override
    public void resultF(int code, String result) {
        // Code 10077 carries a token in its data, which is handed to APPayAssistEx.startPay.
        // onActivityResult handles only request code 1356.
        if (code == 10077) {
            //解析token,启动支付
            BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
            Log.d("lxs", "--" + baseBean.getData());
            APPayAssistEx.startPay(Ac_PayMember.this, baseBean.getData(), "00", getPackageName());
        } else if (code == 10081) {
            // Code 10081 holds a MemberBean whose data field is itself JSON for another
            // MemberBean. It is parsed twice, stored in UserPref and then used at once to request
            // a tl sign for the current order.
            MemberBean bean = JSON.parseObject(result, MemberBean.class);
            if (1 == bean.getCode()) {
                String data = bean.getData();
                if (data != null) {
                    MemberBean memberBean = JSON.parseObject(data, MemberBean.class);
                    Log.d("main", data + memberBean.getIsBindId());
                    UserPref.setMember(memberBean);
                    // This needs orderId from an earlier resultA; without it Long.valueOf throws.
                    Long orderId1 = Long.valueOf(orderId);
                    pMember.tlPaySign(orderId1, "购买会员", "ORDER_MEMBER", "");
                } else {
                    User user = UserPref.getUser();
                    if (user != null) {
                        // With no member data, only the in-memory User object gets mine info 1.
                        user.setMineInfo(1);
                    }
                }
            }
        }
    }

    @Override
    public void resultPay(BaseBean baseBean) {
        // The response data is used as the signed order string, and "mine" is passed along to
        // ZfbPay.
        String sign = baseBean.getData();
        ZfbPay.with(this).payZfb(sign, "mine", new ZfbCallBack() {
            @Override
            public void zfbCall(String s) {
                // Whatever s holds, the bean's code is fixed at 1. The result page therefore
                // always gets code 1, and the check below always finishes this activity.
                Intent intent = new Intent(Ac_PayMember.this, Ac_Order_Pay_Result.class);
                BaseBean bean = new BaseBean();
                bean.setCode(1);
                intent.putExtra("baseBean", bean);
                startActivity(intent);
                if (bean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        //余额支付成功后进入支付详情页
        Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
        // The server's BaseBean goes to the result page as is, so that page shows the real
        // outcome.
        intent.putExtra("baseBean", baseBean);
        startActivity(intent);
        //通知更新余额
        sendBroadcast(new Intent("mine"));
        // Only code 1 closes this screen; otherwise it stays under the result page so the user can
        // come back and retry.
        if (baseBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        // The keyboard is closed and dropped without looking at baseBean, so the next
        // showPayKeyBoard starts with a fresh instance.
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        // payType still holds the choice made before confirm, because dismissing the popup does
        // not clear it. Only "yue" and "yl" go on from here.
        switch (payType) {
            case "yue":
                //余额支付
                Long orderId1 = Long.valueOf(orderId);
                // The password saved by inputFinish is passed with the order, so inputFinish must
                // have run first.
                ppay.cashPay(orderId1, "ORDER_MEMBER", pwd);
                break;
            case "yl":
                User user = UserPref.getUser();
                if (user != null) {
                    String isBindId = user.getIsBindId();
                    // With a blank bind ID nothing happens here; that case was already sent to
                    // Ac_Bank at confirm time.
                    if (StringUtils.isNotBlank(isBindId)) {
                        //银联支付
                        Long orderId = Long.valueOf(this.orderId);
                        // The bound card ID is passed with a fixed 0.0 as the last argument.
                        ppay.uppPay(orderId, "ORDER_MEMBER", isBindId, 0.0);
                    }
                }
                break;
        }
    }

    //余额检查
    @Override
    public void resultCashCheck(BaseBean baseBean) {
        // Same as resultA, except orderId keeps the value set earlier; only the code comes from
        // this response.
        from = Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop, orderId, baseBean.getCode());
    }

    /**
     * 初始化弹窗
     *
     * @param res 布局文件id
     */
    protected void initPopupWindowPayment(int res, String orderId, int code) {

        // 利用layoutInflater获得View
        View popupWindowView = getLayoutInflater().inflate(res, null);
        // Every new popup starts with nothing selected and all rows selectable. Flag is not reset
        // here, so it may still be false from an earlier confirm until a row is tapped.
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = xxBoolean = tlBoolean = true;

        if (Location.BOTTOM.ordinal() == from) {
            // The last argument makes the window focusable, so it takes key and touch focus while
            // shown.
            popupWindowPayment = new PopupWindow(popupWindowView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        // 设置动画效果
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }

        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        // A background drawable is set because on older Android versions a PopupWindow without one
        // does not close on an outside touch or the back key.
        popupWindowPayment.setBackgroundDrawable(dw);

        // from is BOTTOM on every shown call, so the bottom branch runs. TOP has no branch here,
        // and the window would then not be shown.
        if (Location.LEFT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        // 设置背景半透明
        T.backgroundAlpha(this, 0.6f);
        // The listener passes 1f to the same call that took 0.6f above. Closing through the X,
        // through confirm or by an outside touch all reverse it.
        popupWindowPayment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭时恢复透明度
                T.backgroundAlpha(Ac_PayMember.this, 1f);
            }
        });
        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        final ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue);
        final ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb);
        final ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl);
        final ImageView iv_xx = (ImageView) popupWindowView.findViewById(R.id.iv_xx);
        final ImageView iv_tl = (ImageView) popupWindowView.findViewById(R.id.iv_t1);
        final LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue);
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl);
        LinearLayout ll_xx = (LinearLayout) popupWindowView.findViewById(R.id.ll_xx);
        LinearLayout ll_tl = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);
        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure);
        // Both the xx and balance rows are hidden whatever the code, so a user can only tap "zfb",
        // "yl" and "tl". The code check below only changes the hidden balance row's state.
        ll_xx.setVisibility(View.GONE);
        ll_yue.setVisibility(View.GONE);
        TextView tv_yue = (TextView) popupWindowView.findViewById(R.id.tv_yue);
        // With code 0 the balance row is disabled and its label greyed; any other code enables it
        // with black text.
        if (code == 0) {
            //余额不可用
            ll_yue.setClickable(false);
            ll_yue.setEnabled(false);
            tv_yue.setTextColor(getResources().getColor(R.color.e6e6e6));
        } else {
            ll_yue.setClickable(true);
            ll_yue.setEnabled(true);
            tv_yue.setTextColor(getResources().getColor(R.color.black));
        }

        //x的点击事件
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindowPayment.dismiss();
            }
        });

        //余额ll的点击事件
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked example: tap zfb, which sets zfbBoolean false, then tap this row. Because
                // yueBoolean is true, balance is selected, zfb's check mark is hidden and
                // zfbBoolean goes back to true. A later zfb tap then selects zfb again instead of
                // clearing it.
                Flag = true;
                if (yueBoolean) {
                    payType = "yue";
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.VISIBLE);
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
                    zfbBoolean = true;
                    ylBoolean = true;
                    xxBoolean = true;
                    yueBoolean = false;
                } else {
                    payType = "";
                    // A second tap on the selected row clears payType, so confirm will ask for a
                    // method again.
                    iv_yue.setVisibility(View.GONE);
                    yueBoolean = true;
                }

            }
        });

        //zfb的ll的点击事件
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = true;
                // Same toggle scheme as the balance row: selecting shows only this check mark and
                // re-arms the other four flags.
                if (zfbBoolean) {
                    payType = "zfb";
                    iv_zfb.setVisibility(View.VISIBLE);
                    iv_yl.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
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

        //yl的ll的点击事件
        ll_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = true;
                // Same toggle scheme; the bind-ID check happens later, at confirm time.
                if (ylBoolean) {
                    payType = "yl";
                    iv_yl.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_xx.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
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
            public void onClick(View view) {
                Flag = true;
                // Same toggle scheme, though the row is hidden above and cannot be tapped.
                if (xxBoolean) {
                    payType = "xx";
                    iv_xx.setVisibility(View.VISIBLE);
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
                    iv_yue.setVisibility(View.GONE);
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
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

        //tl的ll的点击事件
        ll_tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = true;
                // Same toggle scheme for the tl row, whose views use the iv_t1 and ll_tl1 IDs.
                if (tlBoolean) {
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
                } else {
                    payType = "";
                    iv_tl.setVisibility(View.GONE);
                    tlBoolean = true;
                }
            }
        });

        //确认按钮的点击事件
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用支付接口
                if (payType.equals("") || !Flag) {
                    T.showShort(Ac_PayMember.this, "请选择支付方式");
                    return;
                }
                // The popup is dismissed before dispatch, which also runs the dismiss listener
                // that passes 1f.
                if (Flag) {
                    popupWindowPayment.dismiss();
                    User user;
                    switch (payType) {
                        case "yue":
                            // Flag is cleared so that repeated confirms stay blocked until the
                            // user taps a row again.
                            Flag = false;
                            showPayKeyBoard();
                            break;
                        case "zfb":
                            Flag = false;
                            // The order ID is sent with a fixed subject and order type; the signed
                            // result comes back through resultPay.
                            Long orderId2 = Long.valueOf(orderId);
                            ppay.zfbPaySign(orderId2, "购买会员", "ORDER_MEMBER");
                            break;
                        case "yl":
                            Flag = false;
                            user = UserPref.getUser();
                            if (user != null) {
                                String isBindId = user.getIsBindId();
                                // A blank bind ID sends the user to Ac_Bank with type 2 and the
                                // order ID as a long extra. A bound ID goes through the password
                                // keyboard and then uppPay in treadResetPwd.
                                if (StringUtils.isBlank(isBindId)) {
                                    Long orderId = Long.valueOf(Ac_PayMember.this.orderId);
                                    Intent intent = new Intent(Ac_PayMember.this, Ac_Bank.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                } else {
                                    showPayKeyBoard();
                                }
                            }
                            break;
                        case "xx":
                            // xx only writes a log entry, and Flag stays true.
                            Log.e("zmf", "xx");
                            break;
                        case "tl":
                            // tl reads the MemberBean that resultF stores, not the User. If no
                            // member is cached, nothing happens and Flag stays true.
                            MemberBean member = UserPref.getMember();
                            if (member != null) {
                                String isBindId = member.getIsBindId();
                                Log.d("main", isBindId + " start Tlpay");
                                // A bound member requests a tl pay sign straight away; an unbound
                                // one calls tlRegister instead.
                                if (StringUtils.isNotBlank(isBindId)) {
                                    Long orderId1 = Long.valueOf(orderId);
                                    pMember.tlPaySign(orderId1, "购买会员", "ORDER_MEMBER", "");
                                } else {
                                    //判断有没签约、
                                    pMember.tlRegister();
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Only the ordinals are used, compared against from.
     */
    private enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1356 with non-null data is handled here; every other result goes
        // straight to super.
        if (1356 == requestCode && null != data) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                // Fields are read in order, and a JSONException keeps the ones already read. For
                // example, if payTime is missing, payRes and payAmount are set while payTime and
                // payOrderId stay null.
                JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //成功跳转支付结果页
            Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
            BaseBean bean = new BaseBean();
            // Success needs exactly "allinpay_pay_success". A parse failure leaves payRes null,
            // which counts as failure.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                bean.setCode(1);
                sendBroadcast(new Intent("mine"));
                T.showShort(this, "支付成功！");
                intent.putExtra("baseBean", bean);
                startActivity(intent);
                if (bean.getCode() == 1) {
                    finish();
                }
            } else {
                // On failure the bean is built but not sent, and this screen stays open so the
                // user can choose again.
                bean.setCode(0);
                T.showShort(this, "支付失败！");
            }

            Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
        // super runs after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 本地不做验签，始终返回 true
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }
}
