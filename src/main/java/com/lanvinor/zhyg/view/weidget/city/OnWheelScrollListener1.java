package com.lanvinor.zhyg.view.weidget.city;

/**
 * There are no default methods, so a listener that only needs one of these still has to implement
 * the other, even if empty.
 */
public interface OnWheelScrollListener1 {
	/**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
