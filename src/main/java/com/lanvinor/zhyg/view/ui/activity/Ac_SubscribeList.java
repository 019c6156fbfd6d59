/*
 * Shows the user's appointment list in a RecyclerView. initData asks PSbuscribeList for the first
 * page, and the presenter delivers the raw JSON to resultC. resultC parses it, copies a shared
 * discount value onto each entry and hands the entries to SubscribeListAdapter. The same parsed
 * list, kept in beens, is what item clicks index into to dial a store or open navigation in an
 * installed map app.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SbuscribeListBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.presenter.PSbuscribeList;
import com.lanvinor.zhyg.utils.OpenMapToGuide;
import com.lanvinor.zhyg.utils.PackageManagerUtil;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.adapter.SubscribeListAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;

public class Ac_SubscribeList extends Ac_Base implements VTHInterface<String,String,String>{

    private SuperSwipeRefreshLayout car_refresh;
    private RecyclerView recyclerView;
    /**
     * This is never changed in this class, so every load is page 1 and resultC always replaces the
     * adapter's contents.
     */
    private int pageNumber = 1;
    private TextView tv_title;
    private LinearLayout ll_back;
    private LinearLayoutManager linearLayoutManager;
    private SubscribeListAdapter subscribeListAdapter;
    private PSbuscribeList pSbuscribeList;
    /**
     * Holds the last parsed page. Item click positions index into it, so it has to hold the same
     * entries as the adapter.
     */
    ArrayList<SbuscribeListBean> beens;
    //footer
    private View firstView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__subscribe_list);
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText("我的预约");
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        firstView = this.findViewById(R.id.firstView);
        linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        subscribeListAdapter = new SubscribeListAdapter(this);
        recyclerView.setAdapter(subscribeListAdapter);

        subscribeListAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                Log.d("main", "wisdomCarAdapter" + postion);
                // Clicks on child views are routed here by id; any other id falls through the
                // switch and does nothing.
                switch (view.getId()) {
                    case R.id.call_tel:
                        String tel = beens.get(postion).getContactMobile();
                        // A blank contact number shows no dialog at all.
                        if (StringUtils.isNotBlank(tel))
                        Utils.CallshowDialog(Ac_SubscribeList.this, "联系门店", tel);
                        break;
                    case R.id.check_map:
                        SbuscribeListBean storeBean = beens.get(postion);
                        // Gaode Maps is tried first, then Baidu Maps, and a toast is shown only
                        // when neither is installed.
                        if (PackageManagerUtil.haveGaodeMap(Ac_SubscribeList.this)) {
                            // Fixed fallback destination, replaced by the store's own coordinates
                            // and name whenever the list entry is non-null.
                            double dstLatitude = 39.989652;
                            double dstLongitude = 116.476604;
                            String dname = "北京天池家园酒店";

                            if (storeBean != null) {
                                dstLatitude = storeBean.getLatitude();
                                dstLongitude = storeBean.getLongitude();
                                dname = storeBean.getStoreName();
                            }
                            OpenMapToGuide.openGaodeMapToGuide(Ac_SubscribeList.this, dstLatitude, dstLongitude, dname);
                        } else if (PackageManagerUtil.haveBaiduMap(Ac_SubscribeList.this)) {
                            double dstLatitude = 39.989652;
                            double dstLongitude = 116.476604;
                            String dname = "北京天池家园酒店";

                            if (storeBean != null) {
                               dstLatitude =storeBean.getLatitude();
                                dstLongitude = storeBean.getLongitude();
                                dname = storeBean.getStoreName();
                            }
                            OpenMapToGuide.openBaiduMapToGuide(Ac_SubscribeList.this, dstLatitude, dstLongitude, dname);
                        } else {
                            T.showShort(Ac_SubscribeList.this, "抱歉,您手机里未安装高德或百度地图应用");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        pSbuscribeList= new PSbuscribeList(this,this);
        // Requests page pageNumber (1) with 1000 as the second argument and false as the third.
        // The response arrives in resultC, while resultA and resultB are left empty.
        pSbuscribeList.sbuscribe(pageNumber,1000,false);
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void resultA(String bean) {

    }

    @Override
    public void resultB(String bean) {

    }

    @Override
    public void resultC(int tag, String data) {
        Log.d("main", "resultC: "+tag+data);
        // Blank or null data leaves the current list and the adapter untouched.
        if (StringUtils.isNotBlank(data)){
            SbuscribeListBean ws = JSON.parseObject(data, SbuscribeListBean.class);
            // The wrapper's list field is itself a JSON string, so it is parsed a second time to
            // get the individual entries.
            beens = (ArrayList<SbuscribeListBean>) JSON.parseArray(ws.getList(), SbuscribeListBean.class);
            // The discount value sits on the wrapper, not on each entry, so it is copied onto
            // every entry before they reach the adapter.
            String disCount = ws.getDisCount();
            for (SbuscribeListBean bean:beens){
                bean.setDisCount(disCount);
            }
            // With pageNumber fixed at 1 this always takes the reset branch; updateDatas would
            // only run if the counter advanced.
            if (pageNumber == 1) {
                subscribeListAdapter.resetDatas(beens);
            } else {
                subscribeListAdapter.updateDatas(beens);
            }
        }




    }
}
