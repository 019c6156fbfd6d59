/*
 * A paged list of payment records with pull-to-refresh, push-to-load-more, and a clear-all button,
 * with views reached through the data-binding class. pageNum is shared between the gestures, the
 * requests and resultA, which replaces the list on page 1 and appends on later pages. Clearing
 * calls PMessage.delPaymentRecord; its reply arrives in resultB, which reloads page 1. Tapping a
 * record opens an order detail screen only for business object types 5 and 6.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcTransactionInformBinding;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.TransactionInformBean;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PMessage;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.view.ui.adapter.TransactionInformAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易通知: 支付记录列表, 可清空
 */
public class Ac_Transaction_Inform extends Ac_Base implements VTInterface<String, BaseBean> {
    /**
     * Generated from activity_ac_transaction_inform. It exposes that layout's views, such as
     * refreshTranInfo and rcvBussInform, as fields.
     */
    private ActivityAcTransactionInformBinding binding;
    private TransactionInformAdapter mAdapter;
    private PMessage pMessage;
    private int pageNum = 1;
    private ProgressBar progressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar footerProgressBar;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_transaction_inform);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcvBussInform.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        pMessage = new PMessage(this, this);
        mAdapter = new TransactionInformAdapter(this);
        // These calls assign the header and footer fields that the listeners and resultA update.
        binding.refreshTranInfo.setHeaderView(createHeaderView());
        binding.refreshTranInfo.setFooterView(createFooterView());
        // Loads the first page; the records arrive in resultA.
        pMessage.paymentRecord(pageNum);
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llDelTranInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list does not change here. It is reloaded when the delete reply reaches
                // resultB.
                pMessage.delPaymentRecord();
            }
        });
        binding.refreshTranInfo.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the reply replaces the list rather than appending.
                pageNum = 1;
                pMessage.paymentRecord(pageNum);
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
                // The arrow turns 180 degrees while releasing would refresh.
                imageView.setRotation(enabled ? 180 : 0);
            }
        });
        binding.refreshTranInfo.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so resultA treats the reply as a later page and
                // appends it.
                pageNum++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMessage.paymentRecord(pageNum);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enabled) {
                footerTextView.setText(enabled ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header arrow.
                footerImageView.setRotation(enabled ? 0 : 180);
            }
        });
        // 积分商品订单和消费卡订单按订单号打开详情
        mAdapter.setOnRecycleItemClickListener(new TransactionInformAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(TransactionInformBean bean) {
                Intent intent;
                if (5 == bean.getBizObjType()) {
                    intent = new Intent(Ac_Transaction_Inform.this, Ac_Integral_Change_Order_Details.class);
                } else if (6 == bean.getBizObjType()) {
                    intent = new Intent(Ac_Transaction_Inform.this, Ac_Service_cardOrder_details.class);
                } else {
                    // Any other bizObjType returns here and opens nothing.
                    return;
                }
                // Both detail screens receive bizObjNo under the same "orderId" key.
                intent.putExtra("orderId", bean.getBizObjNo());
                startActivity(intent);
            }
        });
        binding.rcvBussInform.setAdapter(mAdapter);
    }

    @Override
    public void resultA(String data) {
        // Blank data becomes an empty list, so a page-1 reply after clearing empties the adapter.
        List<TransactionInformBean> list = StringUtils.isBlank(data)
                ? new ArrayList<TransactionInformBean>() : JSON.parseArray(data, TransactionInformBean.class);
        // Page 1 replaces the data, for example after a refresh or a clear; later pages append.
        if (pageNum == 1) {
            mAdapter.reupdateDatas(list);
        } else {
            mAdapter.updateDatas(list);
        }
        // Both gesture indicators are reset on every reply, whichever gesture made the request.
        binding.refreshTranInfo.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        binding.refreshTranInfo.setLoadMore(false);
    }

    @Override
    public void resultB(BaseBean baseBean) {
        // 清空后从第一页重新加载
        pageNum = 1;
        pMessage.paymentRecord(pageNum);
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
        // The footer's progress bar starts hidden; onLoadMore shows it and resultA hides it again.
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
