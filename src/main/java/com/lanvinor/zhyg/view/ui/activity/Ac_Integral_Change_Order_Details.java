/*
 * Shows one points-exchange order's details, either from an IntegralChangeBean passed in the
 * intent or by fetching it through POrder when a positive orderId is passed. In both paths
 * initDetail uses the order status to decide which rows, title and icon show, and then the same
 * order fields are copied into the data-bound views. The activity is also POrder's view callback:
 * resultA unpacks the nested JSON reply and replaces the shared bean field, which the copy-waybill
 * button later reads. Every method writes through binding, which is set in initView, so initView
 * has to run first.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.ClipData;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.databinding.ActivityAcOrderDetailsBinding;
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;

import java.util.List;

/**
 * 订单详情
 */
public class Ac_Integral_Change_Order_Details extends Ac_Base implements VTHInterface<IntegralChangeBean, String, String> {
    /**
     * Data-binding object for activity_ac_order_details; it stays null until initView inflates the
     * layout.
     */
    private ActivityAcOrderDetailsBinding binding;
    /**
     * The order currently shown. initData sets it from the intent extra, resultA replaces it with
     * the first fetched order, and the copy listener reads its waybill number.
     */
    private IntegralChangeBean bean;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_order_details);
    }

    @Override
    public void initData() {
        POrder pOrder = new POrder(this, this);
        bean = (IntegralChangeBean) getIntent().getSerializableExtra("integralChangeBean");
        // A missing extra yields 0, which sends control to the local-bean branch below.
        long orderId = getIntent().getLongExtra("orderId", 0L);
        if (orderId > 0) {
            // Fetch path: the views keep their layout defaults until resultA fills them in.
            pOrder.integralChange(1, orderId);
        }else{
            // Local path: the "integralChangeBean" extra must be present, because bean is
            // dereferenced at once. Unlike resultA, this branch leaves the copy button's
            // visibility as the layout and initDetail set it.
            initDetail(bean.getOrderStatus());
            binding.tvNameInte.setText(bean.getItemName());
            binding.tvMoneyInte.setText("市场参考价: ¥ " + Utils.formartDouble(Double.valueOf(bean.getMarketPrice())) + " 元");
            binding.tvSkuNameInte.setText(bean.getSkuName());
            binding.tvYfJf.setText(Utils.formartDouble(Double.valueOf(bean.getOrderAmount())) + " 消费积分");
            binding.tvSfJf.setText(Utils.formartDouble(Double.valueOf(bean.getAmount())) + " 消费积分");
            binding.tvTimeDetailsJy.setText(bean.getCreateTime());
            binding.tvTimeDetailsQx.setText(bean.getUpdateTime());
            binding.tvTimeDetailsFk.setText(bean.getPaidTime());
            binding.tvTimeDetailsFh.setText(bean.getDeliveredTime());
            binding.tvDetailsCode.setText(bean.getOrderNo());
            // Company and waybill are joined with one space; a null from either getter is written
            // as "null" by string concatenation.
            binding.tvDetailWl.setText(bean.getLogisticsCompName()+" "+bean.getWaybillNo());

            // The image address is UrlConstants.imageUrl with the order's picUrl appended;
            // default_image is shown if loading fails.
            Glide.with(this).load(UrlConstants.imageUrl + bean.getPicUrl()).error(R.drawable.default_image).into(binding.ivOrderChangeDetails);
        }
    }

    /**
     * Maps status codes 2 to 6 to view visibility, title and icon; any other value changes nothing
     * and leaves the layout defaults. Views are only hidden here, never shown again. Example:
     * status 6 hides the logistics, payment-time and delivery-time rows and shows close_i, while
     * status 2 also hides the copy button and the logistics text.
     */
    private void initDetail(int order_status) {
        switch (order_status){
            case 2:
                binding.tvDetailWl.setVisibility(View.GONE);
                binding.tvFz.setVisibility(View.GONE);
                binding.llChangeFhsj.setVisibility(View.GONE);
                binding.llChangeQxsj.setVisibility(View.GONE);
                binding.tvTitleDetails.setText("订单已付款");
                binding.ivStateDetails.setImageResource(R.drawable.success_ffad00_i);
                break;
            // Statuses 3, 4 and 5 hide the same views and differ only in their title text.
            case 3:
                binding.tvDfh.setVisibility(View.GONE);
                binding.llChangeQxsj.setVisibility(View.GONE);
                binding.tvTitleDetails.setText("待收货");
                binding.ivStateDetails.setImageResource(R.drawable.success_ffad00_i);
                break;
            case 4:
                binding.tvDfh.setVisibility(View.GONE);
                binding.llChangeQxsj.setVisibility(View.GONE);
                binding.tvTitleDetails.setText("已收货");
                binding.ivStateDetails.setImageResource(R.drawable.success_ffad00_i);
                break;
            case 5:
                binding.tvDfh.setVisibility(View.GONE);
                binding.llChangeQxsj.setVisibility(View.GONE);
                binding.tvTitleDetails.setText("已完成");
                binding.ivStateDetails.setImageResource(R.drawable.success_ffad00_i);
                break;
            case 6:
                binding.llWl.setVisibility(View.GONE);
                binding.llChangeFksj.setVisibility(View.GONE);
                binding.llChangeFhsj.setVisibility(View.GONE);
                binding.llWl.setVisibility(View.GONE);
                binding.tvTitleDetails.setText("已取消");
                binding.ivStateDetails.setImageResource(R.drawable.close_i);
                break;
        }
    }

    @Override
    public void initListener() {
        binding.llBackOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvFz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks a clipboard API by the parsed SDK number. At 11 and above it uses
                // android.text.ClipboardManager.setText; below 11 it uses
                // android.content.ClipboardManager with a plain-text ClipData.
                if (getSDKVersionNumber() >= 11) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // A blank waybill number copies nothing, but the toast below still appears.
                    if (StringUtils.isNotBlank(bean.getWaybillNo())) {
                        clipboardManager.setText(bean.getWaybillNo());
                    }
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (StringUtils.isNotBlank(bean.getWaybillNo())) {
                        clipboardManager.setPrimaryClip(ClipData
                                .newPlainText(null, bean.getWaybillNo()));
                    }
                }
                T.showShort(Ac_Integral_Change_Order_Details.this, "已复制到粘贴板");
            }
        });
    }

    //获取当前SDK的版本号Build.VERSION.SDK_INT
    public static int getSDKVersionNumber() {
        // Parses the string Build.VERSION.SDK; a non-numeric value yields 0, which sends the copy
        // button to its below-11 branch.
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    @Override
    public void resultA(IntegralChangeBean integralChangeBean) {
        // Only code 1 is handled; any other code leaves the screen unchanged.
        if (1 == integralChangeBean.getCode()) {
            String data = integralChangeBean.getData();
            if (StringUtils.isNotBlank(data)) {
                // The reply is nested: the outer data field is a JSON object string, and that
                // object's own data field is a JSON array string. For example, data =
                // {"data":"[{...order...}]"} parses into a one-element list.
                IntegralChangeBean detailBean = JSON.parseObject(data, IntegralChangeBean.class);
                String listJson = detailBean.getData();
                if (listJson != null) {
                    List<IntegralChangeBean> beans = JSON.parseArray(listJson, IntegralChangeBean.class);
                    // Only the first order is shown, so the array must hold at least one element.
                    bean = beans.get(0);
                    initDetail(bean.getOrderStatus());
                    binding.tvNameInte.setText(bean.getItemName());
                    binding.tvMoneyInte.setText("市场参考价: " + Utils.formartDouble(Double.valueOf(bean.getMarketPrice())) + " 元");
                    binding.tvSkuNameInte.setText(bean.getSkuName());
                    binding.tvYfJf.setText(Utils.formartDouble(Double.valueOf(bean.getOrderAmount())) + " 消费积分");
                    binding.tvSfJf.setText(Utils.formartDouble(Double.valueOf(bean.getAmount())) + " 消费积分");
                    binding.tvTimeDetailsJy.setText(bean.getCreateTime());
                    binding.tvTimeDetailsQx.setText(bean.getUpdateTime());
                    binding.tvTimeDetailsFk.setText(bean.getPaidTime());
                    binding.tvTimeDetailsFh.setText(bean.getDeliveredTime());
                    binding.tvDetailsCode.setText(bean.getOrderNo());
                    // Here the copy button follows the waybill: a blank number hides it, otherwise
                    // it is shown. Because this runs after initDetail, it overrides the hide that
                    // status 2 applies.
                    if(StringUtils.isBlank(bean.getWaybillNo())){
                        binding.tvFz.setVisibility(View.GONE);
                    }else{
                        binding.tvFz.setVisibility(View.VISIBLE);
                    }
                    binding.tvDetailWl.setText(bean.getLogisticsCompName()+" "+bean.getWaybillNo());
                    Glide.with(this).load(UrlConstants.imageUrl + bean.getPicUrl()).error(R.drawable.default_image).into(binding.ivOrderChangeDetails);
                }
            }
        }
    }

    /**
     * resultB and resultC are empty, so those POrder callbacks have no effect on this screen.
     */
    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int i, String s) {

    }
}
