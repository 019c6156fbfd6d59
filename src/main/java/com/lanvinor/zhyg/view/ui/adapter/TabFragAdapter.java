/*
 * Pairs a list of fragments with a list of ServiceBean tabs by index: pages come from the first
 * list, and tab titles come from the catName of the second.
 */
package com.lanvinor.zhyg.view.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanvinor.zhyg.model.bean.ServiceBean;

import java.util.List;

/**
 * 服务分类页：每个分类一页，标签文字为分类名。分类重新加载时会整体换一个适配器，
 * 所以用 FragmentStatePagerAdapter，不复用旧页面。
 */
public class TabFragAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<ServiceBean> tabs;

    public TabFragAdapter(List<Fragment> fragments, List<ServiceBean> tabs, FragmentManager fm, Context context) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments only, so tabs needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getCatName();
    }
}
