/*
 * Shows a month's cash account summaries in a horizontal gallery and a paged list of entries for
 * the selected account, filtered by all, income or expense. initData builds the header and footer,
 * creates the presenter, and calls init, which creates both adapters and requests the month
 * statistics. resultA stores the account summaries and asks for the first list. Gallery selection,
 * the filter panel, pull-to-refresh and push-to-load-more all request entries for listUp at index
 * modulo its size. Every list reply comes back through resultB, which uses pageNum to choose
 * between replacing the list and adding to it. The shared fields are type, pageNum, index and
 * cashFlag.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcCashAccountBinding;
import com.lanvinor.zhyg.model.bean.CashAccountBean;
import com.lanvinor.zhyg.model.bean.CashAccountBeanUp;
import com.lanvinor.zhyg.model.view.VTInterface;
import com.lanvinor.zhyg.presenter.PCashAccount;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.view.ui.adapter.CashAccountAdapter;
import com.lanvinor.zhyg.view.ui.adapter.CashAccountUpAdapter;
import com.lanvinor.zhyg.view.weidget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Ac_Cash_Account extends Ac_Base implements VTInterface<String, String> {


    private PCashAccount pCashAccount;

    /**
     * Holds only the latest page parsed in resultB, not the accumulated entries.
     */
    private List<CashAccountBean> listDown;
    private CashAccountAdapter mDownAdapter;
    private CashAccountUpAdapter mUpAdapter;
    /**
     * Account summaries from the month statistics; gallery positions are mapped onto it with a
     * modulo.
     */
    private List<CashAccountBeanUp> listUp;
    private int type = 0;//0-全部 1-收入 2-支出
    private int pageNum = 1;
    /**
     * The last gallery position, which can exceed listUp's size; it is always reduced modulo the
     * size before use.
     */
    private int index;
    /**
     * True while the filter panel and its dimmed background are hidden; each path that closes the
     * panel sets it back to true.
     */
    private boolean cashFlag = true;//资金账户筛选
    private ProgressBar progressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar footerProgressBar;
    private ActivityAcCashAccountBinding cashAccountBinding;

    @Override
    public void initView() {
        cashAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_ac_cash_account);
    }

    @Override
    public void initData() {
        // Building the header and footer first fills the widget fields that the gestures and
        // resultB update.
        cashAccountBinding.refreshCashAccount.setHeaderView(createHeaderView());
        cashAccountBinding.refreshCashAccount.setFooterView(createFooterView());
        pCashAccount = new PCashAccount(this, this);

        // init must run before initListener, because initListener reads both adapters it creates.
        init();//查询数据
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        cashAccountBinding.rcvCashAccountDown.setLayoutManager(llm);
    }

    @Override
    public void initListener() {
        //screen
        cashAccountBinding.rlScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panel and background together or closes them together, so cashFlag
                // always matches their state.
                if (cashFlag) {
                    cashAccountBinding.ivBg.setVisibility(View.VISIBLE);
                    cashAccountBinding.llCashAccountScreen.setVisibility(View.VISIBLE);
                    cashFlag = false;
                } else {
                    cashAccountBinding.ivBg.setVisibility(View.GONE);
                    cashAccountBinding.llCashAccountScreen.setVisibility(View.GONE);
                    cashFlag = true;
                }
            }
        });
        cashAccountBinding.galleryCash.setAdapter(mUpAdapter);
        // The gallery starts at the middle of its adapter count, and that position is turned into
        // a list entry by the modulo below.
        cashAccountBinding.galleryCash.setSelection(mUpAdapter.getCount() / 2);

        //返回
        cashAccountBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ac_Cash_Account.this.finish();
            }
        });
        //背景点击效果
        cashAccountBinding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashAccountBinding.ivBg.setVisibility(View.GONE);
                cashAccountBinding.llCashAccountScreen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });

        //Rcv条目的点击事件
        mDownAdapter.setOnRecycleItemClickListener(new CashAccountAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(CashAccountBean cashAccountBean) {
                Intent intent = new Intent(Ac_Cash_Account.this, Ac_Payment_Details.class);
                intent.putExtra("CashAccountBean", cashAccountBean);
                startActivity(intent);

            }
        });
        //全部
        cashAccountBinding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                // The guard covers the time before resultA fills listUp. For example, with four
                // accounts and index 9, the request uses account 9 % 4 = 1.
                if (listUp != null && listUp.size() > 0) {
                    pCashAccount.cashAccount(listUp.get(index % listUp.size()).getAccountType(), type, pageNum, true);
                }
                cashAccountBinding.ivBg.setVisibility(View.GONE);
                cashAccountBinding.llCashAccountScreen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });
        cashAccountBinding.llIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                if (listUp != null && listUp.size() > 0) {
                    pCashAccount.cashAccount(listUp.get(index % listUp.size()).getAccountType(), type, pageNum, true);
                }
                cashAccountBinding.ivBg.setVisibility(View.GONE);
                cashAccountBinding.llCashAccountScreen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });
        cashAccountBinding.llExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                if (listUp != null && listUp.size() > 0) {
                    pCashAccount.cashAccount(listUp.get(index % listUp.size()).getAccountType(), type, pageNum, true);
                }
                cashAccountBinding.ivBg.setVisibility(View.GONE);
                cashAccountBinding.llCashAccountScreen.setVisibility(View.GONE);
                cashFlag = true;
            }
        });

        //gallery条目的选中事件
        cashAccountBinding.galleryCash.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw position is stored so that later refreshes and filters target the same
                // account.
                index = position;
                if (listUp != null && listUp.size() > 0) {
                    pageNum = 1;
                    // A new account is always requested with type 0, whatever the type field
                    // holds, while later refreshes and loads use the field.
                    pCashAccount.cashAccount(listUp.get(position % listUp.size()).getAccountType(), 0, pageNum, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cashAccountBinding.refreshCashAccount.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes resultB replace the list instead of appending to it.
                pageNum = 1;
                if (listUp != null && listUp.size() > 0) {
                    pCashAccount.cashAccount(listUp.get(index % listUp.size()).getAccountType(), type, pageNum, false);
                }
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
                imageView.setRotation(enabled ? 180 : 0);
            }
        });
        cashAccountBinding.refreshCashAccount.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so resultB already sees the new number
                // when deciding to append.
                pageNum++;
                Log.d("main", "onLoadMore");
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                if (listUp != null && listUp.size() > 0) {
                    pCashAccount.cashAccount(listUp.get(index % listUp.size()).getAccountType(), type, pageNum, false);
                }

            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enabled) {
                footerTextView.setText(enabled ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enabled ? 0 : 180);
            }
        });
        cashAccountBinding.rcvCashAccountDown.setAdapter(mDownAdapter);
    }

    //初始化当月数据
    private void init() {
        // Both adapters are created here, before any data arrives, so the listeners can attach to
        // them immediately.
        mUpAdapter = new CashAccountUpAdapter(this);
        mDownAdapter = new CashAccountAdapter(this);
        pCashAccount.monthStatistics();
    }

    @Override
    public void resultA(String data) {
        //请求当月统计信息资金账户数据
        listUp = JSON.parseArray(data, CashAccountBeanUp.class);
        mUpAdapter.updateDatas(listUp);
        // Asks for the entries of the account at index 3 using the current type and page, which
        // requires listUp to hold at least four entries.
        pCashAccount.cashAccount(listUp.get(3).getAccountType(), type, pageNum, true);
    }

    @Override
    public void resultB(String data) {
        // A blank response leaves the list unchanged and steps a later page back, but the
        // indicators below are still reset.
        if (StringUtils.isNotBlank(data)) {
            // The entries are nested twice: the outer object's detail string is parsed again, and
            // that result's data string is parsed as the array.
            CashAccountBean cashAccountBean = JSON.parseObject(data, CashAccountBean.class);
            String detail = cashAccountBean.getDetail();
            CashAccountBean as = JSON.parseObject(detail, CashAccountBean.class);
            listDown = (ArrayList) JSON.parseArray(as.getData(), CashAccountBean.class);
            if (pageNum == 1) {
                // A first page replaces the adapter's data and clears any end-of-list footer left
                // from earlier paging.
                mDownAdapter.setFooter(false);
                mDownAdapter.resetDatas(listDown);
            } else {
                if (listDown.size() > 0) {
                    mDownAdapter.setFooter(false);
                } else {
                    // An empty later page turns on the adapter's footer, which the code uses to
                    // mark that no further entries came back.
                    mDownAdapter.setFooter(true);
                }
                mDownAdapter.updateDatas(listDown);
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
        // These resets run for every reply, so both the refresh spinner and the load-more spinner
        // stop even when the page was blank.
        cashAccountBinding.refreshCashAccount.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        cashAccountBinding.refreshCashAccount.setLoadMore(false);
    }

    private View createHeaderView() {
        // The header is inflated with no parent, and its widgets are kept in fields for the pull
        // listener and resultB.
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
        // The footer widgets are kept in fields because onLoadMore and resultB switch them between
        // the arrow and the spinner.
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
