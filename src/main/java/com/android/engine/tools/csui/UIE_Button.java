/*
 * Draws a three-image button centred on its position and reports clicks to csui.csuii. touch sets
 * STATE_PRESSED on ACTION_DOWN, onTouch puts the state back to STATE_NORMAL when the finger leaves
 * the button or lifts, and a click fires on ACTION_UP only while the state is still pressed. While
 * isAvailable is false, the disabled image is drawn and touch ignores every event.
 */
package com.android.engine.tools.csui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_Button extends UIE{
	private String fileName_Disabled;
	private String fileName_Normal;
	private String fileName_Pressed;
	
	public Bitmap imgNormal;
	public Bitmap imgPressed;
	public Bitmap imgDisabled;
	
	public static final int STATE_NORMAL = 2;
	public static final int STATE_PRESSED = 3;
	
	public int state; 
	public boolean isAvailable ;
	
	/**
	 * All three keys are read before any image is loaded, so one missing key leaves all three
	 * bitmaps null; the button still starts available and normal.
	 */
	protected UIE_Button(JSONObject jo, CSUI csui){
		super(jo, csui);
		if(joOptions != null){
			try {
				fileName_Disabled = joOptions.getString("disabled");
				fileName_Normal = joOptions.getString("normal");
				fileName_Pressed = joOptions.getString("pressed");
				imgDisabled = csui.resourcePool.getImage(fileName_Disabled);
				imgNormal = csui.resourcePool.getImage(fileName_Normal);
				imgPressed = csui.resourcePool.getImage(fileName_Pressed);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		isAvailable = true;
		state = STATE_NORMAL;
	}

	@Override
	protected void paint(Canvas canvas, Paint paint) {
		float tx = csui.xOffset + x;
		float ty = csui.yOffset + y ; 
		// A state whose image is missing draws nothing.
		if(!isAvailable){
			if(imgDisabled != null) canvas.drawBitmap(imgDisabled, tx-width/2, ty-height/2, paint);
		}else{
			switch(state){
			case STATE_NORMAL:
				if(imgNormal != null) canvas.drawBitmap(imgNormal, tx-width/2, ty-height/2, paint);break;
			case STATE_PRESSED:
				if(imgPressed != null) canvas.drawBitmap(imgPressed, tx-width/2, ty-height/2, paint);break;
			default:
				break;
			}
		}
		
	}

	@Override
	protected void touch(MotionEvent me) {
		if(isAvailable){
			if(me.getAction() == MotionEvent.ACTION_DOWN){
				state = STATE_PRESSED;
			}else if(me.getAction() == MotionEvent.ACTION_UP){
				// A drag off the button has already reset the state in onTouch, so lifting outside
				// it reports no click.
				if(state == STATE_PRESSED)
					csui.csuii.onButtonClickedEvent(name, this);
			}
		}
	}
	
	@Override
	protected boolean onTouch(MotionEvent me){
		// super.onTouch runs before the resets below, so anything it does with an ACTION_UP still
		// sees STATE_PRESSED.
		boolean ret = super.onTouch(me);
		
		if(me.getAction() == MotionEvent.ACTION_MOVE){
			if(!isPointIn(me.getX(), me.getY())){
				state = STATE_NORMAL;
			}
		}else  if(me.getAction() == MotionEvent.ACTION_UP){
			state = STATE_NORMAL;
		}
		return ret;
	}

}
