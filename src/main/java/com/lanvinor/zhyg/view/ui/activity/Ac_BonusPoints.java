/*
 * Points account screen. It lists records ten per page from PMycashAccount.cashAccount, with a
 * pull-down header that reloads page 1 and a push-up footer that asks for the next page. A filter
 * panel opened from rl_screen chooses all, income or expense records by setting recordType and
 * reloading from page 1. Each response lands in resultC, which shows the balance. It then replaces
 * the list on page 1 or appends later pages to both the adapter and myCashAccountBeanArrayList,
 * and that list backs the item clicks that open a record's details.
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

public class Ac_BonusPoints extends Ac_Base implements VTHInterface<String, String, String>{
    private LinearLayout ll_back;
    private TextView bonus_points;
    private RecyclerView rcv_cash_account_down;
    private BonusPointsAdapter mDownAdapter;
    private LinearLayout ll_cash_account_screen;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the filter panel and its dimming background iv_bg are hidden. rl_screen flips it,
     * and closing the panel any other way sets it back to true.
     */
    private boolean cashFlag = true;

    private LinearLayout ll_all;
    private LinearLayout ll_income;
    private LinearLayout ll_expend;
    private RelativeLayout rl_screen;

    /**
     * Holds only the page parsed by the latest resultC, not the whole list.
     */
    private List<MyCashAccountBean> listDown = new ArrayList<>();
    /**
     * Read from the launching intent, with 1 as the default, and sent as the first argument of
     * each cashAccount request.
     */
    int entranceType = 1;
    private PMycashAccount pMycashAccount;
    /**
     * 查询页码
     */
    private int pageNumber = 1;
    /**
     * 查询类型(0全部查询、1收入,2支出)
     */
    private int recordType = 0;
    /**
     * Never changed in the shown code, so each request uses account type 1.
     */
    private int accountType = 1;

    /**
     * Balance from the latest non-blank response, shown formatted in bonus_points.
     */
    double balance;

    private SuperSwipeRefreshLayout car_refresh;
    private ImageView iv_bg;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView points;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__bonus_points);
        entranceType = getIntent().getIntExtra("entranceType", 1);
        rcv_cash_account_down = findViewById(R.id.rcv_cash_account_down);
        ll_cash_account_screen = findViewById(R.id.ll_cash_account_screen);
        ll_back = findViewById(R.id.ll_back);

        ll_all = findViewById(R.id.ll_all);
        ll_income = findViewById(R.id.ll_income);
        ll_expend = findViewById(R.id.ll_expend);
        rl_screen = findViewById(R.id.rl_screen);
        iv_bg = findViewById(R.id.iv_bg);
        bonus_points = findViewById(R.id.bonus_points);
        points = findViewById(R.id.points);
        points.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Ac_BonusPoints.this,Ac_BonusPoints_Help.class));
            }
        });



        car_refresh=(SuperSwipeRefreshLayout)findViewById(R.id.car_refresh);

        // The header and footer are built here so their progress, arrow and text fields exist
        // before the pull callbacks and hidenRefreshing use them.
        car_refresh.setHeaderView(createHeaderView());
        car_refresh.setFooterView(createFooterView());
        mDownAdapter = new BonusPointsAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rcv_cash_account_down.setLayoutManager(linearLayoutManager);
        rcv_cash_account_down.setAdapter(mDownAdapter);


    }

    /**
     * Inflates the pull-down header and keeps its progress bar, label and arrow in fields. It
     * starts idle, with the arrow shown and the progress bar gone.
     */
    private View createHeaderView(){
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_head,null);
        progressBar = (ProgressBar)headView.findViewById(R.id.pb_view);
        textView = (TextView)headView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView)headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);

        progressBar.setVisibility(View.GONE);
        return headView;
    }

    /**
     * Builds the push-up footer the same way; the load-more callbacks update its arrow and label.
     */
    private View createFooterView(){
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer,null);
        footerProgressBar = (ProgressBar)footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView)footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView)footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }


    @Override
    public void initData() {
        pMycashAccount = new PMycashAccount(this, this);
        // The first load asks for page 1 with 10 records and the last flag set to true. Refresh
        // and load-more pass false, and filter changes pass true again.
        pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, true);
    }

    @Override
    public void initListener() {
        car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("main","onRefresh");
                // Page 1 makes resultC replace the list instead of appending to it.
                pageNumber = 1;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, false);
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullEnable(boolean b) {
                Log.d("main","onPullEnable: "+b);
                textView.setText(b?"松开刷新":"下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees while b is true and back to 0 otherwise; the footer
                // arrow below uses the opposite angles.
                imageView.setRotation(b?180:0);
            }

            @Override
            public void onPullDistance(int i) {

            }
        });
        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request so resultC treats the answer as a
                // later page and appends it. A blank answer undoes the increase.
                pageNumber++;
                Log.d("main","onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, false);
            }

            @Override
            public void onPushEnable(boolean b) {
                Log.d("main","onPushEnable: "+b);
                footerTextView.setText(b?"松开加载":"上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(b?0:180);
            }

            @Override
            public void onPushDistance(int i) {
                Log.d("main","onPushDistance: "+i);
            }
        });

        rl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap shows or hides the panel and its background together and flips cashFlag
                // to match.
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

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the dimmed background also closes the panel.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });


        mDownAdapter.setOnItemClickListener(new MyItemOnClickListener(){
            @Override
            public void onItemOnClick(View view, int postion) {
                Intent intent=new Intent(Ac_BonusPoints.this,Ac_Payment_Details.class);
                // postion indexes myCashAccountBeanArrayList. resultC keeps that list in step with
                // the adapter by clearing it on page 1 and appending each later page, so a row
                // matches its bean.
                MyCashAccountBean myCashAccountBean= myCashAccountBeanArrayList.get(postion);
                // Six fields of the clicked record are copied into a CashAccountBean sent as the
                // "CashAccountBean" extra. putExtra accepts an object only as Serializable or
                // Parcelable.
                CashAccountBean cashAccountBean1=new CashAccountBean();
                cashAccountBean1.setRecordType(myCashAccountBean.getRecordType());
                cashAccountBean1.setBizType(myCashAccountBean.getBizType());
                cashAccountBean1.setBizNo(myCashAccountBean.getBizNo());
                cashAccountBean1.setRecordValue(myCashAccountBean.getRecordValue());
                cashAccountBean1.setCreateTime(myCashAccountBean.getCreateTime());
                cashAccountBean1.setNewValue(myCashAccountBean.getNewValue());

                intent.putExtra("CashAccountBean",cashAccountBean1);
                startActivity(intent);
            }
        });

        /**
         * 点击显示全部
         */
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
                // A filter choice closes the panel, goes back to page 1 with the new recordType
                // and requests with the flag true, like the first load.
                pageNumber = 1;
                recordType = 0;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, true);
            }
        });

        /**
         * 点击显示收入信息
         */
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

        /**
         * 点击显示支出信息
         */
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

    /**
     * resultA and resultB do nothing here; the list is driven by resultC.
     */
    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    /**
     * Mirror of the adapter's rows, which the item click listener uses to find the bean of a
     * clicked row.
     */
    ArrayList<MyCashAccountBean> myCashAccountBeanArrayList = new ArrayList<MyCashAccountBean>();

    /**
     * The response is parsed twice. The outer object gives the balance and a detail string, and
     * parsing detail again gives data, a JSON array of records. On page 1 the new records replace
     * both the mirror list and the adapter. On later pages they are appended, and setFooter gets
     * true when the page came back empty and false otherwise. A blank response on page 1 leaves
     * the list as it was.
     */
    @Override
    public void resultC(int requestCode, String s) {
        Log.d("BonusPoints", "s: " + s);
        if (StringUtils.isNotBlank(s)) {
            MyCashAccountBean ws = JSON.parseObject(s, MyCashAccountBean.class);
            balance = ws.getBalance();
            bonus_points.setText(Utils.formartDouble(balance));
            String detail = ws.getDetail();
            MyCashAccountBean dt = JSON.parseObject(detail, MyCashAccountBean.class);
            listDown = JSON.parseArray(dt.getData(), MyCashAccountBean.class);
            if (pageNumber == 1) {
                myCashAccountBeanArrayList.clear();
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.resetDatas(listDown);

            } else {
                if (listDown.size() > 0) {
                    mDownAdapter.setFooter(false);
                } else {
                    mDownAdapter.setFooter(true);
                }
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.updateDatas(listDown);
            }
        } else if (pageNumber > 1) {
            // A blank load-more response steps back so the same page is asked for again.
            pageNumber--;
        }

        // Runs after every response, blank or not, so no spinner is left showing.
        hidenRefreshing();

    }

    /**
     * Stops both the refresh header and the load-more footer, whichever one started the request.
     * It hides the header's progress bar and returns the footer's arrow and progress bar to idle.
     */
    private void hidenRefreshing() {
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        car_refresh.setLoadMore(false);
    }
}
