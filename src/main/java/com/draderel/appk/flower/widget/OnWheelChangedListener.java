/*
 * WheelView calls this with the previous and new index when its selection changes.
 */
package com.draderel.appk.flower.widget;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
