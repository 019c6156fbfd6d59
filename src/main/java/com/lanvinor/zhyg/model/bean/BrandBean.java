/*
 * Holds one brand's id, name and logo URL, plus an int imageId, on top of the BaseBean response
 * fields.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 汽车品牌；imageId 为本地图标
 */
public class BrandBean extends BaseBean {
    /**
     * A String, so ids are compared as text, not as numbers.
     */
    private String brandId;
    private String brandName;
    private String logoPicUrl;
    /**
     * An int, unlike the String logoPicUrl; it reads 0 until set.
     */
    private int imageId;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLogoPicUrl() {
        return logoPicUrl;
    }

    public void setLogoPicUrl(String logoPicUrl) {
        this.logoPicUrl = logoPicUrl;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
