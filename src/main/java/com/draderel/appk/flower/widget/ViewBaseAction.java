/*
 * Contract for views that can be shown and hidden on request.
 */
package com.draderel.appk.flower.widget;

public interface ViewBaseAction {

	public void hide();

	public void show();
}
