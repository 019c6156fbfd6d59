/*
 * Shows a paged list of business notices that can be refreshed by pulling down, extended by
 * pushing up, and emptied by a delete button. initView binds the views. initData creates the
 * presenter and adapter, builds the custom header and footer, and asks for page 1. initListener
 * wires the gestures and buttons. Every list reply comes back through resultA, which uses pageNum
 * and the clear flag to choose how the adapter is updated. resultB refetches page 1. The header
 * and footer widget fields are filled only by createHeaderView and createFooterView, so those must
 * run before any gesture or reply touches them.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.BussInformBean;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PMessage;
import com.lanvinor.zhyg.view.ui.adapter.BussInformAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务通知
 */
public class Ac_Buss_Inform extends Ac_Base implements VTInterface<String, BaseBean> {

    RecyclerView rcv_buss_inform;
    SuperSwipeRefreshLayout refresh_buss_inform;
    LinearLayout ll_back;
    RelativeLayout ll_del_buss_info;
    /**
     * Holds only the most recently received page, not the whole list; resultA replaces it on every
     * reply.
     */
    private List<BussInformBean> list;
    private BussInformAdapter mAdapter;
    private PMessage pMessage;
    /**
     * One-based page counter shared by the gestures and resultA; page 1 means replace the list,
     * any higher value means add to it.
     */
    private int pageNum = 1;
    private ProgressBar progressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar footerProgressBar;
    /**
     * Set by the delete button so that the next resultA shows an empty list instead of parsing the
     * reply.
     */
    private boolean clear;
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_buss_inform);
        rcv_buss_inform = (RecyclerView) findViewById(R.id.rcv_buss_inform);
        refresh_buss_inform = (SuperSwipeRefreshLayout) findViewById(R.id.refresh_buss_inform);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_del_buss_info = (RelativeLayout) findViewById(R.id.ll_del_buss_info);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_buss_inform.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        pMessage = new PMessage(this, this);
        mAdapter = new BussInformAdapter(this, list);
        // Besides returning the views, these calls fill the header and footer widget fields that
        // the listeners and resultA use later.
        refresh_buss_inform.setHeaderView(createHeaderView());
        refresh_buss_inform.setFooterView(createFooterView());
        // The reply arrives in resultA with pageNum still 1, so the adapter's contents are
        // replaced.
        pMessage.businessNotice(pageNum);
    }

    @Override
    public void initListener() {
        ll_del_buss_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pMessage.delBusinessNotice();
                // The flag is raised right after the delete request is sent; it stays set until
                // resultA next runs and clears it.
                clear = true;
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh_buss_inform.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes resultA hand the reply to reupdateDatas rather than
                // updateDatas.
                pageNum = 1;
                pMessage.businessNotice(pageNum);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enabled) {
                textView.setText(enabled ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow points up (180°) once releasing would trigger a refresh, and down
                // otherwise.
                imageView.setRotation(enabled ? 180 : 0);
            }
        });
        refresh_buss_inform.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so resultA already sees the new page;
                // for example, a second push after page 1 requests page 3.
                pageNum++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMessage.businessNotice(pageNum);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enabled) {
                footerTextView.setText(enabled ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enabled ? 0 : 180);
            }
        });

        // mAdapter comes from initData, so initData has to run before this method.
        rcv_buss_inform.setAdapter(mAdapter);
    }

    @Override
    public void resultA(String data) {
        if(clear){
            // The flag is reset first, so only one reply is discarded; this branch leaves the
            // header and footer indicators as they are.
            clear = false;
            list = new ArrayList<>();
            mAdapter.reupdateDatas(list);
        }else {
            list = JSON.parseArray(data, BussInformBean.class);
            if(pageNum == 1){
                // Page 1 goes to reupdateDatas and later pages go to updateDatas, so a refresh and
                // a load-more treat the adapter differently.
                mAdapter.reupdateDatas(list);
            }else{
                mAdapter.updateDatas(list);
            }

            // The spinners are stopped only after a successful parse, for both the refresh and the
            // load-more gesture.
            refresh_buss_inform.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            footerImageView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.GONE);
            refresh_buss_inform.setLoadMore(false);
        }
    }

    @Override
    public void resultB(BaseBean data) {
        // Any reply of this type restarts at page 1, so the list is reloaded from the top.
        pageNum = 1;
        pMessage.businessNotice(pageNum);
    }

    private View createHeaderView() {
        // The layout is inflated with no parent; the refresh layout attaches it, and the widget
        // fields are kept for the listeners.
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
}
