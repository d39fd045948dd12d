/*
 * Shows wrapped, vertically scrollable text clipped to the element box. The first paint wraps text
 * with getStringSub at fontSize and keeps the lines in subs. Each paint then records their total
 * height in subsHeight, which touch uses to clamp scrollY while a drag moves the text. Every touch
 * event is also passed to onTextAreaTouchEvent.
 */
package com.android.engine.tools.csui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_TextArea extends UIE{
	public String text = "";
	public int hAlignment;
	public int vAlignment;
	public int fontSize;
	public int areaWidth;
	public int areaHeight;

	private String[] subs = null;
	
	private float 	moveY;
	private float 	downY;
	private float 	upY;
	
	private float subsHeight;
	
	private float scrollY;

	protected UIE_TextArea(JSONObject jo, CSUI csui){
		super(jo, csui);
		subs = null;
		if (joOptions != null) {
			try {
				areaHeight = joOptions.getInt("areaHeight");
				areaWidth = joOptions.getInt("areaWidth");
				fontSize = joOptions.getInt("fontSize");
				text = joOptions.getString("text");
				hAlignment = joOptions.getInt("hAlignment");
				vAlignment = joOptions.getInt("vAlignment");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void paint(Canvas canvas, Paint paint) {
		float tx = x + csui.xOffset;
		float ty = y + csui.yOffset;
		Paint.Style oldStyle = paint.getStyle();
		float oldTextSize = paint.getTextSize();
		paint.setTextSize(fontSize);
		canvas.clipRect(new Rect((int) tx - width / 2, (int) ty - height / 2,
								(int) tx + width / 2, (int) ty + height / 2));
		
		// subs is only assigned in the constructor and here, so later changes to text or fontSize
		// are not re-wrapped.
		if(subs == null)
			subs = getStringSub(paint, text, areaWidth);
		if(subs != null){
			for (int i = 0; i < subs.length; i++) {
				// Line i has its baseline (i+1) text heights below the top of the area, offset by
				// scrollY, so a negative scrollY lifts the lines.
				canvas.drawText(subs[i], tx - areaWidth / 2, ty - areaHeight/2
						+ (i + 1) * paint.getTextSize() + scrollY, paint);
			}
		}
		subsHeight = subs.length * paint.getTextSize();
		paint.setTextSize(oldTextSize);
		paint.setStyle(oldStyle);
	}

	@Override
	protected void touch(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			downY = me.getY();
			// moveY is the reference for the next ACTION_MOVE, which adds only the movement since
			// the previous event.
			moveY = downY;
		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			upY = me.getY();
		} else if (me.getAction() == MotionEvent.ACTION_MOVE) {
			// scrollY is kept within [-(subsHeight - areaHeight + 10), 0]. For example, 10 lines
			// of 20 (200) in a 150-high area bottom out at -60. Text that fits stays at 0.
			scrollY += me.getY() - moveY;
			if (scrollY > 0.0f)
				scrollY = 0.0f;
			else if(scrollY < Math.min(0.0f, - (subsHeight - areaHeight + 10.0f))){
				scrollY = Math.min(0.0f, - (subsHeight - areaHeight + 10.0f));
			}
			moveY = me.getY();
		}
		csui.csuii.onTextAreaTouchEvent(me, name, this);
	}

	// Splits the text into lines that fit into the given width.
	protected static String[] getStringSub(Paint p, String txSrc, int width) {
		String tx = txSrc;
		Vector<String> lines = new Vector<String>();
		int cut = 1;
		while (!tx.equals("")) {
			int newline = tx.indexOf('\n');
			// A line before the newline that is too wide, or a newline at index 0, goes to the
			// width fit below instead.
			if ((newline > 0)
					&& (p.measureText(tx.substring(0, newline)) < width)) {
				lines.addElement(tx.substring(0, newline));
				tx = tx.substring(newline + 1);
				cut = newline + 1;
			} else {
				// cut carries over from the previous line as the starting guess and is then stepped
				// down (to no less than one character) or up until it fits.
				if (cut >= tx.length()) {
					cut = tx.length();
				}
				if (p.measureText(tx.substring(0, cut)) > width) {
					// The loop stops at one character, so a glyph wider than the area still forms
					// its own line, and each pass shortens tx.
					while ((cut > 1)
							&& (p.measureText(tx.substring(0, cut)) > width)) {
						cut--;
					}
				} else {
					// With width 50 and every character 10 wide, cut grows from 1 to 5, because
					// five characters measure exactly 50.
					while ((cut < tx.length())
							&& (p.measureText(tx.substring(0, cut + 1)) <= width)) {
						cut++;
					}
				}
				lines.addElement(tx.substring(0, cut));
				tx = tx.substring(cut);
			}
		}

		String[] result = new String[lines.size()];
		for (int k = 0; k < result.length; k++) {
			// Trimming strips the whitespace at each end of a line, such as a space left at a wrap
			// point.
			result[k] = lines.elementAt(k).trim();
		}
		return result;
	}

}
