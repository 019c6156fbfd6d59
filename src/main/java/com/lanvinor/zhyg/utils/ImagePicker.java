package com.lanvinor.zhyg.utils;

/**
 * 选图设置（单选/多选）
 */
public class ImagePicker {
    private static ImagePicker instance;
    private boolean multiMode = true;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
