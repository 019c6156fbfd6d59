package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.databinding.ActivityAcMessageBinding;
import com.lanvinor.zhyg.model.UnReadMessageBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PMessage;

import java.util.List;

/**
 * 页面: 消息
 */

public class Ac_Message extends Ac_Base implements VTHInterface<String, BaseBean, BaseBean> {
    /**
     * Created in initData. Its replies come back through resultA, resultB and resultC.
     */
    private PMessage pMessage;
    /**
     * Set only by the two inform rows. resultC reads it for request 10074 to know which counter to
     * zero.
     */
    private String tag;
    private List<UnReadMessageBean> list;
    private ActivityAcMessageBinding messageBinding;

    /**
     * 页面初始化
     */
    @Override
    public void initView() {
        messageBinding = DataBindingUtil.setContentView(this, R.layout.activity_ac_message);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("msgjiaoyi");
        intentFilter.addAction("msgyewu");
        // Registered in initView and unregistered in onDestroy, so both ends run once per
        // instance.
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        pMessage = new PMessage(this, this, "");
        pMessage.unReadMessage();
    }

    /**
     * 监听
     */
    @Override
    public void initListener() {

        messageBinding.llSysProclamation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(Ac_Message.this, Ac_Sys_Proclamation.class));
            }
        });
        messageBinding.llDealInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this category read on the server before opening it; the counter is zeroed
                // when the reply arrives.
                pMessage.tagread("paymentRecord");
                tag = "paymentRecord";
                startActivity(new Intent(Ac_Message.this, Ac_Transaction_Inform.class));

            }
        });
        messageBinding.llBussInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pMessage.tagread("sendMessage");
                tag = "sendMessage";
               startActivity(new Intent(Ac_Message.this, Ac_Buss_Inform.class));
            }
        });


        // 返回
        messageBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        messageBinding.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_Message.this, Ac_RemindSet.class));
            }
        });
        messageBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends two independent requests. Each counter is zeroed only when its own reply
                // arrives.
                pMessage.delPaymentRecord();
                pMessage.delBusinessNotice();
            }
        });

    }

    @Override
    public void resultA(String s) {
        list = JSON.parseArray(s, UnReadMessageBean.class);
        // Expects at least one element and reads only the first; the three counters all come from
        // it.
        UnReadMessageBean bean = list.get(0);
       messageBinding.tvUnRead1.setText(String.valueOf(bean.getSysNoticeCount()));
        messageBinding.tvUnRead2.setText(String.valueOf(bean.getPaymentRecordCount()));
       messageBinding. tvUnRead3.setText(String.valueOf(bean.getMessageCount()));
    }

    @Override
    public void resultB(BaseBean baseBean) {
        messageBinding.tvUnRead2.setText("0");
    }

    @Override
    public void resultC(int requestCode, BaseBean baseBean) {
        // 10057 always zeroes the business counter. 10074 depends on which row set tag last.
        if (requestCode == 10057) {
            messageBinding.tvUnRead3.setText("0");
        } else if (requestCode == 10074) {
            if (tag.equals("sendMessage")) {
               messageBinding. tvUnRead3.setText("0");
            } else if (tag.equals("paymentRecord")) {
               messageBinding. tvUnRead2.setText("0");
            }
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Counters are zeroed locally from the broadcast, without fetching the counts again.
            if ("msgjiaoyi".equals(action)) {
               messageBinding. tvUnRead2.setText("0");
            } else if ("msgyewu".equals(action)) {
               messageBinding. tvUnRead3.setText("0");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
