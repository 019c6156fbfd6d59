package com.lanvinor.zhyg.view.weidget.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载类接口
 * <p/>
 * 如果项目中已经有用某种图片加载库，不想再重复引入新图片库了，
 * 可以根据这个接口自行写个类去实现，替换掉图片加载。
 */
public interface ImageLoader extends Serializable {
    /**
     * 加载路径为path的SD卡图片到iv视图中
     */
    void displaySDcardImage(Activity activity, String path, ImageView iv, int defaultRes, int errorRes);

    /**
     * 加载网络图片到视图中
     */
    void displayNetImage(Activity activity, String path, ImageView iv, int defaultRes, int errorRes);

    /**
     * 清理图片内存中的缓存
     */
    void clearMemoryCache();
}
