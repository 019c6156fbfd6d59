/*
 * Shows a two-column grid of goods filtered by a points price range, loaded page by page through
 * PService, with pull-to-refresh and push-to-load-more. The range lives in the shared Integral
 * object. It comes from the launching intent, or is a fixed 0 to 1000 range when opened from
 * Frag_Mine, and the four options in the drop-down panel overwrite its bounds and title before
 * reloading page 1. Every request goes through loadData. The answer arrives in resultA, which uses
 * the pageNum field to choose between resetDatas and updateDatas and then settles the header and
 * footer indicators. Tapping a grid item opens Ac_GoodsDetail with that row.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.Integral;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PService;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.view.ui.adapter.ServiceSortAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

public class Ac_ServiceSort extends Ac_Base implements View.OnClickListener, VTHInterface<List<RowBean>, String, String> {

    private ImageView img;
    private LinearLayout select;
    private LinearLayout back;
    private LinearLayout ll_selcet;
    private TextView title, tv1, tv2, tv3, tv4;
    private RecyclerView recyclerView;
    /**
     * Tracks whether the price panel ll_selcet is open: select toggles it, and every range option
     * clears it, so the next tap on select opens the panel again.
     */
    private boolean selcetVisiable;
    /**
     * Current price range and title text, read by every loadData call. initData must set it before
     * any refresh, load-more or option tap reaches it.
     */
    private Integral integral;
    /**
     * Created at field initialisation with this activity in both constructor arguments; the page
     * to ask for is kept in pageNum here, not by the service.
     */
    private PService pService = new PService(this, this);
    /**
     * Page last requested: set to 1 on refresh and on every range change, and incremented by
     * load-more. resultA reads it to pick resetDatas for page 1 and updateDatas otherwise.
     */
    private int pageNum = 1;
    private SuperSwipeRefreshLayout sort_refresh;
    /**
     * Header widgets, assigned in createHeaderView and then changed by the pull listener and by
     * resultA.
     */
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Footer widgets, assigned in createFooterView and then changed by the load-more listener and
     * by resultA.
     */
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ServiceSortAdapter sortAdapter;

    @Override
    public void initView() {

        setContentView(R.layout.activity_ac__service_sort);
        back = (LinearLayout) findViewById(R.id.back);
        select = (LinearLayout) findViewById(R.id.select);
        title = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ll_selcet = (LinearLayout) findViewById(R.id.ll_selcet);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        img = (ImageView) findViewById(R.id.img);

        sort_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.sort_refresh);
        // createHeaderView and createFooterView also fill the header and footer widget fields, so
        // they must run before any listener or resultA touches those fields.
        sort_refresh.setHeaderView(createHeaderView());//设置头部刷新视图
        sort_refresh.setFooterView(createFooterView());//设置尾部加载视图
        // The real pull listener is attached later in initListener.
        sort_refresh.setOnPullRefreshListener(null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //初始化adapter适配器
        sortAdapter = new ServiceSortAdapter(this);
        recyclerView.setAdapter(sortAdapter);
    }

    @Override
    public void initData() {
        // Range object passed by the caller under "value". A launch from Frag_Mine discards it for
        // a fresh 0 to 1000 range; any other launch needs this extra, because title and loadData
        // read integral straight away.
        integral = (Integral) getIntent().getSerializableExtra("value");
        String from = getIntent().getStringExtra("from");
        if (StringUtils.isNotBlank(from) && from.equals("Frag_Mine")) {
            integral = new Integral();
            integral.setPriceMin("0");
            integral.setPriceMax("1000");
            integral.setValue("1000积分以下");
        }
        title.setText(integral.getValue());
        // First request, for page 1; pageNum is still 1, so resultA replaces the list.
        loadData(1, integral.getPriceMin(), integral.getPriceMax());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //初始化adapter适配器
        sortAdapter = new ServiceSortAdapter(this);
        recyclerView.setAdapter(sortAdapter);
    }

    @Override
    public void initListener() {
        select.setOnClickListener(this);
        back.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        img.setOnClickListener(this);
        sortAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object data, int position) {
                // data is cast to the row list and indexed by position; the chosen RowBean goes to
                // the detail screen as the "rowBean" extra.
                List<RowBean> been = (List<RowBean>) data;
                Intent intent = new Intent(Ac_ServiceSort.this, Ac_GoodsDetail.class);
                intent.putExtra("rowBean", been.get(position));
                startActivity(intent);
            }
        });
        sort_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so resultA replaces the grid rather than
                // adding to it.
                pageNum = 1;
                loadData(pageNum, integral.getPriceMin(), integral.getPriceMax());
                // Header swaps its arrow for a spinner; resultA hides the spinner when the page
                // arrives.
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
                // Arrow turns to 180 degrees once the pull is far enough to release, and back to 0
                // otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        sort_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so that resultA, which reads this field, sees a page
                // above 1 and calls updateDatas. For example, from page 1, two load-mores request
                // pages 2 and 3.
                pageNum++;
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                loadData(pageNum, integral.getPriceMin(), integral.getPriceMax());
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
    }

    @Override
    public void onClick(View view) {
        // The four range options share one pattern: close the panel, write fixed min and max
        // strings into integral, use the tapped label as the title, reset pageNum and load page 1.
        // Bounds are tv1 0 to 1000, tv2 1000 to 5000, tv3 5000 to 10000 and tv4 10000 to 1000000.
        switch (view.getId()) {
            case R.id.tv1:
                ll_selcet.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                selcetVisiable = false;
                integral.setPriceMax("1000");
                integral.setPriceMin("0");
                integral.setValue(tv1.getText().toString());
                title.setText(integral.getValue());
                pageNum = 1;
                loadData(1, integral.getPriceMin(), integral.getPriceMax());
                break;
            case R.id.img:
                // img is only visible while the panel is open, so delegating to select closes the
                // panel.
                select.performClick();
                break;
            case R.id.tv2:
                ll_selcet.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                selcetVisiable = false;
                integral.setPriceMax("5000");
                integral.setPriceMin("1000");
                integral.setValue(tv2.getText().toString());
                title.setText(integral.getValue());
                pageNum = 1;
                loadData(1, integral.getPriceMin(), integral.getPriceMax());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.select:
                // Panel and img are shown and hidden together, keeping selcetVisiable in step with
                // both.
                if (selcetVisiable) {
                    ll_selcet.setVisibility(View.GONE);
                    selcetVisiable = false;
                    img.setVisibility(View.GONE);
                } else {
                    ll_selcet.setVisibility(View.VISIBLE);
                    selcetVisiable = true;
                    img.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv3:
                ll_selcet.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                selcetVisiable = false;
                integral.setPriceMax("10000");
                integral.setPriceMin("5000");
                integral.setValue(tv3.getText().toString());
                title.setText(integral.getValue());
                pageNum = 1;
                loadData(1, integral.getPriceMin(), integral.getPriceMax());
                break;
            case R.id.tv4:
                ll_selcet.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                selcetVisiable = false;
                integral.setPriceMax("1000000");
                integral.setPriceMin("10000");
                integral.setValue(tv4.getText().toString());
                title.setText(integral.getValue());
                pageNum = 1;
                loadData(1, integral.getPriceMin(), integral.getPriceMax());
                break;
        }
    }

    public void loadData(int pageNum, String min, String max) {
        // This pageNum parameter shadows the field. Callers keep the field in step themselves,
        // since resultA reads the field and not this argument.
        pService.serviceListSort(min, max, pageNum);
    }

    private View createHeaderView() {
        // Inflated with no parent; the refresh layout receives it through setHeaderView.
        View headerView = LayoutInflater.from(sort_refresh.getContext())
                .inflate(R.layout.layout_head, null);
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
        View footerView = LayoutInflater.from(sort_refresh.getContext())
                .inflate(R.layout.layout_footer, null);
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
    public void resultA(List<RowBean> rowBeen) {
        // After a refresh or range change, pageNum is 1 and resetDatas replaces the grid. After a
        // load-more it is 2 or more, and updateDatas receives the new rows.
        if (1 == pageNum) {
            sortAdapter.resetDatas(rowBeen);
        } else {
            sortAdapter.updateDatas(rowBeen);
        }
        // Ends both indicators whichever gesture started the request: stops refreshing, hides the
        // header spinner, restores the footer arrow and ends load-more.
        sort_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        sort_refresh.setLoadMore(false);
    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int requestCode, String b) {

    }
}
