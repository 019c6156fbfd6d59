/*
 * Runs a three-step partner application screen: enter a price, sign an agreement shown in a
 * WebView, then pay for the resulting order. The visible step comes from setchecked, chosen first
 * from the order status passed in the intent and then advanced by the presenter callbacks (resultA
 * moves to signing, resultB moves to payment and fetches the order details). Paying starts with
 * ppay.checkCash, whose answer opens a bottom popup where the user picks a method into the shared
 * payType field. Password-based methods go through PopEnterPassword and treadResetPwd, and each
 * success path ends in showDialog, which finishes the activity when closed.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashCheck;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.IGetPartnerOrder;
import com.lanvinor.zhyg.model.view.IPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.pay.zfb.ZfbCallBack;
import com.lanvinor.zhyg.pay.zfb.ZfbPay;
import com.lanvinor.zhyg.presenter.PApplayPartner;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import org.json.JSONException;
import org.json.JSONObject;

public class Ac_ApplayPartnerNo extends Ac_Base implements View.OnClickListener,VTHInterface<ApplayPartnerBean,BaseBean,String>, IGetPartnerOrder, IPay, ICashPay, ITreadResetPwd, PopEnterPassword.IPopEnterPasswordListener, ICashCheck {
    private LinearLayout head_relativeLayout;
    private Button back_first, back_agree, back_nowPay, btn1, btn2, btn3;
    private LinearLayout inputPrice, aggrement, ll_back, pay;
    /**
     * Current order: first taken from the "orderInfoNO" intent extra, then replaced by resultA and
     * by getPartnerOrder; the pay button and every payment branch read its id or amount from here.
     */
    private ApplayPartnerBean orderInfo;
    private Button agree, next, paynow;
    private TextView nakedCar, discount, day, dayMoney, money_bottom, realPay;
    private EditText et_price;
    /**
     * Built with this activity as all three listener arguments, so its results come back through
     * resultA, resultB, resultC and getPartnerOrder.
     */
    private PApplayPartner pApplayPartner = new PApplayPartner(this, this, this);
    private PopupWindow popupWindowPayment;
    private PopEnterPassword popEnterPassword;
    /**
     * Assigned only at the end of initView, so it stays null until that point.
     */
    private Ppay ppay;
    /**
     * Last trade password typed into the keyboard popup; treadResetPwd later passes it to cashPay
     * for the balance method.
     */
    String pwd;
    /**
     * Holds a Location ordinal that decides the payment popup's size, animation and anchor;
     * resultCashCheck sets it to BOTTOM before each popup is built.
     */
    private int from = 0;
    /**
     * Each of these five toggles is true while its payment row is unselected (a tap selects it)
     * and false while selected (a tap clears it); at most one is false at a time.
     */
    private boolean yueBoolean = true;
    private boolean zfbBoolean = true;
    private boolean ylBoolean = true;
    private boolean xxBoolean = true;
    private boolean tlBoolean = true;
    private View view1, view11, view2, view22;
    private WebView webview;
    /**
     * Chosen payment method: "" for none, otherwise one of "yue", "zfb", "yl", "xx" or "tl", as
     * set by the popup rows.
     */
    private String payType = "";
    /**
     * Set to true by every row tap and to false when the confirm button starts most payment
     * branches, so a second confirm needs a fresh row tap first.
     */
    private Boolean Flag = true;
    /**
     * Raw partner-order response kept whole so the "xx" branch can hand it to Ac_partnerPingZheng.
     */
    private ApplayPartnerBean applayPartnerBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__applay_partner_no);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("申请合伙人");

        head_relativeLayout = (LinearLayout) findViewById(R.id.head_relativeLayout);
        back_first = (Button) findViewById(R.id.back_first);
        back_first.setOnClickListener(this);
        back_agree = (Button) findViewById(R.id.back_agree);
        back_agree.setOnClickListener(this);
        back_nowPay = (Button) findViewById(R.id.back_nowPay);
        back_nowPay.setOnClickListener(this);

        btn1 = (Button) findViewById(R.id.btn1);
        btn1.setOnClickListener(this);
        btn2 = (Button) findViewById(R.id.btn2);
        btn2.setOnClickListener(this);
        btn3 = (Button) findViewById(R.id.btn3);
        btn3.setOnClickListener(this);

        inputPrice = (LinearLayout) findViewById(R.id.inputPrice);
        aggrement = (LinearLayout) findViewById(R.id.aggrement);
        pay = (LinearLayout) findViewById(R.id.pay);

        agree = (Button) findViewById(R.id.agree);
        next = (Button) findViewById(R.id.next);
        paynow = (Button) findViewById(R.id.paynow);

        nakedCar = (TextView) findViewById(R.id.nakedCar);
        discount = (TextView) findViewById(R.id.discount);
        money_bottom = (TextView) findViewById(R.id.money_bottom);
        dayMoney = (TextView) findViewById(R.id.dayMoney);
        realPay = (TextView) findViewById(R.id.realPay);
        day = (TextView) findViewById(R.id.day);

        et_price = (EditText) findViewById(R.id.et_price);
        webview = (WebView) findViewById(R.id.webview);

        view1 = findViewById(R.id.view1);
        view11 = findViewById(R.id.view11);
        view2 = findViewById(R.id.view2);
        view22 = findViewById(R.id.view22);

        // Order status picks the starting step: 0 shows price entry, 2 shows the agreement, 3
        // shows payment and fetches the order details; any other status makes no setchecked call,
        // leaving the panels as the layout defines them. With no extra at all, the screen starts
        // at price entry.
        orderInfo = (ApplayPartnerBean) getIntent().getSerializableExtra("orderInfoNO");
        if (orderInfo != null) {
            et_price.setText(Utils.formartDouble(Double.valueOf(orderInfo.getPrice())));
            int orderStatus = orderInfo.getOrderStatus();
            switch (orderStatus) {
                case 0:
                    setchecked(1);
                    break;
                case 2:
                    setchecked(2);
                    break;
                case 3:
                    setchecked(3);
                    pApplayPartner.partnerget();
                    break;
            }
        }else {
            setchecked(1);
        }

        // Created after the status switch, so nothing above may use ppay.
        ppay = new Ppay(this, this, this, this, this, this);
    }

    @Override
    public void initData() {
        // JavaScript is enabled and caching is off, so the agreement page at UrlConstants.imageUrl
        // plus "hhrxy.html" is fetched fresh on each load.
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.loadUrl(UrlConstants.imageUrl + "hhrxy.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        next.setOnClickListener(this);
        agree.setOnClickListener(this);
        paynow.setOnClickListener(this);
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Keep at most two digits after the decimal point
                String temp = editable.toString();
                // Example: "12.345" has posDot 2 and length 6, so 6 - 2 - 1 = 3 > 2 and delete(5,
                // 6) removes the last digit, giving "12.34". Only one character goes per call, but
                // the edit fires this watcher again, so longer tails shrink until two decimals
                // remain; a leading dot (posDot 0) is never trimmed.
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // btn3 only refetches the order details; btn1 and btn2 have no case here, so tapping them
        // does nothing.
        switch (v.getId()) {
            case R.id.btn3:
                pApplayPartner.partnerget();
                break;
            case R.id.back_first:
                // Returns to Ac_ApplayPartner with the current order and closes this screen, so
                // going back does not stack activities.
                Intent intent = new Intent(this, Ac_ApplayPartner.class);
                intent.putExtra("orderInfoNO", orderInfo);
                startActivity(intent);
                finish();
                break;
            case R.id.next:
                String s = et_price.getText().toString();
                // An empty id string is sent unless an order with a positive id already exists;
                // with a positive id, the entered price goes against that order.
                String orderIds = "";
                if (orderInfo != null) {
                    long id = orderInfo.getOrderId();
                    if (id > 0) {
                        orderIds = String.valueOf(id);
                    }
                }
                pApplayPartner.partnernew(orderIds, s, "", false);
                break;
            case R.id.back_agree:
                setchecked(1);
                break;
            case R.id.agree:
                // Signing needs an existing order; with none the tap is ignored.
                if (orderInfo != null) {
                    long orderId = orderInfo.getOrderId();
                    pApplayPartner.partnersign(orderId);
                }
                break;
            case R.id.back_nowPay:
                setchecked(2);
                break;
            case R.id.paynow:
                // Sends the order amount as text; the answer arrives in resultCashCheck, which
                // opens the method popup.
                ppay.checkCash(orderInfo.getOrderAmount() + "");
                // Disable the pay button for three seconds to avoid repeated taps
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // CountDownTimer calls onTick right after start and then each second, so
                        // the button is disabled at once and stays disabled until onFinish at
                        // three seconds.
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

    /**
     * Every panel is hidden and every step button greyed first, so a tag outside 1 to 3 leaves all
     * three panels hidden. Each step enables the buttons up to itself and colours its connector
     * views, view1/view11 from step 2 and view2/view22 at step 3.
     */
    public void setchecked(int tag) {
        inputPrice.setVisibility(View.GONE);
        aggrement.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        btn1.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        btn2.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        switch (tag) {
            case 1:
                head_relativeLayout.setVisibility(View.VISIBLE);
                inputPrice.setVisibility(View.VISIBLE);
                aggrement.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);

                btn1.setEnabled(true);
                btn2.setEnabled(false);
                btn3.setEnabled(false);

                view1.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view11.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view2.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view22.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                break;
            case 2:
                head_relativeLayout.setVisibility(View.VISIBLE);
                inputPrice.setVisibility(View.GONE);
                aggrement.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);

                btn1.setEnabled(true);
                btn2.setEnabled(true);
                btn3.setEnabled(false);

                view1.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view11.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view2.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view22.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                break;
            case 3:
                head_relativeLayout.setVisibility(View.VISIBLE);
                inputPrice.setVisibility(View.GONE);
                aggrement.setVisibility(View.GONE);
                pay.setVisibility(View.VISIBLE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn3.setBackgroundResource(R.drawable.btn_oval_ff6600);

                btn1.setEnabled(true);
                btn2.setEnabled(true);
                btn3.setEnabled(true);

                view1.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view11.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view2.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view22.setBackgroundColor(getResources().getColor(R.color.ff6600));
                break;
        }
    }

    @Override
    public void resultA(ApplayPartnerBean creatOrder) {
        orderInfo = creatOrder;
        Log.e("zmf222", creatOrder.getOrderId() + "");
        setchecked(2);
        // This local value shadows the field of the same name; an intent "from" of 1 broadcasts
        // "finishAc_Applay" to whoever registered for it.
        int from = getIntent().getIntExtra("from", 0);
        if (1 == from) {
            sendBroadcast(new Intent("finishAc_Applay"));
        }
    }

    @Override
    public void resultB(BaseBean baseBean) {
        setchecked(3);
        pApplayPartner.partnerget();
    }

    @Override
    public void resultC(int type, String reString) {
        // Type 10077 hands the response's data string to APPayAssistEx.startPay with mode "00".
        // Type 10081 carries member info: on code 1 with data, the member is stored before
        // tlPaySign runs; on code 1 without data, only the user's mine-info flag is set to 1.
        // Other codes and types are ignored.
        if (type == 10077) {
            BaseBean baseBean1 = JSON.parseObject(reString, BaseBean.class);
            Log.d("lxs","--" + baseBean1.getData());
            APPayAssistEx.startPay(this, baseBean1.getData(), "00", this.getPackageName());
        } else if (type == 10081){
            MemberBean memberBean = JSON.parseObject(reString, MemberBean.class);
            if (1 == memberBean.getCode()) {
                String data = memberBean.getData();
                if (data != null) {
                    MemberBean memberBean2 = JSON.parseObject(data, MemberBean.class);
                    Log.d("main", data + memberBean2.getIsBindId());
                    UserPref.setMember(memberBean2);
                    ppay.tlPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER", "");
                } else {
                    User user = UserPref.getUser();
                    if (user != null) {
                        user.setMineInfo(1);
                    }
                }
            }
        }
    }

    @Override
    public void getPartnerOrder(ApplayPartnerBean applayPartnerBean) {
        this.applayPartnerBean = applayPartnerBean;
        // The response nests JSON inside JSON: data is parsed into a bean whose orderInfo field is
        // another JSON string, parsed again into the order. A blank data string leaves orderInfo
        // and every label unchanged.
        String data = applayPartnerBean.getData();
        if (StringUtils.isNotBlank(data)) {
            ApplayPartnerBean applayPartnerBean1 = JSON.parseObject(data, ApplayPartnerBean.class);
            String orderInfoStr = applayPartnerBean1.getOrderInfo();
            ApplayPartnerBean orderInfo1 = JSON.parseObject(orderInfoStr, ApplayPartnerBean.class);
            orderInfo = orderInfo1;
            // Both money labels and realPay show the order amount; discount shows "裸车价*" followed
            // by the deposit ratio, and dayMoney shows the amount returned per day.
            nakedCar.setText(Utils.formartDouble(Double.valueOf(orderInfo1.getPrice())) + "元");
            discount.setText("裸车价*" + applayPartnerBean1.getDiposit());
            money_bottom.setText(Utils.formartDouble(Double.valueOf(orderInfo1.getOrderAmount())) + "元");
            day.setText(applayPartnerBean1.getProfitTimes() + "天");
            dayMoney.setText("预计返还白积分: " + Utils.formartDouble(Double.valueOf(applayPartnerBean1.getAmountPerTime())) + "/天");
            realPay.setText("¥" + Utils.formartDouble(Double.valueOf(orderInfo1.getOrderAmount())));
        }
    }

    @Override
    public void resultPay(BaseBean baseBean) {
        // The data string is the payment sign for ZfbPay; the callback shows the success dialog
        // for any resultCode it receives.
        String sign = baseBean.getData();
        ZfbPay.with(this).payZfb(sign, "Ac_ApplayPartnerNo", new ZfbCallBack() {
            @Override
            public void zfbCall(String resultCode) {
                showDialog();
            }
        });
    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        // Code 1 means the balance payment went through; anything else shows the server's msg and
        // data in a toast.
        int code = baseBean.getCode();
        if (1 == code) {
            showDialog();
        } else {
            T.showShort(this, "支付失败：" + baseBean.getMsg() + "  " + baseBean.getData());
        }
    }

    /**
     * Not cancelable, so the only way out is the close icon, which restores full background alpha
     * and finishes the activity; every success path here therefore ends the screen.
     */
    private void showDialog(){
        final Dialog dialog = new Dialog(this, R.style.senddialog);
        View viewview = LayoutInflater.from(this).inflate(R.layout.dialog_succrss, null);
        dialog.setContentView(viewview);
        dialog.setCancelable(false);
        T.backgroundAlpha(this, 0.3f);
        viewview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                T.backgroundAlpha(Ac_ApplayPartnerNo.this, 1f);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        switch (payType) {
            case "yue":
                ppay.cashPay(orderInfo.getOrderId(), "ORDER_PARTNER", pwd);
                break;
            case "yl":
                User user = UserPref.getUser();
                if (user != null) {
                    String isBindId = user.getIsBindId();
                    if (StringUtils.isNotBlank(isBindId)) {
                        ppay.uppPay(orderInfo.getOrderId(), "ORDER_PARTNER", isBindId, 0d);
                    }
                }
                break;
        }
    }

    @Override
    public void resultCashCheck(BaseBean baseBean) {
        // Full-width bottom popup; the check's code becomes the popup tag, where 0 disables the
        // balance row.
        from = Ac_ApplayPartnerNo.Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop, baseBean.getCode());
    }

    protected void initPopupWindowPayment(int rid, final int tag) {
        View popupWindowView = getLayoutInflater().inflate(rid, null);
        // Selection state is reset on every open, so a method picked in an earlier popup never
        // carries over.
        payType = "";
        yueBoolean = true;
        zfbBoolean = true;
        ylBoolean = true;
        xxBoolean = true;
        tlBoolean = true;
        if (Ac_ApplayPartnerNo.Location.BOTTOM.ordinal() == from) {
            // The final true makes the popup focusable. Only BOTTOM gets full width and wrap
            // height; other positions get wrap width and full height.
            popupWindowPayment = new PopupWindow(popupWindowView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (Ac_ApplayPartnerNo.Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindowPayment.setBackgroundDrawable(dw);

        if (Ac_ApplayPartnerNo.Location.LEFT.ordinal() == from) {
            // Each branch anchors on a freshly inflated layout view; a from value equal to TOP
            // matches no branch, so the popup is built but not shown.
            popupWindowPayment.showAtLocation(this.getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.LEFT, 0, 500);
        } else if (Ac_ApplayPartnerNo.Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(this.getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.RIGHT, 0, 500);
        } else if (Ac_ApplayPartnerNo.Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(this.getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The dim applied here is undone by popupDismissListener however the popup closes.
        T.backgroundAlpha(this, 0.6f);
        popupWindowPayment.setOnDismissListener(new Ac_ApplayPartnerNo.popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch pass on to the popup's own rows.
                return false;
            }
        });

        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        final ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue);
        final ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb);
        final ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl);
        final ImageView iv_xx = (ImageView) popupWindowView.findViewById(R.id.iv_xx);
        final ImageView iv_tl = (ImageView) popupWindowView.findViewById(R.id.iv_t1);

        LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue);
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl);
        LinearLayout ll_xx = (LinearLayout) popupWindowView.findViewById(R.id.ll_xx);
        LinearLayout ll_tl = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);
        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure);

        TextView tv_yue = (TextView) popupWindowView.findViewById(R.id.tv_yue);
        // A tag of 0 greys out and disables the balance row so it cannot be picked.
        if (tag == 0) {
            ll_yue.setClickable(false);
            ll_yue.setEnabled(false);
            tv_yue.setTextColor(getResources().getColor(R.color.e6e6e6));
        } else {
            ll_yue.setClickable(true);
            ll_yue.setEnabled(true);
            tv_yue.setTextColor(getResources().getColor(R.color.black));
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPayment.dismiss();
            }
        });

        // Example of the row toggles: tap yue gives payType "yue" and yueBoolean false; tap zfb
        // then gives "zfb", yueBoolean true again and zfbBoolean false; tapping zfb once more
        // clears payType to "" and resets zfbBoolean to true. Each row follows the same pattern,
        // hiding the other rows' ticks when it selects itself.
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    iv_yue.setVisibility(View.GONE);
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
        ll_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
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
            public void onClick(View v) {
                Flag = true;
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
        ll_tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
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
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a chosen method and Flag still true; otherwise only the "choose a
                // payment method" toast appears.
                if (!payType.equals("") && Flag) {
                    if (Flag) {
                        popupWindowPayment.dismiss();
                        switch (payType) {
                            case "yue":
                                Flag = false;
                                // Balance payment goes through the password keyboard; inputFinish
                                // checks the password and treadResetPwd then calls cashPay.
                                showPayKeyBoard();
                                break;
                            case "zfb":
                                Flag = false;
                                // The sign request is answered in resultPay.
                                ppay.zfbPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER");
                                break;
                            case "yl":
                                Flag = false;
                                User user = UserPref.getUser();
                                if (user != null) {
                                    String isBindId = user.getIsBindId();
                                    // Without a bound card, Ac_Bank opens with type 2 and this
                                    // order's id; with one, the password keyboard opens and
                                    // treadResetPwd calls uppPay. If no user is stored, nothing
                                    // happens.
                                    if (StringUtils.isBlank(isBindId)) {
                                        Intent intent = new Intent(Ac_ApplayPartnerNo.this, Ac_Bank.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("orderId", orderInfo.getOrderId());
                                        startActivity(intent);
                                    } else {
                                        showPayKeyBoard();
                                    }
                                }
                                break;
                            case "xx":
                                Flag = false;
                                if (applayPartnerBean != null) {
                                    Intent intent = new Intent(Ac_ApplayPartnerNo.this, Ac_partnerPingZheng.class);
                                    intent.putExtra("applayPartnerBean", applayPartnerBean);
                                    // Ac_partnerPingZheng receives the whole partner response; a
                                    // RESULT_OK reply under Code.APPLAY_PARTNER finishes this
                                    // screen in onActivityResult.
                                    startActivityForResult(intent, Code.APPLAY_PARTNER);
                                }
                                break;
                            case "tl":
                                // This branch never clears Flag. With a stored member bind id it
                                // requests a pay sign directly; without one it calls tlRegister.
                                MemberBean memberBean1 = UserPref.getMember();
                                if (memberBean1 != null) {
                                    String isBindId = memberBean1.getIsBindId();
                                    Log.d("main", isBindId+" start Tlpay");
                                    if (StringUtils.isNotBlank(isBindId)) {
                                        ppay.tlPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER", "");
                                    } else {
                                        ppay.tlRegister();
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    T.showShort(Ac_ApplayPartnerNo.this, "请选择支付方式");
                }
            }
        });
    }

    public void showPayKeyBoard() {
        // One instance is reused while it exists; the password and forget-password paths null it
        // so a new one is built next time. The forget listener is set only when the popup is
        // actually shown.
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        // The keyboard is closed and dropped before Ac_ResetTradPwd opens, so returning here shows
        // no stale popup.
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        Intent intent = new Intent(this, Ac_ResetTradPwd.class);
        startActivity(intent);
    }

    @Override
    public void inputFinish(String pwd) {
        // Kept for treadResetPwd, which needs the password again for cashPay after the check.
        this.pwd = pwd;
        ppay.checkTradePassword(pwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the payment-voucher screen (Code.APPLAY_PARTNER) closes this screen too.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Code.APPLAY_PARTNER) {
                finish();
            }
        }
        // Request 1356 carries its outcome as a JSON string under the "result" extra. A
        // JSONException leaves payRes null, which counts as failure; with null data nothing is
        // shown at all.
        if (requestCode == 1356) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;

            if (data != null) {
                try {
                    JSONObject resultJson = new JSONObject(data.getExtras()
                            .getString("result"));
                    payRes = resultJson.getString("allinpay_pay_res");
                    payAmount = resultJson.getString("payAmount");
                    payTime = resultJson.getString("payTime");
                    payOrderId = resultJson.getString("payOrderId");

                } catch (JSONException e) {

                    e.printStackTrace();
                }

                Intent intent = new Intent(Ac_ApplayPartnerNo.this,
                        Ac_Order_Pay_Result.class);

                BaseBean baseBean = new BaseBean();

                // Success needs the exact string "allinpay_pay_success"; it then shows a toast,
                // broadcasts "mine" and opens the dialog that finishes the activity.
                if (payRes != null && payRes.equals("allinpay_pay_success")) {

                    baseBean.setCode(1);
                    T.showShort(this, "支付成功！");
                    sendBroadcast(new Intent("mine"));
                    showDialog();
                } else {
                    baseBean.setCode(0);
                    T.showShort(this, "支付失败！");
                }
                Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime
                        + "  payOrderId: " + payOrderId);
            }
        }
    }

    /**
     * Restores full window alpha after the payment popup dims it to 0.6.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_ApplayPartnerNo.this, 1f);
        }
    }

    /**
     * Only the ordinals are used, compared against the from field to place the payment popup.
     */
    private enum Location{
        LEFT,RIGHT,TOP,BOTTOM
    }
}
