/*
 * Describes one goods category by id, name and an int position; unset numeric fields read 0, so a
 * zero catId cannot be told from a missing one.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 商品分类
 */
public class ServiceBean extends BaseBean {
    private long catId;
    private String catName;
    private int position;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
