/*
 * Lazily creates one shared instance under a lock; setMultiMode keeps no state, so calling it
 * leaves the instance unchanged.
 */
package com.lanvinor.zhyg.utils;

/**
 * 选图设置。选图页 Ac_ui_grid 总是只选一张，所以单选/多选的设置不改变什么
 */
public class ImagePicker {
    private static ImagePicker instance;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setMultiMode(boolean multiMode) {
    }
}
