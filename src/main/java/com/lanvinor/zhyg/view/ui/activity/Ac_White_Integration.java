/*
 * Shows an account's balance above a paged, filterable list of records. PMycashAccount does the
 * fetching and reports each reply back through resultC. initView builds the views and the pull
 * header and footer, initData creates the presenter and asks for page 1, and initListener wires
 * pull-to-refresh, load-more, the filter panel and item clicks. Those listeners call
 * pMycashAccount, which stays null until initData runs. The shared fields pageNumber and
 * recordType shape every request, and resultC either replaces or appends rows depending on
 * pageNumber before resetting the pull indicators.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.CashAccountBean;
import com.lanvinor.zhyg.model.bean.MyCashAccountBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.myinterface.MyItemOnClickListener;
import com.lanvinor.zhyg.presenter.PMycashAccount;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.utils.Utils;
import com.lanvinor.zhyg.view.ui.adapter.BonusPointsAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the three VTHInterface callbacks, only resultC acts on data; resultA and resultB are left
 * empty.
 */
public class Ac_White_Integration extends Ac_Base implements VTHInterface<String, String, String> {

    /**
     * Last balance parsed from a reply, shown formatted in bonus_points.
     */
    double balance;
    private LinearLayout ll_back;
    private ImageView iv_bg;
    private TextView bonus_points;
    private TextView points;
    private SuperSwipeRefreshLayout car_refresh;

    private LinearLayout ll_cash_account_screen;
    /**
     * True while the filter panel and its iv_bg background are hidden; every path that shows or
     * hides them also sets this flag to match.
     */
    private boolean cashFlag = true;
    private LinearLayout ll_all,ll_income,ll_expend;
    private RelativeLayout rl_screen;
    private RecyclerView rcv_cash_account_down;
    private BonusPointsAdapter mDownAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PMycashAccount pMycashAccount;
    /**
     * Holds only the most recent page returned to resultC and is reassigned on each reply.
     */
    private List<MyCashAccountBean> listDown = new ArrayList<>();
    private ScrollView scrollView_cash;
    int entranceType = 1;
    /**
     * One-based page index sent with each request. Refresh and every filter choice reset it to 1,
     * load more increments it, and resultC steps it back when a later page comes back blank.
     */
    private int pageNumber = 1;
    /**
     * Record filter sent with each request: 0 at start and from ll_all, 1 from ll_income, 2 from
     * ll_expend.
     */
    private int recordType = 0;
    private int accountType = 3;

    private ImageView imageView;

    private ProgressBar progressBar;
    private TextView textView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__white__integration);
        // Defaults to 1 when the launching intent has no entranceType extra; the value is passed
        // unchanged into every cashAccount request.
        entranceType = getIntent().getIntExtra("entranceType", 1);
        scrollView_cash=(ScrollView)findViewById(R.id.scrollView_cash);
        rcv_cash_account_down = (RecyclerView) findViewById(R.id.rcv_cash_account_down);
        ll_cash_account_screen = (LinearLayout) findViewById(R.id.ll_cash_account_screen);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        ll_income = (LinearLayout) findViewById(R.id.ll_income);
        ll_expend = (LinearLayout) findViewById(R.id.ll_expend);

        rl_screen = (RelativeLayout) findViewById(R.id.rl_screen);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        bonus_points = (TextView) findViewById(R.id.bonus_points);
        points = (TextView) findViewById(R.id.points);
        // Tapping the points label opens the help screen.
        points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ac_White_Integration.this,Ac_White_Integration_Help.class));
            }
        });

        car_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.car_refresh);
        // Building the header and footer here stores their child views in fields, so the pull
        // listeners and hidenRefreshing can later change their text, arrow and spinner.
        car_refresh.setHeaderView(createHeaderView());
        car_refresh.setFooterView(createFooterView());

        mDownAdapter = new BonusPointsAdapter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        rcv_cash_account_down.setLayoutManager(linearLayoutManager);
        rcv_cash_account_down.setAdapter(mDownAdapter);
    }

    /**
     * Inflates the pull-down header in its idle state, with the arrow shown and the spinner
     * hidden.
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    /**
     * Inflates the push-up footer in the same idle state as the header, with its own label.
     */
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
    public void initData() {
        pMycashAccount=new PMycashAccount(this,this);
        // First load asks for page 1 in pages of 10 under the current filter; the reply arrives in
        // resultC.
        pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10,true);
    }

    @Override
    public void initListener() {
        car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("main", "onRefresh");
                // Refresh restarts from page 1 so that resultC replaces the list instead of
                // appending to it.
                pageNumber=1;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10,false);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {
                Log.d("main", "onPullDistance: " + distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
                Log.d("main", "onPullEnable: " + enable);
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees while releasing would trigger a refresh and returns
                // upright otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so that resultC sees pageNumber above 1 and
                // appends; from page 1, the first load more asks for page 2.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10,false);
            }

            @Override
            public void onPushDistance(int distance) {
                Log.d("main", "onPushDistance: " + distance);
            }

            @Override
            public void onPushEnable(boolean enable) {
                Log.d("main", "onPushEnable: " + enable);
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow rotates the opposite way to the header arrow: 0 while releasing
                // would load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        rl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_screen toggles the filter panel and the iv_bg overlay as a pair, keeping
                // cashFlag in step with them.
                if (cashFlag) {
                    iv_bg.setVisibility(View.VISIBLE);
                    ll_cash_account_screen.setVisibility(View.VISIBLE);
                    cashFlag = false;
                } else {
                    iv_bg.setVisibility(View.GONE);
                    ll_cash_account_screen.setVisibility(View.GONE);
                    cashFlag = true;
                }
            }
        });
        rcv_cash_account_down.setAdapter(mDownAdapter);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping the overlay closes the panel without changing the filter or reloading.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });
        mDownAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View view, int postion) {
                Intent intent = new Intent(Ac_White_Integration.this, Ac_Payment_Details.class);
                // The position indexes myCashAccountBeanArrayList, which resultC fills in the same
                // order it hands rows to the adapter, so each click reaches the record in that
                // row.
                MyCashAccountBean myCashAccountBean = myCashAccountBeanArrayList.get(postion);
                // Copies six fields into a CashAccountBean, which the details screen receives as
                // the "CashAccountBean" extra.
                CashAccountBean cashAccountBean=new CashAccountBean();
                cashAccountBean.setRecordType(myCashAccountBean.getRecordType());
                cashAccountBean.setBizType(myCashAccountBean.getBizType());
                cashAccountBean.setBizNo(myCashAccountBean.getBizNo());
                cashAccountBean.setRecordValue(myCashAccountBean.getRecordValue());
                cashAccountBean.setCreateTime(myCashAccountBean.getCreateTime());
                cashAccountBean.setNewValue(myCashAccountBean.getNewValue());
                intent.putExtra("CashAccountBean",cashAccountBean);
                startActivity(intent);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
                // Each filter choice closes the panel, resets to page 1 and reloads, so resultC
                // replaces the list with records of the new recordType.
                pageNumber = 1;
                recordType = 0;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, true);
            }
        });
        ll_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
                pageNumber = 1;
                recordType = 1;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, true);
            }
        });
        ll_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
                pageNumber = 1;
                recordType = 2;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, true);
            }
        });
    }



    @Override
    public void resultA(String string) {
    }
    @Override
    public void resultB(String string) {
    }
    //记录已加载的数据，供条目点击时使用
    ArrayList<MyCashAccountBean> myCashAccountBeanArrayList=new ArrayList<MyCashAccountBean>();
    @Override
    public void resultC(int type, String string) {
        Log.d("lxs","s: "+string);
        if (StringUtils.isNotBlank(string)) {
            // The reply is nested: the top object gives the balance and a detail string, detail is
            // parsed again, and its data string is a JSON array of records.
            MyCashAccountBean ws = (MyCashAccountBean) JSON.parseObject(string, MyCashAccountBean.class);
            balance = ws.getBalance();
            bonus_points.setText(Utils.formartDouble(balance));
            String detail = ws.getDetail();
            MyCashAccountBean dt = (MyCashAccountBean) JSON.parseObject(detail, MyCashAccountBean.class);
            listDown = JSON.parseArray(dt.getData(), MyCashAccountBean.class);
            // Page 1 (first load, refresh or filter) replaces both the click list and the adapter
            // contents and hides the adapter footer.
            if (pageNumber==1) {
                myCashAccountBeanArrayList.clear();
                mDownAdapter.setFooter(false);
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.resetDatas(listDown);
            }else {
                // An empty later page turns the adapter footer on: page 3 returning an empty array
                // shows it, while page 3 returning 4 records keeps it hidden.
                if(listDown.size()>0) {
                    mDownAdapter.setFooter(false);
                }else {
                    mDownAdapter.setFooter(true);
                }
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.updateDatas(listDown);
            }
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        // Runs after every reply, blank or not, so the refresh and load-more indicators stop once
        // a response is handled.
        hidenRefreshing();
    }

    /**
     * Ends both refresh and load more, hides the header spinner, and puts the header and footer
     * arrows back in their idle state.
     */
    private void hidenRefreshing() {
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        textView.setText("下拉刷新");

        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);

        car_refresh.setLoadMore(false);
    }
}
