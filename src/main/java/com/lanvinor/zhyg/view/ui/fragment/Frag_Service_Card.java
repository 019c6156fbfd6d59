/*
 * Shows a pageable list of service card orders in a pull-to-refresh RecyclerView and opens an
 * order detail screen when an item is tapped. A pull-down resets pageNumber to 1 and a push-up
 * increments it, and each asks POrder.orderServiceList for that page. The answer arrives in
 * resultA, which parses the data field into beans and sends page 1 and later pages to different
 * adapter methods. pageNumber, the adapter and the header and footer views are shared between the
 * listeners and the result callback. initView has to run before initData and initListener, and
 * initData has to build the header and footer before any pull callback fires.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.ServiceOrderBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.view.ui.activity.Ac_Service_cardOrder_details;
import com.lanvinor.zhyg.view.ui.activity.Ac_service_order_details;
import com.lanvinor.zhyg.view.ui.adapter.ServiceCardAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

/**
 * 电子商城 服务 卡列表
 * */

public class Frag_Service_Card extends Frag_Base implements VTHInterface<ServiceOrderBean,String,String>{

    private View view;
    private List<ServiceOrderBean> list;
    private RecyclerView rcv_service_order;
    private SuperSwipeRefreshLayout service_card_refresh;
    private ServiceCardAdapter adapter;
    private POrder pOrder;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * The page most recently requested. Page 1 selects the replacing adapter path in resultA, and
     * stopLoading steps this value back by one after a failed later page.
     */
    private int pageNumber = 1;
    private LinearLayout ll_state;

    public Frag_Service_Card() {
    }

    /**
     * Builds the fragment with an empty arguments Bundle, so no parameters are passed in.
     */
    public static Frag_Service_Card newInstance() {
        Bundle args = new Bundle();
        Frag_Service_Card fragment = new Frag_Service_Card();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_service_card,null,false);
        return view;
    }

    @Override
    public void initView() {
        // Finds the list and the refresh layout and gives the list a vertical LinearLayoutManager.
        // It creates the presenter with this fragment as its result receiver and creates the
        // adapter, which is attached later in initData.
        rcv_service_order = (RecyclerView) view.findViewById(R.id.rcv_service_order);
        service_card_refresh = (SuperSwipeRefreshLayout)view.findViewById(R.id.service_card_refresh);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_service_order.setLayoutManager(manager);
        pOrder = new POrder(getActivity(),this);
        adapter = new ServiceCardAdapter(getActivity());
    }

    @Override
    public void initData() {
        // The header and footer are built here because their inner views are assigned in
        // createHeaderView and createFooterView, and the pull listeners and resultA use those
        // views.
        service_card_refresh.setHeaderView(createHeaderView());//设置头布局
        service_card_refresh.setFooterView(createFooterView()); // 设置足布局
        pageNumber=1;
        // Starts from page 1. The second argument, 0, is passed unchanged on every request in this
        // class.
        pOrder.orderServiceList(pageNumber,0);
        rcv_service_order.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnRecycleItemClickListener(new ServiceCardAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(ServiceOrderBean bean) {
                // Status 0 opens Ac_service_order_details, and statuses 1, 2 and 3 open
                // Ac_Service_cardOrder_details. Any other status does nothing. In each case the
                // bean travels as the ServiceOrderBean extra.
                switch (bean.getCarOrderStatus()){
                    case 0:
                       startActivity(new Intent(getActivity(),Ac_service_order_details.class).putExtra("ServiceOrderBean",bean));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(),Ac_Service_cardOrder_details.class).putExtra("ServiceOrderBean",bean));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(),Ac_Service_cardOrder_details.class).putExtra("ServiceOrderBean",bean));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(),Ac_Service_cardOrder_details.class).putExtra("ServiceOrderBean",bean));
                        break;
                }
            }
        });

        //刷新和加载更多
        service_card_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so resultA takes the replacing path. The
                // header swaps its arrow for the spinner until the answer comes.
                pageNumber=1;
                textView.setText("正在刷新"); // 下拉控件在下拉的过程中的显示内容
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                pOrder.orderServiceList(pageNumber,0);
            }
            @Override
            public void onPullDistance(int distance) {
            }
            @Override
            public void onPullEnable(boolean enable) { // 下拉过程中判断是否超过下拉开关
                // The arrow turns to 180 degrees once the pull passes the trigger distance and
                // returns to 0 otherwise.
                textView.setText(enable == true ? "松开刷新" : "下拉刷新"); // 下拉控件在下拉的过程中的显示内容
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        service_card_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request. With page 1 shown, a push asks for
                // page 2, and if that answer fails, stopLoading moves the page back to 1.
                pageNumber++;
                Log.d("main","onLoadMore");
                pOrder.orderServiceList(pageNumber,0);
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPushDistance(int distance) {
            }
            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable == true ? "松开加载" : "上拉加载"); // 上拖控件在上拖过程中的显示内容
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow is the reverse of the header arrow: 0 degrees when releasing
                // will load, and 180 degrees otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    /**
     * 创建头部刷新控件*/
    private View createHeaderView() {
        // Inflated without a parent. The spinner, text and arrow are kept in fields so the
        // listeners and result handlers can switch between the arrow and the spinner.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head,null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * 创建足部加载控件
     * */
    private View createFooterView() {
        // Starts with the spinner hidden and the arrow showing. The footer fields are read by the
        // load-more listener and by resultA and stopLoading.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer,null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }


    @Override
    public void resultA(ServiceOrderBean serviceOrderBean) {
        // Only a response with code 1 touches the list; any other code clears the indicators and
        // steps the page number back so the same page is requested again.
        if (serviceOrderBean.getCode() == 1){

            // data holds a JSON array string of ServiceOrderBean items, which fastjson parses.
            list =  JSON.parseArray(serviceOrderBean.getData(),ServiceOrderBean.class);
            if (list.size()>0){

            }
            // pageNumber still holds the page that was requested. Page 1, from initData, onRefresh
            // or serviceCardOrder, goes to reupdateDatas, and later pages go to updateDatas.
            if (pageNumber == 1){
                adapter.reupdateDatas(list);
            }else {
                adapter.updateDatas(list);
            }

            // Ends both the refresh and load-more states and resets the indicators. This matches
            // stopLoading, except that pageNumber is left as it is.
            service_card_refresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            footerImageView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.GONE);
            service_card_refresh.setLoadMore(false);
        }else {
            stopLoading();
        }
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode,String error) {

    }

    /**
     * Undoes a load-more increment after a failed answer, and the guard keeps the page at 1 or
     * above. For example, if page 3 fails, pageNumber becomes 2 and the next push asks for page 3
     * again, while a failed first page stays at 1.
     */
    private void stopLoading(){
        if (pageNumber > 1){
            pageNumber--;
        }
        service_card_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        service_card_refresh.setLoadMore(false);
    }
    /**
     * Public entry that reloads from page 1. Unlike onRefresh, it leaves the header text and
     * spinner as they are.
     */
    public void serviceCardOrder(){

        pageNumber=1;
        pOrder.orderServiceList(pageNumber,0);
    }
}
