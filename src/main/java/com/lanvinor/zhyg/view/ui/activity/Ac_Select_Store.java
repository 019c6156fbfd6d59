/*
 * Lets the user pick a store from a list and returns it to the caller as the storeBean result. All
 * setup happens in onCreate, and the three init methods are left empty. PCarStore first fetches
 * stores with an empty city argument, the reply arrives as JSON in resultC, and it replaces the
 * adapter data. Choosing a city through Ac_CitySelecter fetches again with that city. Each row's
 * buttons either return the store, open a map app for it, or offer to call it.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.StoreBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.presenter.PCarStore;
import com.lanvinor.zhyg.utils.OpenMapToGuide;
import com.lanvinor.zhyg.utils.PackageManagerUtil;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.adapter.StoreAdapter;

import java.util.ArrayList;

public class Ac_Select_Store extends Ac_Base implements VTHInterface<String,String,String> , View.OnClickListener {

    PCarStore pCarStore;
    StoreAdapter mStoreAdapter;
    RecyclerView mRv;
    StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Reassigned to the parsed list on each reply; the row click handler reads this field at click
     * time, so positions index the latest list.
     */
    ArrayList<StoreBean> storeBeanArrayList = new ArrayList<>();
    private TextView city,tv_title;
    private LinearLayout ll_back, select_address;
    private TextView storeCount;
    /**
     * Passed on to the city picker; it is null if the starting intent had no such extra.
     */
    private String locationCity="";//定位的城市
    /**
     * City filter last chosen, after it is normalised in onActivityResult; the whole-country
     * choice leaves it empty.
     */
    String keyWord="";

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__select__store);
        locationCity=getIntent().getStringExtra("locationCity");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择门店");
        city= (TextView) findViewById(R.id.city);//城市名称
        select_address= (LinearLayout) findViewById(R.id.select_address);
        // Kept hidden until the first store list arrives in resultC.
        select_address.setVisibility(View.GONE);
        select_address.setOnClickListener(this);
        storeCount= (TextView) findViewById(R.id.storeCount);//门店的数量

        //门店列表
        mRv= (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty initial list; resultC gives it each new list through
        // resetDatas.
        mStoreAdapter=new StoreAdapter(storeBeanArrayList,this,mRv);
        mStoreAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                String tel="";
                StoreBean storeBean;
                switch (view.getId()){
                    case R.id.layout_ivSelect://选中门店并返回
                        Intent intent=new Intent();
                        // Sends the tapped store back to the caller with RESULT_OK and closes this
                        // screen.
                        intent.putExtra("storeBean",storeBeanArrayList.get(postion));
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case R.id.check_map: //查看地图
                        storeBean = storeBeanArrayList.get(postion);
                        //检测是否安装了相关了 高德和百度地图
                        if (PackageManagerUtil.haveGaodeMap(Ac_Select_Store.this)) {
                            if (storeBean!=null){
                                double lat=storeBean.getLatitude();
                                double lon=storeBean.getLongitude();
                                String storeName=storeBean.getStoreName();
                                OpenMapToGuide.openGaodeMapToGuide(Ac_Select_Store.this,lat,lon,storeName);
                            }
                        } else if (PackageManagerUtil.haveBaiduMap(Ac_Select_Store.this)) {
                            if (storeBean!=null){
                                double lat=storeBean.getLatitude();
                                double lon=storeBean.getLongitude();
                                String storeName=storeBean.getStoreName();
                                OpenMapToGuide.openBaiduMapToGuide(Ac_Select_Store.this,lat,lon,storeName);
                            }
                        } else {
                            T.showShort(Ac_Select_Store.this,"抱歉,您手机里未安装高德或百度地图应用");
                        }

                        break;
                    case R.id.call_tel://电话联系门店
                        tel = storeBeanArrayList.get(postion).getContactMobile();
                        // Tapping call does nothing for a store whose contact number is blank.
                        if (StringUtils.isNotBlank(tel)) {
                            Utils.CallshowDialog(Ac_Select_Store.this, "联系门店", tel);
                        }

                        break;
                }
            }
        });
        mRv.setAdapter(mStoreAdapter);
        pCarStore = new PCarStore(Ac_Select_Store.this,Ac_Select_Store.this);
        // The first load passes an empty city argument, the same slot that onActivityResult later
        // fills with keyWord.
        pCarStore.store("","","",false);
    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String b) {

    }

    @Override
    public void resultC(int flag, String c) {
        // Only replies flagged 10021 are handled; c is parsed as a JSON array of StoreBean, and
        // both the list and the count label follow it.
        if (flag == 10021) {
            storeBeanArrayList = (ArrayList<StoreBean>) JSON.parseArray(c, StoreBean.class);
            mStoreAdapter.resetDatas(storeBeanArrayList);
            storeCount.setText("共"+storeBeanArrayList.size()+"家门店");
            select_address.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_address:
                Intent intent= new Intent(this,Ac_CitySelecter.class);
                intent.putExtra("locationCity", locationCity);
                // Request code 10002 ties this launch to the matching case in onActivityResult.
                startActivityForResult(intent,10002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 10002:
                if (resultCode==RESULT_OK){
                    // The picked name is shown as chosen, then normalised for the query. The
                    // whole-country choice becomes an empty filter, and a name without 市 gets it
                    // appended: 杭州 becomes 杭州市, while 杭州市 stays as it is.
                    keyWord = data.getStringExtra("cityName");
                    Log.d("main",""+keyWord);
                    city.setText(keyWord);
                    if ("全国".equals(keyWord)) {
                        keyWord = "";
                    } else if (keyWord.indexOf("市") == -1) {
                        keyWord = keyWord + "市";
                    }
                    pCarStore.store("","",keyWord,false);
                }
                break;
        }
    }
}
