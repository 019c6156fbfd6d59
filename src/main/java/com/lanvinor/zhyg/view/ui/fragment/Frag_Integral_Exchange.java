/*
 * Shows the user's points-exchange orders in a paged list with pull-to-refresh and
 * push-to-load-more. Each request goes through POrder.integralChange with the page number and a
 * second argument of 0, and results return through resultA, which replaces or appends depending on
 * pageNumber. pageNumber is shared by the listeners, the reload method and resultA. Tapping a row
 * opens either the pay page or the details page, depending on order status.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lanvinor.zhyg.model.bean.IntegralChangeBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.POrder;
import com.lanvinor.zhyg.view.ui.activity.Ac_IntegralChange_Order_detail_pay;
import com.lanvinor.zhyg.view.ui.activity.Ac_Integral_Change_Order_Details;
import com.lanvinor.zhyg.view.ui.adapter.IntegralChangeAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

/**
 * 我的订单 - 积分兑换订单列表（分页，下拉刷新、上拉加载）
 */
public class Frag_Integral_Exchange extends Frag_Base implements VTHInterface<IntegralChangeBean, String, String> {

    private View view;
    private RecyclerView rcv_integral;
    private SuperSwipeRefreshLayout integral_refresh;
    private IntegralChangeAdapter adapter;
    private POrder pOrder;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * The page last requested, starting at 1; load-more raises it first, and a failed response
     * lowers it back.
     */
    private int pageNumber = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is stored because initView reads its children after onViewCreated.
        view = inflater.inflate(R.layout.frag_integral_exchange, null, false);
        return view;
    }

    @Override
    public void initView() {
        rcv_integral = (RecyclerView) view.findViewById(R.id.rcv_integral);
        integral_refresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.integral_refresh);
        rcv_integral.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created before initData, which attaches the adapter and asks for page 1.
        pOrder = new POrder(getActivity(), this);
        adapter = new IntegralChangeAdapter(getActivity());
    }

    @Override
    public void initData() {
        // The header and footer builders assign the fields that the pull callbacks and resultA
        // later change, so they must run before any listener fires.
        integral_refresh.setHeaderView(createHeaderView());
        integral_refresh.setFooterView(createFooterView());
        rcv_integral.setAdapter(adapter);
        integralOrder();
    }

    @Override
    public void initListener() {
        adapter.setOnRecycleItemClickListener(new IntegralChangeAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(IntegralChangeBean bean) {
                // 待支付进支付页，其余进订单详情
                Class<?> target = bean.getOrderStatus() == 1 ? Ac_IntegralChange_Order_detail_pay.class : Ac_Integral_Change_Order_Details.class;
                // The whole order is passed along as "integralChangeBean".
                startActivity(new Intent(getActivity(), target).putExtra("integralChangeBean", bean));
            }
        });
        integral_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                integralOrder();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // While the pull is short the arrow stays unrotated; once releasing would refresh,
                // it turns 180 degrees.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        integral_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising the page first means resultA sees a page above 1 and appends instead of
                // replacing.
                pageNumber++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pOrder.integralChange(pageNumber, 0);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The opposite of the header: 0 once releasable, 180 before that.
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
     * data 是 {data: 订单数组}；第 1 页替换列表，之后的页追加。
     */
    @Override
    public void resultA(IntegralChangeBean integralChangeBean) {
        // Only code 1 is parsed; data wraps a JSON object whose own data field holds the order
        // array as a string.
        IntegralChangeBean page = integralChangeBean.getCode() == 1 ? JSON.parseObject(integralChangeBean.getData(), IntegralChangeBean.class) : null;
        if (page != null) {
            List<IntegralChangeBean> list = JSON.parseArray(page.getData(), IntegralChangeBean.class);
            // Page 1, from the initial load or a refresh, replaces the list; later pages append.
            if (pageNumber == 1) {
                adapter.reupdateDatas(list);
            } else {
                adapter.updateDatas(list);
            }
        } else if (pageNumber > 1) {
            // A failed load-more gives its page back; for example, if page 4 fails, pageNumber
            // returns to 3, so the next push retries page 4.
            pageNumber--;
        }
        // Header and footer states are reset together because this one callback ends both kinds of
        // request.
        integral_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        integral_refresh.setLoadMore(false);
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String s) {

    }

    /**
     * 从第 1 页重新加载（积分支付完成的广播 integralPay 也调用这里）。
     */
    public void integralOrder() {
        // Guards against calls that arrive before initView has built the presenter.
        if (pOrder == null) {
            return;
        }
        pageNumber = 1;
        pOrder.integralChange(pageNumber, 0);
    }
}
