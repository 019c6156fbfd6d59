/*
 * Shows a car order's summary and lets the user upload a payment proof or invoice image, then
 * submit it for review. initData reads the "flag", "Order", "buyCarBean" and "WisdomCarBean"
 * extras, sets the labels for the flag, fills the car header and requests order details, which
 * resultA uses to fill amounts and any stored image. Picking an image (request 1005) shows it and
 * starts compression; compressEnd uploads the compressed file and resultC keeps the returned
 * server path in urlFile. The submit button needs that path, calls diffPrice with a document type
 * chosen by flag, and resultB then locks the screen into its review state.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hj.compress.CompressReciver;
import com.hj.compress.Compressor;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.databinding.ActivityAcPaymentVoucherBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.model.bean.OrderBean;
import com.lanvinor.zhyg.model.bean.OrderDetailsBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PFileUpload;
import com.lanvinor.zhyg.presenter.POrderDetail;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.CornersTransform;
import com.lanvinor.zhyg.view.weidget.DoumentsType;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支付凭证
 */
public class Ac_Payment_Voucher extends Ac_Base implements VTHInterface<OrderDetailsBean, BaseBean, BaseBean>, CompressReciver.CompressCallBack, UpdateInterface {
    /**
     * Read only by the back button: when true, RESULT_OK is set before the screen finishes.
     */
    private boolean tag;

    private ActivityAcPaymentVoucherBinding binding;
    private POrderDetail pOrder1;
    /**
     * Taken from orderBean when both Order and WisdomCarBean extras are present, otherwise from
     * buyCarBean; stays 0 when neither applies and is still sent to orderDetails.
     */
    private long orderId;
    private ArrayList<ImageItem> images;
    private BuyCarBean buyCarBean;
    /**
     * Local path of the image chosen in the picker, shown right away before compression and
     * upload.
     */
    private String url;
    /**
     * flag is the mode extra ("1", "2", "3", "11" or "12") read by showStatus and the submit
     * button; urlFile is the server path from resultC and must be non-empty before submit.
     */
    private String flag, urlFile;
    /**
     * True until a submission succeeds in resultB; both image picking and submitting check it, so
     * after success the user can neither change the image nor submit again.
     */
    private boolean btnBoolean=true;
    private OrderBean orderBean;
    private WisdomCarBean wisdomCarBean;
    /**
     * Supplies the compression receiver and compressSigle; the upload itself goes through pOrder1.
     */
    private PFileUpload mFileUpload;
    @Override
    public void initView() {
        binding = (ActivityAcPaymentVoucherBinding) DataBindingUtil.setContentView(this, R.layout.activity_ac_payment_voucher);
    }


    @Override
    public void initData() {
        mFileUpload = new PFileUpload(this, this);
        // Registering here lets compressEnd receive results; onDestroy unregisters with the same
        // activity.
        mFileUpload.registerReceiver(this, this);
        // The flag extra must be present: showStatus switches on it, and a switch on a null String
        // throws NullPointerException.
        flag = getIntent().getStringExtra("flag");
        orderBean=(OrderBean)getIntent().getSerializableExtra("Order");
        buyCarBean = (BuyCarBean) getIntent().getSerializableExtra("buyCarBean");
        wisdomCarBean = (WisdomCarBean) getIntent().getSerializableExtra("WisdomCarBean");
        showStatus(flag);
        // When both Order and WisdomCarBean are passed, that pair fills the header and buyCarBean
        // is ignored here, though resultA still reads buyCarBean for the stored image.
        if (orderBean!=null&&wisdomCarBean!=null){
            orderId=orderBean.getOrderId();
            // The market price is formatted by Utils.keepSecond and labelled in units of 万.
            binding.tvPayVoucherPrice.setText("厂商指导价 " + Utils.keepSecond(wisdomCarBean.getMarketPrice()) + "万");
            binding.tvPayVoucherTitle1.setText(wisdomCarBean.getYear()+wisdomCarBean.getEngine()+wisdomCarBean.getCarName());
            binding.tvPayVoucherTitle2.setText(wisdomCarBean.getYear()+" "+wisdomCarBean.getEngine());
            if (StringUtils.isNotBlank(wisdomCarBean.getDefaultPicUrl())) {
                Glide.with(this).load(UrlConstants.imageUrl + wisdomCarBean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivPayVoucherPic);
                Log.d("lxs",UrlConstants.imageUrl + wisdomCarBean.getDefaultPicUrl());
            } else {
                Glide.with(this).load(R.drawable.default_image).error(R.drawable.default_image).into(binding.ivPayVoucherPic);
            }

        }else {
            if (buyCarBean!=null){
                // Order status 1 hides the xukuang view.
                if(buyCarBean.getOrderStatus()==1){
                    binding.xukuang.setVisibility(View.GONE);
                }
                orderId=buyCarBean.getOrderId();
                binding.tvPayVoucherPrice.setText("厂商指导价 " + Utils.keepSecond(buyCarBean.getMarketPrice()) + "万");
                binding.tvPayVoucherTitle1.setText(buyCarBean.getYear()+buyCarBean.getEngine()+buyCarBean.getCarName());
                binding.tvPayVoucherTitle2.setText(buyCarBean.getYear()+" "+buyCarBean.getEngine());
                if (StringUtils.isNotBlank(buyCarBean.getDefaultPicUrl())) {
                    Glide.with(this).load(UrlConstants.imageUrl + buyCarBean.getDefaultPicUrl()).error(R.drawable.default_image).into(binding.ivPayVoucherPic);
                } else {
                    Glide.with(this).load(R.drawable.default_image).error(R.drawable.default_image).into(binding.ivPayVoucherPic);
                }

            }
        }

        // Runs after orderId is set in one of the branches above, so the details request uses the
        // chosen order; the reply arrives in resultA.
        pOrder1 = new POrderDetail(this, this);
        pOrder1.orderDetails(orderId);
    }

    /**
     * "1" keeps the layout defaults; "2" and "11" retitle the screen for an invoice or a
     * service-fee proof and show the matching agreement link; "3" and "12" hide the inputs and
     * enter the review state. Any other flag leaves the layout unchanged.
     */
    private void showStatus(String flag) {
        switch (flag) {
            case "1":
                break;
            case "2":
                binding.tvJfpzTitle.setText("上传购车发票");
                binding.tvStatePv.setText("如果您已提车请上传购车发票");
                binding.buttonJg.setVisibility(View.GONE);
                binding.gcfpxy.setVisibility(View.VISIBLE);
                binding.jfpzxy.setVisibility(View.GONE);
                // Opens the agreement web page with from=6; the service-fee link below uses
                // from=7.
                binding.gcfpxy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ac_Payment_Voucher.this, Ac_Webview.class);
                        intent.putExtra("from", 6);
                        startActivity(intent);
                    }
                });


                break;
            case "11":
                binding.tvJfpzTitle.setText("上传服务费缴费凭证");
                binding.tvStatePv.setText("请上传服务费缴费凭证");
                binding.gcfpxy.setVisibility(View.GONE);
                binding.jfpzxy.setVisibility(View.VISIBLE);
                binding.jfpzxy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ac_Payment_Voucher.this, Ac_Webview.class);
                        intent.putExtra("from", 7);
                        startActivity(intent);
                    }
                });
                break;
            case "3":
                binding.agree.setVisibility(View.GONE);
                binding.gcfpxy.setVisibility(View.GONE);
                binding.jfpzxy.setVisibility(View.GONE);
                binding.buttonJg.setVisibility(View.GONE);
                binding.xukuang.setVisibility(View.GONE);
                showStatus2("发票");

                break;
            case "12":
                binding.agree.setVisibility(View.GONE);
                binding.gcfpxy.setVisibility(View.GONE);
                binding.jfpzxy.setVisibility(View.GONE);
                binding.xukuang.setVisibility(View.GONE);
                showStatus2("凭证");

                break;

        }

    }


    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag){
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        // Same action as selectImg: opens the image picker with request code 1005, blocked once
        // btnBoolean is false.
        binding.ivVoucherPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnBoolean) {
                    Intent intent = new Intent(Ac_Payment_Voucher.this, Ac_ui_grid.class);
                    startActivityForResult(intent, 1005);
                }
            }
        });
        binding.btnHs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnBoolean){
                    // Flags "2" and "3" both submit as takeCar; "12" has no case, so tapping does
                    // nothing in that mode. Each case first requires urlFile, i.e. an upload has
                    // already returned a path.
                    switch (flag){
                        case "1"://定金
                            if (TextUtils.isEmpty(urlFile)){
                                T.showShort(Ac_Payment_Voucher.this,"请上传凭证");
                                return;
                            }
                            pOrder1.diffPrice(orderId,urlFile, DoumentsType.deposit);
                            break;
                        case "2":
                            if (TextUtils.isEmpty(urlFile)){
                                T.showShort(Ac_Payment_Voucher.this,"请上传凭证");
                                return;
                            }
                            pOrder1.diffPrice(orderId,urlFile, DoumentsType.takeCar);
                            break;
                        case "3":
                            if (TextUtils.isEmpty(urlFile)){
                                T.showShort(Ac_Payment_Voucher.this,"请上传凭证");
                                return;
                            }
                            pOrder1.diffPrice(orderId,urlFile, DoumentsType.takeCar);
                            break;
                        case "11":
                            if (TextUtils.isEmpty(urlFile)){
                                T.showShort(Ac_Payment_Voucher.this,"请上传凭证");
                                return;
                            }
                            pOrder1.diffPrice(orderId,urlFile, DoumentsType.serviceCharge);
                            break;

                    }
                }
            }
        });

    }

    /**
     * Opens the same picker as tapping ivVoucherPic, gated by btnBoolean in the same way.
     */
    public void selectImg(View v) {
        if (btnBoolean) {
            Intent intent = new Intent(this, Ac_ui_grid.class);
            startActivityForResult(intent, 1005);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result of 1003 for request 1005 is handled; other results are ignored.
        if (resultCode == 1003) {
            if (null != data && requestCode == 1005) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used; the picker's list must be non-empty or
                // get(0) throws.
                url = images.get(0).path;
                Glide.with(this).load(url).transform(new CornersTransform(this, 10)).into(binding.ivVoucherPic);
                // Compression runs through mFileUpload's receiver; compressEnd continues the flow
                // with the result.
                mFileUpload.compressSigle(this, images.get(0));//压缩
            }
        }
    }

    @Override
    public void resultA(OrderDetailsBean orderDetailsBean) {
        // Code 1 marks success; data holds a JSON string that is parsed again into the detailed
        // OrderDetailsBean.
        if (orderDetailsBean.getCode() == 1) {
            OrderDetailsBean orderDetailsBean1 = JSON.parseObject(orderDetailsBean.getData(), OrderDetailsBean.class);
            double realCarAmont = orderDetailsBean1.getRealCarAmount();
            // Shows "购车发票价 <amount> x ", with the ratio shown separately in tvGcdjBl.
            binding.gcfbjX.setText("购车发票价 " + Utils.formartDouble(realCarAmont) + " x ");
            binding.tvGcdjBl.setText(orderDetailsBean1.getEarnestRatio());
            binding.tvGcdj.setText("¥" + Utils.formartDouble(orderDetailsBean1.getRealAmount()));
            binding.tvZkl.setText("厂家指导价 x" + orderDetailsBean1.getEarnestRatio());

            // Stored images are shown only when buyCarBean was passed: status 1 shows payPic and
            // disables the picker only if payPic is non-blank, status 3 shows buyCarPic, status 12
            // shows payPic, each falling back to the default image on load error where set.
            if (buyCarBean != null) {
                switch (buyCarBean.getOrderStatus()) {
                    case 1:
                        if(StringUtils.isNotBlank(orderDetailsBean1.getPayPic())){
                            Log.d("lxs",UrlConstants.imageUrl + orderDetailsBean1.getPayPic());
                            String picUrl=UrlConstants.imageUrl + orderDetailsBean1.getPayPic();
                            Glide.with(this).load(picUrl).transform(new CornersTransform(this, 10)).into(binding.ivVoucherPic);
                            binding.ivVoucherPic.setEnabled(false);
                        }


                        break;
                    case 3:
                        Glide.with(this).load(UrlConstants.imageUrl + orderDetailsBean1.getBuyCarPic()).error(R.drawable.default_image).into(binding.ivVoucherPic);

                        break;
                    case 12:
                        Glide.with(this).load(UrlConstants.imageUrl + orderDetailsBean1.getPayPic()).error(R.drawable.default_image).into(binding.ivVoucherPic);

                        break;

                }

            }
        }
    }

    @Override
    public void resultB(BaseBean baseBean) {
        if (baseBean.getCode() == 1) {
            // Clearing this gate makes the picker and submit button inert from now on.
            btnBoolean=false;
            // When buyCarBean is present, this switches to the review view only for
            // status 2 (invoice) or 11 (service fee).
            if(buyCarBean!=null&&buyCarBean.getOrderStatus()==2)
            {
                showStatus2("发票");
            }else if(buyCarBean!=null&&buyCarBean.getOrderStatus()==11)
            {
                showStatus2("凭证");
            }
            // The broadcast tells order lists to reload. RESULT_OK lets the caller see that the
            // upload succeeded.
            sendBroadcast(new Intent("refreshOrder"));
            setResult(RESULT_OK);

        }
    }

    /**
     * Puts the screen into its review state, e.g. str "发票" gives the title "发票待审核"; the submit
     * button is recoloured and relabelled, and the image view is disabled so no new image can be
     * picked.
     */
    private void showStatus2(String str) {
        binding.tvJfpzTitle.setText(str+ "待审核");
        binding.tvStatePv.setText(str+"审核中，需要1-3个工作日");
        binding.ivStatePv.setBackgroundResource(R.drawable.shenhe_icon);
        binding.btnHs.setText(str+"审核中，需要1-3个工作日");
        binding.btnHs.setBackgroundResource(R.drawable.btn_cccccc);
        binding.ivVoucherPic.setEnabled(false);
    }

    @Override
    public void resultC(int requestCode, BaseBean baseBean) {
        // data is a JSON array of strings; its first element becomes urlFile, which the submit
        // button sends to diffPrice. An empty array makes get(0) throw.
        urlFile = JSON.parseArray(baseBean.getData(), String.class).get(0);

    }

    @Override
    public void compressStart(long startWorkTime) {

    }

    @Override
    public void compressEnd(ArrayList<Compressor.CompressResult> results) {// 压缩结束
        HashMap<String, String> params = new HashMap<>();//设置上传的路径
        // Only the first result is uploaded; when compression produced no output path the original
        // source file is sent.
        Compressor.CompressResult compressResult = results.get(0);
        String srcPath;
        if (compressResult.getOutPath() != null)
            srcPath = compressResult.getOutPath();
        else
            srcPath = compressResult.getSrcPath();

        // storePath and resPath are fixed for every upload from this screen, and 10063 is the
        // request code passed along with the file.
        params.put("storePath", "/opt/image-server/car");
        params.put("resPath", "car");
        pOrder1.uploadSigleFile(10063, UrlConstants.RequestUrl.uploadFile1, params, srcPath);
    }

    @Override
    public void uploadSuccess(ImageBean imageEntity) {
    }

    @Override
    public void uploadError(String message) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the receiver does not outlive the activity.
        mFileUpload.unregisterReceiver(this);
    }
}
