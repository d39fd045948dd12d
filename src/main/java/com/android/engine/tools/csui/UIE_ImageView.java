/*
 * Draws the bitmap named by the "fileName" option, centred on the element's position shifted by
 * the csui offsets, and passes every touch event to onImageViewTouchEvent.
 */
package com.android.engine.tools.csui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_ImageView extends UIE{
	protected String fileName;
	public Bitmap image;
	
	protected UIE_ImageView(JSONObject jo, CSUI csui){
		super(jo, csui);
		if(joOptions != null){
			try {
				fileName = joOptions.getString("fileName");
				image = csui.resourcePool.getImage(fileName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void paint(Canvas canvas, Paint paint) {
		float tx = x + csui.xOffset;
		float ty = y + csui.yOffset;
		// A missing fileName option leaves image null, and then nothing is drawn.
		if (image != null) {
			canvas.drawBitmap(image, tx - width / 2, ty - height / 2, paint);
		}		
	}

	@Override
	protected void touch(MotionEvent me) {
		csui.csuii.onImageViewTouchEvent(me, name, this);
		
	}
	
}
