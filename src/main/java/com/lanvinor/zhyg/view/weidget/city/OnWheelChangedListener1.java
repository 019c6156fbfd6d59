package com.lanvinor.zhyg.view.weidget.city;

/**
 * Reports a change of the current item on a WheelView as old and new indices, not item values.
 */
public interface OnWheelChangedListener1 {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
