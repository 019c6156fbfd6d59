/*
 * Searches services by keyword and shows the results in a two-column grid with pull-to-refresh and
 * push-to-load-more. pageNum is the shared state: a keyboard search or a pull resets it to 1, a
 * push increments it, and loadData sends the current keyword with that page to PService. resultA
 * takes a page of rows, replaces the list on page 1 or appends on later pages, then resets the
 * header and footer indicators. initView must run before initListener, because the listeners use
 * the adapter, the refresh layout and the indicator widgets that initView creates.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PService;
import com.lanvinor.zhyg.view.ui.adapter.ServiceSortAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.List;

public class Ac_Seach_Service extends Ac_Base implements View.OnClickListener, VTHInterface<List<RowBean>,String,String>{

    private RecyclerView  recyclerView;
    private LinearLayout cancle,noValue;
    private EditText search;
    private PService pService = new PService(this , this);
    private ProgressBar progressBar, footerProgressBar;
    private ImageView imageView, footerImageView;
    private TextView textView, footerTextView;
    private ServiceSortAdapter sortAdapter;
    //刷新控件
    private SuperSwipeRefreshLayout serch_refresh;
    /**
     * Page requested by the latest loadData; resultA also uses it to decide whether rows replace
     * or extend the list.
     */
    private int pageNum=1;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        cancle.setOnClickListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query at page 1; returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    //关键字首尾没有去空格(可能有用户不小心输入的空格)
                    pageNum=1;
                    loadData(pageNum);
                }
                return false;
            }
        });

        sortAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object objects, int position) {
                // The cast assumes objects is the list of RowBean shown in the grid; position
                // picks the tapped row, which goes to the detail screen as the rowBean extra.
                List<RowBean> rowBeen= (List<RowBean>) objects;
                Intent intent=new Intent(Ac_Seach_Service.this,Ac_GoodsDetail.class);
                intent.putExtra("rowBean",rowBeen.get(position));
                startActivity(intent);
            }
        });

        /*
        刷新相关
         */
        serch_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging, so the response replaces the grid instead of appending
                // to it.
                pageNum=1;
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
                // enable is true when letting go now would trigger a refresh; the arrow turns 180
                // degrees in that state.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        serch_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before loading, so resultA sees a page above 1 and appends the rows.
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
                // The footer arrow rotates the opposite way to the header: 0 when letting go would
                // load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__seach__service);
        cancle= (LinearLayout) findViewById(R.id.cancle);
        search= (EditText) findViewById(R.id.search);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        sortAdapter=new ServiceSortAdapter(this);
        recyclerView.setAdapter(sortAdapter);
        noValue= (LinearLayout) findViewById(R.id.noValue);
        /*
        刷新相关
         */
        serch_refresh = (SuperSwipeRefreshLayout)findViewById(R.id.serch_refresh);
        // The header and footer are built here so their progress bar, text and arrow fields exist
        // before any listener or resultA touches them.
        serch_refresh.setHeaderView(createHeaderView());
        serch_refresh.setFooterView(createFooterView());
        // A null pull listener is set here; initListener later replaces it with the real one.
        serch_refresh.setOnPullRefreshListener(null);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.cancle:
               finish();
               break;
       }
    }

    @Override
    public void resultA(List<RowBean> rowBeen) {
        // Page 1 replaces the adapter data and shows noValue only for an empty result; later pages
        // are appended and leave noValue as it was.
        if (1 == pageNum) {
            sortAdapter.resetDatas(rowBeen);
            if (rowBeen.size()>0) {
                noValue.setVisibility(View.GONE);
            }else {
                noValue.setVisibility(View.VISIBLE);
            }
        } else {
            sortAdapter.updateDatas(rowBeen);
        }

        // Ends both the refresh and the load-more state, whichever one started the load, and puts
        // the arrow back in the footer.
        serch_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        serch_refresh.setLoadMore(false);
    }

    @Override
    public void resultB(String b) {

    }

    @Override
    public void resultC(int flag, String c) {

    }

    public void loadData(int page) {
        // The text is read on every call, so editing the box between pages changes the keyword
        // used for later pages.
        String keyStr=search.getText().toString();
        pService.serviceListSearch(keyStr,page);
    }

    /**
     * Builds the pull header and stores its progress bar, text and arrow in fields that the
     * refresh listener and resultA update.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(serch_refresh.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * Builds the push footer, starting with the arrow shown and the progress bar hidden; the
     * load-more listener and resultA toggle them later.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(serch_refresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView)footerView. findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
