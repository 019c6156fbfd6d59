/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the rest, so each fragment keeps its state while hidden. Tab 3 needs a login: tapping it while
 * logged out opens Ac_Login, keeps the current tab, and sets toMine. The "loginSuccess" broadcast
 * then refreshes unread counts and switches to tab 3. PMessage sends the unread counts to resultA,
 * which sets the red dots, and sends version info to resultC, which hands it to Ac_Set.showUpdate.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.core.UserPref;
import com.lanvinor.zhyg.model.UnReadMessageBean;
import com.lanvinor.zhyg.model.bean.BaseBean;
import com.lanvinor.zhyg.model.view.VTHInterface;
import com.lanvinor.zhyg.presenter.PMessage;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Home;
import com.lanvinor.zhyg.view.ui.fragment.Frag_Mine;
import com.lanvinor.zhyg.view.ui.fragment.Frag_WisdomCar;
import com.lanvinor.zhyg.view.ui.fragment.Frag_service;

/**
 * 主页面: 0 首页, 1 智惠车, 2 微商城, 3 我的(需登录)。启动时可带 int "position" 选择标签
 */
public class Ac_Main extends Ac_Base implements View.OnClickListener, VTHInterface<String, BaseBean, String> {

    /**
     * Indexed by tab position. The tag "tab" + index ties each fragment to its slot, so they can
     * be found again after the activity is recreated.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means no tab has been shown yet. showTab then falls back to tab 0.
     */
    private int current = -1;
    /**
     * 未登录时点了"我的",登录成功后直接切过去
     */
    private boolean toMine;
    private PMessage pMessage;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_car),
                (TextView) findViewById(R.id.tab_mall), (TextView) findViewById(R.id.tab_mine)};
        FragmentManager fm = getSupportFragmentManager();
        fragments = new Fragment[4];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag("tab" + i);
        }
        // 页面重建时由FragmentManager恢复,只在第一次创建
        if (fragments[0] == null) {
            // All four fragments are created and added in one transaction, so checking only slot 0
            // above tells whether the set already exists.
            fragments = new Fragment[]{Frag_Home.newInstance(), Frag_WisdomCar.newInstance(),
                    Frag_service.newInstance(), Frag_Mine.newInstance()};
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                ft.add(R.id.main_content, fragments[i], "tab" + i);
            }
            ft.commit();
        }
        // The launch "position" extra picks the first tab and defaults to 0.
        showTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initData() {
        pMessage = new PMessage(this, this, "");
        pMessage.sysUpdate();
        // Registered once here and unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("loginSuccess"));
    }

    @Override
    public void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras.
        setIntent(intent);
        showTab(intent.getIntExtra("position", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未读消息需要登录,未登录时请求会被当成登录失效
        if (UserPref.getIsLogin()) {
            pMessage.unReadMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_car:
                showTab(1);
                break;
            case R.id.tab_mall:
                showTab(2);
                break;
            case R.id.tab_mine:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        // Recomputed on every call, so showing any other tab clears a pending switch to tab 3.
        toMine = index == 3 && !UserPref.getIsLogin();
        if (toMine) {
            UserPref.setLoginFrom("0");
            startActivity(new Intent(this, Ac_Login.class));
            // For example, with tab 1 showing, a logged-out tap on tab 3 opens login and index
            // becomes 1, so tab 1 stays visible. On first launch with position 3 and no login,
            // index becomes 0.
            index = current < 0 ? 0 : current;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
            // The selected tab gets the ff6600 color resource and all others get text_gray.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.ff6600 : R.color.text_gray));
        }
        // Unlike commit, this does not throw if state was already saved. That can matter here
        // because showTab also runs from onNewIntent and from the receiver.
        ft.commitAllowingStateLoss();
        current = index;
        // 我的页面在可见时刷新会员信息,它的页面建好之前不能调用
        Frag_Mine mine = (Frag_Mine) fragments[3];
        if (mine.getView() != null) {
            mine.setUserVisibleHint(index == 3);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pMessage.unReadMessage();
            if (toMine) {
                // The user is now logged in, so this call leaves toMine false and actually shows
                // tab 3.
                showTab(3);
            }
        }
    };

    /**
     * 未读消息数,任意一项大于0就显示红点
     */
    @Override
    public void resultA(String data) {
        boolean isMsg = false;
        for (UnReadMessageBean bean : JSON.parseArray(data, UnReadMessageBean.class)) {
            // For example, counts of 0, 0 and 2 in any one item give 2 > 0, so the dot is shown.
            // An empty array leaves it false.
            if (bean.getSysNoticeCount() + bean.getPaymentRecordCount() + bean.getMessageCount() > 0) {
                isMsg = true;
            }
        }
        // The flag is saved even when neither fragment has a view yet to receive it.
        UserPref.setIsMessage(isMsg);
        Frag_Home home = (Frag_Home) fragments[0];
        if (home.getView() != null) {
            home.redPointHome(isMsg);
        }
        Frag_Mine mine = (Frag_Mine) fragments[3];
        if (mine.getView() != null) {
            mine.redPointMine(isMsg);
        }
    }

    @Override
    public void resultB(BaseBean baseBean) {

    }

    @Override
    public void resultC(int requestCode, String data) {
        if (requestCode == 10082) {
            // false means no "already latest" toast, so the check made in initData stays silent
            // when the app is up to date.
            Ac_Set.showUpdate(this, data, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
