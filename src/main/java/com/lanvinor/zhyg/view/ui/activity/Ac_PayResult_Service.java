/*
 * Shows whether a car service payment succeeded and recommends up to three services in a
 * three-column grid. The "baseBean" extra read in initView decides which result panel appears.
 * initData requests a service list from PService; resultA, the VTHInterface list callback, picks
 * at most three random rows and resets the adapter with them. initListener depends on initView
 * having already created serviceCard and sortAdapter.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.bean.RowBean;
import com.lanvinor.zhyg.model.view.ItemClick;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PService;
import com.lanvinor.zhyg.view.ui.adapter.ServiceSortAdapter1;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 汽车服务支付页面结果
 */
public class Ac_PayResult_Service extends Ac_Base implements View.OnClickListener, VTHInterface<List<RowBean>, String, String> {


    /**
     * payFail and paySuccess are alternative panels: initView shows one and hides the other, and
     * serviceCard opens Ac_Service_Card.
     */
    private RelativeLayout serviceCard, payFail;
    private LinearLayout paySuccess;
    private TextView failYhy;
    /**
     * Created at field initialisation with this activity for both constructor arguments, before
     * initData runs.
     */
    private PService pService = new PService(this, this);
    private RecyclerView recyclerView;
    private ServiceSortAdapter1 sortAdapter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__pay_result__service);
        serviceCard = (RelativeLayout) findViewById(R.id.serviceCard);
        payFail = (RelativeLayout) findViewById(R.id.payFail);
        paySuccess = (LinearLayout) findViewById(R.id.paySuccess);
        failYhy = (TextView) findViewById(R.id.failYhy);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        sortAdapter = new ServiceSortAdapter1(this);
        recyclerView.setAdapter(sortAdapter);
        // A BaseBean must be supplied under "baseBean", or getCode throws on null. Only code 1
        // counts as success; every other code shows the failure panel, with the bean's data
        // appended to the failure text.
        BaseBean baseBean = (BaseBean) getIntent().getSerializableExtra("baseBean");
        if (1 == baseBean.getCode()) {
            payFail.setVisibility(View.GONE);
            paySuccess.setVisibility(View.VISIBLE);
        } else {
            payFail.setVisibility(View.VISIBLE);
            paySuccess.setVisibility(View.GONE);
            failYhy.setText("交易失败 : " + baseBean.getData());
        }
    }

    @Override
    public void initData() {
        pService.serviceList("", "", "", "", "", "", "", "", "", "", "", "", 1, 1);
    }

    @Override
    public void initListener() {
        findViewById(R.id.close).setOnClickListener(this);
        serviceCard.setOnClickListener(this);
        // Treats data as the adapter's RowBean list and position as an index into it, then opens
        // Ac_GoodsDetail with that row under "rowBean".
        sortAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(Object data, int position) {
                List<RowBean> been = (List<RowBean>) data;
                Intent intent = new Intent(Ac_PayResult_Service.this, Ac_GoodsDetail.class);
                intent.putExtra("rowBean", been.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.serviceCard:
                startActivity(new Intent(this, Ac_Service_Card.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void resultA(List<RowBean> rowBeen) {
        List<RowBean> data;
        if (rowBeen.size() == 0) {
            data = new ArrayList<>();
        } else {
            data = new ArrayList<>();
            // Above three rows, three entries are drawn without repetition by removing each pick
            // from a copy, so the caller's list is not modified; with 4 rows the bounds are 4, 3
            // and 2. A list of one to three rows is shown unchanged, and an empty one clears the
            // grid.
            if (rowBeen.size() > 3) {
                List<RowBean> pool = new ArrayList<>(rowBeen);
                for (int i = 0; i < 3; i++) {
                    Random random = new Random();
                    int randomIndex = random.nextInt(pool.size());
                    data.add(pool.remove(randomIndex));
                }
            } else {
                data = rowBeen;
            }
        }
        sortAdapter.resetDatas(data);
    }

    @Override
    public void resultB(String t) {

    }

    @Override
    public void resultC(int flag, String t) {

    }
}
