/*
 * Callback interface that receives the tapped item's view and its position.
 */
package com.lanvinor.zhyg.myinterface;

import android.view.View;

/**
 * Recycle Item点击事件接口回调
 */
public interface MyItemOnClickListener {
    void onItemOnClick(View v, int pos);
}
