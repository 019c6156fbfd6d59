package com.lanvinor.zhyg.view.weidget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用：高度不受限时，RecyclerView 的自动测量会布局并测量全部子项，
 * 网格随内容撑开（调用方再把 canScrollVertically 关掉，由外层滚动）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
