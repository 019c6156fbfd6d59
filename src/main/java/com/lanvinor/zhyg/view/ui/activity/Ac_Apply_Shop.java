/*
 * Collects a shop-entry application (name, phone, entity type and business scope), validates it
 * and submits it through the PHome presenter. initView locks the form when the stored member has a
 * nonzero seller flag, and otherwise prefills the phone. The type field is set only by the result
 * of the property picker, and the agreement flag tag only by the checkbox. When the presenter
 * reports success through resultA, the cached member gets seller flag 2, a "mine" broadcast goes
 * out and the screen closes, so reopening it shows the locked form.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.databinding.ActivityAcApplyShopBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.presenter.PHome;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.LimitInputTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ac_Apply_Shop extends Ac_Base implements VFIInterface<BaseBean, String, String, String, String, String> {

    private ActivityAcApplyShopBinding binding;

    private PHome pHome;

    private static final int REQUEST_PROPERTY = 1001;

    /**
     * Sent as-is to applyShop; it starts at 0, so without a picker result the application is
     * submitted with type 0.
     */
    private int type = 0;//1代表个人 0代表企业

    /**
     * Starts true, so the agreement counts as accepted until the checkbox is unchecked.
     */
    private boolean tag = true;

/*
店铺入驻
 */

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_apply_shop);
        MemberBean memBean = UserPref.getMember();
        if (memBean != null) {
            int isShopClosed = memBean.getIsSeller();
            // Any nonzero seller flag empties and disables every field and greys out the submit
            // button. This includes the 2 that resultA stores after a successful submit.
            if (isShopClosed != 0) {
                binding.etApplyName.setText("");
                binding.etApplyPhone.setText("");
                binding.tvProperty.setText("");
                binding.etBusinessScope.setText("");

                binding.tvApply.setEnabled(false);

                binding.etApplyName.setEnabled(false);
                binding.etApplyPhone.setEnabled(false);
                binding.llShopProperty.setEnabled(false);
                binding.etBusinessScope.setEnabled(false);

                binding.tvApply.setBackgroundColor(getResources().getColor(R.color.e6e6e6));


            } else {
                binding.etApplyPhone.setText(memBean.getMobilePhone());
            }
        }

    }

    @Override
    public void initData() {
        // The presenter gets this activity both as context and as the VFIInterface callback; of
        // the callbacks, only resultA acts.
        pHome = new PHome(this, this);

    }

    @Override
    public void initListener() {
        //申请入驻协议
        binding.tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_Apply_Shop.this, Ac_Webview.class);
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });
        //待状态协议
        binding.tvXieyi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_Apply_Shop.this, Ac_Webview.class);
                intent.putExtra("from", 5);
                startActivity(intent);
            }
        });
        //协议选中按钮
        binding.TooBtnOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tag = isChecked;
            }
        });
        //内容限制改
        binding.etApplyName.addTextChangedListener(new LimitInputTextWatcher(binding.etApplyName));
        //返回
        binding.llBackShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first failure shows a toast and stops: empty name,
                // special characters in the name, empty phone, empty business scope, unchecked
                // agreement. Only when all pass is applyShop called, with the untrimmed texts and
                // the current type.
                if (TextUtils.isEmpty(binding.etApplyName.getText().toString().trim())) {
                    T.showShort(Ac_Apply_Shop.this, "请输入姓名");
                } else if (StringUtils.isNotBlank(binding.etApplyName.getText().toString().trim())) {
                    // Character class of ASCII and full-width punctuation; find() rejects the name
                    // if any one of them appears anywhere, for example "Li#" fails on '#'.
                    String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                    Pattern pattern = Pattern.compile(limitEx);
                    Matcher m = pattern.matcher(binding.etApplyName.getText().toString().trim());
                    if (m.find()) {
                        Toast.makeText(Ac_Apply_Shop.this, "不允许输入特殊符号！", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(binding.etApplyPhone.getText().toString().trim())) {
                        T.showShort(Ac_Apply_Shop.this, "请输入手机号");
                    } else if (TextUtils.isEmpty(binding.etBusinessScope.getText().toString().trim())) {
                        T.showShort(Ac_Apply_Shop.this, "请输入经营范围");
                    } else if (!tag) {
                        T.showShort(Ac_Apply_Shop.this, "您未同意协议");
                    } else {
                        pHome.applyShop(binding.etApplyName.getText().toString(),
                                binding.etApplyPhone.getText().toString(),
                                type,
                                binding.etBusinessScope.getText().toString());

                    }
                } else if (TextUtils.isEmpty(binding.etApplyPhone.getText().toString().trim())) {
                    T.showShort(Ac_Apply_Shop.this, "请输入手机号");
                } else if (TextUtils.isEmpty(binding.etBusinessScope.getText().toString().trim())) {
                    T.showShort(Ac_Apply_Shop.this, "请输入经营范围");
                } else if (!tag) {
                    T.showShort(Ac_Apply_Shop.this, "您未同意协议");
                } else {
                    pHome.applyShop(binding.etApplyName.getText().toString(),
                            binding.etApplyPhone.getText().toString(),
                            type,
                            binding.etBusinessScope.getText().toString());
                }
            }
        });


        //属性选择
        binding.llShopProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_Apply_Shop.this, Ac_Shop_Property.class);
                // Passes the property text now shown so the picker can start from it; the reply
                // arrives in onActivityResult under REQUEST_PROPERTY.
                intent.putExtra("property", binding.tvProperty.getText().toString());
                startActivityForResult(intent, REQUEST_PROPERTY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's property1 text is shown as-is. Only "企业" (type 0) and "个人" (type 1) change
        // type; any other text leaves type as it was.
        binding.tvProperty.setText(data.getStringExtra("property1"));
        switch (data.getStringExtra("property1")) {
            case "企业":
                type = 0;
                break;
            case "个人":
                type = 1;
                break;
        }
    }

    @Override
    public void resultA(BaseBean baseBean) {
        // Marks the cached member with seller flag 2 and saves it, which is what makes initView
        // lock the form next time. The "mine" broadcast is sent only when a member was cached, but
        // the screen closes either way.
        MemberBean member = UserPref.getMember();
        if (member != null) {
            member.setIsSeller(2);
            UserPref.setMember(member);
            sendBroadcast(new Intent("mine"));
        }
        this.finish();
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(String s) {

    }

    @Override
    public void resultD(String s) {

    }

    @Override
    public void resultE(String s) {

    }

    @Override
    public void resultF(int resultCode, String msg) {
    }
}
