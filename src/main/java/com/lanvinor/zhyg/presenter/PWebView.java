/*
 * Fetches the shop-opening introduction by its category name. It unwraps the JSON reply and hands
 * the inner bean to the view through resultA, or shows the server message on failure.
 */
package com.lanvinor.zhyg.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.core.UrlConstants;
import com.lanvinor.zhyg.model.bean.KaiDianBean;
import com.lanvinor.zhyg.model.view.VOInterface;
import com.lanvinor.zhyg.utils.T;

import java.util.HashMap;

public class PWebView extends PBase {

    public PWebView(Activity mActivity, VOInterface mVoInterface) {
        this.mActivity = mActivity;
        this.mVoInterface = mVoInterface;
    }

    /**
     * 开店
     */
    public void kaidian() {
        HashMap<String, String> map = new HashMap<>();
        // The category is selected by this fixed name, not by an id.
        map.put("catName", "开店介绍");
        doGet(10072, UrlConstants.RequestUrl.kaidian, map, true);
    }

    @Override
    void handleResponse(int requestFlag, String jsonInfo) {
        switch (requestFlag) {
            case 10072:
                KaiDianBean bean = JSON.parseObject(jsonInfo, KaiDianBean.class);
                if (1 == bean.getCode()) {
                    String data = bean.getData();
                    // A success with null data delivers nothing and shows no message.
                    if (data != null) {
                        KaiDianBean kaiDianBean = JSON.parseObject(data, KaiDianBean.class);
                        mVoInterface.resultA(kaiDianBean);
                    }
                } else {
                    T.showShort(mActivity, bean.getMsg());
                }
                break;
        }
    }

    @Override
    void handleError(int requestFlag, String errorInfo) {

    }
}
