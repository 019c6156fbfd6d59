/*
 * Runs the sign-up screen, which collects a nickname, phone, password, SMS code, referrer phone
 * and address and hands them to the PRegister presenter. The presenter answers through two
 * callbacks on this activity: sendCode starts a 60-second resend countdown, and resultA opens the
 * trade-password screen with a RegisterBean. The address comes from a lazily built popup with
 * three cascading wheels (province, city, district) fed from a local JSON file. The wheels keep
 * the current selection in the mCurrent* fields, and the confirm button copies those fields into
 * tv_address. A toggle tracked by flag must be on before the next button submits anything.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.Code;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.RegisterBean;
import com.lanvinor.zhyg.model.view.ISendCode;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PRegister;
import com.lanvinor.zhyg.utils.JsonFileReader;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.weidget.city.Area;
import com.lanvinor.zhyg.view.weidget.city.ArrayWheelAdapter;
import com.lanvinor.zhyg.view.weidget.city.BaseRegion;
import com.lanvinor.zhyg.view.weidget.city.City;
import com.lanvinor.zhyg.view.weidget.city.OnWheelChangedListener1;
import com.lanvinor.zhyg.view.weidget.city.Province;
import com.lanvinor.zhyg.view.weidget.city.WheelView;

public class Ac_Regist extends Ac_Base implements OnWheelChangedListener1, VOInterface<BaseBean>,ISendCode{
    /**
     * The activity is passed for both constructor arguments; it implements VOInterface and
     * ISendCode, whose callbacks resultA and sendCode continue the flow.
     */
    private PRegister pRegister=new PRegister(this,this);
    private EditText nickname;
    private EditText phone;
    private EditText pwd;
    private EditText code;
    private EditText referees;
    private LinearLayout send_code;
    private LinearLayout ll_back;
    /**
     * Agreement state, true at start. Only the mineswitch handler flips it, and the next button
     * submits only while it is true.
     */
    private boolean flag=true;
    private Button next;
    private CheckBox mineswitch;
    private TextView agree;
    private TextView agreement;
    /**
     * Runs for 60 s with 1 s ticks. It is started only from the sendCode callback and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the send button disabled for the whole run so a second code cannot be
            // requested until onFinish re-enables it.
            send_code.setEnabled(false);
            // Adds 10 ms so a tick that arrives slightly early still shows the whole second. For
            // example, 58995 ms gives 59005/1000 = 59 rather than 58.
            tv_code.setText((millisUntilFinished+10)/1000+"s");
        }

        @Override
        public void onFinish() {
            send_code.setEnabled(true);
            tv_code.setText("发送验证码");
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__regist);
        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("注册");
        // ll_address, tv_address and tv_code are declared further down with the picker state. They
        // must be bound here before the listeners and the popup use them.
        ll_address= (LinearLayout) findViewById(R.id.ll_address);
        next= (Button) findViewById(R.id.next);
        tv_address= (TextView) findViewById(R.id.tv_address);
        send_code= (LinearLayout) findViewById(R.id.send_code);
        tv_code= (TextView) findViewById(R.id.tv_code);
        mineswitch = (CheckBox) findViewById(R.id.mineswitch);
        agree= (TextView) findViewById(R.id.agree);
        agreement= (TextView) findViewById(R.id.agreement);
        nickname= (EditText) findViewById(R.id.nickname);
        Utils.setEditTextInhibitInputSpeChat(nickname);
        phone= (EditText) findViewById(R.id.phone);
        pwd= (EditText) findViewById(R.id.pwd);
        code= (EditText) findViewById(R.id.code);
        referees= (EditText) findViewById(R.id.referees);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker, then hides the soft keyboard using the clicked view's window
                // token so the keyboard does not cover the popup anchored at the bottom.
                showCityDialog();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate on the agreement toggle. When it is off, only a toast is shown and no field
                // is read.
                if(flag) {
                    checkinfo();
                }else {
                    T.showShort(Ac_Regist.this,"您未同意网络服务条款");
                }

            }
        });
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the phone text exactly as typed. The countdown does not start here; it
                // starts only when the presenter calls sendCode back.
                pRegister.sendCode(phone.getText().toString(),"1");
            }
        });
        mineswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's checked state is set from flag rather than left to the click's own
                // toggle, so the box, the label and flag always move together.
                if (flag) {
                    mineswitch.setChecked(false);
                    agree.setText("不同意");;
                    flag =false;
                }
                else {
                    mineswitch.setChecked(true);
                    agree.setText("   同意");
                    flag = true;
                }
            }
        });

        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Ac_Regist.this,Ac_Webview.class);
                intent.putExtra("from",2);
                startActivity(intent);
            }
        });

    }

    public void checkinfo(){
        // Passes all six raw strings to the presenter. The address is sent exactly as displayed,
        // for example "province,city,district" after a confirm.
        pRegister.checkinfo(nickname.getText().toString(),phone.getText().toString(),pwd.getText().toString(),code.getText().toString(),referees.getText().toString(),tv_address.getText().toString());
    }


    /**
     * Picker state. Each String array runs parallel to its model array, so provinceList[i] is
     * provinces[i].getName(), and likewise for cities and areas.
     */
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private LinearLayout ll_address;
    private TextView tv_address;
    private TextView tv_code;

    private BaseRegion baseRegion;
    private Province[] provinces;
    private String[] provinceList;
    private City[] cityArray;
    private String[] cities;
    private Area[] districtArray;
    private String[] areas;
    /**
     * The current selection's names and codes. Every wheel change rewrites them, and the confirm
     * button reads the three names.
     */
    private String mCurrentProviceCode;
    private String mCurrentProvice;
    private String mCurrentDistrictCode;
    private String mCurrentDistrict;
    private String mCurrentCity;
    private String mCurrentCityCode;
    /**
     * Created on the first showCityDialog call and reused afterwards, so the JSON is parsed once.
     */
    private PopupWindow mCityPop;

    public void showCityDialog() {
        // Dims the window to 30% for every open. The dismiss listener restores full opacity, which
        // covers both confirm and cancel.
        T.backgroundAlpha(this, 0.3f);
        // The first call builds the wheels and popup. Later calls only re-show it, so the previous
        // selection is kept.
        if (mCityPop == null) {
            View cityPopView = getLayoutInflater().inflate(
                    R.layout.select_city_pop_main_layout, null);
            mViewProvince = (WheelView) cityPopView.findViewById(R.id.province);
            mViewCity = (WheelView) cityPopView.findViewById(R.id.city);
            mViewDistrict = (WheelView) cityPopView.findViewById(R.id.district);
            // 设置可见条目数量
            mViewProvince.setVisibleItems(7);
            mViewCity.setVisibleItems(7);
            mViewDistrict.setVisibleItems(7);
            mViewProvince.addChangingListener1(this);
            mViewCity.addChangingListener1(this);
            mViewDistrict.addChangingListener1(this);
            // 初始化数据
            setUpData();

            TextView sure = (TextView) cityPopView.findViewById(R.id.sure);
            TextView cancle = (TextView) cityPopView.findViewById(R.id.cancle);
            sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Joins the three current names with commas. This exact text is later sent by
                    // checkinfo and stored in the RegisterBean.
                    tv_address.setText(mCurrentProvice + "," + mCurrentCity + "," + mCurrentDistrict);
                    mCityPop.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mCityPop.dismiss();
                }
            });

            mCityPop = new PopupWindow(cityPopView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mCityPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen_share_bg));
            // Together with the background drawable and focusable, this lets a tap outside dismiss
            // the popup, which also runs the dismiss listener.
            mCityPop.setOutsideTouchable(true);
            mCityPop.setAnimationStyle(R.style.mypopwindow_anim_style);
            mCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    T.backgroundAlpha(Ac_Regist.this, 1f);
                }
            });
            mCityPop.update();
            mCityPop.setTouchable(true);
            mCityPop.setFocusable(true);

            mCityPop.showAtLocation(ll_address, Gravity.BOTTOM, 0, 0);

        } else {
            // Guards against showing the same popup a second time while it is already on screen.
            if (!mCityPop.isShowing()) {
                mCityPop.showAtLocation(ll_address, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    private void setUpData() {

        // Reads the bundled area_data1.json and parses it with fastjson into the province, city
        // and area tree.
        String city_str = JsonFileReader.toJsonString(this, "area_data1.json");// 读取本地json文件
        baseRegion = JSON.parseObject(city_str, BaseRegion.class);
        provinces = baseRegion.getProvinces();
        provinceList = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            provinceList[i] = provinces[i].getName();
        }
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this,
                provinceList));
        // 获取最顶部
        int pCurrent = mViewProvince.getCurrentItem();
        // Seeds the city and district wheels from whichever province the wheel currently shows. It
        // then resets city and district to index 0.
        Province p = provinces[pCurrent];
        mCurrentProviceCode = p.getCode();
        mCurrentProvice = p.getName();
        cityArray = p.getCitys();
        cities = new String[cityArray.length];
        for (int i = 0; i < cityArray.length; i++) {
            cities[i] = cityArray[i].getName();
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this,
                cities));
        mViewCity.setCurrentItem(0);
        // 获取二级列表
        int qCurrent = mViewCity.getCurrentItem();
        City c = cityArray[qCurrent];
        mCurrentCityCode = c.getCode();
        mCurrentCity = c.getName();
        districtArray = c.getAreas();
        areas = new String[districtArray.length];

        for (int i = 0; i < districtArray.length; i++) {
            areas[i] = districtArray[i].getName();
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this,
                areas));

        mViewDistrict.setCurrentItem(0);
        // The first district is the default selection until the district wheel is moved.
        mCurrentDistrictCode = districtArray[0].getCode();
        mCurrentDistrict = districtArray[0].getName();
    }

    private void updateCities() {
        // Province change: rebuilds the city list and resets it to index 0. It then calls
        // updateAreas, because the districts depend on the new city.
        int pCurrent = mViewProvince.getCurrentItem();
        Province p = provinces[pCurrent];
        mCurrentProviceCode = p.getCode();
        mCurrentProvice = p.getName();
        cityArray = p.getCitys();
        cities = new String[cityArray.length];
        for (int i = 0; i < cityArray.length; i++) {
            cities[i] = cityArray[i].getName();
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this,
                cities));
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        // City change: rebuilds the district list for the chosen city. The district selection
        // falls back to its first entry.
        int pCurrent = mViewCity.getCurrentItem();
        City c = cityArray[pCurrent];
        mCurrentCityCode = c.getCode();
        mCurrentCity = c.getName();
        districtArray = c.getAreas();
        areas = new String[districtArray.length];

        for (int i = 0; i < districtArray.length; i++) {
            areas[i] = districtArray[i].getName();
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this,
                areas));
        mViewDistrict.setCurrentItem(0);
        mCurrentDistrictCode = districtArray[0].getCode();
        mCurrentDistrict = districtArray[0].getName();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            mCurrentDistrictCode = districtArray[newValue].getCode();
            mCurrentDistrict = districtArray[newValue].getName();
        }
    }


    @Override
    public void resultA(BaseBean baseBean) {
        // Runs once the presenter accepts the data. It copies the current field text into a
        // RegisterBean (the SMS code is not included) and opens the trade-password screen for a
        // result.
        Intent intent=new Intent(this,Ac_Set_TradePwd.class);
        RegisterBean registerBean=new RegisterBean();
        registerBean.setAddress(tv_address.getText().toString());
        registerBean.setMemberName(nickname.getText().toString());
        registerBean.setMobilePhone(phone.getText().toString());
        registerBean.setPassword(pwd.getText().toString());
        registerBean.setReferencePhone(referees.getText().toString());
        intent.putExtra("registerBean",registerBean);
        startActivityForResult(intent, Code.REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes sign-up only when the trade-password screen reports RESULT_OK for this request
        // code. Backing out of it leaves this form filled in.
        if (resultCode == RESULT_OK && requestCode == Code.REGISTER) {
            finish();
        }
    }

    @Override
    public void sendCode(BaseBean baseBean) {
        // Starts the countdown only after the presenter reports the code was sent.
        start();
    }

    private void start(){
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick touches send_code or tv_code after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
