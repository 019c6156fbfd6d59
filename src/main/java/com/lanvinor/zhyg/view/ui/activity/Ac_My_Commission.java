/*
 * Shows a paged commission list, using data binding for the layout and PHome.yjList(pageNumber,
 * flag) for each fetch. initView requests page 1 before initData builds the refresh header, footer
 * and MyCommissionAdapter, and initListener attaches the adapter; resultA reads those fields, so
 * it depends on both having run. Pull-to-refresh resets to page 1, and push-to-load increments the
 * page before requesting it. resultA parses a nested JSON reply, replaces or appends rows, and
 * resets the refresh indicators; the other result methods do nothing.
 */
package com.lanvinor.zhyg.view.ui.activity;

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
import com.lanvinor.zhyg.databinding.ActivityAcMyCommissionBinding;
import com.lanvinor.zhyg.model.bean.CommissionBean;
import com.lanvinor.zhyg.model.view.VFIInterface;
import com.lanvinor.zhyg.presenter.PHome;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.ui.adapter.MyCommissionAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

/**
 * 我的佣金
 */

public class Ac_My_Commission extends Ac_Base implements VFIInterface<CommissionBean, String, String, String,String, String > {
    private ActivityAcMyCommissionBinding commissionBinding;
    private List<CommissionBean> list;

    private MyCommissionAdapter mAdapter;
    private PHome pHome;

    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    /**
     * One-based page index; resultA replaces the list when it is 1 and appends otherwise. Nothing
     * here steps it back after an empty page, so each further push asks for the next number.
     */
    private int pageNumber = 1;
    @Override
    public void initView() {
        commissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_ac_my_commission);
        pHome = new PHome(this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commissionBinding.rcvMyCommission.setLayoutManager(layoutManager);
        // The first request passes true as the flag; refresh and load-more pass false.
        pHome.yjList(pageNumber,true);
    }

    @Override
    public void initData() {
        commissionBinding.refreshComm.setHeaderView(createHeaderView());
        commissionBinding.refreshComm.setFooterView(createFooterView());
        mAdapter = new MyCommissionAdapter(this);
    }

    @Override
    public void initListener() {
        commissionBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commissionBinding.refreshComm.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so resultA replaces the list rather than appending.
                pageNumber = 1;
                pHome.yjList(pageNumber,false);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees when releasing would refresh; the footer arrow uses
                // the opposite mapping.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        //上拉加载的监听
        commissionBinding.refreshComm.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request, for example from 1 to 2, so resultA sees the new
                // page number and appends.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pHome.yjList(pageNumber,false);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter is attached only here, after initData has created it.
        commissionBinding.rcvMyCommission.setAdapter(mAdapter);
    }
    private View createHeaderView() {
        //下拉刷新的样式
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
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
    public void resultA(CommissionBean commissionBean) {
        // The reply nests JSON: commissionBean.getData() is JSON text for another CommissionBean,
        // whose own data field is a JSON array string of rows and whose rowCount is checked below.
        String data = commissionBean.getData();
        CommissionBean data1 = JSON.parseObject(data, CommissionBean.class);
        list = JSON.parseArray(data1.getData(), CommissionBean.class);
        // Page 1 replaces the rows via reupdateDatas; later pages append, and an empty later page
        // sets the adapter's footer flag to true.
        if (pageNumber == 1) {
            mAdapter.setFooter(false);
            mAdapter.reupdateDatas(list);
        } else {
            if (list.size()>0){
                mAdapter.setFooter(false);
            }else {
                mAdapter.setFooter(true);
            }
            mAdapter.updateDatas(list);
        }
        int rowCount = data1.getRowCount();
        // A toast is shown whenever the reply reports zero rows, on any page.
        if (rowCount==0){
            T.showShort(this,"没有佣金");
        }
        // Stops both the refresh and load-more states and restores the idle header and footer
        // look, whatever the page.
        commissionBinding.refreshComm.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        commissionBinding.refreshComm.setLoadMore(false);
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(String s) {

    }

    @Override
    public void resultD(String s) {

    }

    @Override
    public void resultE(String s) {

    }

    @Override
    public void resultF(int what, String result) {

    }
}
