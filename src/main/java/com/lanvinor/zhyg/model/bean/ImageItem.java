/*
 * Describes one image file by name, path, size, dimensions, type, creation time and an index, with
 * equality and hashing defined on path and creation time.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class ImageItem implements Serializable{
    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间
    public int index;

    /**
     * 路径和创建时间都相同时视为同一张图片
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o){
        try {
            ImageItem other = (ImageItem )o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime==other.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // A non-ImageItem argument lands here after the cast fails and is compared by identity
        // through Object.equals.
        return super.equals(o);
    }

    /**
     * 与equals保持一致：路径忽略大小写，并结合创建时间
     * @return
     */
    @Override
    public int hashCode(){
        int h = 0;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                // Upper- then lower-casing each char mirrors how equalsIgnoreCase compares chars,
                // so "A.JPG" and "a.jpg" hash alike.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
            }
        }
        // addTime is folded to an int the same way Long.hashCode does.
        return 31 * h + (int) (addTime ^ (addTime >>> 32));
    }
}
