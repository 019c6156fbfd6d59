/*
 * Shows a partner application order and lets the user upload a payment proof image for it. The
 * launching extra holds a JSON data string with an orderInfo JSON string nested inside, and both
 * levels feed the price, deposit, return and amount labels. An image is picked through Ac_ui_grid,
 * compressed, then uploaded through pApplayPartner. resultB keeps the first string of a JSON array
 * reply in urlTop, and submit sends it with the order id. resultA locks the screen into the
 * under-review state and marks the result OK for the caller.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hj.compress.CompressReciver;
import com.hj.compress.Compressor;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.ApplayPartnerBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PApplayPartner;
import com.lanvinor.zhyg.presenter.PFileUpload;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.CornersTransform;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_partnerPingZheng extends Ac_Base implements View.OnClickListener, VTInterface<BaseBean, BaseBean>, UpdateInterface, CompressReciver.CompressCallBack {

    private PFileUpload mFileUpload;
    private TextView nakedCar;
    private TextView discount;
    private TextView money_bottom;
    private TextView dayMoney;
    private TextView day;
    /**
     * Built as a field initialiser with this activity as both arguments, so it exists before any
     * lifecycle method runs.
     */
    private PApplayPartner pApplayPartner = new PApplayPartner(this, this, "");
    private TextView tv_state_pv;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_partner_ping_zheng);
        nakedCar = (TextView) findViewById(R.id.nakedCar);
        discount = (TextView) findViewById(R.id.discount);
        money_bottom = (TextView) findViewById(R.id.money_bottom);
        dayMoney = (TextView) findViewById(R.id.dayMoney);
        day = (TextView) findViewById(R.id.day);
        tv_state_pv = (TextView) findViewById(R.id.tv_state_pv);
        submit = (Button) findViewById(R.id.submit);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_state_pv = (ImageView) findViewById(R.id.iv_state_pv);
        // Without this extra the labels keep their layout text.
        ApplayPartnerBean applayPartnerBean = (ApplayPartnerBean) getIntent().getSerializableExtra("applayPartnerBean");

        if (applayPartnerBean != null) {
            String data = applayPartnerBean.getData();
            // Two nested parses run here. data is a JSON string holding order-level fields such as
            // profit times, and its orderInfo field is another JSON string holding the order
            // itself, which is kept in applayPartnerBean2 for submit.
            ApplayPartnerBean applayPartnerBean1 = JSON.parseObject(data, ApplayPartnerBean.class);
            String orderInfo = applayPartnerBean1.getOrderInfo();
            applayPartnerBean2 = JSON.parseObject(orderInfo, ApplayPartnerBean.class);
            int orderStatus = applayPartnerBean2.getOrderStatus();
            // Status 4 applies the same locked look as resultA but leaves tag false, so backing
            // out of such an order sets no OK result.
            if (4 == orderStatus) {
                Glide.with(this)
                        .load(UrlConstants.imageUrl + applayPartnerBean2.getPayPic())
                        .into(iv_image);
                tv_state_pv.setText("凭证审核中，需要1-3个工作日");
                iv_state_pv.setBackgroundResource(R.drawable.shenhe_icon);
                submit.setText("凭证审核中，需要1-3个工作日");
                submit.setBackgroundResource(R.drawable.btn_cccccc);
                submit.setClickable(false);
                submit.setEnabled(false);
                iv_image.setClickable(false);
                iv_image.setEnabled(false);
            }

            // The price must be a numeric string, because it is parsed to a double before
            // Utils.formartDouble formats it.
            nakedCar.setText(Utils.formartDouble(Double.valueOf(applayPartnerBean2.getPrice())) + "元");
            discount.setText("裸车价*" + applayPartnerBean1.getDiposit());
            money_bottom.setText(applayPartnerBean2.getOrderAmount() + "");

            day.setText(applayPartnerBean1.getProfitTimes() + "天");
            dayMoney.setText("预计返还白积分: " + applayPartnerBean1.getAmountPerTime() + "/天");


        }
    }

    @Override
    public void initData() {
        // The receiver is registered with this activity as the callback and is unregistered in
        // onDestroy.
        mFileUpload = new PFileUpload(this, this);
        mFileUpload.registerReceiver(this, this);
    }


    @Override
    public void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                Intent intent = new Intent(this, Ac_ui_grid.class);
                startActivityForResult(intent, 1008);
                break;
            case R.id.submit:
                // Sends the order id from the nested orderInfo, the last URL stored by resultB and
                // the fixed type "payment".
                pApplayPartner.partneruploadDocuments(applayPartnerBean2.getOrderId(), urlTop, "payment");
                // Keeps submit disabled for about 3 seconds against repeated taps. onTick runs
                // right at start and then each second, and onFinish re-enables it unless a submit succeeded.
                CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        submit.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        if (!tag)
                            submit.setEnabled(true);
                    }
                };
                countDownTimer.start();
                break;
            case R.id.ll_back:
                // Reports OK to the caller only after resultA has run; otherwise no result is set.
                if (tag)
                    setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Set only in resultA, and read by the back handler and by the submit timer's onFinish.
     */
    boolean tag;

    @Override
    public void resultA(BaseBean t) {
        tv_state_pv.setText("凭证审核中，需要1-3个工作日");
        iv_state_pv.setBackgroundResource(R.drawable.shenhe_icon);
        submit.setText("凭证审核中，需要1-3个工作日");
        submit.setBackgroundResource(R.drawable.btn_cccccc);
        submit.setClickable(false);
        submit.setEnabled(false);
        iv_image.setClickable(false);
        iv_image.setEnabled(false);
        tag = true;
        // Set here as well as on back, so the caller gets OK even if the screen closes another
        // way.
        setResult(RESULT_OK);
    }

    private String urlTop;
    /**
     * Local path of the chosen image, used only for the preview.
     */
    private String pathTop;

    @Override
    public void resultB(BaseBean t) {
        // The data field is a JSON array of strings and only the first is kept. A null data field
        // leaves the previous URL in place.
        String data = t.getData();
        if (data != null) {
            List<String> strings = JSON.parseArray(data, String.class);
            urlTop = strings.get(0);
        }
    }

    private ImageView iv_image;
    private Button submit;
    private ApplayPartnerBean applayPartnerBean2;
    private ImageView iv_state_pv;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008:
                // The picker answers with result code 1003 rather than RESULT_OK. Only the first
                // selected item is previewed and compressed.
                if (resultCode == 1003 && data != null) {
                    List<ImageItem> returnList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    pathTop = returnList.get(0).path;
                    // Rounds the preview corners with a radius argument of 10.
                    Glide.with(this).load(pathTop).transform(new BitmapTransformation[]{new CornersTransform(this, 10)}).into(iv_image);
                    mFileUpload.compressSigle(this, returnList.get(0));
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        mFileUpload.unregisterReceiver(this);
    }

    @Override
    public void uploadSuccess(ImageBean bean) {

    }

    @Override
    public void uploadError(String msg) {
    }

    @Override
    public void compressStart(long totalSize) {


    }

    @Override
    public void compressEnd(ArrayList<Compressor.CompressResult> results) {
        HashMap<String, String> stringHashMap = new HashMap<String, String>();
        Compressor.CompressResult compressResult = results.get(0);
        String file = "";
        // Uses the compressed output when there is one and falls back to the source file
        // otherwise. Only the first result is uploaded.
        if (compressResult.getOutPath() != null) {
            file = compressResult.getOutPath();
        } else {
            file = compressResult.getSrcPath();
        }
        // Fixed server storage path and resource folder, sent as form fields with the file.
        stringHashMap.put("storePath", "/opt/image-server/member");
        stringHashMap.put("resPath", "member");
        int i = 10063;
        pApplayPartner.uploadSigleFile(i, UrlConstants.RequestUrl.uploadFile1, stringHashMap, file);
    }
}
