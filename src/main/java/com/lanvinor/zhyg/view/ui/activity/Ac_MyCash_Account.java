/*
 * Shows a cash account screen: a balance plus a paged, filterable list of account records fetched
 * through PMycashAccount. Every fetch sends entranceType, accountType, recordType, pageNumber and
 * a page size of 10. Pull-to-refresh, the filter buttons and the "cashPay" broadcast reset
 * pageNumber to 1, while push-to-load increments it before requesting. resultC parses the reply,
 * writes the balance, and either replaces or appends rows in both the adapter and
 * myCashAccountBeanArrayList, which must stay in step because item clicks index into that list by
 * adapter position.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * 现金账户
 */

public class Ac_MyCash_Account extends Ac_Base implements VTHInterface<String, String, String> {
    private RecyclerView rcv_cash_account_down;
    private LinearLayout ll_cash_account_screen, ll_back, ll_all, ll_income, ll_expend, ll_pay;
    private RelativeLayout rl_screen;
    private ImageView iv_bg;
    private LinearLayout withdraw_cash;
    /**
     * True while the filter panel ll_cash_account_screen and its backdrop iv_bg are hidden;
     * rl_screen flips it, and a tap on the backdrop or any filter choice sets it back to true.
     */
    private boolean cashFlag = true;
    private SuperSwipeRefreshLayout car_refresh;
    private BonusPointsAdapter mDownAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds only the rows of the latest reply; resultC replaces it each time, so the full shown
     * list lives in myCashAccountBeanArrayList.
     */
    private List<MyCashAccountBean> listDown = new ArrayList<>();

    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private PMycashAccount pMycashAccount;

    private TextView myAllMoney;

    /**
     * Read from the launching intent's "entranceType" extra in initView, falling back to 1, and
     * passed unchanged on every fetch.
     */
    int entranceType = 1;

    /**
     * Reloads page 1 with the current filter when a "cashPay" broadcast arrives, passing false as
     * the last argument like the pull-to-refresh path.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cashPay")) {
                pageNumber = 1;
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10,false);
            }
        }
    };

    /**
     * One-based page index sent with each request; resultC uses it to choose between replacing the
     * list (page 1) and appending to it.
     */
    private int pageNumber = 1;
    /**
     * Record filter sent with each request: 0 from ll_all (also the start value), 1 from
     * ll_income, 2 from ll_expend.
     */
    private int recordType = 0;
    /**
     * Not reassigned anywhere in this class, so every request sends 2.
     */
    private int accountType = 2;
    double balance;
    /**
     * Mirror of the adapter's rows in display order; the item click listener maps a clicked
     * position to a record through this list, so it is cleared and refilled wherever the adapter
     * is reset, and extended wherever the adapter is appended to.
     */
    ArrayList<MyCashAccountBean> myCashAccountBeanArrayList = new ArrayList<>();
    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_my_cash_account);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cashPay");
        // This registration is undone in onDestroy; the two calls must stay paired.
        registerReceiver(mBroadcastReceiver, intentFilter);
        entranceType = getIntent().getIntExtra("entranceType",1);
        rcv_cash_account_down = (RecyclerView) findViewById(R.id.rcv_cash_account_down);
        ll_cash_account_screen = (LinearLayout) findViewById(R.id.ll_cash_account_screen);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        ll_income = (LinearLayout) findViewById(R.id.ll_income);
        ll_expend = (LinearLayout) findViewById(R.id.ll_expend);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
        rl_screen = (RelativeLayout) findViewById(R.id.rl_screen);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        withdraw_cash = (LinearLayout) findViewById(R.id.withdraw_cash);

        car_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.car_refresh);
        //下拉刷新和上拉加载的样式
        car_refresh.setHeaderView(createHeaderView());
        // Header and footer must exist before initListener runs, since its listeners and
        // hidenRefreshing write to the views these methods store in fields.
        car_refresh.setFooterView(createFooterView());
        mDownAdapter = new BonusPointsAdapter(this);
        //创建一个线性布局管理器
        linearLayoutManager = new LinearLayoutManager(this);
        rcv_cash_account_down.setLayoutManager(linearLayoutManager);
        //给RecyclerView设置适配器
        rcv_cash_account_down.setAdapter(mDownAdapter);

        myAllMoney = (TextView) findViewById(R.id.myAllMoney);

    }

    /**
     * Inflates the pull header and keeps its progress bar, text and arrow in fields so the pull
     * listener and hidenRefreshing can switch between the arrow (idle) and the spinner
     * (refreshing).
     */
    private View createHeaderView() {
        //下拉刷新的样式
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

    /**
     * Same as createHeaderView for the push-to-load footer: it starts with the arrow shown and the
     * spinner hidden.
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
        pMycashAccount = new PMycashAccount(this, this);
        // The first load passes true as the last argument; the filter buttons also pass true,
        // whereas refresh, load-more and the broadcast pass false.
        pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10,true);
    }

    @Override
    public void initListener() {
        //刷新的监听
        car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("main", "onRefresh");
                // A refresh always starts again from page 1 with the current recordType, so
                // resultC will replace rather than append.
                pageNumber = 1;
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10,false);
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
                // The header arrow turns to 180 degrees once releasing would refresh; the footer
                // arrow below uses the opposite mapping, 0 when releasing would load.
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        //上拉加载的监听
        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the reply is blank, resultC steps it
                // back. For example, 2 becomes 3 here and returns to 2, so the next push asks for
                // 3 again.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10,false);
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
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        withdraw_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_MyCash_Account.this, Ac_WithdrawCash.class);
                // Passes the balance as currently displayed, that is, the text formatted by
                // Utils.formartDouble in resultC, not the raw balance double.
                intent.putExtra("myAllMoney",myAllMoney.getText().toString());
                startActivity(intent);
            }
        });
        rl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cashFlag true means the panel is hidden, so the first tap shows it and the next
                // tap hides it.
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
                Intent intent = new Intent(Ac_MyCash_Account.this, Ac_Payment_Details.class);
                // The position is used as an index into myCashAccountBeanArrayList, which only
                // works while that list holds the same rows in the same order as the adapter.
                MyCashAccountBean myCashAccountBean = myCashAccountBeanArrayList.get(postion);
                // Copies six fields of the clicked record into a new CashAccountBean, which is the
                // object handed to Ac_Payment_Details under the "CashAccountBean" extra.
                CashAccountBean cashAccountBean = new CashAccountBean();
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
                // Each filter choice closes the panel, resets cashFlag and restarts at page 1 so
                // the new recordType replaces the list instead of appending to it.
                pageNumber = 1;
                recordType = 0;
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10,true);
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
                pMycashAccount.cashAccount(entranceType,accountType,recordType, pageNumber, 10,true);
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
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10,true);
            }
        });
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_MyCash_Account.this,Ac_pay.class));
            }
        });

    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    /**
     * Expects JSON holding a balance and a "detail" string. That string is itself JSON whose
     * "data" field is a JSON array string of records, hence the three parses. A blank s only steps a
     * later page back, so it is asked for again, and hides the indicators.
     */
    @Override
    public void resultC(int what, String s) {
        Log.d("lxs","s: "+s);
        MyCashAccountBean dt;
        // A blank reply leaves the balance, both lists and the adapter untouched.
        if(StringUtils.isNotBlank(s)){
            MyCashAccountBean ws  = JSON.parseObject(s, MyCashAccountBean.class);
            balance = ws.getBalance();
            myAllMoney.setText(Utils.formartDouble(balance));
            String detail = ws.getDetail();
            // ws.getDetail() holds JSON text whose own data field is in turn a JSON array string,
            // parsed into records on the next line.
            dt  = JSON.parseObject(detail, MyCashAccountBean.class);
            listDown = (ArrayList<MyCashAccountBean>) JSON.parseArray(dt.getData(), MyCashAccountBean.class);
            // Page 1 replaces everything; for example, a refresh returning 4 rows leaves both the
            // adapter and myCashAccountBeanArrayList with exactly those 4.
            if (pageNumber == 1) {
                mDownAdapter.setFooter(false);

                myCashAccountBeanArrayList.clear();
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.resetDatas(listDown);

            } else {
                // On later pages an empty result sets the adapter's footer flag to true, while any
                // rows set it back to false; the rows are then appended in both places so
                // positions keep matching.
                if (listDown.size()>0){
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

        // Runs for blank and non-blank replies alike, so the spinners stop even when nothing was
        // loaded.
        hidenRefreshing();
    }

    /**
     * Stops both the refresh and load-more states of car_refresh and puts the header and footer
     * back to their idle look.
     */
    private void hidenRefreshing(){
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        car_refresh.setLoadMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the receiver registered in initView would stay registered after the
        // activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }
}
