/*
 * Lets the user withdraw part or all of an account balance to a chosen bank card. The balance
 * arrives as the "myAllMoney" string extra. The card comes back from Ac_Bank through
 * onActivityResult. A typed amount is checked against a 100 minimum and against the balance before
 * a trade-password pop-up opens. PWithdrawal makes the network calls, and their replies return
 * through resultC keyed by request code. A 10071 reply fills the fee and net-amount labels, a
 * 10065 reply with a non-zero code closes the pop-up and submits the withdrawal, and a 10060 reply
 * with code 1 opens the result screen. initListener uses views found in initView and the presenter
 * made in initData.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.IntegralShowBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PWithdrawal;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

public class Ac_WithdrawCash extends Ac_Base implements PopEnterPassword.IPopEnterPasswordListener, VTHInterface<String, String, String> {
    private LinearLayout select_bank, ll_back, select_bank_first;
    private ImageView bank_logo;
    private TextView bank_name;
    private TextView bank_number;
    private TextView bank_type;
    private TextView poundage, fact_money;
    private EditText withdraw_money;
    private Button btn_next_step;
    private PopEnterPassword popEnterPassword;
    private PWithdrawal pWithdrawal;
    private TextView tv_title, all_withdraw_cash;
    /**
     * Null until a card is picked, and the next-step button refuses to go on while it is null.
     * resultC later stores the net amount on it before passing it to the result screen.
     */
    BankInfo bankInfo;
    /**
     * Balance string from the launching intent. The all-amount shortcut copies it into the field,
     * and the next-step check parses it as a double.
     */
    String myAllMoney;
    /**
     * Read only when building the message for non-positive amounts; no calculation uses it.
     */
    double  poundageMoney = 0.03D;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__withdraw_cash);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("账户提现");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_next_step = (Button) findViewById(R.id.btn_next_step);
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: card chosen, amount valid through judgeMoney, then amount
                // not above the balance. The first failure returns before the password pop-up
                // appears.
                if (bankInfo == null) {
                    T.showShort(Ac_WithdrawCash.this, "请选择您的提现银行卡");
                    return;
                }
                if (!judgeMoney(withdraw_money.getText().toString())) {
                    return;
                }

                // Both sides are compared with their fractions, so 150.9 against a balance of
                // 150.2 is rejected.
                if (Double.parseDouble(withdraw_money.getText().toString()) > Double.parseDouble(myAllMoney)) {
                    T.showShort(Ac_WithdrawCash.this, "提现金额不足!");
                    return;
                }


                showPayKeyBoard();

            }
        });
        popEnterPassword = new PopEnterPassword(this);
        select_bank = (LinearLayout) findViewById(R.id.select_bank);
        bank_logo = (ImageView) findViewById(R.id.bank_logo);
        bank_name = (TextView) findViewById(R.id.bank_name);
        bank_number = (TextView) findViewById(R.id.bank_number);
        bank_type = (TextView) findViewById(R.id.bank_type);
        withdraw_money = (EditText) findViewById(R.id.withdraw_money);
        withdraw_money.setImeOptions(EditorInfo.IME_ACTION_DONE);
        select_bank_first = (LinearLayout) findViewById(R.id.select_bank_first);
        // The placeholder row shows until a card is picked, and showBank then swaps the two rows.
        select_bank.setVisibility(View.GONE);
        select_bank_first.setVisibility(View.VISIBLE);
        all_withdraw_cash = ((TextView) findViewById(R.id.all_withdraw_cash));
        poundage = (TextView) findViewById(R.id.poundage);
        fact_money = (TextView) findViewById(R.id.fact_money);
    }

    /**
     * Blank text or a lone decimal point returns false with no message. Zero or below, or anything under 100, shows a
     * message and returns false. So 99.99 is rejected and 100 is accepted.
     */
    private boolean judgeMoney(String s) {
        // Double.valueOf(".") would throw NumberFormatException, so a lone point is filtered out
        // here along with blank text.
        if (StringUtils.isNotBlank(s) && !".".equals(s)) {
            double ms = Double.valueOf(s);
            if (ms > 0) {
                if (ms < 100) {
                    T.showShort(Ac_WithdrawCash.this, "提现金额大于100元才能提现");
                    return false;
                } else {
                    return true;
                }
            } else {
                T.showShort(Ac_WithdrawCash.this, "您输入的金额必须大于" + poundageMoney);
                return false;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        pWithdrawal = new PWithdrawal(this, this);
        myAllMoney = getIntent().getStringExtra("myAllMoney");
    }

    @Override
    public void initListener() {

        // The card row and the placeholder row both open Ac_Bank with type 1 under request 10001,
        // so a chosen card can be replaced by tapping it again.
        select_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_WithdrawCash.this, Ac_Bank.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10001);
            }
        });
        select_bank_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_WithdrawCash.this, Ac_Bank.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10001);
            }
        });
        all_withdraw_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotBlank(myAllMoney)) {
                    // Setting the text fires the watcher below, so filling in the full balance
                    // also schedules a fee preview.
                    withdraw_money.setText(myAllMoney);
                    // Moves the cursor after the last character.
                    withdraw_money.setSelection(withdraw_money.getText().length());
                }
            }
        });
        withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("lxs", "afterTextChanged" + s);
                if (s != null) {
                    Log.d("lxs", "afterTextChanged" + s.toString());
                    if (StringUtils.isNotBlank(s.toString())) {
                        double value;
                        try {
                            // Text such as "1.2." fails to parse, and the watcher then returns
                            // without touching the labels.
                            value = Double.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The first positive value sets isStartShow false and posts one message
                        // 1800 ms later. Edits inside that window post nothing, and the handler
                        // then reads whatever text is current. Typing 1, 10 and 100 within 1.8 s
                        // yields a single preview request for 100.
                        if (value > 0 && isStartShow) {
                            isStartShow = false;
                            mHandler.sendEmptyMessageDelayed(1,1800);
                        }
                    } else {
                        // Clearing the field blanks the fee and net labels without sending a
                        // request.
                        fact_money.setText("");
                        poundage.setText("");
                    }
                }

            }
        });

    }


    /**
     * Last fee preview parsed in resultC. Its amount replaces the typed amount that is passed to
     * the result screen.
     */
    IntegralShowBean integralShowBean1;
    boolean isStartShow = true;

    /**
     * Handles every message the same way and ignores its what value. It re-arms the debounce flag
     * first so the next edit can schedule another preview, and it skips the request if the field
     * was cleared meanwhile.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isStartShow = true;
            if (StringUtils.isNotBlank(withdraw_money.getText().toString())) {
                pWithdrawal.withdrawalShow(withdraw_money.getText().toString(), false);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10001:
                // A cancelled pick or a missing extra leaves any earlier card in place.
                if (resultCode == RESULT_OK) {
                    bankInfo = (BankInfo) data.getSerializableExtra("bankInfo");
                    if (bankInfo != null) {
                        showBank(bankInfo);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showBank(BankInfo bankInfo) {
        bank_logo.setBackgroundResource(bankInfo.getPic());
        bank_name.setText(bankInfo.getBankName());
        bank_number.setText("尾号 " + bankInfo.getBankNumberLast());
        // The card type label is fixed text and is not read from the BankInfo.
        bank_type.setText("储蓄卡");
        select_bank.setVisibility(View.VISIBLE);
        select_bank_first.setVisibility(View.GONE);
    }

    public void showPayKeyBoard() {
        hideKeyBord();
        // A 10065 reply that goes on to the withdrawal nulls the pop-up, so it is rebuilt here on
        // the next attempt.
        if (null == popEnterPassword) {
            popEnterPassword = new PopEnterPassword(this);
        }

        if (!popEnterPassword.isShowing()) {
            popEnterPassword.showAtLocation(this.getLayoutInflater().inflate(R.layout.activity_ac__withdraw_cash, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The forget-password listener is set each time the pop-up opens, including after a
            // rebuild.
            popEnterPassword.setForgetPwdListener(this);
        }
    }

    /***
     * 隐藏键盘
     */
    public void hideKeyBord() {
        // peekDecorView returns null before the window has a decor view, and in that case the
        // keyboard hide is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onForgetPwd(View view) {
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        Log.d("lxs", "inputFinish");
        // Nothing here acts on the outcome; the replies are handled in resultC.
        pWithdrawal.checkTradePassword(pwd);
    }


    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String s) {
        switch (requestCode) {
            case 10060:      //提现
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                // Code 1 broadcasts the "cashPay" and "mine" actions and opens the result screen.
                // Code 0 shows the server message, and any other code does nothing.
                if (baseBean.getCode() == 1) {
                    sendBroadcast(new Intent("cashPay"));
                    sendBroadcast(new Intent("mine"));
                    Intent intent = new Intent(this, Ac_WithdrawCash_Result.class);
                    // Passes the net amount from the last fee preview, when one has arrived, to
                    // the result screen, not the amount typed.
                    if (integralShowBean1 != null) {
                        bankInfo.setWithdrawMoney(integralShowBean1.getAmount()+"");
                    }
                    intent.putExtra("bankInfo", bankInfo);

                    startActivity(intent);
                } else if (baseBean.getCode() == 0) {
                    T.showShort(this, "" + baseBean.getMsg());
                }
                break;
            case 10071:
                IntegralShowBean integralShowBean = JSON.parseObject(s, IntegralShowBean.class);
                if (integralShowBean.getCode() == 1) {
                    // The reply's data field is itself a JSON string, so it is parsed a second
                    // time into the bean that holds the fee value and the net amount.
                    integralShowBean1 = JSON.parseObject(integralShowBean.getData(), IntegralShowBean.class);
                    poundage.setText(integralShowBean1.getValue() + "/笔 该手续费为银行收取");
                    fact_money.setText("¥" + integralShowBean1.getAmount());
                } else {

                    T.showShort(this, "" + integralShowBean.getMsg());
                }
                break;
            case 10065:
                BaseBean baseBean1 = JSON.parseObject(s, BaseBean.class);
                // Code 0 shows the data field as the message and leaves the pop-up open. Any other
                // code closes the pop-up and submits the amount now in the field.
                if (baseBean1.getCode() == 0) {
                    T.showShort(this, "" + baseBean1.getData());
                } else {
                    if (popEnterPassword != null) {
                        popEnterPassword.dismiss();
                        popEnterPassword = null;
                    }
                    // The field is read again at this point, so the text it holds when the reply
                    // arrives is what gets withdrawn.
                    pWithdrawal.withdrawal(withdraw_money.getText().toString(), true);
                }
                break;
            default:

                break;
        }
    }
}
