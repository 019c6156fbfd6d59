/*
 * Books a viewing of a car at a store: the user gives a name, a title, a phone number and a visit
 * date, may change the store, and submits through POrderCar. The car and store beans arrive as
 * intent extras in initData, and the title and store can be replaced through onActivityResult. The
 * date is picked in a bottom popup that stores both the display text and a parsed Date. yuyue
 * validates every field in a fixed order, showing one toast and stopping at the first failure; on
 * success, resultA opens the booking result screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.bean.WisdomCarBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.POrderCar;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.LimitInputTextWatcher;
import com.lanvinor.zhyg.view.weidget.wheelview.DateUtils;
import com.lanvinor.zhyg.view.weidget.wheelview.JudgeDate;
import com.lanvinor.zhyg.view.weidget.wheelview.ScreenInfo;
import com.lanvinor.zhyg.view.weidget.wheelview.WheelMain;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ac_OrderCar extends Ac_Base implements View.OnClickListener, VOInterface<BaseBean> {


    private LinearLayout ll_back;

    private TextView tv_title;

    private Button ok_order;

    private ImageView img;
    private TextView tv_sex;
    private EditText name;
    private EditText phone;
    private RelativeLayout time;
    private TextView tv_time;
    /**
     * Only the value 1 is shown as 女士; 2 and any other value returned by the sex screen are shown
     * as 男士.
     */
    private int sex = 2;//默认为男士
    private RelativeLayout stores;
    private TextView storeName;
    private TextView addrStreet;
    private TextView seriesName;
    private PopupWindow popupWindow;

    private WisdomCarBean wisdomCarBean;
    private StoreBean storeBean;
    /**
     * Created during field initialisation, with this activity as its VOInterface callback.
     */
    private POrderCar pOrderCar = new POrderCar(this);

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__order_car);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);


        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("预约看车");

        ok_order = (Button) findViewById(R.id.ok_order);

        img = (ImageView) findViewById(R.id.img);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_time = (TextView) findViewById(R.id.tv_time);

        name = (EditText) findViewById(R.id.name);

        name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 屏蔽回车键
                if (keyEvent != null && keyEvent.getKeyCode() == 66) {
                    return true;
                }


                return false;
            }
        });

        phone = (EditText) findViewById(R.id.phone);
        time = (RelativeLayout) findViewById(R.id.time);

        stores = (RelativeLayout) findViewById(R.id.stores);
        storeName = (TextView) findViewById(R.id.storeName);
        addrStreet = (TextView) findViewById(R.id.addrStreet);
        seriesName = (TextView) findViewById(R.id.seriesName);

    }

    @Override
    public void initData() {
        wisdomCarBean = (WisdomCarBean) getIntent().getSerializableExtra("wisdomCarBean");
        storeBean = (StoreBean) getIntent().getSerializableExtra("storeBean");
        // Either bean may be absent. The matching views are then left as laid out, and yuyue
        // refuses to submit until both beans are set.
        if (wisdomCarBean != null) {
            seriesName.setText(wisdomCarBean.getYear() + wisdomCarBean.getEngine() + wisdomCarBean.getCarName());
            Glide.with(this).load(UrlConstants.imageUrl + wisdomCarBean.getDefaultPicUrl()).into(img);
        }
        if (storeBean != null) {
            storeName.setText(storeBean.getStoreName());
            addrStreet.setText(storeBean.getAddrStreet());

        }
    }


    @Override
    public void initListener() {
        ok_order.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        findViewById(R.id.sex).setOnClickListener(this);
        findViewById(R.id.ok_order).setOnClickListener(this);
        time.setOnClickListener(this);
        stores.setOnClickListener(this);
        name.addTextChangedListener(new LimitInputTextWatcher(name));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sex:
                Intent intent = new Intent(Ac_OrderCar.this, Ac_sex.class);
                startActivityForResult(intent, Code.SEX);
                break;
            case R.id.time:
                initPopupWindowPayment(R.layout.show_time);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden after the popup is shown so it does not cover the date
                // wheels.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.stores:
                // 10000 is the request code that onActivityResult matches to read the chosen
                // store.
                startActivityForResult(new Intent(Ac_OrderCar.this, Ac_Select_Store.class), 10000);
                break;
            case R.id.ok_order:

                yuyue();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, leave the current title and
        // store untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == Code.SEX) {
                sex = data.getIntExtra("sex", 2);
                if (1 == sex) {
                    tv_sex.setText("女士");
                } else {
                    tv_sex.setText("男士");
                }
            }
            if (requestCode == 10000) {
                // If the result has no storeBean extra, the labels keep their old text but the
                // field becomes null, so yuyue will then ask for a store.
                storeBean = (StoreBean) data.getSerializableExtra("storeBean");
                if (storeBean != null) {
                    storeName.setText(storeBean.getStoreName());
                    addrStreet.setText(storeBean.getAddrStreet());

                }
            }
        }
    }

    /**
     * Both are set only by the popup's confirm button. date stays null until then, which yuyue
     * reports as no visit time chosen.
     */
    private String timeStr;
    private Date date;

    /**
     * 初始化弹窗view
     */
    protected void initPopupWindowPayment(int layoutInt) {
        // Dims the window to 0.7 alpha while the popup is open; the dismiss listener below
        // restores full alpha however the popup closes.
        T.backgroundAlpha(this, 0.7f);
        View addTime = getLayoutInflater().inflate(layoutInt, null);
        int height = (int) getResources().getDimension(R.dimen.dim600);
        popupWindow = new PopupWindow(addTime, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        // 0000 is an octal literal for zero, which gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        // Only the date layout gets the picker and is shown; for any other layout the popup is
        // built but never displayed.
        if (R.layout.show_time == layoutInt) {
            popupWindow.showAtLocation(addTime, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            ScreenInfo screenInfo = new ScreenInfo(this);
            WheelMain wheelMainDate = new WheelMain(addTime, false);
            wheelMainDate.setHasSelectedTime(true, false, false);
            wheelMainDate.screenheight = screenInfo.getHeight();
            String time = DateUtils.currentMonth().toString();
            String[] str = new String[]{time};
            Calendar calendar = Calendar.getInstance();
            // When this check fails, or the Date constructor throws, the calendar keeps the
            // current time, so the wheels start at now.
            if (JudgeDate.isDate(str[0], "yyyy-MM-DD")) {
                try {
                    calendar.setTime(new Date(str[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based and is passed on unchanged, so initDateTimePicker
            // receives 0 for January.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            wheelMainDate.initDateTimePicker(year, month, day, hours, minute);

            addTime.findViewById(R.id.sure_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // timeStr keeps the wheel's full text, which is used both for display and for
                    // the request, while date is parsed from it with the yyyy/MM/dd pattern for
                    // the check in yuyue.
                    timeStr = wheelMainDate.getTime().toString();
                    tv_time.setText(timeStr);
                    popupWindow.dismiss();
                    date = DateUtils.parseDate(timeStr, "yyyy/MM/dd");
                }
            });
        }
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                T.backgroundAlpha(Ac_OrderCar.this, 1f);
            }
        });
    }


    public void yuyue() {
        String name = this.name.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            T.showShort(this, "请输入您的姓名");
            return;
        }
        // A single character from this class, ASCII or full-width punctuation, anywhere in the
        // name blocks submission, because find looks for any one match rather than matching the
        // whole string.
        String search_Symbol = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”\\n“’。，、？]";
        Pattern Pattern_Symbol = Pattern.compile(search_Symbol);
        Matcher matcher_search_Symbol = Pattern_Symbol.matcher(name);
        if (matcher_search_Symbol.find()) {
            T.showShort(this, "不允许输入特殊符号！");
            return;
        }
        String phone = this.phone.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            T.showShort(this, "请输入您的手机号码");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            T.showShort(this, "请输入您正确的手机号码");
            return;
        }
        if (date == null) {
            T.showShort(this, "请您选择到店时间");
            return;
        }
        // The cutoff is the current moment minus one day. If the picked date parses to midnight,
        // then at 15:00 the cutoff is 15:00 yesterday: midnight today is after it and passes,
        // while midnight yesterday is before it and is rejected.
        Date curdate = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(curdate);
        instance.add(Calendar.DATE, -1);
        Date time = instance.getTime();
        if (time.after(date)) {
            T.showShort(this, "您选择的时间需当前时间之后");
            return;
        }
        if (storeBean == null || wisdomCarBean == null) {
            T.showShort(this, "请您选择要预约的门店");
            return;
        }
        // Reached only after every check has passed. timeStr is non-null here, because date is
        // only ever set together with it.
        pOrderCar.orderCar(name, sex, phone, timeStr.trim(), storeBean.getStoreId(), wisdomCarBean.getCarId());
    }


    @Override
    public void resultA(BaseBean baseBean) {
        // This screen is not finished here, so it stays on the back stack under the result screen.
        startActivity(new Intent(Ac_OrderCar.this, Ac_My_Order_Result.class));
    }


}
