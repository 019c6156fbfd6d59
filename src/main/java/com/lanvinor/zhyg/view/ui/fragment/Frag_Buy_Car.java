/*
 * Shows the user's car-purchase orders in a paged list with pull-to-refresh and push-to-load-more.
 * Requests go through POrder, which reports back through resultA for list pages and through
 * resultC for the refund request. pageNumber is shared by the listeners, the reload method and
 * resultA, which decides whether a page replaces or extends the list. Tapping a row opens a page
 * chosen by order status, and the refund button asks for confirmation first.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BuyCarBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.utils.T;
import com.lanvinor.zhyg.view.ui.activity.Ac_MakeUp_Difference;
import com.lanvinor.zhyg.view.ui.activity.Ac_OrderCarPay;
import com.lanvinor.zhyg.view.ui.activity.Ac_Pay_Success;
import com.lanvinor.zhyg.view.ui.activity.Ac_Payment_Voucher;
import com.lanvinor.zhyg.view.ui.adapter.BuyCarAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

/**
 * 我的订单 - 购车订单列表（分页，下拉刷新、上拉加载）
 */
public class Frag_Buy_Car extends Frag_Base implements VTHInterface<BuyCarBean, String, String> {

    private View view;
    private RecyclerView rcv_buy_car;
    private SuperSwipeRefreshLayout buy_car_refresh;
    private BuyCarAdapter adapter;
    private POrder pOrder;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * The page last requested, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNumber = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initView, called later from onViewCreated, looks up child views
        // through it.
        view = inflater.inflate(R.layout.frag_buy_car, null, false);
        return view;
    }

    @Override
    public void initView() {
        rcv_buy_car = (RecyclerView) view.findViewById(R.id.rcv_buy_car);
        buy_car_refresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.buy_car_refresh);
        rcv_buy_car.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter and adapter are created here so they exist before initData sets the
        // adapter and fires the first request.
        pOrder = new POrder(getActivity(), this);
        adapter = new BuyCarAdapter(getActivity());
    }

    @Override
    public void initData() {
        // The header and footer must be built before any listener runs, because the refresh
        // callbacks and resultA use the progress bar, arrow and text fields these builders set.
        buy_car_refresh.setHeaderView(createHeaderView());
        buy_car_refresh.setFooterView(createFooterView());
        rcv_buy_car.setAdapter(adapter);
        sxOrder();
    }

    @Override
    public void initListener() {
        adapter.setOnRecycleItemClickListener(new BuyCarAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(View v, final BuyCarBean buy) {
                // The refund button gets a confirmation dialog, and the return keeps the tap from
                // also opening an order page.
                if (v.getId() == R.id.tv_buy_car_tk) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("确定申请退还定金吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The outcome of this request arrives in resultC with request
                                    // code 10080.
                                    pOrder.refunds(String.valueOf(buy.getOrderId()));
                                }
                            }).show();
                    return;
                }
                Intent intent;
                // Statuses 2, 3, 11 and 12 share one page and are told apart by the status passed
                // as the string extra "flag", e.g. status 11 gives "11"; unlisted statuses fall
                // through to Ac_Pay_Success.
                switch (buy.getOrderStatus()) {
                    case 0://待支付定金
                        intent = new Intent(getActivity(), Ac_OrderCarPay.class);
                        break;
                    case 2://上传购车发票
                    case 3://发票审核中
                    case 11://服务费凭证
                    case 12://凭证审核中
                        intent = new Intent(getActivity(), Ac_Payment_Voucher.class).putExtra("flag", String.valueOf(buy.getOrderStatus()));
                        break;
                    case 6://待补款
                        intent = new Intent(getActivity(), Ac_MakeUp_Difference.class);
                        break;
                    default:
                        intent = new Intent(getActivity(), Ac_Pay_Success.class);
                        break;
                }
                // Every target page also receives the whole order as "buyCarBean".
                startActivity(intent.putExtra("buyCarBean", buy));
            }
        });
        buy_car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                sxOrder();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The arrow points down until the pull is far enough to release, then turns 180
                // degrees.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        buy_car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so resultA can tell a load-more (above 1)
                // from a refresh (1).
                pageNumber++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pOrder.buyCar(pageNumber);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow rotates the opposite way to the header's: 180 while not yet
                // releasable, 0 once it is.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }

    /**
     * data 是 {list: 购车订单数组}；第 1 页替换列表，之后的页追加。
     */
    @Override
    public void resultA(BuyCarBean buyCarBean) {
        // Any code other than 1 counts as a failure and yields no page; on success, data holds a
        // JSON object whose list field is itself a JSON array string.
        BuyCarBean page = buyCarBean.getCode() == 1 ? JSON.parseObject(buyCarBean.getData(), BuyCarBean.class) : null;
        if (page != null) {
            List<BuyCarBean> list = JSON.parseArray(page.getList(), BuyCarBean.class);
            // Page 1 replaces the whole list so a refresh drops stale rows; later pages are
            // appended.
            if (pageNumber == 1) {
                adapter.reupdateDatas(list);
            } else {
                adapter.updateDatas(list);
            }
        } else if (pageNumber > 1) {
            // A failed load-more gives back its page; for example, failing on page 3 returns
            // pageNumber to 2, so the next push asks for page 3 again.
            pageNumber--;
        }
        // Both header and footer are reset whichever kind of request finished, since this one
        // method handles both.
        buy_car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        buy_car_refresh.setLoadMore(false);
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String s) {
        // Only the refund request (10080) is handled; a successful submission reloads from page 1
        // to show the new status.
        if (requestCode == 10080) {
            T.showShort(getActivity(), "退款申请已提交");
            sxOrder();
        }
    }

    /**
     * 从第 1 页重新加载（订单状态变化的广播 refreshOrder 也调用这里）。
     */
    public void sxOrder() {
        // Returns without a request when called before initView has created the presenter, e.g.
        // from a broadcast while the view is not yet built.
        if (pOrder == null) {
            return;
        }
        pageNumber = 1;
        pOrder.buyCar(pageNumber);
    }
}
