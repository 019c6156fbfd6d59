package com.lanvinor.zhyg.view.weidget.city;

/**
 * Reports a click by item index, with the WheelView it happened on.
 */
public interface OnWheelClickedListener1 {
	/**
     * Callback method to be invoked when item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
