/*
 * Hosts the order list as a ViewPager of three fragments, with a bottom RadioGroup that mirrors
 * the current page. initView inflates the data-bound layout, registers a broadcast receiver and
 * then builds the pages through init, so the fragment fields are set in the same call that
 * registers the receiver. Tapping a radio button moves the pager. Swiping the pager rewrites the
 * isChecks flags and hands them back to the binding, so both controls stay in step. The receiver
 * is removed again in onDestroy.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcMyOrderBinding;
import com.lanvinor.zhyg.view.ui.adapter.FragmentAdapter;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Buy_Car;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Integral_Exchange;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Service_Card;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 ~
 * */
public class Ac_My_Order extends Ac_Base {

    private LinearLayout llback;
    private TextView title;
    //底部选项
    private ActivityAcMyOrderBinding orderBinding;
    private FragmentAdapter adapter;//viewpager的适配器
    /**
     * Replaced by init with a fresh list; the order of the add calls there defines the page
     * indexes 0 to 2 that both listeners rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private Frag_Buy_Car frag_buy_car;
    private Frag_Service_Card frag_service_card;
    private Frag_Integral_Exchange frag_integral_exchange;

    //底部的三个tab
    private Boolean[] isChecks = new Boolean[3];

    @Override
    public void initView() {
        orderBinding = DataBindingUtil.setContentView(this, R.layout.activity_ac_my_order);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshOrder");
        intentFilter.addAction("serviceCardPay");
        intentFilter.addAction("integralPay");
        // Registration comes before init creates the fragments, but both happen inside this one
        // call, so the fragment fields are filled before initView returns.
        registerReceiver(mBroadcastReceiver, intentFilter);
        init();
        llback = (LinearLayout) findViewById(R.id.ll_back);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("我的订单");
    }

    /**
     * Routes each of the three registered actions to a refresh method on the matching page
     * fragment, so one broadcast reaches exactly one fragment.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "refreshOrder":
                    frag_buy_car.sxOrder();
                    break;
                case "serviceCardPay":
                    frag_service_card.serviceCardOrder();
                    break;
                case "integralPay":
                    frag_integral_exchange.integralOrder();
                    break;
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //底部tab的点击事件
        orderBinding.radioGroupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The case ids follow the fragment order in init: buy car is page 0, service card
                // is page 1 and integral exchange is page 2.
                switch (i) {
                    case R.id.btn_buy_car:
                        orderBinding.vpOrder.setCurrentItem(0);
                        break;
                    case R.id.btn_service_card:
                        orderBinding.vpOrder.setCurrentItem(1);
                        break;
                    case R.id.btn_integral_exchange:
                        orderBinding.vpOrder.setCurrentItem(2);
                        break;
                }
            }
        });
        //设置Viewpager预加载页面个数
        orderBinding.vpOrder.setOffscreenPageLimit(4);
        //Viewpager切换监听事件
        orderBinding.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Exactly one flag becomes true; for example, selecting page 2 gives false, false,
                // true. The same array object is reused, so passing it to setArrays again is what
                // makes the binding redraw the tab state.
                isChecks[0] = (i == 0) ? true : false;
                isChecks[1] = (i == 1) ? true : false;
                isChecks[2] = (i == 2) ? true : false;
                orderBinding.setArrays(isChecks);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void init() {
        //底部tab显示控制
        isChecks[0] = true;
        isChecks[1] = false;
        isChecks[2] = false;
        orderBinding.setArrays(isChecks);
        //底部tab对应的fragment
        frag_buy_car = new Frag_Buy_Car();
        frag_service_card = new Frag_Service_Card();
        frag_integral_exchange = new Frag_Integral_Exchange();
        fragmentList = new ArrayList<>();
        fragmentList.add(frag_buy_car);
        fragmentList.add(frag_service_card);
        fragmentList.add(frag_integral_exchange);
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        orderBinding.vpOrder.setAdapter(adapter);
        //默认为第一个位置选中
        orderBinding.vpOrder.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver would outlive this
        // activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
