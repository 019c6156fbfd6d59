/*
 * Runs the account top-up screen: the user types an amount, picks Alipay, UnionPay or Allinpay
 * from a bottom popup, and the next button sends the request that matches Tag. Ppay receives this
 * activity for each of its callback interfaces, so its replies land in resultPay, treadResetPwd,
 * resultCashPay and resultC. From there the code starts the Alipay SDK or APPayAssistEx, or opens
 * Ac_Order_Pay_Result. UnionPay payments first go through the PopEnterPassword popup, and uppPay
 * is sent from treadResetPwd. A receiver for the "cashPay" action is registered in initView and
 * removed in onDestroy; it finishes the screen whenever that action is broadcast, as the result
 * handlers here do.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.ActivityAcPayBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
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
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 */

public class Ac_pay extends Ac_Base implements IPay, ICashPay, ITreadResetPwd,
        PopEnterPassword.IPopEnterPasswordListener, ICashCheck, VTHInterface<String, String, String> {

    /**
     * Presenter created in initData, with this activity passed as every one of its six callback
     * arguments; all requests on this screen go through it.
     */
    private Ppay ppay;
    private ActivityAcPayBinding binding;

    /**
     * Ordinal of a Location value that sets the popup's size, animation and gravity. The
     * payment-type click sets it to BOTTOM before each popup is built; its default 0 equals LEFT.
     */
    private int from = 0;
    /**
     * Any payment row click sets this to true, and tv_sure sets it to false once it applies a
     * choice; tv_sure refuses to confirm while it is false.
     */
    private Boolean Flag = true;
    /**
     * Finishes this screen when a "cashPay" broadcast arrives. The payment handlers below send
     * that action, so it also fires for broadcasts sent by this activity itself.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cashPay")) {
                finish();
            }
        }
    };
    private LinearLayout ll_back;
    private TextView tv_title;
    /**
     * One toggle per payment row. True means the next click on that row selects it; false means
     * the row is selected and the next click clears it. Selecting one row sets all the others back
     * to true.
     */
    private boolean yueBoolean = true;
    private boolean zfbBoolean = true;
    private boolean ylBoolean = true;
    private boolean xxBoolean = true;
    private boolean tlBoolean = true;

    /**
     * Key of the row currently ticked in the popup ("zfb", "yl", "tl", or the hidden "yue" and
     * "xx"), or empty when no row is ticked; each new popup resets it.
     */
    private String payType = "";

    @Override
    public void initView() {
        binding = (ActivityAcPayBinding) DataBindingUtil.setContentView(this, R.layout.activity_ac_pay);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cashPay");
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void initData() {
        ppay = new Ppay(this, this, this, this, this, this);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("账户充值");
    }

    /**
     * Needs initData to have run first, because ll_back and ppay are assigned there.
     */
    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.payType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only BOTTOM is ever requested, so the chooser is full width, uses
                // AnimationBottomFade and sits at the bottom center.
                from = Location.BOTTOM.ordinal();
                initPopupWindowPayment(R.layout.now_pay_pop);

                // The keyboard opened by the amount field is hidden so it does not stay over the
                // chooser.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });

        binding.btnPayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank amount, or text that Double.valueOf rejects, stops here. If no method
                // was ever confirmed, Tag still holds its default 0, so an untouched screen takes
                // the Alipay branch.
                if (TextUtils.isEmpty(binding.etPayMoney.getText().toString().trim())
                        || !isValidAmount(binding.etPayMoney.getText().toString())) {
                    T.showShort(Ac_pay.this, "请输入充值金额");
                } else if (Tag == 0) {
                    ppay.zfbPaySign1(UserPref.getMember().getMemberId(),
                            Double.valueOf(binding.etPayMoney.getText().toString()));
                } else if (1 == Tag) {

                    // UnionPay branch. Without a bound card id the user goes to Ac_Bank with type
                    // 2 and the member id passed as orderId; with one, the trade password popup
                    // opens and its input reaches inputFinish.
                    User user = UserPref.getUser();
                    // With a null User, the click does nothing and gives no message.
                    if (user != null) {
                        String isBindId = user.getIsBindId();
                        if (StringUtils.isBlank(isBindId)) {
                            long memberId = UserPref.getMember().getMemberId();
                            Intent intent = new Intent(Ac_pay.this, Ac_Bank.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("orderId", memberId);
                            startActivity(intent);
                        } else {
                            showPayKeyBoard();
                        }
                    }

                } else if (2 == Tag) {
                    // Allinpay reads the bind id from the stored MemberBean, not from User as the
                    // UnionPay branch does. A bound member gets a signing request at once;
                    // otherwise tlRegister runs, and resultC's 10081 branch later makes the same
                    // tlPaySign call after it saves the returned member.
                    MemberBean memberBean = UserPref.getMember();
                    if (memberBean != null) {
                        String isBindId = memberBean.getIsBindId();
                        Log.d("main", isBindId + " start Tlpay");
                        if (StringUtils.isNotBlank(isBindId)) {
                            long memberId = UserPref.getMember().getMemberId();
                            Double aDouble = Double.valueOf(binding.etPayMoney.getText().toString());
                            // The amount is sent as a string built from the Double, so an input of
                            // 10 is sent as "10.0".
                            ppay.tlPaySign(memberId, "通联", "TOP_UP", aDouble + "");
                        } else {
                            ppay.tlRegister();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        this.pwd = pwd;
        ppay.checkTradePassword(pwd);
    }

    /**
     * Hides the keyboard, then creates one PopEnterPassword on first use and reuses it. It is
     * shown only when not already showing, so repeated taps do not open it twice. The anchor view
     * is freshly inflated rather than taken from this screen, and the forget-password listener
     * routes to onForgetPwd.
     */
    public void showPayKeyBoard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_back.getWindowToken(), 0);
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    /**
     * Any text Double.valueOf parses counts as valid, so surrounding spaces, negative numbers and
     * forms such as "1e2" pass. Only a NumberFormatException returns false.
     */
    private boolean isValidAmount(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private PopupWindow popupWindowPayment;

    private PopEnterPassword popEnterPassword;
    private String pwd;
    /**
     * Confirmed payment method: 0 is Alipay (also the default), 1 is UnionPay and 2 is Allinpay.
     * Only tv_sure in the popup sets it.
     */
    private int Tag;
    /**
     * Signed order string from the latest resultPay; it is handed to ZfbPay.
     */
    private String sign;

    @Override
    public void resultPay(BaseBean baseBean) {
        sign = baseBean.getData();
        ZfbPay.with(this).payZfb(sign, "cashPay", new ZfbCallBack() {
            @Override
            public void zfbCall(String result) {
                Intent intent = new Intent(Ac_pay.this, Ac_Order_Pay_Result.class);
                BaseBean baseBean = new BaseBean();
                baseBean.setCode(1);
                sendBroadcast(new Intent("cashPay"));
                intent.putExtra("baseBean", baseBean);
                startActivity(intent);
                if (baseBean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
        intent.putExtra("baseBean", baseBean);
        startActivity(intent);

        sendBroadcast(new Intent("cashPay"));
        if (baseBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        popEnterPassword.dismiss();

        User user = UserPref.getUser();
        if (user != null) {
            String isBindId = user.getIsBindId();
            if (StringUtils.isNotBlank(isBindId)) {
                long memberId = UserPref.getMember().getMemberId();
                Double aDouble = Double.valueOf(binding.etPayMoney.getText().toString());
                ppay.uppPay(memberId, "TOP_UP", isBindId, aDouble);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void resultCashCheck(BaseBean baseBean) {

    }

    @Override
    public void resultA(String resultXml) {

    }

    @Override
    public void resultB(String resultXml) {

    }

    @Override
    public void resultC(int requestCode, String resultXml) {
        if (requestCode == 10077) {
            BaseBean baseBean = JSON.parseObject(resultXml, BaseBean.class);
            Log.d("lxs", "--" + baseBean.getData());
            APPayAssistEx.startPay(this, baseBean.getData(), "00", getPackageName());
        } else if (requestCode == 10081) {
            // For 10081 only code 1 is acted on. A non-null data field holds a nested member JSON,
            // which replaces the stored member before tlPaySign runs with the amount from the
            // field. A null data field instead sets mineInfo to 1 on the stored User.
            MemberBean memberBean = JSON.parseObject(resultXml, MemberBean.class);
            if (1 == memberBean.getCode()) {
                String data = memberBean.getData();
                if (data != null) {
                    MemberBean memberBean1 = JSON.parseObject(data, MemberBean.class);
                    Log.d("main", data + memberBean1.getIsBindId());
                    UserPref.setMember(memberBean1);
                    long memberId = UserPref.getMember().getMemberId();
                    Double aDouble = Double.valueOf(binding.etPayMoney.getText().toString());
                    ppay.tlPaySign(memberId, "通联", "TOP_UP", aDouble + "");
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
     * Builds a new popup on every call, so selection starts over with payType empty and every
     * toggle true. BOTTOM gives full width, wrapped height and the fade animation; other values of
     * from give wrapped width and full height. LEFT and RIGHT are shown with a y offset of 500,
     * and BOTTOM at the bottom center.
     */
    protected void initPopupWindowPayment(int ResourceId) {
        View popupWindowView = getLayoutInflater().inflate(ResourceId, null);
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = xxBoolean = tlBoolean = true;
        int width = 500;
        if (Location.BOTTOM.ordinal() == from) {
            // The final true makes the popup focusable; with the background drawable set below,
            // touching outside it or pressing back dismisses it.
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }

        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindowPayment.setBackgroundDrawable(dw);
        if (Location.LEFT.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.LEFT, 0, width);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.RIGHT, 0, width);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the window to 60% alpha while the popup is open. The dismiss listener restores full
        // opacity however the popup closes.
        T.backgroundAlpha(Ac_pay.this, 0.60f);
        popupWindowPayment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                T.backgroundAlpha(Ac_pay.this, 1f);
            }
        });

        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        ImageView iv_yue = (ImageView) popupWindowView.findViewById(R.id.iv_yue);
        ImageView iv_zfb = (ImageView) popupWindowView.findViewById(R.id.iv_zfb);
        ImageView iv_yl = (ImageView) popupWindowView.findViewById(R.id.iv_yl);
        ImageView iv_xx = (ImageView) popupWindowView.findViewById(R.id.iv_xx);
        ImageView iv_tl = (ImageView) popupWindowView.findViewById(R.id.iv_t1);

        LinearLayout ll_yue = (LinearLayout) popupWindowView.findViewById(R.id.ll_yue);
        LinearLayout ll_zfb = (LinearLayout) popupWindowView.findViewById(R.id.ll_zfb);
        LinearLayout ll_yl = (LinearLayout) popupWindowView.findViewById(R.id.ll_yl);
        LinearLayout ll_xx = (LinearLayout) popupWindowView.findViewById(R.id.ll_xx);
        LinearLayout ll_tl = (LinearLayout) popupWindowView.findViewById(R.id.ll_tl1);

        TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_sure);

        // These two rows are hidden, so a user click can only set payType to "zfb", "yl" or "tl".
        ll_xx.setVisibility(View.GONE);
        ll_yue.setVisibility(View.GONE);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPayment.dismiss();
            }
        });
        // All row handlers follow the same pattern. A first click ticks the row's own icon, hides
        // the other ticks and sets the other toggles back to true; a second click on the same row
        // clears payType and its tick. For example, tapping Alipay and then UnionPay leaves
        // payType "yl" with only the UnionPay tick shown.
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = true;
                if (yueBoolean) {
                    payType = "yue";
                    iv_zfb.setVisibility(View.GONE);
                    iv_yl.setVisibility(View.GONE);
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
                // Confirming needs a ticked row and Flag true. Every row click sets Flag to true
                // and every new popup empties payType, so the ticked row is what decides.
                if (payType.equals("") || !Flag) {
                    T.showShort(Ac_pay.this, "请选择支付方式");
                } else {
                    if (Flag) {
                        popupWindowPayment.dismiss();
                        // Tag, icon and label change only for the three visible keys; any other
                        // key keeps the previous choice.
                        switch (payType) {
                            case "zfb":
                                Flag = false;
                                Tag = 0;
                                binding.ivPay.setBackgroundResource(R.drawable.zfb_icon);
                                binding.tvPay.setText("支付宝");
                                break;
                            case "yl":
                                Flag = false;
                                Tag = 1;
                                binding.ivPay.setBackgroundResource(R.drawable.bancard_yl_i);
                                binding.tvPay.setText("银联");
                                break;
                            case "tl":
                                Flag = false;
                                Tag = 2;
                                binding.ivPay.setBackgroundResource(R.drawable.tlzf);
                                binding.tvPay.setText("通联");
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1356 with non-null data. The "result" extra is JSON whose keys
        // are read in order. If a later key such as payTime is missing, the JSONException leaves
        // payRes and payAmount set while payTime and payOrderId stay null, and success still
        // depends only on payRes.
        if (1356 == requestCode && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            JSONObject resultJson;
            try {
                resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, Ac_Order_Pay_Result.class);
            BaseBean baseBean = new BaseBean();
            // On success, the code broadcasts "cashPay" and opens the result screen with code 1
            // before finishing. Any other payRes, or a null one, only shows a failure toast, and
            // the user stays on this screen.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                baseBean.setCode(1);
                sendBroadcast(new Intent("cashPay"));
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

            Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: "
                    + payTime + "  payOrderId: " + payOrderId);
        }

        // Runs for every request code, including 1356, so the superclass still receives each
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the ordinals are used; they are compared with from to choose the popup's size,
     * animation and placement.
     */
    private enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
