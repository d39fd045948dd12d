/*
 * Abstract base for one UI element built from a JSON node. It reads layout fields from "options"
 * and creates child elements from "children" according to their "classname". onPaint applies flip,
 * rotation, scale, opacity and color around the subclass's paint, then undoes them. onTouch
 * hit-tests and then calls the subclass's touch. Positions act as element centres in a top-down
 * coordinate system, and the offsets come from the shared CSUI.
 */
package com.android.engine.tools.csui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UIE implements Comparator<UIE>{
	public String name;
	public boolean visible;
	public int x;
	public int y;
	public int zOrder;
	public int width;
	public int height;
	public double rotation;
	public boolean flipX;
	public boolean flipY;
	public int color;
	public int opacity;
	public double scaleX;
	public double scaleY;
	public boolean touchable;
	
	protected CSUI csui = null;
	protected String classType;
	
	protected UIE[] children = null;
	
	/**
	 * Requires csui.designHeight to be set already, because y is flipped against it.
	 */
	public UIE(JSONObject jo, CSUI _csui){
		csui = _csui;
		
		joOptions = null;
		jaChildren = null;
		
		try {
			joOptions = jo.getJSONObject("options");
		} catch (JSONException e) {
			joOptions = null;
		}
		try {
			jaChildren = jo.getJSONArray("children");
		} catch (JSONException e) {
			jaChildren = null;
		}
		
		if(joOptions !=null){
			// All options are read in one try, so a missing key stops reading there and leaves
			// later fields at their defaults. For example, with no "rotation", scaleX stays 0 and
			// visible stays false, so the element is never painted.
			try{
				name = joOptions.getString("name");
				classType = joOptions.getString("classType");
				zOrder = joOptions.getInt("ZOrder");
				int colorR = joOptions.getInt("colorR");
				int colorG = joOptions.getInt("colorG");
				int colorB = joOptions.getInt("colorB");
				flipX = joOptions.getBoolean("flipX");
				flipY = joOptions.getBoolean("flipY");
				width = joOptions.getInt("width");
				height = joOptions.getInt("height");
				opacity = joOptions.getInt("opacity");
				color = getColorFromRGB(colorR, colorG, colorB, opacity);
				rotation = joOptions.getDouble("rotation");
				scaleX = joOptions.getDouble("scaleX");
				scaleY = joOptions.getDouble("scaleY");
				touchable = joOptions.getBoolean("touchAble");
				visible = joOptions.getBoolean("visible");
				x = joOptions.getInt("x");
				y = joOptions.getInt("y");
				// Turns bottom-up design y into top-down canvas y: with designHeight 640, y 100
				// becomes 540.
				y = csui.designHeight - y;
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		
		ArrayList<UIE> childrenList = new ArrayList<UIE>();
		
		if(jaChildren!=null){
			// JSONArray.isNull is true past the end and for a JSON null, so the loop stops at the
			// end of the array or at the first null entry.
			for (int i = 0; !jaChildren.isNull(i); ++i) {
				JSONObject tempJo = null;
				try {
					tempJo = jaChildren.getJSONObject(i);
				} catch (JSONException e) {
					continue;
				}
				String className = null;
				if(tempJo !=null)
				try {
					className = tempJo.getString("classname");
				} catch (JSONException e) {
				}
				if(className ==null || className.equals("null")){
					continue;
				}
				// TextButton、Slider、ScrollView、TextField 不创建
				if(className.equals("Panel")){
					childrenList.add(new UIE_Panel(tempJo, _csui));
				}else if(className.equals("TextButton")||className.equals("Slider")){

				}else if(className.equals("TextArea")){
					childrenList.add(new UIE_TextArea(tempJo, _csui));
				}else if(className.equals("Label")){
					childrenList.add(new UIE_Label(tempJo, _csui));
				}else if(className.equals("ScrollView")||className.equals("TextField")){
				
				}else if(className.equals("ImageView")){
					childrenList.add(new UIE_ImageView(tempJo, _csui));
				}else if(className.equals("LabelAtlas")){
					childrenList.add(new UIE_LabelAtlas(tempJo, _csui));
				}else if(className.equals("Button")){
					childrenList.add(new UIE_Button(tempJo, _csui));
				}else{
					// Unrecognized class names are printed and skipped.
					System.out.println("出现了无法识别的类型");
				}
			}
			// children stays null for nodes with no "children" array, and findChild expects it to
			// be non-null.
			children = childrenList.toArray(new UIE[0]);
			// Sorts by ascending zOrder. Arrays.sort on objects is stable, so children with equal
			// zOrder keep their JSON order.
			Arrays.sort(children, this);
		}
	}
	
	protected void onPaint(Canvas canvas, Paint paint){
		if(visible){
			// save/restore limits the scale and rotation to this element. Paint is not covered by
			// restore, so its alpha and color are saved and put back separately.
			canvas.save();
		
			float drawX = x+csui.xOffset;
			float drawY = y+csui.yOffset;
		
			int fX = 1;
			int fY = 1;
			if(flipX){fX=-1;}
			if(flipY){fY=-1;}
			// A value of -1 mirrors the element about its own draw point instead of about the
			// canvas origin.
			canvas.scale(fX, fY, drawX, drawY);
			if(rotation!=0){
				// The cast drops the fraction of the angle: 45.7 becomes 45 degrees.
				canvas.rotate((int)(rotation), drawX, drawY);
			}
			
			int oldAlpha = paint.getAlpha();
			if(opacity<255){
				paint.setAlpha(opacity);
			}
			if(scaleX!=1||scaleY!=1){
				canvas.scale((float)scaleX, (float)scaleY, drawX, drawY);
				
			}
			
			int oldColor = paint.getColor();
			// setColor also replaces the alpha with the opacity packed into color, so this
			// overrides the setAlpha above.
			paint.setColor(color);
			
			paint(canvas, paint);
			canvas.restore();
			
			paint.setAlpha(oldAlpha);
			paint.setColor(oldColor);
		}
	}
	
	protected boolean onTouch(MotionEvent event){
		if(touchable){
			// Uses the event coordinates exactly as given. CSUI.onTouch with scale arguments
			// converts them to design units first.
			if(isPointIn(event.getX(), event.getY())){
				touch(event);
				return true;
			}
		}
		return false;
	}
	
	protected abstract void paint(Canvas canvas, Paint paint);	
	protected abstract void touch(MotionEvent event);
	
	////////////////////////////////////////////////////////ToShort//////////////////////////////////////////////////////////////////////
	
	JSONObject joOptions = null;
	JSONArray jaChildren = null;
	
	
	public static int getColorFromRGB(int r, int g, int b,int a){
		// Shift binds tighter than &, so this masks a<<24. For r 255, g 128, b 0, a 255 the result
		// is 0xFFFF8000. Values above 255 spill into the next channel.
		int result = 0xFF000000 & a<<24;
		result |= r<<16;
		result |= g<<8;
		result |= b<<0;
		return result;
	}
	
	protected boolean isPointIn(float _x, float _y){
		// Treats x and y as the centre. With x 200, width 100 and no offset, it hits from 150 to
		// 250. width/2 is integer division.
		return(Math.abs(_x-(x+csui.xOffset))<=width/2 && Math.abs(_y-(y+csui.yOffset))<=height/2);
	}
	
	@Override
	public int compare(UIE lhs, UIE rhs) {
		return lhs.zOrder<rhs.zOrder?-1:
			lhs.zOrder>rhs.zOrder?1:0;
	}
	
	/**
	 * Looks only at direct children, in sorted zOrder order, and returns the first one whose name
	 * matches.
	 */
	public UIE findChild(String name){
		for (int i =0; i<children.length; ++i) {
			if(children[i].name.equals(name)){
				return children[i];
			}
		}
		return null;
	}
}
