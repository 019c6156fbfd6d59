/*
 * Drives a four-step partner application screen: upload a picture, wait for review, sign the
 * agreement, and pay. setchecked shows the panel for the current step and colours the step buttons
 * and connector bars. The starting step comes from the "orderInfo" extra's orderStatus, and later
 * steps come from callbacks of the PApplayPartner presenter. Payment starts with ppay.checkCash.
 * resultCashCheck then builds a bottom sheet where one of five methods is chosen into payType, and
 * the confirm button routes to keyboard entry, a signed-order request, a bank or voucher activity,
 * or a register-then-sign flow. The shared state is orderInfo, urlTop, payType, pwd and Flag,
 * which the click handlers and presenter callbacks both read and replace.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.bumptech.glide.Glide;
import com.hj.compress.CompressReciver;
import com.hj.compress.Compressor;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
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
import com.lanvinor.zhyg.presenter.PFileUpload;
import com.lanvinor.zhyg.presenter.Ppay;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.CornersTransform;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;
import com.lanvinor.zhyg.view.weidget.pay.PopEnterPassword;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The many interfaces let the presenters built below hand every result back to this one activity,
 * which stays the owner of all screen state.
 */
public class Ac_ApplayPartnerYes extends Ac_Base implements View.OnClickListener, UpdateInterface
    , VTHInterface<ApplayPartnerBean, BaseBean, String>, IPay, IGetPartnerOrder, CompressReciver.CompressCallBack
        ,ICashPay, ITreadResetPwd, ICashCheck, PopEnterPassword.IPopEnterPasswordListener{

    private LinearLayout ll_back;
    /**
     * These back buttons step the display backwards; back_first instead leaves for
     * Ac_ApplayPartner.
     */
    private Button back_first, back_agree, back_nowPay;
    private Button btn1, btn2, btn3, btn4;
    private Button submit, agree;
    private ImageView iv_image;
    private RelativeLayout img;
    private LinearLayout upLoad, aggrement, pay;
    private TextView audit, discount, nakedCar, money_bottom, day, dayMoney, realPay;
    private Button paynow;
    private WebView webview;

    /**
     * Connector bars between the step buttons, in pairs view1/view11, view2/view22 and
     * view3/view33; setchecked turns each pair orange as the step reaches 2, 3 and 4.
     */
    private View view1, view11, view2, view22, view3, view33;

    private PFileUpload mFileUpload;
    /**
     * Built at field initialisation with this activity in all three constructor roles, so it
     * exists before initView runs and before any click handler can call it.
     */
    private PApplayPartner pApplayPartner = new PApplayPartner(this, this, this);
    /**
     * Local path of the picked picture, used only for the immediate preview in onActivityResult.
     */
    private String pathTop;//顶部的图片的路径

    /**
     * Server path of the uploaded picture. resultC sets it from the upload response, and the
     * submit click falls back to orderInfo.getCarPic() when it is still blank.
     */
    private String urlTop;

    /**
     * Current order. It starts from the intent extra and is replaced by resultA and
     * getPartnerOrder; the pay buttons read its order id and amount.
     */
    private ApplayPartnerBean orderInfo;
    private PopupWindow popupWindowPayment;
    /**
     * Compared against Location ordinals to choose the popup's size and position; resultCashCheck
     * sets it to BOTTOM before each popup is built.
     */
    private int from = 0;

    /**
     * Raw response kept by getPartnerOrder, forwarded unchanged to Ac_partnerPingZheng when "xx"
     * is confirmed.
     */
    private ApplayPartnerBean applayPartnerBean;
    private Ppay ppay;
    private PopEnterPassword popEnterPassword;
    /**
     * Each row flag is true when the next tap on that row selects it and false while that row is
     * selected, so a second tap deselects.
     */
    private boolean yueBoolean = true;//选余额
    private boolean zfbBoolean = true;//选支付宝
    private boolean ylBoolean = true;//选银联
    private boolean xxBoolean = true;//选线下
    private boolean tlBoolean = true;//选通联
    /**
     * Empty string means no method is chosen; the confirm button refuses to proceed while it is
     * empty.
     */
    private String payType = "";
    /**
     * Kept from inputFinish so treadResetPwd can pass the same password to cashPay once the check
     * returns.
     */
    private String pwd;
    /**
     * Gates the confirm button together with payType; the row handlers set it true and most
     * confirm branches set it false.
     */
    boolean Flag = true;

    /**
     * Used only through ordinal() to compare with from; LEFT is 0, RIGHT 1, TOP 2, BOTTOM 3.
     */
    private enum Location {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * Binds the views, then reads the optional "orderInfo" extra to pick the starting step. For
     * example, orderStatus 3 shows step 4 and requests the order via partnerget, while status 4
     * maps back to step 2.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__applay_partner_yes);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("申请合伙人");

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
        btn4 = (Button) findViewById(R.id.btn4);
        btn4.setOnClickListener(this);

        submit = (Button) findViewById(R.id.submit);
        agree = (Button) findViewById(R.id.agree);

        iv_image = (ImageView) findViewById(R.id.iv_image);
        img = (RelativeLayout) findViewById(R.id.img);

        upLoad = (LinearLayout) findViewById(R.id.upLoad);

        audit = (TextView) findViewById(R.id.audit);

        paynow = (Button) findViewById(R.id.paynow);

        aggrement = (LinearLayout) findViewById(R.id.aggrement);
        pay = (LinearLayout) findViewById(R.id.pay);

        webview = (WebView) findViewById(R.id.webview);
        nakedCar = (TextView) findViewById(R.id.nakedCar);
        discount = (TextView) findViewById(R.id.discount);
        money_bottom = (TextView) findViewById(R.id.money_bottom);
        dayMoney = (TextView) findViewById(R.id.dayMoney);
        realPay = (TextView) findViewById(R.id.realPay);
        day = (TextView) findViewById(R.id.day);
        view1 = (View) findViewById(R.id.view1);
        view11 = (View) findViewById(R.id.view11);
        view2 = (View) findViewById(R.id.view2);
        view22 = (View) findViewById(R.id.view22);
        view3 = (View) findViewById(R.id.view3);
        view33 = (View) findViewById(R.id.view33);

        // With no extra the screen starts at step 1 and orderInfo stays null until resultA
        // supplies one.
        orderInfo = (ApplayPartnerBean) getIntent().getSerializableExtra("orderInfo");
        if (orderInfo != null) {
            if (StringUtils.isNotBlank(orderInfo.getCarPic())) {
                // The picture URL is UrlConstants.imageUrl followed by the stored relative path,
                // drawn with a corner transform of 10.
                Glide.with(this).load(UrlConstants.imageUrl + orderInfo.getCarPic())
                        .transform(new CornersTransform(this, 10)).into(iv_image);
            }
            int orderStatus = orderInfo.getOrderStatus();
            switch (orderStatus) {
                case 0:
                    setchecked(1);
                    break;
                case 1:
                    setchecked(2);
                    break;
                case 2:
                    setchecked(3);
                    break;
                case 3:
                    setchecked(4);
                    pApplayPartner.partnerget();
                    break;
                case 4:
                    setchecked(2);
                    break;
                // An unknown status calls setchecked nowhere, so the panels keep the visibility
                // they have after inflation.
                default:break;
            }
        } else {
            setchecked(1);
        }
        // ppay is passed this activity for all six constructor arguments; its results come back
        // through the payment callbacks below.
        ppay = new Ppay(this, this, this, this, this, this);
    }

    @Override
    public void initData() {
        // Registering makes this activity the compress receiver, so compressEnd receives the
        // result of compressSigle; onDestroy unregisters it.
        mFileUpload = new PFileUpload(this, this);
        mFileUpload.registerReceiver(this, this);

        WebSettings settings = webview.getSettings();
        // JavaScript is enabled for the agreement page, and LOAD_NO_CACHE makes every load fetch
        // it again instead of using a cached copy.
        settings.setJavaScriptEnabled(true);
        //设置webview 的缓存加载模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The agreement page is fetched from the same base URL as the pictures.
        webview.loadUrl(UrlConstants.imageUrl + "hhrxy.html");
    }

    @Override
    public void initListener() {
        // The step buttons already get this listener in initView; these are the remaining
        // clickable views.
        ll_back.setOnClickListener(this);
        img.setOnClickListener(this);
        submit.setOnClickListener(this);
        agree.setOnClickListener(this);
        paynow.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Hands the current order, possibly null, back to the first screen and closes this
            // one, so Back does not return here.
            case R.id.back_first:
                Intent intent1 = new Intent(Ac_ApplayPartnerYes.this, Ac_ApplayPartner.class);
                intent1.putExtra("orderInfo", orderInfo);
                startActivity(intent1);
                finish();
                break;
            //返回第一步
            case R.id.back_agree:
                // Only changes the display to step 1; no request is made.
                setchecked(1);
                break;
            case R.id.agree:
                // Signing needs an existing order; with orderInfo null the click does nothing.
                if (orderInfo != null) {
                    long orderId = orderInfo.getOrderId();
                    pApplayPartner.partnersign(orderId);
                }
                break;
            case R.id.back_nowPay:
                // Only changes the display back to step 3.
                setchecked(3);
                break;
            case R.id.paynow:
                // Sends the amount as a decimal string; the payment sheet is built later, in
                // resultCashCheck, not here.
                ppay.checkCash(orderInfo.getOrderAmount()+"");
                // CountDownTimer calls onTick as soon as it starts, so the button is disabled at
                // once and re-enabled by onFinish after 3000 ms, which blocks repeated checks
                // during that time.
                new CountDownTimer(3000,1000){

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

            case R.id.img:
                // The picker's answer comes back in onActivityResult with request code 1007 and
                // result code 1003.
                Intent intent2 = new Intent(this, Ac_ui_grid.class);
                startActivityForResult(intent2, 1007);
                break;
            case R.id.submit:
                // With an order, a censorStatus of 2 uploads urlTop as the "invoice" document, and
                // any other status re-sends partnernew with the existing id. Without an order,
                // partnernew gets an empty id.
                if (orderInfo != null) {
                    // When no new picture was uploaded, for example when the user submits straight
                    // away, the order's existing car picture path is sent again.
                    if (StringUtils.isBlank(urlTop)) {
                        urlTop = orderInfo.getCarPic();
                    }
                    long orderId = orderInfo.getOrderId();
                    if (orderInfo.getCensorStatus() == 2) {
                        pApplayPartner.partneruploadDocuments(orderId, urlTop, "invoice");
                    } else {
                        pApplayPartner.partnernew(String.valueOf(orderInfo.getOrderId()), "", urlTop, true);
                    }
                } else {
                    String sOrderId = "";
                    pApplayPartner.partnernew(sOrderId, "", urlTop, true);
                }
                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initData so the compress receiver does not outlive the
        // activity.
        super.onDestroy();
        mFileUpload.unregisterReceiver(this);
    }

    @Override
    public void uploadSuccess(ImageBean bean) {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void resultA(ApplayPartnerBean creatOrder) {
        orderInfo = creatOrder;
        //创建成功
        setchecked(2);
        // This local from hides the field of the same name, so the popup position is untouched.
        // When the launcher passed 1, the "finishAc_Applay" broadcast is sent.
        int from = getIntent().getIntExtra("from",0);
        if(1 == from){
            sendBroadcast(new Intent("finishAc_Applay"));
        }

    }

    @Override
    public void resultB(BaseBean baseBean) {
        setchecked(4);
        pApplayPartner.partnerget();
    }

    @Override
    public void resultC(int requestCode, String result) {
        if (requestCode == 10063) {
            // Code 10063 answers the picture upload; data holds a JSON string array, and its first
            // element becomes urlTop, for example "[\"a.jpg\"]" gives "a.jpg". A null data leaves
            // urlTop unchanged.
            BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
            String data = baseBean.getData();
            if (data != null) {
                urlTop = JSON.parseArray(data, String.class).get(0);
            }
        } else if (requestCode == 10054) {
            setchecked(2);
        }

        // Code 10077 hands the returned data, with the mode string "00" and this package name, to
        // APPayAssistEx.startPay; its outcome arrives in onActivityResult under request code 1356.
        if (requestCode == 10077) {//通联支付
            BaseBean payBean = JSON.parseObject(result, BaseBean.class);
            Log.d("dev", "--" + payBean.getData());
            APPayAssistEx.startPay(this, payBean.getData(), "00", getPackageName());
        }else if (requestCode == 10081){
            // Code 10081 only acts when the outer code is 1. A non-null data holds a nested member
            // JSON, which is stored with UserPref.setMember before the same tlPaySign request the
            // confirm button sends.
            MemberBean memberBean = JSON.parseObject(result, MemberBean.class);
            if (1 == memberBean.getCode()){
                String data = memberBean.getData();
                if(null != data){
                    MemberBean member = JSON.parseObject(data, MemberBean.class);
                    Log.d("main",data+member.getIsBindId());
                    UserPref.setMember(member);
                    ppay.tlPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER","");
                }else{
                    // With no member data, the cached user, if any, gets setMineInfo(1) and no
                    // payment request is made.
                    User user = UserPref.getUser();
                    if(null != user){
                        user.setMineInfo(1);
                    }
                }
            }
        }
    }

    /**
     * Hides all four panels and greys all four buttons first, so each call starts from the same
     * base. Then tag 1–4 shows one panel, colours buttons 1..tag orange, sets which buttons are
     * enabled and sets the bar colours. For example, tag 3 shows aggrement, turns btn1–btn3
     * orange, enables btn1 and btn3, and colours view1 to view22 orange. Any other tag leaves
     * everything hidden and grey, with enabled states and bars unchanged.
     */
    public void setchecked(int tag) {
        upLoad.setVisibility(View.GONE);
        audit.setVisibility(View.GONE);
        aggrement.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        btn1.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        btn2.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        btn4.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
        switch (tag) {
            case 1:
                upLoad.setVisibility(View.VISIBLE);
                audit.setVisibility(View.GONE);
                aggrement.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn4.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn1.setEnabled(true);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                // At step 1 every connector bar is grey.
                view1.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view11.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view2.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view22.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view3.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view33.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                break;
            case 2:
                upLoad.setVisibility(View.GONE);
                audit.setVisibility(View.VISIBLE);
                aggrement.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn3.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn4.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn1.setEnabled(true);
                btn2.setEnabled(true);
                // From step 2 on, btn1 always stays enabled while btn3 and btn4 stay disabled.
                btn3.setEnabled(false);
                btn4.setEnabled(false);

                view1.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view11.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view2.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view22.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view3.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view33.setBackgroundColor(getResources().getColor(R.color.e6e6e6));

                break;
            case 3:
                upLoad.setVisibility(View.GONE);
                audit.setVisibility(View.GONE);
                aggrement.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn3.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn4.setBackgroundResource(R.drawable.btn_oval_e6e6e6);
                btn1.setEnabled(true);
                // From step 3 on, btn2 is disabled even though it is coloured orange.
                btn2.setEnabled(false);
                btn3.setEnabled(true);
                btn4.setEnabled(false);

                view1.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view11.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view2.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view22.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view3.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                view33.setBackgroundColor(getResources().getColor(R.color.e6e6e6));

                break;
            case 4:
                upLoad.setVisibility(View.GONE);
                audit.setVisibility(View.GONE);
                aggrement.setVisibility(View.GONE);
                pay.setVisibility(View.VISIBLE);
                btn1.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn2.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn3.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn4.setBackgroundResource(R.drawable.btn_oval_ff6600);
                btn1.setEnabled(true);
                btn2.setEnabled(false);
                btn3.setEnabled(true);
                btn4.setEnabled(true);

                // Step 4 is the only state with every button and bar orange.
                view1.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view11.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view2.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view22.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view3.setBackgroundColor(getResources().getColor(R.color.ff6600));
                view33.setBackgroundColor(getResources().getColor(R.color.ff6600));

                break;
            default:
                break;
        }
    }

    @Override
    public void resultPay(BaseBean baseBean) {
        String sign = baseBean.getData();
        // The callback does not inspect result; it opens showDialog, whose close button finishes
        // the activity.
        ZfbPay.with(this).payZfb(sign, "", new ZfbCallBack() {
            @Override
            public void zfbCall(String result) {
                showDialog();
            }
        });
    }

    @Override
    public void getPartnerOrder(ApplayPartnerBean applayPartnerBean) {
        this.applayPartnerBean = applayPartnerBean;
        String data = applayPartnerBean.getData();
        ApplayPartnerBean detail = JSON.parseObject(data, ApplayPartnerBean.class);
        String orderInfo = detail.getOrderInfo();
        ApplayPartnerBean orderBean = JSON.parseObject(orderInfo, ApplayPartnerBean.class);
        // Replacing the order here means the pay buttons later use this fresh order id and amount.
        this.orderInfo = orderBean;
        nakedCar.setText(Utils.formartDouble(Double.valueOf(orderBean.getPrice())) + "元");
        // The deposit value is appended as it arrives, without the number formatting used for the
        // amounts.
        discount.setText("裸车价*" + detail.getDiposit());//裸车价
        money_bottom.setText(Utils.formartDouble(Double.valueOf(orderBean.getOrderAmount())) + "元");
        day.setText(detail.getProfitTimes() + "天");//天数
        dayMoney.setText("预计返还白积分: " + Utils.formartDouble(Double.valueOf(detail.getAmountPerTime())) + "/天");//每天返还
        // The payable total shown here is the same getOrderAmount value shown in money_bottom.
        realPay.setText("¥" + Utils.formartDouble(Double.valueOf(orderBean.getOrderAmount())));//实际支付的金额
    }

    @Override
    public void compressStart(long l) {

    }

    @Override
    public void compressEnd(ArrayList<Compressor.CompressResult> arrayList) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        Compressor.CompressResult compressResult = arrayList.get(0);
        String outPath;
        if (compressResult.getOutPath() != null) {//上传压缩后的图片
            outPath = compressResult.getOutPath();
        } else {//上传原图
            outPath = compressResult.getSrcPath();
        }
        // Request code 10063 routes the upload response to resultC, which turns it into urlTop.
        hashMap.put("storePath", "/opt/image-server/member");
        hashMap.put("resPath", "member");
        pApplayPartner.uploadSigleFile(10063, UrlConstants.RequestUrl.uploadFile1, hashMap, outPath);

    }

    @Override
    public void resultCashPay(BaseBean baseBean) {
        int code = baseBean.getCode();
        if(1 == code){
            showDialog();
        }else {
            T.showShort(this,"支付失败："+baseBean.getMsg() + "  " + baseBean.getData());
        }
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap, so only iv_close dismisses it.
     * Background alpha goes to 0.3 while it shows, back to 1.0 on close, and then the activity
     * finishes.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.senddialog);
        View view = LayoutInflater.from(Ac_ApplayPartnerYes.this).inflate(R.layout.dialog_succrss, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        T.backgroundAlpha(Ac_ApplayPartnerYes.this, 0.3f);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                T.backgroundAlpha(Ac_ApplayPartnerYes.this, 1.0f);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void treadResetPwd(BaseBean baseBean) {
        if(popEnterPassword != null){
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        switch (payType) {
            // "yue" pays with the password kept from inputFinish.
            case "yue":
                ppay.cashPay(orderInfo.getOrderId(), "ORDER_PARTNER", pwd);
                break;
            case "yl":
                // "yl" pays only when the cached user has a non-blank bind id; otherwise nothing
                // is sent. Any other payType also sends nothing here.
                User user = UserPref.getUser();
                if(null != user){
                    String isBindId = user.getIsBindId();
                    if (StringUtils.isNotBlank(isBindId)) {
                        ppay.uppPay(orderInfo.getOrderId(), "ORDER_PARTNER", isBindId, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void resultCashCheck(BaseBean baseBean) {
        from = Location.BOTTOM.ordinal();
        initPopupWindowPayment(R.layout.now_pay_pop, baseBean.getCode());
    }

    protected void initPopupWindowPayment(int popViewByLayoutID, int tag) {
        // payType and every row flag are reset, so each opening starts with nothing selected; Flag
        // is not reset here.
        View popupWindowView = getLayoutInflater().inflate(popViewByLayoutID, null);
        payType = "";
        yueBoolean = zfbBoolean = ylBoolean = xxBoolean = tlBoolean = true;
        // BOTTOM gives a full-width, content-height sheet; every other position gives a
        // content-width, full-height panel. The final true makes the popup focusable.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindowPayment = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.setAnimationStyle(R.style.AnimationBottomFade);
        }
        // An opaque white background is set on the popup.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindowPayment.setBackgroundDrawable(dw);
        // LEFT and RIGHT show at a y offset of 500, and BOTTOM centres at the bottom edge. Only
        // BOTTOM is reached from resultCashCheck.
        if (Location.LEFT.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindowPayment.showAtLocation(
                    getLayoutInflater().inflate(R.layout.activity_ac_makeup_difference, null),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity to 0.6; popupDismissListener restores full opacity however the popup
        // is closed.
        T.backgroundAlpha(this, 0.6f);

        popupWindowPayment.setOnDismissListener(new popupDismissListener());
        // Returning false leaves every touch unconsumed, so the sheet's own views still get their
        // clicks.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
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
        TextView tv_yue = (TextView) popupWindowView.findViewById(R.id.tv_yue);
        // A tag of 0 greys the "yue" label and makes its row neither clickable nor enabled.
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
            public void onClick(View view) {
                // Dismissing triggers popupDismissListener, which restores the background.
                popupWindowPayment.dismiss();
            }
        });

        // The rows work as a radio group with deselect. Selecting a row shows only its check
        // image, sets payType, marks it selected and resets every other flag to true. Tapping the
        // selected row again clears payType. For example, "yue" then "zfb" leaves payType "zfb"
        // with yueBoolean true again.
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row tap re-arms Flag so the confirm button can act again.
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

        // Choosing "yl" only records the choice; the bind id is checked when confirming.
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

        // Choosing "xx" only records the choice; the voucher screen opens on confirm.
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

        // Same toggle as the other rows.
        ll_tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                // A confirm needs both a chosen payType and Flag true. Confirming sets Flag false
                // for every type except "tl". Every row sets Flag back to true, so a second
                // confirm needs a fresh row pick first.
                if (payType.equals("") || Flag == false) {
                    T.showShort(Ac_ApplayPartnerYes.this, "请选择支付方式");
                } else {
                    // The sheet is dismissed before the chosen method acts, so its dim is restored
                    // first.
                    if (Flag) {
                        popupWindowPayment.dismiss();
                        switch (payType) {
                            // "yue" asks for the trade password; the entry continues through
                            // inputFinish and the password check.
                            case "yue":
                                Flag = false;
                                showPayKeyBoard();
                                break;
                            case "zfb":
                                Flag = false;
                                // "zfb" requests a signed order; resultPay then starts the payment
                                // with it.
                                ppay.zfbPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER");
                                break;
                            case "yl":
                                Flag = false;
                                // With no cached user nothing happens. A blank bind id opens
                                // Ac_Bank with type 2 and the order id; otherwise the password
                                // keyboard opens and treadResetPwd later sends uppPay.
                                User user = UserPref.getUser();
                                if(null != user){
                                    String isBindId = user.getIsBindId();
                                    if (StringUtils.isBlank(isBindId)) {
                                        Intent intent = new Intent(Ac_ApplayPartnerYes.this, Ac_Bank.class);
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
                                // Requires the response kept by getPartnerOrder;
                                // Ac_partnerPingZheng answers with Code.APPLAY_PARTNER, and
                                // RESULT_OK closes this screen.
                                if(applayPartnerBean != null) {
                                    Intent intent1 = new Intent(Ac_ApplayPartnerYes.this, Ac_partnerPingZheng.class);
                                    intent1.putExtra("applayPartnerBean", applayPartnerBean);
                                    startActivityForResult(intent1, Code.APPLAY_PARTNER);
                                }
                                break;
                            case "tl":
                                // With a stored member, a non-blank bind id requests tlPaySign
                                // directly; otherwise tlRegister is sent, and resultC's 10081
                                // branch later stores the member and requests the same sign.
                                MemberBean member = UserPref.getMember();
                                if(null != member){
                                    String isBindId = member.getIsBindId();
                                    Log.d("main",isBindId+" start Tlpay");
                                    if(StringUtils.isNotBlank(isBindId)){
                                        ppay.tlPaySign(orderInfo.getOrderId(), "购买合伙人", "ORDER_PARTNER","");
                                    }else{
                                        ppay.tlRegister();
                                    }
                                }
                                //支付
                                break;
                        }
                    }

                }
            }
        });
    }

    /**
     * Reuses one keyboard popup and shows it only when it is not already showing, so repeated
     * calls cannot open it twice. The forget-password listener is attached on each show.
     */
    public void showPayKeyBoard(){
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
        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
            popEnterPassword = null;
        }
        startActivity(new Intent(this, Ac_ResetTradPwd.class));
    }

    @Override
    public void inputFinish(String pwd) {
        this.pwd = pwd;
        ppay.checkTradePassword(pwd);//先检查一下支付密码是否正确
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker must return code 1003 with at least one item. The local file is previewed at
        // once, then compressed; compressEnd uploads it and resultC stores the server path.
        if (resultCode == 1003 && data != null && requestCode == 1007) {
            List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            pathTop = images.get(0).path;
            Glide.with(Ac_ApplayPartnerYes.this).load(pathTop)
                    .transform(new CornersTransform(Ac_ApplayPartnerYes.this, 10)).into(iv_image);
            mFileUpload.compressSigle(Ac_ApplayPartnerYes.this, images.get(0));
        }
        if (resultCode == RESULT_OK && requestCode == Code.APPLAY_PARTNER) {
            finish();
        }

        if (1356 == requestCode
                && null != data) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            //获取返回消息数据
            try {
                // The "result" extra is a JSON string. Reading stops at the first missing key,
                // leaving that field and the later ones null; for example, a missing payTime
                // leaves payTime and payOrderId null.
                JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
                payRes = resultJson.getString("allinpay_pay_res");
                payAmount = resultJson.getString("payAmount");
                payTime = resultJson.getString("payTime");
                payOrderId = resultJson.getString("payOrderId");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this, Ac_Order_Pay_Result.class);

            BaseBean baseBean = new BaseBean();

            // Only the exact value "allinpay_pay_success" counts as success, which shows a toast,
            // sends the "mine" broadcast and opens the success dialog; a null or any other value
            // shows the failure toast.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                baseBean.setCode(1);
                T.showShort(this, "支付成功！");
                sendBroadcast(new Intent("mine"));
                showDialog();
            } else {
                baseBean.setCode(0);
                T.showShort(this, "支付失败！");
            }
            Log.d("payResult", "payRes: " + payRes
                    + "  payAmount: " + payAmount
                    + "  payTime: " + payTime
                    + "  payOrderId: " + payOrderId);
        }
        // The base class receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restores full background opacity whenever the payment sheet closes, by the close button, the
     * confirm button or an outside tap.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            T.backgroundAlpha(Ac_ApplayPartnerYes.this, 1.0f);
        }

    }
}
