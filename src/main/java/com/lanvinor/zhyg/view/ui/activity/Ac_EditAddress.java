/*
 * Edits a delivery address: name, phone, a detail line, and a province, city and district chosen
 * from three linked wheels in a bottom popup. On its first showing, the popup loads the region
 * tree from the bundled area_data1.json. Changing the province rebuilds the city wheel, and
 * through updateAreas the district wheel too, each reset to its first entry. The "current" fields
 * follow the wheels as they move, but only the "selected" fields, copied when Confirm is tapped,
 * are submitted. On success the screen returns RESULT_OK and closes.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PSureOrder;
import com.lanvinor.zhyg.utils.JsonFileReader;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.weidget.LimitInputTextWatcher;
import com.lanvinor.zhyg.view.weidget.city.Area;
import com.lanvinor.zhyg.view.weidget.city.ArrayWheelAdapter;
import com.lanvinor.zhyg.view.weidget.city.BaseRegion;
import com.lanvinor.zhyg.view.weidget.city.City;
import com.lanvinor.zhyg.view.weidget.city.OnWheelChangedListener1;
import com.lanvinor.zhyg.view.weidget.city.Province;
import com.lanvinor.zhyg.view.weidget.city.WheelView;

/**
 * 编辑地址
 */
public class Ac_EditAddress extends Ac_Base implements View.OnClickListener, OnWheelChangedListener1, VOInterface<BaseBean>{
    private LinearLayout ll_back;
    private LinearLayout ll_address;
    private WheelView mViewProvince;
    private WheelView mViewCity;

    /**
     * These follow the wheels live and change with every scroll, even if the popup is then
     * cancelled.
     */
    private String mCurrentProvice;
    private String mCurrentCity;
    private String mCurrentDistrict;

    /**
     * These are set only when Confirm is tapped, and they are the values sent by submit. They stay
     * null until the first Confirm.
     */
    private String mSelectedProvice;
    private String mSelectedCity;
    private String mSelectedDistrict;

    private PopupWindow mCityPop;
    private TextView tv_address;
    private EditText name;
    private TextView phone;
    private Button next;
    private TextView detailAddress;// 详细地址

    private String mCurrentProviceCode;
    private String mCurrentDistrictCode;
    private String mCurrentCityCode;
    private BaseRegion baseRegion;
    /**
     * These arrays run in parallel: provinceList[i] names provinces[i], cities[i] names cs[i], and
     * areas[i] names as[i]. A wheel index therefore also indexes the object array behind it. cs
     * and as always belong to the province and city currently shown.
     */
    private Province[] provinces;
    private City[] cs;
    private Area[] as;
    private String[] cities;
    private String[] areas;
    private String[] provinceList;
    private PSureOrder pSureOrder = new PSureOrder(this, this);
    private WheelView mViewDistrict;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__edit_address);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("编辑收货地址");
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        name = (EditText) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        next = (Button) findViewById(R.id.next);
        detailAddress = (TextView) findViewById(R.id.detailAddress);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ll_address.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        next.setOnClickListener(this);
        name.addTextChangedListener(new LimitInputTextWatcher(name));//监听输入字符个数

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //下一步
            case R.id.next:
                submit();
                break;
            case R.id.ll_back:
                finish();
                break;
            //地址框
            case R.id.ll_address:
                //显示城市选择框
                showCityDialog();
                //隐藏输入框
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                break;
            default:
                break;
        }
    }

    /**
     * The window is dimmed on every call, and the popup's dismiss listener restores full opacity.
     * The popup and its wheels are built only once; later calls just show it again if it is
     * hidden.
     */
    public void showCityDialog() {
        T.backgroundAlpha(this, 0.3f);
        if (mCityPop == null) {
            View cityPopView = getLayoutInflater().inflate(R.layout.select_city_pop_main_layout, null);
            mViewProvince = (WheelView) cityPopView.findViewById(R.id.province);
            mViewCity = (WheelView) cityPopView.findViewById(R.id.city);
            mViewDistrict = (WheelView) cityPopView.findViewById(R.id.district);
            mViewProvince.setVisibleItems(7);//可见条目数
            mViewCity.setVisibleItems(7);//可见条目数
            mViewDistrict.setVisibleItems(7);//可见条目数
            mViewProvince.addChangingListener1(this);
            mViewCity.addChangingListener1(this);
            mViewDistrict.addChangingListener1(this);
            // Must run after the three wheels and their listeners exist, because it fills their
            // adapters and reads their current indexes.
            setUpData();

            TextView sure = (TextView) cityPopView.findViewById(R.id.sure);
            TextView cancle = (TextView) cityPopView.findViewById(R.id.cancle);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the live wheel values into the selected fields and the
                    // address text. Cancel only dismisses, so the previous selection stays.
                    mSelectedProvice = mCurrentProvice;
                    mSelectedCity = mCurrentCity;
                    mSelectedDistrict = mCurrentDistrict;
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


            // 关闭弹窗时恢复背景透明度
            mCityPop = new PopupWindow(cityPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mCityPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen_share_bg));
            // With outside touches enabled, tapping outside the popup dismisses it, which also
            // runs the opacity restore.
            mCityPop.setOutsideTouchable(true);
            mCityPop.setAnimationStyle(R.style.mypopwindow_anim_style);
            mCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                              @Override
                                              public void onDismiss() {
                                                  T.backgroundAlpha(Ac_EditAddress.this, 1f);
                                              }
                                          }
            );
            mCityPop.update();
            mCityPop.setTouchable(true);
            mCityPop.setFocusable(true);
            mCityPop.showAtLocation(ll_address, Gravity.BOTTOM, 0, 0);
        } else if (!mCityPop.isShowing()) {
            mCityPop.showAtLocation(ll_address, Gravity.BOTTOM, 0, 0);
        }
    }

    private void setUpData() {
        // Parses the full region tree once, because setUpData is reached only when the popup is
        // first built.
        baseRegion = JSON.parseObject(JsonFileReader.toJsonString(this, "area_data1.json"), BaseRegion.class);

        provinces = baseRegion.getProvinces();
        provinceList = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            provinceList[i] = provinces[i].getName();
        }

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceList));
        // On a fresh popup the province wheel sits at index 0. The first province, its first city
        // and that city's first district therefore become current.
        int pCurrent = mViewProvince.getCurrentItem();//获取省在数组中的角标
        Province province = provinces[pCurrent];//获取选中省对象
        mCurrentProviceCode = province.getCode();//获取显示code
        mCurrentProvice = province.getName();//获取显示name
        cs = province.getCitys();//获取子集“市”

        cities = new String[cs.length];
        for (int i = 0; i < cs.length; i++) {
            cities[i] = cs[i].getName();
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        // The city wheel is set to 0 explicitly, so the index read next always fits cs.
        mViewCity.setCurrentItem(0);//城市

        int qCurrent = mViewCity.getCurrentItem();//获取城市在数组中的角标
        City city = cs[qCurrent];//获取选中城市对象
        mCurrentCityCode = city.getCode();//获取显示code
        mCurrentCity = city.getName();
        as = city.getAreas();//获取子集“区”

        areas = new String[as.length];
        for (int i = 0; i < as.length; i++) {
            areas[i] = as[i].getName();
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        mViewDistrict.setCurrentItem(0);
        // Index 0 is read directly, so every city in the data needs at least one area.
        mCurrentDistrictCode = as[0].getCode();
        mCurrentDistrict = as[0].getName();
    }

    private void updateCities() {
        //获取选中省
        int pCurrent = mViewProvince.getCurrentItem();//获取省数组的角标
        Province province = provinces[pCurrent];
        mCurrentProviceCode = province.getCode();//获取显示code
        mCurrentProvice = province.getName();
        cs = province.getCitys();

        cities = new String[cs.length];
        for (int i = 0; i < cs.length; i++) {
            cities[i] = cs[i].getName();
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));//更新城市下拉框
        // The city wheel goes back to 0 because its old index may not exist in the new province.
        // For example, index 5 would be past the end of a province with three cities.
        mViewCity.setCurrentItem(0);
        //同步更新区
        updateAreas();
    }

    private void updateAreas() {
        //获取选中城市
        int pCurrent = mViewCity.getCurrentItem();//获取选中城市的角标
        City city = cs[pCurrent];//获取选中城市对象
        mCurrentCityCode = city.getCode();
        mCurrentCity = city.getName();
        as = city.getAreas();
        areas = new String[as.length];
        for (int i = 0; i < as.length; i++) {
            areas[i] = as[i].getName();
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        // Reset for the same reason as the city wheel: the new city may have fewer districts than
        // the old index.
        mViewDistrict.setCurrentItem(0);//将地区角标置为0
        mCurrentDistrictCode = as[0].getCode();
        mCurrentDistrict = as[0].getName();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change cascades through updateCities and updateAreas; a city change rebuilds
        // only the districts.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // as always holds the districts of the city shown, so the new wheel index points
            // straight into it.
            mCurrentDistrictCode = as[newValue].getCode();
            mCurrentDistrict = as[newValue].getName();
        }
    }

    @Override
    public void resultA(BaseBean baseBean) {
        // Reports success to the screen that launched this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 提交编辑地址
     */
    private void submit() {
        // Province, city and district are sent as null if Confirm was never tapped.
        pSureOrder.editAddress(name.getText().toString(), phone.getText().toString(), mSelectedProvice, mSelectedCity, mSelectedDistrict, detailAddress.getText().toString());
        // The timer runs 3000 ms with a tick every 1000 ms. The first tick fires when it starts
        // and disables the button, and onFinish enables it again, which blocks repeat submits for
        // about three seconds.
        new CountDownTimer(3000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                next.setEnabled(false);
            }

            @Override
            public void onFinish() {
                next.setEnabled(true);
            }
        }.start();
    }
}
