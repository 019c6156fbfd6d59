/*
 * Shows one category of services as a two-column grid that supports pull-down refresh and push-up
 * paging. newInstance stores the category id and name as arguments, and loadData reads them back
 * on every request to PService. Pages of RowBean items arrive in resultA. There, the shared
 * pageNum field decides whether a page replaces the adapter's data or goes to updateDatas, so the
 * refresh and load-more listeners must set pageNum before they request. initView has to run before
 * initListener, because the listeners and the click hook use the views and the adapter that
 * initView creates.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PService;
import com.lanvinor.zhyg.view.ui.activity.Ac_GoodsDetail;
import com.lanvinor.zhyg.view.ui.adapter.ServiceSortAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

public class Frag_service_tab extends Frag_Base implements VTHInterface<List<RowBean>, String, String> {


    private View view;
    private TextView text;
    private SuperSwipeRefreshLayout tab_refresh;
    private RecyclerView recyclerView;

    private PService pService;
    private ServiceSortAdapter sortAdapter;
    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh and is incremented before each
     * load-more. resultA reads it to choose between resetting and updating the adapter.
     */
    private int pageNum = 1;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * 创建fragment
     */
    public static Frag_service_tab newInstance(long catId, String catName) {
        // loadData reads both keys back from this bundle on every request, so the key strings here
        // and in loadData must stay identical.
        Bundle bundle = new Bundle();
        bundle.putLong("catId", catId);
        bundle.putString("catName", catName);
        Frag_service_tab fragment = new Frag_service_tab();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_service_tab, null, false);
        return view;
    }

    @Override
    public void initView() {
        // PService is given this fragment, which implements the VTHInterface result methods
        // further down.
        pService = new PService(getActivity(), this);
        text = (TextView) view.findViewById(R.id.text);
        tab_refresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.tab_refresh);
        // The header and footer builders call tab_refresh.getContext(), so they can only run after
        // tab_refresh is looked up. They also assign the progress, text and arrow fields that the
        // listeners and resultA change later.
        tab_refresh.setHeaderView(createHeaderView());
        tab_refresh.setFooterView(createFooterView());
        tab_refresh.setOnPullRefreshListener(null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sortAdapter = new ServiceSortAdapter(getActivity());
        recyclerView.setAdapter(sortAdapter);
    }

    @Override
    public void initData() {
        loadData(1);
    }

    @Override
    public void initListener() {
        sortAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object obj, int position) {
                // obj is cast to the item list, and the tapped RowBean is picked by position and
                // sent to the detail screen under the extra key rowBean.
                List<RowBean> rowBeenList = (List<RowBean>) obj;
                Intent intent=new Intent(getActivity(), Ac_GoodsDetail.class);
                intent.putExtra("rowBean",rowBeenList.get(position));
                startActivity(intent);
            }
        });
        tab_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                pageNum = 1;
                // Resetting the field to 1 before the request makes resultA replace the adapter
                // data instead of updating it.
                loadData(pageNum);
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
                // The header arrow turns 180 degrees once releasing would trigger a refresh, and
                // returns to 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        tab_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                pageNum++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                loadData(pageNum);


            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer also uses the down arrow, so it rests at 180 degrees, pointing up,
                // and turns to 0 once releasing would load more. This is the reverse of the
                // header.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    @Override
    public void resultA(List<RowBean> rowBeen) {
        // This tests the field, not anything in the response: while pageNum is 1 the list is
        // replaced, and any later page is passed to updateDatas.
        if (1 == pageNum) {
            sortAdapter.resetDatas(rowBeen);
        } else {
            sortAdapter.updateDatas(rowBeen);
        }
        // One handler serves both refresh and load-more, so every result stops both indicators.
        // The header arrow stays hidden until the next pull calls onPullEnable.
        tab_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        tab_refresh.setLoadMore(false);

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int code, String msg) {

    }


    public void loadData(int pageNum) {
        // Arguments are read on each call. The parameter shadows the pageNum field, so the value
        // passed in is the page that is sent.
        long catId = getArguments().getLong("catId");
        String catName = getArguments().getString("catName");
        // When catName equals this literal, no category id is sent and the last argument is 1. Any
        // other tab sends its catId as text with 0 as the last argument.
        if ("推荐".equals(catName)) {
            pService.serviceList("", "", "", "", "", "", "", "", "", "", "", "", pageNum, 1);
        } else {
            pService.serviceList("", "", "", "", "", "", "", String.valueOf(catId), "", "", "", "", pageNum, 0);
        }
    }

    private View createHeaderView() {
        // Inflated without a parent; initView hands the returned view to tab_refresh.
        View headerView = LayoutInflater.from(tab_refresh.getContext()).inflate(R.layout.layout_head, null);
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
        View footerView = LayoutInflater.from(tab_refresh.getContext()).inflate(R.layout.layout_footer, null);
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
