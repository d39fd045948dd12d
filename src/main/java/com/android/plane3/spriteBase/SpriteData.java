/*
 * Parses a text sprite description from the assets into int arrays that SpriteX indexes while
 * drawing and colliding. Each frame line adds its rectangle to frames and its boxes to boxes in
 * the same step, so both arrays always share frame numbers; action lines store their numbers as
 * written.
 */
package com.android.plane3.spriteBase;

import android.graphics.Bitmap;

import com.android.engine.tools.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The frames and actions of one sprite sheet, read from a ".sprite" asset, together with the
 * sheet's image. Several SpriteX may share one SpriteData.
 * <p>
 * The file is plain text, one entry a line; blank lines and lines starting with '#' are skipped:
 * <pre>
 * frame sx sy w h dx dy [bx by bw bh]...
 * action f f f ...
 * </pre>
 * A frame is the cut (sx, sy, w, h) of the image, drawn with its top-left corner at (dx, dy) from
 * the sprite's position, followed by its collision boxes, each (bx, by, bw, bh) from the sprite's
 * position too. Frames are numbered from 0 in the order they are given. An action lists the
 * frames it plays, in order; actions are numbered from 0 in the order they are given.
 */
public class SpriteData {
	public Bitmap image;
	/** frames[i] = {sx, sy, w, h, dx, dy} */
	public int[][] frames;
	/** boxes[i] holds the collision boxes of frame i, each {bx, by, bw, bh} */
	public int[][][] boxes;
	/** actions[a] holds the frame numbers of action a */
	public int[][] actions;

	public SpriteData(String spriteFile, Bitmap image) {
		this.image = image;
		ArrayList<int[]> frameList = new ArrayList<int[]>();
		ArrayList<int[][]> boxList = new ArrayList<int[][]>();
		ArrayList<int[]> actionList = new ArrayList<int[]>();
		InputStream is = Util.readInputStreamFromAssets(spriteFile);
		// A missing asset leaves all three arrays empty rather than null.
		if (is != null) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// A blank line splits to one empty word, which, like a '#' line or any other
					// first word, matches neither keyword and is skipped.
					String[] words = line.trim().split("\\s+");
					if (words[0].equals("frame")) {
						int[] v = numbers(words);
						frameList.add(new int[] { v[0], v[1], v[2], v[3], v[4], v[5] });
						// Boxes take four numbers each after the six frame numbers; 14 numbers
						// give two boxes, and one to three leftover numbers are ignored.
						int[][] frameBoxes = new int[(v.length - 6) / 4][];
						for (int b = 0; b < frameBoxes.length; b++) {
							frameBoxes[b] = new int[] { v[6 + b * 4], v[7 + b * 4], v[8 + b * 4], v[9 + b * 4] };
						}
						boxList.add(frameBoxes);
					} else if (words[0].equals("action")) {
						actionList.add(numbers(words));
					}
				}
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		frames = frameList.toArray(new int[0][]);
		boxes = boxList.toArray(new int[0][][]);
		actions = actionList.toArray(new int[0][]);
	}

	private static int[] numbers(String[] words) {
		int[] v = new int[words.length - 1];
		for (int i = 0; i < v.length; i++) {
			v[i] = Integer.parseInt(words[i + 1]);
		}
		return v;
	}
}
