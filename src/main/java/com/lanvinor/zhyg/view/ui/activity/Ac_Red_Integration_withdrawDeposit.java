/*
 * Converts red points to cash. The screen shows a balance taken from the launching intent and lets
 * the user type an amount. Once typing pauses, it asks PWithdrawal for a fee preview. The
 * next-step button validates the amount and opens a PopEnterPassword popup for the trade password.
 * The password goes to PWithdrawal.checkTradePassword, and replies come back through resultC,
 * keyed by request code. One branch submits the amount with redCash after closing the popup, and
 * another, on success, lowers the shown balance and opens a result screen. The isStartShow flag
 * and mHandler together limit fee previews to one pending request.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.IntegralShowBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PWithdrawal;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

public class Ac_Red_Integration_withdrawDeposit extends Ac_Base implements PopEnterPassword.IPopEnterPasswordListener, VTHInterface<String, String, String> {
    private TextView tv_title, red_points;
    private EditText withdraw_money;
    private LinearLayout ll_back, ok_status_layout;
    private Button btn_next_step;
    private TextView all_withdraw_cash, errorStatus, revenueAmount, actualAmount;
    private View errorStatus_line;
    private PopEnterPassword popEnterPassword;
    private PWithdrawal pWithdrawal;
    /**
     * Comes from the "balance" intent extra and is 0 when absent. The later checks read the
     * red_points text rather than this field.
     */
    private double balance;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__red__integration_withdraw_deposit);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("红积分转现金");
        balance = getIntent().getDoubleExtra("balance", 0);
        red_points = findViewById(R.id.red_points);
        red_points.setText(Utils.formartDouble(balance));
        withdraw_money = findViewById(R.id.withdraw_money);
        // The hint gets its own 15 dp size through the span, since the true flag selects dip
        // units.
        SpannableString ss = new SpannableString("红积分转现金平台收取8%的手续费");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withdraw_money.setHint(new SpannedString(ss));
        withdraw_money.setImeOptions(EditorInfo.IME_ACTION_DONE);
        all_withdraw_cash = findViewById(R.id.all_withdraw_cash);
        all_withdraw_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed, formatted balance, so the amount equals exactly what the
                // next-step check compares against.
                withdraw_money.setText(red_points.getText().toString());
                // Moves the cursor to the end of the copied text so further typing appends.
                withdraw_money.setSelection(withdraw_money.getText().length());
            }
        });
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_next_step = findViewById(R.id.btn_next_step);
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input or a lone point short-circuits before parsing. Parsed values are truncated toward
                // zero, so "9.9" counts as 9 and is rejected, while "10.5" counts as 10 and
                // passes.
                if (StringUtils.isBlank(withdraw_money.getText().toString()) || ".".equals(withdraw_money.getText().toString()) || (int) Float.parseFloat(withdraw_money.getText().toString()) < 10) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "转现积分必须大于10");
                } else if (Float.parseFloat(withdraw_money.getText().toString()) > Float.parseFloat(red_points.getText().toString())) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "红积分转现数量不足");
                } else {
                    // Only amounts that pass both checks reach the password popup. Submission
                    // waits for the password reply in resultC.
                    showPayKeyBoard();
                }
            }
        });
        errorStatus = findViewById(R.id.errorStatus);
        ok_status_layout = findViewById(R.id.ok_status_layout);
        errorStatus_line = findViewById(R.id.errorStatus_line);
        revenueAmount = findViewById(R.id.revenueAmount);
        actualAmount = findViewById(R.id.actualAmount);
        popEnterPassword = new PopEnterPassword(this);
    }

    @Override
    public void initData() {
        // The presenter gets this activity both as context and as its VTHInterface callback, so
        // its replies land in resultC.
        pWithdrawal = new PWithdrawal(this, this);
        withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("lxs", "beforeTextChanged: " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("lxs", "onTextChanged: " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("lxs", s.toString());
                if (StringUtils.isNotBlank(s.toString())) {
                    // A zero or lone-point entry schedules nothing. If isStartShow is true, the
                    // first positive entry clears it and queues message 1 after 1800 ms.
                    // Keystrokes during that window queue nothing more, and the handler reads
                    // whatever text is present when it fires.
                    if (!".".equals(s.toString()) && Double.valueOf(s.toString()) > 0) {
                        if (isStartShow) {
                            isStartShow = false;
                            mHandler.sendEmptyMessageDelayed(1, 1800);
                        }
                    }
                } else {
                    // Clearing the field resets the fee line to its bare label and blanks the
                    // actual amount.
                    revenueAmount.setText("手续费：¥");
                    actualAmount.setText("");
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Debounce flag where true means no preview is pending. The watcher clears it, and both
     * mHandler and the 10069 reply set it again.
     */
    boolean isStartShow = true;
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread creating the
     * activity and handleMessage can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isStartShow = true;
            // Re-reads the latest text, which may have changed or been cleared during the delay.
            // Amounts below 10 after truncation get the same toast as the button; otherwise
            // redCashShow requests the preview.
            if (StringUtils.isNotBlank(withdraw_money.getText().toString())) {
                if ((int) Float.parseFloat(withdraw_money.getText().toString()) < 10) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "转现积分必须大于10");
                } else {
                    pWithdrawal.redCashShow(withdraw_money.getText().toString(), false);
                }
            }
        }
    };

    public void showPayKeyBoard() {
        hideKeyBord();
        // The popup is set to null after a passing reply in resultC, so it is rebuilt here for the
        // next attempt.
        if (popEnterPassword == null) {
            popEnterPassword = new PopEnterPassword(this);
        }
        // Showing only when not already visible stops repeated taps from stacking popups. The
        // listener is reattached because the popup may be a new instance.
        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    public void hideKeyBord() {
        // peekDecorView returns null before the window has a decor view, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onForgetPwd(View v) {
        startActivity(new Intent(Ac_Red_Integration_withdrawDeposit.this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        Log.d("lxs", "inputFinish");
        // Nothing is submitted here; the presenter's reply arrives later through resultC.
        pWithdrawal.checkTradePassword(pwd);
    }

    @Override
    public void resultA(String resp) {

    }

    @Override
    public void resultB(String url) {

    }

    @Override
    public void resultC(int requestCode, String result) {
        // Request codes select how the reply is handled, and unknown codes are ignored.
        switch (requestCode) {
            case 10060:
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                // Code 1 opens the cash result screen and code 0 shows the data field as a toast;
                // any other code does nothing.
                if (baseBean.getCode() == 1) {
                    Intent intent = new Intent(Ac_Red_Integration_withdrawDeposit.this, Ac_WithdrawCash_Result.class);
                    startActivity(intent);
                } else if (baseBean.getCode() == 0) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "" + baseBean.getData());
                }
                break;
            case 10065:
                BaseBean checkBean = JSON.parseObject(result, BaseBean.class);
                // Only code 0 counts as failure here. Any other code dismisses the popup, nulls it
                // so showPayKeyBoard builds a fresh one, and then submits the current field text
                // through redCash.
                if (checkBean.getCode() == 0) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "" + checkBean.getData());
                } else {
                    if (popEnterPassword != null) {
                        popEnterPassword.dismiss();
                        popEnterPassword = null;
                    }
                    pWithdrawal.redCash(withdraw_money.getText().toString(), false);
                }
                break;
            case 10070:
                BaseBean cashBean = JSON.parseObject(result, BaseBean.class);
                if (cashBean.getCode() == 1) {
                    // Sends two action-only broadcasts, "redIntegration" and "mine", with no
                    // extras.
                    sendBroadcast(new Intent("redIntegration"));
                    sendBroadcast(new Intent("mine"));
                    String endPoints = red_points.getText().toString();
                    if (StringUtils.isNotBlank(endPoints)) {
                        // Subtracts the entered amount from the shown balance. For example, 100.00
                        // shown and 25 entered gives 75, passed through formartDouble. The balance
                        // field itself stays unchanged.
                        red_points.setText(Utils.formartDouble(Double.valueOf(Double.valueOf(endPoints) - Double.valueOf(withdraw_money.getText().toString()))));
                        Log.d("lxs", "endPoints: " + red_points.getText().toString());
                    }
                    Intent intent = new Intent(Ac_Red_Integration_withdrawDeposit.this, Ac_Red_Cash_Result.class);
                    startActivity(intent);
                } else if (cashBean.getCode() == 0) {
                    T.showShort(Ac_Red_Integration_withdrawDeposit.this, "" + cashBean.getMsg());
                }
                break;
            case 10069:
                // Re-arms the debounce so the next edit can schedule a new preview. The divider
                // line is shown for either outcome.
                isStartShow = true;
                errorStatus_line.setVisibility(View.VISIBLE);
                IntegralShowBean integralShowBean = JSON.parseObject(result, IntegralShowBean.class);
                if (integralShowBean.getCode() == 1) {
                    ok_status_layout.setVisibility(View.VISIBLE);
                    errorStatus.setVisibility(View.GONE);
                    // The data field holds a nested JSON string, so it is parsed a second time
                    // into the same bean type to get the fee and actual amount.
                    IntegralShowBean detailBean = JSON.parseObject(integralShowBean.getData(), IntegralShowBean.class);
                    revenueAmount.setText("手续费：¥" + detailBean.getRevenueAmount() + "  该手续费为平台收取");
                    actualAmount.setText("¥" + detailBean.getActualAmount());
                } else {
                    // On failure, the server message replaces the amount lines.
                    errorStatus.setVisibility(View.VISIBLE);
                    ok_status_layout.setVisibility(View.GONE);
                    errorStatus.setText(integralShowBean.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
