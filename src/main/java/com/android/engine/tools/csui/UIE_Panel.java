/*
 * Container that draws an optional background bitmap, then paints its children and routes touches
 * to them. Children paint in array order, so later entries cover earlier ones, and touches are
 * offered in reverse order, so the child drawn on top gets the first chance.
 */
package com.android.engine.tools.csui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_Panel extends UIE{
	private CSUI csui = null;
	public Bitmap backGroundImage;
	protected String backGroundImageFileName;
	
	public UIE_Panel(JSONObject jo, CSUI csui) {
		super(jo, csui);
		this.csui = csui;
		if(joOptions != null){
			try {
				backGroundImageFileName = joOptions.getString("backGroundImage");
				// The literal string "null" is treated as no background.
				if(backGroundImageFileName != null && ! backGroundImageFileName.equals("null")){
					backGroundImage = csui.resourcePool.getImage(backGroundImageFileName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPaint(Canvas canvas, Paint paint){
		paint(canvas, paint);
	}
	@Override
	protected void paint(Canvas canvas,  Paint paint) {
		if(backGroundImage != null){
			canvas.drawBitmap(backGroundImage, csui.xOffset + (x - width/2), csui.yOffset + ( y - height/2 )  , paint );
		}
		if(children != null){
			for(int i = 0; i < children.length; i++){
				children[i].onPaint(canvas, paint);
			}
		}
	}

	@Override
	protected void touch(MotionEvent me) {}
	
	@Override
	protected boolean onTouch(MotionEvent me){
		// topmost child gets the event first
		if(children != null){
			// The first child whose onTouch returns true ends the search; the panel never handles
			// touch itself, so it returns false when there are no children or none takes the
			// event.
			for(int i = children.length - 1; i >= 0; i--){
				if(children[i].onTouch(me)){
					return true;
				}
			}
		}
		return false;
	}
}
