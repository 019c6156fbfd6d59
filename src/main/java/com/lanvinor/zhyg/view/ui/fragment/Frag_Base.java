/*
 * Gives fragments a fixed three-step setup that runs once the view exists.
 */
package com.lanvinor.zhyg.view.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类：视图建好后依次调用 initView、initData、initListener（同 Ac_Base）。
 */
public abstract class Frag_Base extends Fragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: subclasses find views and create helpers in initView, then initData
        // and initListener use them.
        initView();
        initData();
        initListener();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
