/*
 * Shows the user's bound bank card, or an add row when none is bound, and doubles as a card
 * picker. initData asks PBank for the card. resultA switches between the add row and the card row
 * and styles the card by bank name. Adding a card opens Ac_BindBank and tapping the card opens
 * Ac_BankDetail, both for a result; a RESULT_OK from either reloads the card through
 * pBank.bankInfo. When launched with extra type 1, tapping the card instead returns it to the
 * caller and closes.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BankInfo;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.ICashPay;
import com.lanvinor.zhyg.model.view.ITreadResetPwd;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PBank;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;

public class Ac_Bank extends Ac_Base implements View.OnClickListener,VOInterface<BankInfo>,ICashPay,ITreadResetPwd {

    private LinearLayout ll_back,bank;
    private RelativeLayout add;
    /**
     * Built while the activity is constructed, with this activity passed in twice; results come
     * back through resultA.
     */
    PBank pBank=new PBank(this,this);
    private TextView bankName,info;
    private ImageView bankImage;
    private BankInfo  mBankInfo;
    /**
     * The layout's original text colours, saved in initView so resultA can undo the black text
     * that the unknown-bank case sets.
     */
    private ColorStateList bankNameColors,infoColors;

    private Ppay ppay;

    /**
     * Taken from the launching intent. A value of 1 makes a card tap return the card; any other
     * value (default 0) opens the detail screen.
     */
    private int type;
    long orderId;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__bank);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        TextView tv_title=(TextView)findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("银行卡");
        add=(RelativeLayout)findViewById(R.id.add);
        bank=(LinearLayout)findViewById(R.id.bank);
        bankName=(TextView)findViewById(R.id.bankName);
        info=(TextView)findViewById(R.id.info);
        bankImage=(ImageView)findViewById(R.id.bankImage);
        bankNameColors=bankName.getTextColors();
        infoColors=info.getTextColors();
        ppay=new Ppay(this,this,this);
        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        orderId = intent.getLongExtra("orderId",0);

    }

    @Override
    public void initData() {
        pBank.bankInfo();
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.bank).setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.add:
                startActivityForResult(new Intent(this, Ac_BindBank.class), Code.BING_BANK);
                break;
            case R.id.bank:
                // In picker mode the caller gets mBankInfo, including the last four digits and the
                // icon id that resultA stored in it.
                if(1==type){
                    Intent intent = new Intent();
                    intent.putExtra("bankInfo",mBankInfo);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    Intent intent =new Intent(this,Ac_BankDetail.class);
                    intent.putExtra("bankInfo",mBankInfo);
                    startActivityForResult(intent,Code.DELETE_BANK);
                }

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a successful bind and a successful delete trigger a fresh fetch, so resultA redraws
        // from what PBank now returns. After a delete with no card returned, the add row comes
        // back.
        if (resultCode == RESULT_OK && requestCode == Code.BING_BANK) {
            //绑定银行卡成功之后要做的动作
            pBank.bankInfo();
        }

        if (resultCode == RESULT_OK && requestCode == Code.DELETE_BANK) {
            //删除银行卡成功之后要做的动作
            pBank.bankInfo();
        }

    }

    @Override
    public void resultA(BankInfo bankInfo) {

        mBankInfo=bankInfo;

        // A null result or a blank card number both mean no card: the add row is shown and the
        // card row hidden.
        if (bankInfo==null){
            add.setVisibility(View.VISIBLE);
            bank.setVisibility(View.GONE);
        }else {

            if(StringUtils.isBlank(bankInfo.getBankCard())){
                add.setVisibility(View.VISIBLE);
                bank.setVisibility(View.GONE);
            }else {
                User user = UserPref.getUser();
                user.setRealName(bankInfo.getRealName());
                add.setVisibility(View.GONE);
                bank.setVisibility(View.VISIBLE);
                String cardNumber = bankInfo.getBankCard();
                // Keeps the last four characters; for example 6222020200001234 gives 1234, shown
                // as "尾号 1234   储蓄卡" and stored on the bean for later callers.
                String bankNumberLast = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                bankInfo.setBankNumberLast(bankNumberLast);
                info.setText("尾号 "+bankNumberLast+"   储蓄卡");
                String bankName1 = bankInfo.getBankName();
                bankName.setText(bankName1);
                // Restores the saved colours first, since an earlier load may have hit the default
                // case and turned both texts black.
                bankName.setTextColor(bankNameColors);
                info.setTextColor(infoColors);
                // Four bank names get their own icon and coloured card background. The chosen icon
                // resource id is also written to mBankInfo via setPic, so it travels with the
                // bean.
                switch (bankName1) {
                    case "招商银行":
                        bankImage.setBackgroundResource(R.drawable.zhaoshang_60_i);
                        mBankInfo.setPic(R.drawable.zhaoshang_60_i);
                        bank.setBackgroundResource(R.drawable.yuanjiao_c65055);
                        break;
                    case "中国银行":
                        bankImage.setBackgroundResource(R.drawable.zhonguoyinhang_i);
                        mBankInfo.setPic(R.drawable.zhonguoyinhang_i);
                        bank.setBackgroundResource(R.drawable.yuanjiao_c24d68);
                        break;
                    case "建设银行":
                        bankImage.setBackgroundResource(R.drawable.jinasheyinhang_im);
                        mBankInfo.setPic(R.drawable.jinasheyinhang_im);
                        bank.setBackgroundResource(R.drawable.yuanjiao_3875a4);
                        break;
                    case "交通银行":
                        bankImage.setBackgroundResource(R.drawable.jiansheyinhang_i);
                        mBankInfo.setPic(R.drawable.jiansheyinhang_i);
                        bank.setBackgroundResource(R.drawable.yuanjiao_3167a3);
                        break;
                    // Any other bank name gets a generic icon on a white background, so both texts
                    // are switched to black.
                    default:
                        bankImage.setBackgroundResource(R.drawable.default_yh_i);
                        mBankInfo.setPic(R.drawable.default_yh_i);
                        bank.setBackgroundResource(R.drawable.yuanjiao_fff);
                        info.setTextColor(Color.BLACK);
                        bankName.setTextColor(Color.BLACK);
                        break;
                }
            }
        }

    }

    @Override
    public void resultCashPay(BaseBean baseBean) {

    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {

    }

}
