/*
 * A paged list of system notices with pull-to-refresh and push-to-load-more through
 * SuperSwipeRefreshLayout. pageNum is shared: refresh sets it to 1 and load-more increments it
 * before each PMessage.sysNotice call. resultA then uses it to replace the list on page 1 and
 * append on later pages. The header and footer child views are kept in fields that both listeners
 * and resultA update. Tapping a row opens Ac_SysDetail with that notice as the "SysProBean" extra.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.SysProBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.presenter.PMessage;
import com.lanvinor.zhyg.view.ui.adapter.SysProAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

/**
 * 系统公告列表, 点开看详情
 */
public class Ac_Sys_Proclamation extends Ac_Base implements VOInterface<String> {
    private LinearLayout ll_back;
    private SuperSwipeRefreshLayout refresh_sys_pro;
    private RecyclerView rcv_sys_pro;
    private SysProAdapter mAdapter;
    private PMessage pMessage;
    /**
     * Page to request next. It is 1 for the first load and after a refresh, and higher after each
     * load-more.
     */
    private int pageNum = 1;
    private ProgressBar progressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar footerProgressBar;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_sys_proclamation);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("系统公告");
        refresh_sys_pro = (SuperSwipeRefreshLayout) findViewById(R.id.refresh_sys_pro);
        rcv_sys_pro = (RecyclerView) findViewById(R.id.rcv_sys_pro);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_sys_pro.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        pMessage = new PMessage(this, this);
        mAdapter = new SysProAdapter(this);
        // These calls assign the header and footer fields that the refresh listeners and resultA
        // use later.
        refresh_sys_pro.setHeaderView(createHeaderView());
        refresh_sys_pro.setFooterView(createFooterView());
        // The first page is requested here; its data arrives in resultA.
        pMessage.sysNotice(pageNum);
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh_sys_pro.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so resultA replaces the list instead of appending.
                pageNum = 1;
                pMessage.sysNotice(pageNum);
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
                // The header arrow turns 180 degrees once releasing would trigger a refresh, and
                // back to 0 when it would not.
                imageView.setRotation(enabled ? 180 : 0);
            }
        });
        refresh_sys_pro.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so resultA sees a page above 1 and appends. For
                // example, the third load-more requests page 4.
                pageNum++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMessage.sysNotice(pageNum);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enabled) {
                footerTextView.setText(enabled ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header: 0 when releasing
                // would load, 180 otherwise.
                footerImageView.setRotation(enabled ? 0 : 180);
            }
        });
        mAdapter.setOnRecycleItemClickListener(new SysProAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(SysProBean bean) {
                Intent intent = new Intent(Ac_Sys_Proclamation.this, Ac_SysDetail.class);
                intent.putExtra("SysProBean", bean);
                startActivity(intent);
            }
        });
        rcv_sys_pro.setAdapter(mAdapter);
    }

    @Override
    public void resultA(String data) {
        // Page 1 replaces the adapter data; any other page adds to it.
        if (pageNum == 1) {
            mAdapter.reupdateDatas(JSON.parseArray(data, SysProBean.class));
        } else {
            mAdapter.updateDatas(JSON.parseArray(data, SysProBean.class));
        }
        // Both the refresh and load-more indicators are reset on every result, whichever gesture
        // started the request.
        refresh_sys_pro.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        refresh_sys_pro.setLoadMore(false);
    }

    private View createHeaderView() {
        // Inflated with no parent because the view is handed to the refresh layout as its header.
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
