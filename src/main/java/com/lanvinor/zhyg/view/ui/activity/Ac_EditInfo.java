/*
 * Screen for editing the signed-in member's profile. It fills nickname, ID, gender, birthday and
 * avatar from the stored member. Each edit calls submitInfo, which sends the current values of all
 * fields through pInfo.editInfo. Nickname and gender come back from child screens in
 * onActivityResult, and the birthday comes from a wheel picker in a bottom popup. A new avatar is
 * compressed by mFileUpload, handed to compressEnd and uploaded through pInfo. The shared fields
 * names, sexs, urlTop and birthysNow hold what the next submit sends, and resultA copies them onto
 * the stored member and user.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hj.compress.CompressReciver;
import com.hj.compress.Compressor;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.model.bean.MemberBean;
import com.lanvinor.zhyg.model.bean.User;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PFileUpload;
import com.lanvinor.zhyg.presenter.PInfo;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.CircleTransform;
import com.lanvinor.zhyg.view.weidget.imagepicker.ImageBean;
import com.lanvinor.zhyg.view.weidget.imagepicker.UpdateInterface;
import com.lanvinor.zhyg.view.weidget.wheelview.DateUtils;
import com.lanvinor.zhyg.view.weidget.wheelview.JudgeDate;
import com.lanvinor.zhyg.view.weidget.wheelview.ScreenInfo;
import com.lanvinor.zhyg.view.weidget.wheelview.WheelMain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑个人信息
 */
public class Ac_EditInfo extends Ac_Base implements View.OnClickListener, UpdateInterface
        , VTInterface<BaseBean, BaseBean>, CompressReciver.CompressCallBack {

    private PFileUpload mFileUpload;
    private LinearLayout ll_back;
    /**
     * Server-side avatar path, sent with every submit. It is prefixed with UrlConstants.imageUrl
     * only when loaded for display.
     */
    private String urlTop="";
    private PopupWindow popupWindow;
    private TextView name,birthy,sex,id;
    private String names="";
    private ImageView img;
    private int sexs;
    private String timeStr;
    /**
     * Birthday text shown before the latest picker choice, kept so a rejected date can be put back
     * on the label.
     */
    private String birthys="";
    private String pathTop;
    /**
     * Birthday text to submit. submitInfo runs its date check only when this differs from birthys.
     */
    private String birthysNow="";
    /**
     * Date parsed from the last confirmed picker value. submitInfo checks it only when it is
     * non-null.
     */
    private Date date;
    PInfo pInfo = new PInfo(this);
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__edit_info);

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("编辑资料");
        id = (TextView) findViewById(R.id.id);
        name = (TextView) findViewById(R.id.name);
        sex = (TextView) findViewById(R.id.sex);
        birthy = (TextView) findViewById(R.id.birthy);
        img = (ImageView) findViewById(R.id.img);

        MemberBean user = UserPref.getMember();
        if (user!=null){
            this.names = user.getNickName();
            name.setText(names);
            id.setText(user.getMemberId()+"");
            this.sexs = user.getGender();
            // Gender 1 shows 女士, and any other stored value shows 男士.
            if (1==sexs){
                sex.setText("女士");
            }else {
                sex.setText("男士");
            }
            this.urlTop = user.getPicUrl();
            Glide.with(this).load(UrlConstants.imageUrl+urlTop).bitmapTransform(new CircleTransform(this)).into(img);
            long lTime = user.getBirthday();
            // Both birthday fields start from the same formatted value, so submitInfo skips the
            // date check until the picker changes birthysNow.
            birthysNow = DateUtils.currentTimes(lTime);
            this.birthys = birthysNow;
            birthy.setText(birthysNow);
        }
    }

    @Override
    public void initData() {
        // This activity is passed as the receiver's callback. The receiver registered here is
        // unregistered in onDestroy.
        mFileUpload = new PFileUpload(this,this);
        mFileUpload.registerReceiver(this, this);
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(this);
        findViewById(R.id.rl_img).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_birthy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_img:
                intent = new Intent(this,Ac_ui_grid.class);
                // Request code 1006 is matched in onActivityResult together with result code 1003.
                startActivityForResult(intent,1006);
                break;
            case R.id.rl_name:
                intent = new Intent(this, Ac_NickName.class);
                // The current label text is passed as the "nickName" extra.
                intent.putExtra("nickName",name.getText().toString());
                startActivityForResult(intent, Code.NICKNAME);
                break;
            case R.id.rl_sex:
                intent = new Intent(this, Ac_sex.class);
                startActivityForResult(intent, Code.SEX);
                break;
            case R.id.rl_birthy:
                initPopupWindowPayment(R.layout.show_time);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected image is used. It is shown at once from its local path, and its
        // compressed copy is uploaded later in compressEnd.
        if (resultCode==1003&&null!=data&&requestCode==1006){
            //顶部图片
            List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            this.pathTop = images.get(0).path;
            Glide.with(this).load(pathTop).bitmapTransform(new CircleTransform(this)).into(img);
            mFileUpload.compress(this,images);
        }
        if (resultCode==RESULT_OK&&requestCode==Code.NICKNAME){
            this.names = data.getStringExtra("name");
            // A blank returned name leaves the label unchanged, but names still holds it and is
            // submitted.
            if (StringUtils.isNotBlank(names)){
                name.setText(names);
            }
            submitInfo();
        }
        if (resultCode==RESULT_OK&&requestCode==Code.SEX){
            // A missing extra defaults to 2, which shows 男士.
            this.sexs = data.getIntExtra("sex", 2);
            if (1==sexs){
                sex.setText("女士");
            }else {
                sex.setText("男士");
            }
            submitInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFileUpload.unregisterReceiver(this);
    }

    @Override
    public void uploadSuccess(ImageBean bean) {

    }

    @Override
    public void uploadError(String msg) {

    }

    /**
     * Sends every profile field at once, so a single edit also resubmits the others from their
     * current fields. The cutoff is now minus one day. If it is 15:00 on the 10th and the picker
     * gives midnight on the 10th, that date is after the cutoff, so it is rejected and the
     * previous text is restored. Midnight on the 9th passes.
     */
    public void submitInfo(){
        if (!birthys.equals(birthysNow)){
            Date curdate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(curdate);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date today = cal.getTime();
            if (date != null&&date.after(today)){
                T.showShort(this,"请选择正确的时间");
                birthysNow = birthys;
                birthy.setText(birthys);
                return;
            }
        }
        if(StringUtils.isNotBlank(birthysNow)&&birthysNow.contains("-")){
            // Dashes become slashes, so 1990-05-01 is sent as 1990/05/01. Text already using
            // slashes is sent unchanged.
            birthysNow = birthysNow.replace("-","/");
        }
        // The five trailing arguments are always sent empty.
        pInfo.editInfo("INFO_EDIT",urlTop,names,String.valueOf(sexs),birthysNow,"","","","","");
    }

    //显示popWindow
    protected void initPopupWindowPayment(int res) {
        // Dims the activity behind the popup; the dismiss listener below restores full opacity.
        T.backgroundAlpha(this,0.7f);
        View popupWindowView = getLayoutInflater().inflate(
                res, null);
        int pS= (int) getResources().getDimension(R.dimen.dim600);
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT,
                pS, true);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        if (R.layout.show_time==res) {
            popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            ScreenInfo screenInfoDate = new ScreenInfo(this);
            final WheelMain wheelMainDate = new WheelMain(popupWindowView,false);
            wheelMainDate.setHasSelectedTime(true,false,false);
            wheelMainDate.screenheight = screenInfoDate.getHeight();
            String[] times = {DateUtils.currentMonth().toString()};
            Calendar calendar = Calendar.getInstance();
            // The picker starts from the current time unless DateUtils.currentMonth() passes this
            // check, in which case that parsed value is used. A parse exception leaves the current
            // time in place.
            if (JudgeDate.isDate(times[0], "yyyy-MM-DD")) {
                try {
                    calendar.setTime(new Date(times[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            wheelMainDate.initDateTimePicker(year, month, day, hour, minute);
            popupWindowView.findViewById(R.id.sure_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeStr = wheelMainDate.getTime().toString().trim();
                    birthysNow = timeStr;
                    // The label still shows the previous birthday here, so birthys captures it
                    // before the label is overwritten, and submitInfo can put it back on
                    // rejection.
                    birthys = birthy.getText().toString();
                    birthy.setText(birthysNow);
                    date = DateUtils.parseDate(timeStr, "yyyy/MM/dd");
                    submitInfo();
                    // The popup closes even when the date is rejected, and the label returns to the
                    // previous text.
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                T.backgroundAlpha(Ac_EditInfo.this,1f);
            }
        });
    }

    @Override
    public void resultA(BaseBean result) {
        // Copies the submitted values onto whichever of the stored member and user objects exist,
        // turning the birthday text back into a time value, then sends the "mine" broadcast.
        User user = UserPref.getUser();
        MemberBean member = UserPref.getMember();
        if (member!=null){
            member.setNickName(names);
            member.setGender(sexs);
            member.setPicUrl(urlTop);
            member.setBirthday(DateUtils.dataToTime(birthysNow));
        }
        if (user!=null){
            user.setNickName(names);
            user.setGender(sexs);
            user.setPicUrl(urlTop);
            user.setBirthday(DateUtils.dataToTime(birthysNow));
        }
        Intent intent = new Intent();
        intent.setAction("mine");
        sendBroadcast(intent);
    }

    @Override
    public void resultB(BaseBean result) {
        String data = result.getData();
        if (data!=null){
            // Response data is read as a JSON array of strings. Only its first entry becomes the
            // new avatar path, which is then submitted with the other fields.
            List<String> list = JSON.parseArray(data,String.class);
            this.urlTop  = list.get(0);
            submitInfo();
        }
    }

    @Override
    public void compressStart(long time) {

    }

    @Override
    public void compressEnd(ArrayList<Compressor.CompressResult> results) {
        HashMap<String, String> params = new HashMap<>();
        Compressor.CompressResult compressResult = results.get(0);
        String path ;
        // Falls back to the source file when the compressor gives no output path.
        if(compressResult.getOutPath()!=null){
            path = compressResult.getOutPath();
        }else{
            path = compressResult.getSrcPath();
        }
        // Only the first compressed result is uploaded, with fixed storage parameters and request
        // code 10063.
        params.put("storePath", "/opt/image-server/member");
        params.put("resPath", "member");
        pInfo.uploadSigleFile(10063, UrlConstants.RequestUrl.uploadFile1, params, path);
    }
}
