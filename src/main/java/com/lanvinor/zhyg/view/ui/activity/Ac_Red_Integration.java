/*
 * Shows an account balance and a paged, filterable list of account records. The data is requested
 * through PMycashAccount and handled as a JSON string in resultC. initView builds the views, the
 * pull header and the push footer, and registers a receiver for the "redIntegration" action.
 * initData makes the first request, and initListener wires refresh, load-more, the filter panel
 * and navigation. The fields pageNumber, recordType, accountType and entranceType are shared by
 * every request, and resultC reads pageNumber to decide whether a response replaces the list or is
 * appended to it.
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
 * Implements VTHInterface with three String type arguments; of its callbacks, only resultC has a
 * body here.
 */
public class Ac_Red_Integration extends Ac_Base implements VTHInterface<String, String, String> {

    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private LinearLayout ll_back;
    private LinearLayout withdraw_cash;

    private LinearLayout ll_cash_account_screen;
    private LinearLayout ll_income;
    private LinearLayout ll_expend;
    private LinearLayout ll_all;

    private RelativeLayout rl_screen;

    private RecyclerView rcv_cash_account_down;
    private SuperSwipeRefreshLayout car_refresh;

    private BonusPointsAdapter mDownAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PMycashAccount pMycashAccount;
    private TextView bonus_points;
    private TextView redHelp;

    /**
     * True while the filter panel and its iv_bg overlay are hidden; rl_screen flips it, and every
     * other path that hides the panel sets it back to true.
     */
    private boolean cashFlag=true;
    private ImageView iv_bg;
    /**
     * Holds only the latest page parsed in resultC and is replaced on each response, so it never
     * holds the accumulated rows.
     */
    private List<MyCashAccountBean> listDown=new ArrayList<MyCashAccountBean>();
    /**
     * Latest balance from resultC, 0.0 until the first non-blank response arrives; it is passed on
     * to the withdraw screen.
     */
    double balance;
    /**
     * One-based page index sent with each request; onLoadMore raises it before asking, and resultC
     * treats 1 as replace and anything else as append.
     */
    private int pageNumber = 1;
    /**
     * Filter sent with each request: ll_all sets 0, ll_income sets 1 and ll_expend sets 2.
     */
    private int recordType = 0;
    /**
     * Never changed here, so every request sends 0.
     */
    private int accountType = 0;
    /**
     * All rows shown, in adapter order; item clicks index into it by position, so it must be
     * cleared and appended in step with the adapter.
     */
    ArrayList<MyCashAccountBean> myCashAccountBeanArrayList=new ArrayList<MyCashAccountBean>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__red__integration);
        // The receiver is registered here and unregistered in onDestroy; mBroadcastReceiver comes
        // from a field initializer, so it already exists when this runs.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("redIntegration");
        registerReceiver(mBroadcastReceiver, intentFilter);
        // Falls back to 1, the field's initial value, when the extra is absent.
        entranceType=getIntent().getIntExtra("entranceType",1);
        rcv_cash_account_down = (RecyclerView) findViewById(R.id.rcv_cash_account_down);
        ll_cash_account_screen = (LinearLayout) findViewById(R.id.ll_cash_account_screen);


        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        ll_all= (LinearLayout) findViewById(R.id.ll_all);
        ll_income= (LinearLayout) findViewById(R.id.ll_income);
        ll_expend= (LinearLayout) findViewById(R.id.ll_expend);
        rl_screen= (RelativeLayout) findViewById(R.id.rl_screen);
        iv_bg= (ImageView) findViewById(R.id.iv_bg);
        bonus_points= (TextView) findViewById(R.id.bonus_points);
        redHelp = (TextView)findViewById(R.id.redHelp);
        redHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_Red_Integration.this, Ac_Red_Integration_Help.class);
                startActivity(intent);
            }
        });
        withdraw_cash= (LinearLayout) findViewById(R.id.withdraw_cash);
        car_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.car_refresh);


        // These calls also fill the header and footer fields that the listeners and
        // hidenRefreshing write to, so those fields are only valid after this point.
        car_refresh.setHeaderView(createHeaderView());
        car_refresh.setFooterView(createFooterView());

        mDownAdapter = new BonusPointsAdapter(Ac_Red_Integration.this);
        linearLayoutManager = new LinearLayoutManager(Ac_Red_Integration.this);
        rcv_cash_account_down.setLayoutManager(linearLayoutManager);
        rcv_cash_account_down.setAdapter(mDownAdapter);
    }

    /**
     * Inflates the pull header in its idle state, with the arrow visible and the spinner hidden,
     * and keeps its three views for the refresh listener.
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
     * Inflates the push footer in its idle state and keeps its three views for the load-more
     * listener and hidenRefreshing.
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
        // Loads page 1 of all record types with a page size of 10; the final flag is true here and
        // on filter changes, and false for refresh, load-more and broadcast reloads.
        pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, true);
    }

    @Override
    public void initListener() {
        car_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("main", "onRefresh");
                // Resetting to 1 makes resultC replace the list instead of appending to it.
                pageNumber=1;
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, false);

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
                // Past the release point the header arrow turns 180 degrees; the footer arrow in
                // onPushEnable uses the opposite rotations.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        car_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so that resultC appends. If the response is
                // blank, resultC steps it back: for example, 3 becomes 2 again, so the next push
                // retries page 3.
                pageNumber++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                pMycashAccount.cashAccount(entranceType, accountType, recordType, pageNumber, 10, false);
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
                Intent intent = new Intent(Ac_Red_Integration.this, Ac_Red_Integration_withdrawDeposit.class);
                // Sends the balance last set by resultC, or 0.0 if no response has arrived yet.
                intent.putExtra("balance",balance);
                startActivity(intent);
            }
        });

        rl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panel with its overlay when hidden and closes both when shown.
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
                // Tapping the overlay only closes the panel; the filter and the list stay as they
                // are.
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });
        mDownAdapter.setOnItemClickListener(new MyItemOnClickListener() {
            @Override
            public void onItemOnClick(View v, int postion) {
                Intent intent = new Intent(Ac_Red_Integration.this, Ac_Payment_Details.class);
                // The position is used directly against myCashAccountBeanArrayList, which works
                // only while the adapter rows and this list keep the same order and length.
                MyCashAccountBean myCashAccountBean = myCashAccountBeanArrayList.get(postion);
                // Copies six fields into a CashAccountBean for the details screen; as an Intent
                // extra it must be Serializable or Parcelable.
                CashAccountBean cashAccountBean = new CashAccountBean();
                cashAccountBean.setRecordType(myCashAccountBean.getRecordType());
                cashAccountBean.setBizType(myCashAccountBean.getBizType());
                cashAccountBean.setBizNo(myCashAccountBean.getBizNo());
                cashAccountBean.setRecordValue(myCashAccountBean.getRecordValue());
                cashAccountBean.setCreateTime(myCashAccountBean.getCreateTime());
                cashAccountBean.setNewValue(myCashAccountBean.getNewValue());
                intent.putExtra("CashAccountBean", cashAccountBean);
                startActivity(intent);
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_bg.setVisibility(View.GONE);
                ll_cash_account_screen.setVisibility(View.GONE);
                cashFlag = true;
                // Each filter entry closes the panel, restores cashFlag and reloads from page 1,
                // so the response replaces the list.
                pageNumber = 1;
                recordType = 0;
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, true);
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
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, true);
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
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, true);
            }
        });
    }

    @Override
    public void resultA(String s) {

    }

    @Override
    public void resultB(String s) {

    }

    @Override
    public void resultC(int resultCode, String s) {
        Log.d("lxs","s: "+s);
        if(StringUtils.isNotBlank(s)){
            // The response is nested: the outer object holds the balance and a detail string,
            // which is itself JSON whose data field is a JSON array of records.
            MyCashAccountBean  myCashAccountBean=JSON.parseObject(s,MyCashAccountBean.class);
            balance=myCashAccountBean.getBalance();
            bonus_points.setText(Utils.formartDouble(Double.valueOf(balance)));
            String data=myCashAccountBean.getDetail();
            MyCashAccountBean myCashAccountDown=JSON.parseObject(data,MyCashAccountBean.class);
            listDown= JSON.parseArray(myCashAccountDown.getData(),MyCashAccountBean.class);
            // Page 1 replaces both the mirror list and the adapter rows and hides the footer.
            if (pageNumber == 1) {
                myCashAccountBeanArrayList.clear();
                mDownAdapter.setFooter(false);
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.resetDatas(listDown);
            } else {
                // An empty later page turns the footer on; for example, page 4 returning an empty
                // array appends nothing but shows the footer, while a non-empty page hides it.
                if(listDown.size()>0){
                    mDownAdapter.setFooter(false);
                }else{
                    mDownAdapter.setFooter(true);
                }
                myCashAccountBeanArrayList.addAll(listDown);
                mDownAdapter.updateDatas(listDown);
            }
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        // Runs for blank and non-blank responses alike, so the indicators stop even when nothing
        // was loaded.
        hidenRefreshing();

    }

    /**
     * Stops both the refresh and load-more animations and returns the header spinner and the
     * footer arrow to idle; the header arrow and both texts are reset by the pull and push
     * listeners instead.
     */
    private void hidenRefreshing() {
        car_refresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        car_refresh.setLoadMore(false);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到广播后刷新列表
            String action = intent.getAction();
            Log.d("lxs","acRed: "+"action "+action);
            // Reloads page 1 with the current filter, passing false for the final flag as
            // pull-refresh does.
            if (action.equals("redIntegration")) {
                pageNumber = 1;
                pMycashAccount.cashAccount(entranceType,accountType, recordType, pageNumber, 10, false);
            }
        }
    };

    /**
     * Read by every request and overwritten in initView from the entranceType extra.
     */
    int entranceType=1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("lxs","ac_red onDestroy()");
        // Pairs with the registration in initView; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mBroadcastReceiver);
    }
}
