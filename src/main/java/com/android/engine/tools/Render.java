/*
 * Draws bitmaps, bitmap cuts, digit-atlas numbers, rectangles, arcs and outlined text onto a
 * Canvas through the one static paint, which setPaint must install before any shape or text is
 * drawn. Every placing method first turns its anchor into a top-left corner with anchorX and
 * anchorY. drawImageNumber places the whole number once and then draws each digit through
 * drawImageClip with anchor 0.
 */
package com.android.engine.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Static drawing helpers over one shared Paint. The anchors are the J2ME Graphics values: HCENTER
 * 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32, combined with |; 0 is the same as TOP|LEFT.
 * The anchor names which point of the drawn box stands at (x, y).
 */
public class Render {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	public static Paint paint;

	public static void setPaint(Paint p) {
		paint = p;
	}

	/**
	 * HCENTER is checked before RIGHT, so HCENTER|RIGHT centres, and an anchor with neither bit,
	 * such as LEFT or 0, keeps x; with x 50 and w 10, RIGHT gives 40 and HCENTER gives 45.
	 */
	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		if ((anchor & RIGHT) != 0) {
			return x - w;
		}
		return x;
	}

	/**
	 * VCENTER wins over BOTTOM the same way, and the half height rounds down, so h 6 centred on 50
	 * starts at 47 and h 5 starts at 48.
	 */
	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		if ((anchor & BOTTOM) != 0) {
			return y - h;
		}
		return y;
	}

	public static void drawImage(Canvas c, Bitmap img, int x, int y, int anchor) {
		if (img == null) {
			return;
		}
		c.drawBitmap(img, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), paint);
	}

	/** Draws the cut (cx, cy, cw, ch) of img; a cut of zero or negative size draws nothing. */
	public static void drawImageClip(Canvas c, Bitmap img, int x, int y, int cx, int cy, int cw, int ch,
			int anchor) {
		if (img == null || cw <= 0 || ch <= 0) {
			return;
		}
		int left = anchorX(x, cw, anchor);
		int top = anchorY(y, ch, anchor);
		c.drawBitmap(img, new Rect(cx, cy, cx + cw, cy + ch), new Rect(left, top, left + cw, top + ch), paint);
	}

	/**
	 * Draws number with the digit glyphs of atlas, which holds 0 to 9 side by side, each w wide and
	 * h high, left to right with space pixels between digits; the anchor places the whole number.
	 * With drawZero false a number of 0 draws nothing.
	 */
	public static void drawImageNumber(Canvas c, Bitmap atlas, int number, int x, int y, int w, int h,
			int space, boolean drawZero, int anchor) {
		if (atlas == null || (number == 0 && !drawZero)) {
			return;
		}
		String digits = String.valueOf(Math.abs(number));
		// Spacing counts only between digits: 305 with w 4 and space 2 is 3 * 6 - 2 = 16 wide, so
		// HCENTER at 50 starts it at 42.
		int left = anchorX(x, digits.length() * (w + space) - space, anchor);
		int top = anchorY(y, h, anchor);
		for (int i = 0; i < digits.length(); i++) {
			// Digit d is the cut from column d * w of the atlas's top row; the sign was dropped by
			// Math.abs, so -305 draws as 305.
			drawImageClip(c, atlas, left + i * (w + space), top, (digits.charAt(i) - '0') * w, 0, w, h, 0);
		}
	}

	private static void drawShape(Canvas c, int x, int y, int w, int h, int argb, Paint.Style style) {
		int oldColor = paint.getColor();
		Paint.Style oldStyle = paint.getStyle();
		paint.setColor(argb);
		paint.setStyle(style);
		c.drawRect(x, y, x + w, y + h, paint);
		paint.setColor(oldColor);
		paint.setStyle(oldStyle);
	}

	public static void drawFill(Canvas c, int x, int y, int w, int h, int argb) {
		drawShape(c, x, y, w, h, argb, Paint.Style.FILL);
	}

	/** The outline of the rectangle. */
	public static void drawRect(Canvas c, int x, int y, int w, int h, int argb) {
		drawShape(c, x, y, w, h, argb, Paint.Style.STROKE);
	}

	/** A filled arc of the oval in the given box, from start degrees over sweep degrees. */
	public static void drawArc(Canvas c, int left, int top, int right, int bottom, int start, int sweep,
			boolean useCenter, int argb) {
		int oldColor = paint.getColor();
		// Only the colour is swapped: the arc takes the paint's current fill or stroke style, and
		// useCenter closes it through the oval's centre.
		paint.setColor(argb);
		c.drawArc(new RectF(left, top, right, bottom), start, sweep, useCenter, paint);
		paint.setColor(oldColor);
	}

	/** Text in colour with a one-pixel outline in strokeColour; the anchor places the text's box. */
	public static void drawStringEffectStroke(Canvas c, String text, int x, int y, int colour,
			int strokeColour, int anchor) {
		if (text == null) {
			return;
		}
		int oldColor = paint.getColor();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int left = anchorX(x, (int) paint.measureText(text), anchor);
		// The box is descent minus ascent high, ascent being negative, and the baseline sits
		// -ascent below its top; ascent -15 and descent 4 with VCENTER at 100 give top 91 and
		// baseline 106.
		int baseline = anchorY(y, fm.descent - fm.ascent, anchor) - fm.ascent;
		paint.setColor(strokeColour);
		c.drawText(text, left - 1, baseline, paint);
		c.drawText(text, left + 1, baseline, paint);
		c.drawText(text, left, baseline - 1, paint);
		c.drawText(text, left, baseline + 1, paint);
		paint.setColor(colour);
		c.drawText(text, left, baseline, paint);
		paint.setColor(oldColor);
	}

	public static void recycle(Bitmap img) {
		if (img != null && !img.isRecycled()) {
			img.recycle();
		}
	}
}
