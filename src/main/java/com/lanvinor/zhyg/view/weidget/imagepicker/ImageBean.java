/*
 * Holds a single int, resultType, written through its one setter.
 */
package com.lanvinor.zhyg.view.weidget.imagepicker;

/**
 * 图片上传结果，resultType 记录是哪一次上传（请求码）。
 */
public class ImageBean {
    private int resultType;

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
