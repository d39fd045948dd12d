/*
 * Draws a digit string from an atlas image, one clipped cell per character, as a row centred on
 * the element's position. drawImageNumber works out each cell centre and its source slice, and
 * drawImageClip shows that slice through a clip rectangle. Touch events go to
 * onLabelAtlasTouchEvent.
 */
package com.android.engine.tools.csui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UIE_LabelAtlas extends UIE {
	protected String charMapFileName;
	protected Bitmap charMap;

	private int itemHeight;
	private int itemWidth;
	protected int startCharMap;
	public String stringValue = "";

	protected UIE_LabelAtlas(JSONObject jo, CSUI csui) {
		super(jo, csui);
		if (joOptions != null) {
			try {
				charMapFileName = joOptions.getString("charMapFile");
				itemHeight = joOptions.getInt("itemHeight");
				itemWidth = joOptions.getInt("itemWidth");
				startCharMap = joOptions.getInt("startCharMap");
				stringValue = joOptions.getString("stringValue");

				charMap = csui.resourcePool.getImage(charMapFileName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void paint(Canvas canvas, Paint paint) {
		drawImageNumber(canvas, charMap, stringValue, (int) (x + csui.xOffset),
				(int) (y + csui.yOffset), itemWidth, itemHeight,
				0, paint);
	}

	@Override
	protected void touch(MotionEvent me) {
		csui.csuii.onLabelAtlasTouchEvent(me, name, this);
	}

	protected void drawImageNumber(Canvas g, Bitmap img, String number, int x,
			int y, int w, int h, int space, Paint paint) {
		// This centres the row on x. For "123" with w=10 and space=0, cellX = x-10, so the glyph
		// centres are x-10, x and x+10.
		int cellX = x - ((number.length() - 1) * (w + space) >> 1);

		for (int i = 0; i < number.length(); ++i) {
			// A character selects its slice by its distance from '0', with slices itemWidth apart;
			// '3' with w=10 reads from atlas column 30.
			int digit = number.charAt(i) - '0';

			drawImageClip(g, img, cellX, y, digit * w, 0, w, h, paint);
			cellX += (w + space);
		}
	}

	protected void drawImageClip(Canvas canvas, Bitmap img, int x, int y,
			int cx, int cy, int cw, int ch, Paint paint) {
		if (img == null) {
			return;
		}
		boolean valid = true;

		// A cell wider or taller than the whole atlas is skipped.
		if (cw > img.getWidth())
			valid = false;
		else if (ch > img.getHeight())
			valid = false;

		if (valid) {

			int tx = x - (cw >> 1);
			int ty = y - (ch >> 1);

			canvas.save();
			canvas.clipRect(tx, ty, tx + cw, ty + ch);
			// Shifting the bitmap left by cx puts atlas column cx at the cell's left edge; with
			// x=100, cw=10 and cx=30, tx is 95 and the bitmap is drawn at 65.
			canvas.drawBitmap(img, tx - cx, ty - cy, paint);
			// This gives back the clip from before the cell, so later drawing is not confined
			// to the cell.
			canvas.restore();
		}
	}

}
