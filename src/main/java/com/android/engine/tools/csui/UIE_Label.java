/*
 * Draws one line of text at the configured font size and passes every touch event to
 * onLabelTouchEvent.
 */
package com.android.engine.tools.csui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_Label extends UIE{
	public String text = "";
	public int fontSize;

	protected UIE_Label(JSONObject jo, CSUI csui){
		super(jo, csui);
		if(joOptions != null){
			try {
				// fontSize is read before text, so a missing fontSize also leaves text empty.
				fontSize = joOptions.getInt("fontSize");
				text = joOptions.getString("text");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void paint(Canvas canvas, Paint paint) {
		float tx = x + csui.xOffset;
		float ty = y + csui.yOffset;
		paint.setTextSize(fontSize);
		// The text starts at the left edge of the element box, and its baseline lies on the bottom
		// edge, so glyphs rise into the box while descenders fall below it.
		canvas.drawText(text, tx - width / 2, ty + height / 2, paint);
	}
	
	@Override
	protected void touch(MotionEvent me) {
		csui.csuii.onLabelTouchEvent(me, name, this);
	}

}
