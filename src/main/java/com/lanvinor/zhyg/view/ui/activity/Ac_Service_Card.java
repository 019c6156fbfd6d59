/*
 * Lists service cards in a vertical list fed page by page by POrder.ServiceCard, with
 * pull-to-refresh and push-to-load-more. initData builds the presenter, the header and footer
 * views and the adapter, and asks for page 1. initListener then wires the gestures, attaches the
 * adapter and opens Ac_Sure_service_order_details for a tapped card. Each response comes back as a
 * JSON string in resultA, which parses it into HomeServiceCardBean objects and uses pageNumber to
 * choose between reupdateDatas for page 1 and updateDatas for later pages.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcServiceCardBinding;
import com.lanvinor.zhyg.model.bean.HomeServiceCardBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.view.ui.adapter.HomeServiceCardAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Ac_Service_Card extends Ac_Base implements VTHInterface<String, String, String> {

    private ActivityAcServiceCardBinding binding;
    /**
     * Holds only the most recently parsed page; resultA overwrites it on every response.
     */
    private List<HomeServiceCardBean> serviceCardList = new ArrayList<>();
    private POrder pOrder;
    /**
     * Page last requested: reset to 1 by refresh and incremented by load-more, then read by
     * resultA.
     */
    private int pageNumber = 1;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;

    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private HomeServiceCardAdapter adapter;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_service_card);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcvServiceCard.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // Created here rather than at field initialisation, so the refresh and load-more callbacks
        // set in initListener depend on initData having run.
        pOrder = new POrder(this, this);
        binding.refreshServiceCard.setHeaderView(createHeaderView());
        binding.refreshServiceCard.setFooterView(createFooterView());
        // initListener attaches this adapter to the list and sets its click listener, so
        // initListener needs initData to have run first.
        adapter = new HomeServiceCardAdapter(this);
        pOrder.ServiceCard(pageNumber);
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        this.progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        this.textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        this.imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    @Override
    public void initListener() {
        binding.llBackServiceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.refreshServiceCard.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so resultA hands the response to reupdateDatas.
                pageNumber = 1;
                pOrder.ServiceCard(pageNumber);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // Label and arrow follow whether releasing now would refresh; the arrow turns to
                // 180 degrees when it would.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        binding.refreshServiceCard.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so a response for page 2 or later goes to
                // updateDatas.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pOrder.ServiceCard(pageNumber);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // Footer arrow is the reverse of the header's: 0 when releasing will load, 180
                // otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // Attached here, after initData has created the adapter.
        binding.rcvServiceCard.setAdapter(adapter);
        adapter.setOnRecycleItemClickListener(new HomeServiceCardAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(HomeServiceCardBean serviceCardBean) {
                Intent intent = new Intent(Ac_Service_Card.this,Ac_Sure_service_order_details.class);
                // The tapped card is passed whole as the "HomeServiceCardBean" extra.
                intent.putExtra("HomeServiceCardBean",serviceCardBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void resultA(String string) {
        // fastjson turns the JSON array text into cards. For example, on a load-more with
        // pageNumber at 3, the parsed cards go to updateDatas.
        serviceCardList = JSON.parseArray(string, HomeServiceCardBean.class);
        if (pageNumber == 1) {
            adapter.reupdateDatas(serviceCardList);
        } else {
            adapter.updateDatas(serviceCardList);
        }
        // Stops whichever indicator started the request: refresh spinner, header spinner and
        // footer spinner, and restores the footer arrow.
        binding.refreshServiceCard.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        binding.refreshServiceCard.setLoadMore(false);
    }

    /**
     * Left empty; only resultA changes this screen.
     */
    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String b) {

    }
}
