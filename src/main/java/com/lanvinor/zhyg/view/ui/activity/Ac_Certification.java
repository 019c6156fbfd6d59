/*
 * Shows the signed-in member's real-name verification form and submits the name, ID number and two
 * ID-card image URLs. The form is pre-filled from the stored member. Tapping an image opens a
 * picker screen for that side. The result is previewed, compressed, and the compressed file is
 * uploaded through pInfo. A reply whose data is a JSON string array then sets urlTop or urlBottom,
 * and the uploadTargets queue decides which side it belongs to. resultA saves the submitted values
 * back into the stored member and opens the in-review screen. If the member's isIdValid is 1,
 * every input is locked.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hj.compress.CompressReciver;
import com.hj.compress.Compressor;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PFileUpload;
import com.lanvinor.zhyg.presenter.PInfo;
import com.lanvinor.zhyg.utils.ImagePicker;
import com.lanvinor.zhyg.view.weidget.CornersTransform;
import com.lanvinor.zhyg.view.weidget.LimitInputTextWatcher;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 实名认证
 */
public class Ac_Certification extends Ac_Base implements View.OnClickListener, UpdateInterface, VTInterface<BaseBean,BaseBean>,CompressReciver.CompressCallBack {
    private LinearLayout ll_back;
    private ImageView imgTop;
    private ImageView imgBottom;
    private Button submit;
    private EditText realName;//姓名
    private EditText cardCode;//身份证号
    private String urlTop;//正面路径
    private String urlBottom;//反面路径
    /**
     * Records the side tapped last (true means front). resultB uses it only as a fallback when
     * uploadTargets is empty.
     */
    private boolean flag;
    /**
     * Holds one entry per picked image, added in onActivityResult and polled in resultB. The nth
     * upload reply is matched with the nth pick, so this works only if replies arrive in the order
     * the picks were made.
     */
    private final Queue<Boolean> uploadTargets = new LinkedList<>();//待返回上传对应的正反面
    /**
     * pathTop and pathBottom hold local file paths used only for the preview. The URLs that get
     * submitted are urlTop and urlBottom.
     */
    private String pathTop;
    private String pathBottom;
    PInfo pInfo = new PInfo(this);
    private PFileUpload mFileUpload;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__certification);
        ImagePicker.getInstance().setMultiMode(false);
        // The upload helper is registered with this activity as the compression callback, so
        // compressEnd is called here. The matching unregister is in onDestroy.
        mFileUpload = new PFileUpload(this, this);
        mFileUpload.registerReceiver(this, this);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tishi = (TextView) findViewById(R.id.tishi);
        ll_back.setVisibility(View.VISIBLE);
        tishi.setVisibility(View.VISIBLE);
        tv_title.setText("实名认证");

        imgTop = (ImageView) findViewById(R.id.imgTop);
        imgBottom = (ImageView) findViewById(R.id.imgBottom);
        realName = (EditText) findViewById(R.id.realName);
        cardCode = (EditText) findViewById(R.id.cardCode);
        submit = (Button) findViewById(R.id.submit);

        // With no stored member, the fields stay empty and both URLs stay null until uploads fill
        // them.
        MemberBean member = UserPref.getMember();
        if (member != null) {
            urlTop = member.getIdCardPic1();
            urlBottom = member.getIdCardPic2();
            realName.setText(member.getRealName());
            cardCode.setText(member.getIdCardNo());

            // Stored card paths are relative, so the image server base from UrlConstants is
            // prefixed before loading.
            Glide.with(this).load(UrlConstants.imageUrl + urlTop)
                    .transform(new CornersTransform(this, 10))
                    .into(imgTop);

            Glide.with(this).load(UrlConstants.imageUrl + urlBottom)
                    .transform(new CornersTransform(this, 10))
                    .into(imgBottom);

            int isIdValid = member.getIsIdValid();
            // An isIdValid of 1 means verification has passed. Submit, both text fields and both
            // image pickers are disabled so nothing can be resent.
            if (1 == isIdValid) {
                submit.setEnabled(false);
                realName.setEnabled(false);
                realName.setFocusable(false);
                cardCode.setEnabled(false);
                cardCode.setFocusable(false);
                imgTop.setEnabled(false);
                imgBottom.setEnabled(false);
                submit.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
                tishi.setText("恭喜审核通过！");
            } else {
                tishi.setText("您还没有实名认证，请提交信息。");
            }
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        imgTop.setOnClickListener(this);
        imgBottom.setOnClickListener(this);
        submit.setOnClickListener(this);
        realName.addTextChangedListener(new LimitInputTextWatcher(realName));
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, but only the two image cases use it.
        Intent intent = new Intent(this, Ac_ui_grid.class);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.imgTop:
                flag = true;
                // Request code 10000 marks the front image and 10001 the back; onActivityResult
                // tells the sides apart by these codes.
                startActivityForResult(intent, 10000);
                break;
            case R.id.imgBottom:
                flag = false;
                startActivityForResult(intent, 10001);
                break;
            case R.id.submit:

                // Sends whatever urlTop and urlBottom hold now. That is the member's stored
                // values, a newly uploaded URL, or null. A picked image counts only after its
                // upload reply has arrived.
                pInfo.editInfo("AUTHENTICATION", "", "", "",
                        "", realName.getText().toString(), cardCode.getText().toString(),
                        urlTop, urlBottom, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with result code 1003. Multi-select is switched off in
        // initView, so only the first item of the result list is used.
        if (resultCode == 1003) {
            if (data != null && requestCode == 10000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                pathTop = images.get(0).path;
                // The side is queued before compression starts, so the later upload reply can be
                // matched to it.
                uploadTargets.add(true);

                Glide.with(this).load(pathTop)
                        .transform(new CornersTransform(this, 10))
                        .into(imgTop);

                // Compression runs first; compressEnd then starts the upload of the compressed
                // file.
                mFileUpload.compressSigle(this, images.get(0));
            }
            if (data != null && requestCode == 10001) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                pathBottom = images.get(0).path;
                uploadTargets.add(false);

                Glide.with(this).load(pathBottom)
                        .transform(new CornersTransform(this, 10))
                        .into(imgBottom);

                mFileUpload.compressSigle(this, images.get(0));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFileUpload.unregisterReceiver(this);
    }

    @Override
    public void uploadSuccess(ImageBean bean) {
        // 不使用
    }

    @Override
    public void uploadError(String msg) {
        // 不使用

    }

    @Override
    public void resultA(BaseBean baseBean) {
        // After a successful submit, the local member copy is updated so the form shows the sent
        // values when reopened.
        MemberBean member = UserPref.getMember();
        if (member != null) {
            member.setIdCardPic1(urlTop);
            member.setIdCardPic2(urlBottom);
            member.setRealName(realName.getText().toString());
            member.setIdCardNo(cardCode.getText().toString());
            UserPref.setMember(member);
        }
        // This screen is closed and replaced by the in-review screen, so Back does not return to
        // the form.
        finish();
        startActivity(new Intent(this, Ac_InCertification.class));
    }

    @Override
    public void resultB(BaseBean baseBean) {
        String data=baseBean.getData();
        List<String> strings = JSON.parseArray(data, String.class);
        // poll returns null on an empty queue, and then flag decides the side. Example: the user
        // picks the front and then the back, so the queue holds [true, false]. The first reply
        // sets urlTop and the second sets urlBottom.
        Boolean isTop = uploadTargets.poll();
        if (isTop != null ? isTop : flag) {
            urlTop = strings.get(0);
        } else {
            urlBottom = strings.get(0);
        }
    }

    @Override
    public void compressStart(long l) {

    }

    @Override
    public void compressEnd(ArrayList<Compressor.CompressResult> arrayList) {
        Map<String,String> map=new HashMap<>();
        Compressor.CompressResult compressResult = arrayList.get(0);
        // Uses the compressed output path, or the source path when no output path is set.
        String path =compressResult.getOutPath()!=null?compressResult.getOutPath():compressResult.getSrcPath();
        map.put("storePath", "/opt/image-server/member");
        map.put("resPath", "member");
        // The map fields tell the upload endpoint where to store the file, and 10063 is the
        // request code passed along with it.
        pInfo.uploadSigleFile(10063, UrlConstants.RequestUrl.uploadFile1,  map, path);


    }
}
