/*
 * Callbacks through which UI elements report button clicks and touches on image views, labels,
 * label atlases and text areas, giving the element's name and the element itself.
 */
package com.android.engine.tools.csui;

import android.view.MotionEvent;

public interface CSUII {
	public void onButtonClickedEvent(String name, UIE_Button button);
	public void onImageViewTouchEvent(MotionEvent motionevent, String name, UIE_ImageView imageview);
	public void onLabelTouchEvent(MotionEvent motionevent, String name, UIE_Label label);
	public void onLabelAtlasTouchEvent(MotionEvent motionevent, String name, UIE_LabelAtlas labelatlas);
	public void onTextAreaTouchEvent(MotionEvent motionevent, String name, UIE_TextArea textarea);
}
