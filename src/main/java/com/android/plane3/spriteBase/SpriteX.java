/*
 * Animates one sprite over a shared SpriteData: setAction picks the frame list, each paint or
 * paintRotate draws the frame it points at and then advances through nextTick, and
 * isFrameCollidesWith tests the boxes of both sprites' current frames at their positions. Every
 * frame lookup goes through frameNumber, so an action missing from the data makes the sprite draw
 * nothing, keep still and collide with nothing.
 */
package com.android.plane3.spriteBase;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.android.engine.tools.Render;

/**
 * One animated sprite over a SpriteData: its position, current action and frame. Each paint call
 * draws the current frame and moves the animation one tick; a frame is held for changemax ticks.
 */
public class SpriteX {
	public int xSprite;
	public int ySprite;
	private SpriteData data;
	private int action;
	private int frameIndex;
	private int tick;
	/**
	 * Ticks a frame is held; 0 and 1 both advance every tick, because tick is raised before the
	 * comparison.
	 */
	private int changemax = 1;
	private boolean playOver;

	public SpriteX(SpriteData data) {
		this.data = data;
	}

	public int getX() {
		return xSprite;
	}

	public int getY() {
		return ySprite;
	}

	public void setPosition(int x, int y) {
		xSprite = x;
		ySprite = y;
	}

	/** Starts action a from its first frame, also when a is the current action. */
	public void setAction(int a) {
		action = a;
		frameIndex = 0;
		tick = 0;
		playOver = false;
	}

	public int getAction() {
		return action;
	}

	/** Each frame is held for n ticks. */
	public void setchangemax(int n) {
		changemax = n;
	}

	/**
	 * True from the tick at which the action's last frame has been held its ticks, when the action
	 * starts over, until the next tick.
	 */
	public boolean getActionPlayOver() {
		return playOver;
	}

	/** The current frame's number in the SpriteData, or -1 where the action has no frames. */
	private int frameNumber() {
		if (action >= data.actions.length || data.actions[action].length == 0) {
			return -1;
		}
		return data.actions[action][frameIndex];
	}

	private int[] frame() {
		int f = frameNumber();
		return f < 0 ? null : data.frames[f];
	}

	private int[][] frameBoxes() {
		int f = frameNumber();
		return f < 0 ? new int[0][] : data.boxes[f];
	}

	public int getFrameWidth() {
		int[] f = frame();
		return f == null ? 0 : f[2];
	}

	public int getFrameHeight() {
		int[] f = frame();
		return f == null ? 0 : f[3];
	}

	public void paint(Canvas canvas) {
		paint(canvas, xSprite, ySprite);
	}

	/** Draws the current frame as if the sprite stood at (x, y). */
	public void paint(Canvas canvas, int x, int y) {
		int[] f = frame();
		if (f != null) {
			Render.drawImageClip(canvas, data.image, x + f[4], y + f[5], f[0], f[1], f[2], f[3], 0);
		}
		// Every draw call is one tick, so drawing a sprite twice a frame runs its animation twice
		// as fast.
		nextTick();
	}

	/** Draws the current frame centred on (x, y), turned clockwise by degrees. */
	public void paintRotate(Canvas canvas, int x, int y, int degrees) {
		int[] f = frame();
		if (f != null && data.image != null) {
			canvas.save();
			// The frame is centred on (x, y), ignoring its dx and dy offsets; save and restore
			// keep the turn off later drawing.
			canvas.rotate(degrees, x, y);
			int left = x - f[2] / 2;
			int top = y - f[3] / 2;
			canvas.drawBitmap(data.image, new Rect(f[0], f[1], f[0] + f[2], f[1] + f[3]),
					new Rect(left, top, left + f[2], top + f[3]), Render.paint);
			canvas.restore();
		}
		nextTick();
	}

	private void nextTick() {
		// Cleared first so the flag lasts one tick. With an action of eight entries and changemax
		// 1, the eighth call moves frameIndex to 8, wraps it to 0 and sets the flag.
		playOver = false;
		if (frame() == null) {
			return;
		}
		tick++;
		if (tick >= changemax) {
			tick = 0;
			frameIndex++;
			if (frameIndex >= data.actions[action].length) {
				frameIndex = 0;
				playOver = true;
			}
		}
	}

	/**
	 * Whether collision box `box` of this sprite's current frame, placed at its position, meets box
	 * `otherBox` of the other's current frame; false where a frame has no such box. With touching
	 * true, boxes that only share an edge meet too.
	 */
	public boolean isFrameCollidesWith(SpriteX other, int box, int otherBox, boolean touching) {
		int[][] mine = frameBoxes();
		int[][] theirs = other.frameBoxes();
		if (box >= mine.length || otherBox >= theirs.length) {
			return false;
		}
		// Boxes are offsets from each sprite's position; box {-24, -44, 48, 40} at x 100 spans 76
		// to 124, and a right edge equal to the other's left edge meets only when touching is
		// true.
		int ax = xSprite + mine[box][0], ay = ySprite + mine[box][1];
		int bx = other.xSprite + theirs[otherBox][0], by = other.ySprite + theirs[otherBox][1];
		int aRight = ax + mine[box][2], aBottom = ay + mine[box][3];
		int bRight = bx + theirs[otherBox][2], bBottom = by + theirs[otherBox][3];
		if (touching) {
			return ax <= bRight && bx <= aRight && ay <= bBottom && by <= aBottom;
		}
		return ax < bRight && bx < aRight && ay < bBottom && by < aBottom;
	}
}
