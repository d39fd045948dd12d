/*
 * Checks the drawing, sprite, text and layout code the game rests on, each against a small case
 * whose result can be worked out by hand. Drawing tests paint into out, a 200 x 400 bitmap that
 * stays transparent until drawn on, and read pixels back with box and blank. Sprite tests read
 * sprite files from the assets, and layout tests feed CSUI json built here through the ui helper,
 * recording clicks in clicks. JUnit makes a new instance, and so a fresh out, for each test.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.android.engine.tools.Render;
import com.android.engine.tools.Util;
import com.android.engine.tools.csui.CSUI;
import com.android.engine.tools.csui.CSUII;
import com.android.engine.tools.csui.UIE_Button;
import com.android.engine.tools.csui.UIE_ImageView;
import com.android.engine.tools.csui.UIE_Label;
import com.android.engine.tools.csui.UIE_LabelAtlas;
import com.android.engine.tools.csui.UIE_TextArea;
import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Rules of the engine the game draws, animates, collides and lays out with. */
public class EngineRulesTest extends GameTestBase {
	private final Bitmap out = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
	private final Canvas c = new Canvas(out);

	@Before
	public void start() {
		launch();
	}

	private static Bitmap solid(int w, int h, int colour) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		return b;
	}

	/** The w x h box at (x, y) has colour at its corners and not just outside them. */
	private void box(int x, int y, int w, int h, int colour) {
		// Only two opposite corners are checked inside, and one pixel past the left, top, right
		// and bottom edges outside, so the placement is exact but the inside is sampled, not
		// scanned.
		String at = " box " + x + "," + y;
		assertEquals(at, colour, out.getPixel(x, y));
		assertEquals(at, colour, out.getPixel(x + w - 1, y + h - 1));
		assertNotEquals(at, colour, out.getPixel(x - 1, y));
		assertNotEquals(at, colour, out.getPixel(x, y - 1));
		assertNotEquals(at, colour, out.getPixel(x + w, y + h - 1));
		assertNotEquals(at, colour, out.getPixel(x + w - 1, y + h));
	}

	/**
	 * True when every pixel is still 0, the value a new ARGB_8888 bitmap starts with.
	 */
	private boolean blank() {
		int[] px = new int[out.getWidth() * out.getHeight()];
		out.getPixels(px, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
		for (int p : px) {
			if (p != 0) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void renderAnchorsPlaceTheImageBoxAndNumbersComeFromTheAtlas() {
		Bitmap img = solid(10, 6, Color.RED);
		// Each case is {anchor, expected left, expected top} for a 10 x 6 image at (50, 50): 20 is
		// TOP|LEFT, 3 centres both ways to (45, 47), 17 centres across to 45, 24 is TOP|RIGHT to
		// 40, and 0 acts as top-left.
		int[][] cases = { { 20, 50, 50 }, { 3, 45, 47 }, { 17, 45, 50 }, { 24, 40, 50 }, { 0, 50, 50 } };
		for (int[] k : cases) {
			out.eraseColor(0);
			Render.drawImage(c, img, 50, 50, k[0]);
			box(k[1], k[2], 10, 6, Color.RED);
		}
		// digit d of the atlas is the column d*4..d*4+3, coloured by d
		Bitmap atlas = Bitmap.createBitmap(40, 5, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 5; y++) {
				atlas.setPixel(x, y, Color.rgb(10, 20, 25 * (x / 4)));
			}
		}
		out.eraseColor(0);
		// 3 digits of 4 with 2 between: 16 wide, centred on 50
		Render.drawImageNumber(c, atlas, 305, 50, 10, 4, 5, 2, false, 17);
		box(42, 10, 4, 5, Color.rgb(10, 20, 75));
		box(48, 10, 4, 5, Color.rgb(10, 20, 0));
		box(54, 10, 4, 5, Color.rgb(10, 20, 125));
		out.eraseColor(0);
		// Neither call may leave a pixel anywhere, which blank checks over the whole bitmap.
		Render.drawImageNumber(c, atlas, 0, 50, 10, 4, 5, 2, false, 20);
		Render.drawImageClip(c, atlas, 50, 30, 0, 0, 0, 5, 20);
		assertTrue(blank());
		// Anchor 20 is TOP|LEFT, so with drawZero true the single digit 0 sits at (50, 10).
		Render.drawImageNumber(c, atlas, 0, 50, 10, 4, 5, 2, true, 20);
		box(50, 10, 4, 5, Color.rgb(10, 20, 0));
	}

	@Test
	public void spriteDataReadsFramesBoxesAndActionsInOrder() {
		// With a null image only the text is read, so the asset values alone are checked; action 0
		// of bao.sprite repeats frames 0, 1 and 2 two, two and four times, so each shows for that
		// many ticks.
		SpriteData bao = new SpriteData("xinzeng/bao.sprite", null);
		assertEquals(3, bao.frames.length);
		assertArrayEquals(new int[] { 20, 10, 30, 30, -15, -70 }, bao.frames[1]);
		assertEquals(0, bao.boxes[1].length);
		assertArrayEquals(new int[] { 0, 0, 1, 1, 2, 2, 2, 2 }, bao.actions[0]);
		SpriteData npc = new SpriteData("npc/xiao-1.sprite", null);
		assertArrayEquals(new int[] { -24, -44, 48, 40 }, npc.boxes[0][0]);
		SpriteData x = new SpriteData("menu/x.sprite", null);
		assertArrayEquals(new int[] { 1 }, x.actions[1]);
		// A missing file gives empty arrays, not an exception.
		SpriteData none = new SpriteData("no/such.sprite", null);
		assertEquals(0, none.frames.length + none.actions.length);
	}

	@Test
	public void spriteXHoldsFramesReportsTheWrapAndRestarts() {
		// The sheet is blue with a green 20 x 20 square at (0, 20), so only a correctly cut frame
		// 0 paints the green box.
		Bitmap sheet = Bitmap.createBitmap(90, 40, Bitmap.Config.ARGB_8888);
		sheet.eraseColor(Color.BLUE);
		Canvas cut = new Canvas(sheet);
		cut.clipRect(0, 20, 20, 40);
		cut.drawColor(Color.GREEN);
		SpriteX s = new SpriteX(new SpriteData("xinzeng/bao.sprite", sheet));
		s.setAction(0);
		s.setPosition(50, 100);
		s.paint(c);
		// frame 0 is the cut (0,20,20,20) drawn at the position + (-10,-60)
		box(40, 40, 20, 20, Color.GREEN);
		// one tick per paint: after the 8th the action wraps, reports it once and starts over
		int[] seen = new int[8];
		boolean[] over = new boolean[8];
		// The widths are read after 1 to 8 paints: frameIndex 1 to 7 point at frames 0, 1, 1, 2,
		// 2, 2, 2, which are 20, 30 and 40 wide, and the eighth paint wraps back to frame 0 and
		// raises the flag for that read only.
		for (int i = 0; i < 8; i++) {
			seen[i] = s.getFrameWidth();
			over[i] = s.getActionPlayOver();
			s.paint(c);
		}
		assertArrayEquals(new int[] { 20, 30, 30, 40, 40, 40, 40, 20 }, seen);
		assertArrayEquals(new boolean[] { false, false, false, false, false, false, false, true }, over);
		// The ninth paint cleared the flag again.
		assertFalse(s.getActionPlayOver());
		s.setchangemax(2);
		s.setAction(0);
		int[] held = new int[6];
		// With changemax 2 each entry lasts two paints, so entries 0 and 1, both frame 0, fill
		// four reads before frame 1, 30 wide, appears.
		for (int i = 0; i < 6; i++) {
			held[i] = s.getFrameWidth();
			s.paint(c);
		}
		assertArrayEquals(new int[] { 20, 20, 20, 20, 30, 30 }, held);
		assertEquals(30, s.getFrameWidth());
		s.setAction(0);
		assertEquals(20, s.getFrameWidth());
	}

	@Test
	public void spriteXCollidesByBoxesAtPositions() {
		SpriteData d = new SpriteData("npc/xiao-1.sprite", null);
		SpriteX a = new SpriteX(d), b = new SpriteX(d);
		a.setPosition(100, 100);
		b.setPosition(148, 100); // boxes 76..124 and 124..172 share an edge
		assertTrue(a.isFrameCollidesWith(b, 0, 0, true));
		assertFalse(a.isFrameCollidesWith(b, 0, 0, false));
		b.setPosition(100, 140); // 56..96 over 96..136
		assertTrue(b.isFrameCollidesWith(a, 0, 0, true));
		b.setPosition(90, 90);
		assertTrue(a.isFrameCollidesWith(b, 0, 0, false));
		b.setPosition(149, 100);
		assertFalse(a.isFrameCollidesWith(b, 0, 0, true));
		b.setPosition(100, 100);
		// a's frame has a single box, so index 1 is out of range and never collides.
		assertFalse(a.isFrameCollidesWith(b, 1, 0, true));
		SpriteX noBox = new SpriteX(new SpriteData("xinzeng/bao.sprite", null));
		noBox.setPosition(100, 100);
		// The first frame of bao.sprite has no box 0, so there is no collision even at the same
		// position.
		assertFalse(a.isFrameCollidesWith(noBox, 0, 0, true));
		SpriteX missing = new SpriteX(new SpriteData("no/such.sprite", null));
		assertFalse(missing.isFrameCollidesWith(a, 0, 0, true));
		// Without actions the sprite draws nothing and out stays blank.
		missing.paint(c);
		assertTrue(blank());
	}

	@Test
	public void utilRectanglesAreInclusiveAndTextSplitsToWidth() {
		// The rectangle arguments are x, y, width, height: (40, 60) on the right and bottom edges
		// is inside, one pixel past them is not.
		assertTrue(Util.isPointInclusionRect(10, 20, 10, 20, 30, 40));
		assertTrue(Util.isPointInclusionRect(40, 60, 10, 20, 30, 40));
		assertFalse(Util.isPointInclusionRect(9, 20, 10, 20, 30, 40));
		assertFalse(Util.isPointInclusionRect(40, 61, 10, 20, 30, 40));
		// Rectangles that only share the edge at 10 intersect; a one-pixel gap does not.
		assertTrue(Util.isRectIntersectRect(0, 0, 10, 10, 10, 10, 5, 5));
		assertTrue(Util.isRectIntersectRect(0, 0, 10, 10, 2, 2, 3, 3));
		assertFalse(Util.isRectIntersectRect(0, 0, 10, 10, 11, 0, 5, 5));
		assertFalse(Util.isRectIntersectRect(0, 0, 10, 10, 0, 11, 5, 5));

		String text = "abcdefghijklmnopqrstuvwxyz0123456789";
		String[] lines = Util.getStringSub(Render.paint, text, 50);
		assertTrue(lines.length > 1);
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			// Every line fits the 50-pixel width, and every line but the last would overflow with
			// the next character of the text, so lines are as long as they can be; joined, they
			// give back the text.
			assertTrue(lines[i], Render.paint.measureText(lines[i]) <= 50);
			all.append(lines[i]);
			if (i < lines.length - 1) {
				assertTrue(Render.paint.measureText(lines[i] + text.charAt(all.length())) > 50);
			}
		}
		assertEquals(text, all.toString());
		// Both \r\n and \n break a line even when it fits, and the break characters are dropped.
		assertArrayEquals(new String[] { "ab", "cd" }, Util.getStringSub(Render.paint, "ab\r\ncd", 200));
		assertArrayEquals(new String[] { "ab", "cd" }, Util.getStringSub(Render.paint, "ab\ncd", 200));
		assertEquals("cd", Util.readLineFromString("ab\ncd", 1));
		assertEquals("ab", Util.readLineFromString("ab", 0));

		assertEquals("x", Util.readTextFromString("a[x]b", "[", "]", 0));
		// Text between the markers is trimmed, and the start marker is found even after an earlier
		// end marker.
		assertEquals("help", Util.readTextFromString("x!![Control] help !!y", "[Control]", "!!", 0));
		assertEquals("x", Util.readTextFromString("a[xy]b", "[", "]", 1));
		// Empty markers give the whole text trimmed, and a missing start or end marker gives an
		// empty string.
		assertEquals("a b", Util.readTextFromString(" a b ", "", "", 0));
		assertEquals("", Util.readTextFromString("a[x", "[", "]", 0));
		assertEquals("", Util.readTextFromString("ax]", "[", "]", 0));
	}

	private static String opt(String name, int z, int x, int y) {
		// Options common to every widget: a 120 x 56 box at (x, y), with y measured up from the
		// bottom of the 800-high design, as the test below checks.
		return "\"name\":\"" + name + "\",\"classType\":\"U\",\"ZOrder\":" + z
				+ ",\"colorR\":255,\"colorG\":255,\"colorB\":255,\"flipX\":false,\"flipY\":false,"
				+ "\"width\":120,\"height\":56,\"opacity\":255,\"rotation\":0,\"scaleX\":1,\"scaleY\":1,"
				+ "\"touchAble\":true,\"visible\":true,\"x\":" + x + ",\"y\":" + y;
	}

	/**
	 * The two buttons at the same spot differ only in ZOrder and image; the image view's options
	 * end after ZOrder, and the slider has no options at all.
	 */
	private static final String LAYOUT = "{\"designWidth\":480,\"designHeight\":800,\"widgetTree\":"
			+ "{\"classname\":\"Panel\",\"options\":{" + opt("Panel", 0, 240, 400) + ",\"backGroundImage\":\"null\"},"
			+ "\"children\":["
			+ "{\"classname\":\"Button\",\"options\":{" + opt("top", 2, 100, 700)
			+ ",\"disabled\":\"null\",\"normal\":\"ui/fh_n.png\",\"pressed\":\"ui/fh_n.png\"}},"
			+ "{\"classname\":\"Button\",\"options\":{" + opt("low", 1, 100, 700)
			+ ",\"disabled\":\"null\",\"normal\":\"ui/fh_p.png\",\"pressed\":\"ui/fh_p.png\"}},"
			+ "{\"classname\":\"ImageView\",\"options\":{\"name\":\"half\",\"classType\":\"U\",\"ZOrder\":3,"
			+ "\"fileName\":\"null\"}},{\"classname\":\"Slider\"}]}}";

	private final List<String> clicks = new ArrayList<String>();

	private boolean touch(CSUI ui, int action, float x, float y, float scale) {
		// After onTouch the event must still report the x it was made with, even when scale is 2.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		boolean hit = ui.onTouch(e, scale, scale);
		assertEquals(x, e.getX(), 0);
		e.recycle();
		return hit;
	}

	/** A CSUI over the layout json as if read from file, its clicks and image touches in clicks. */
	private CSUI ui(String file, final String json) {
		CSUII listener = new CSUII() {
			public void onButtonClickedEvent(String name, UIE_Button button) {
				clicks.add(name);
			}
			public void onImageViewTouchEvent(MotionEvent m, String name, UIE_ImageView v) {
				clicks.add(name);
			}
			public void onLabelTouchEvent(MotionEvent m, String name, UIE_Label l) {}
			public void onLabelAtlasTouchEvent(MotionEvent m, String name, UIE_LabelAtlas l) {}
			public void onTextAreaTouchEvent(MotionEvent m, String name, UIE_TextArea t) {}
		};
		// loadAnsi is overridden to return json, so no layout file is read, while the file name
		// still sets the folder image names are read from.
		return new CSUI(file, listener, activity) {
			@Override
			protected String loadAnsi(String path) {
				return json;
			}
		};
	}

	@Test
	public void csuiReadsTheLayoutAndHitTestsWithOffsetsTopmostFirst() {
		CSUI ui = ui("menu/rules.json", LAYOUT);
		UIE_Button top = ui.getButton("top");
		assertEquals(100, top.y); // 700 from the bottom of 800
		assertNotNull(top.imgNormal); // relative to the layout's folder, menu/
		assertNull(top.imgDisabled);
		UIE_ImageView half = ui.getImageView("half");
		assertEquals(3, half.zOrder);
		assertEquals(0, half.width); // reading stopped at the missing colorR
		assertFalse(half.visible || half.touchable);
		assertNull(half.image);

		// painted with offsets: centre (100+28, 100+225), the higher zOrder on top
		ui.paint(new Canvas(out), Render.paint, 28, 225);
		// The centre (128, 325) is pixel (60, 28) of either button's image, and it must show the
		// top button's.
		assertEquals(top.imgNormal.getPixel(60, 28), out.getPixel(128, 325));
		assertNotEquals(ui.getButton("low").imgNormal.getPixel(60, 28), out.getPixel(128, 325));
		// the hit test uses the same offsets, edges inclusive, and scales back to design space
		assertTrue(touch(ui, MotionEvent.ACTION_DOWN, 2 * 188, 2 * 353, 2));
		// With scale 2, (376, 706) maps back to (188, 353), the right and bottom edge of the
		// button at 128 + 60 and 325 + 28, and still hits; 189 at scale 1 misses.
		assertTrue(touch(ui, MotionEvent.ACTION_UP, 2 * 188, 2 * 353, 2));
		assertFalse(touch(ui, MotionEvent.ACTION_DOWN, 189, 353, 1));
		// One down and up on the shared spot records a single click, for the top button only.
		assertEquals(Arrays.asList("top"), clicks);
		// dragging off cancels the click
		touch(ui, MotionEvent.ACTION_DOWN, 128, 325, 1);
		touch(ui, MotionEvent.ACTION_MOVE, 300, 325, 1);
		touch(ui, MotionEvent.ACTION_UP, 128, 325, 1);
		assertEquals(1, clicks.size());
	}

	private static final String ROOT_LAYOUT = "{\"designWidth\":480,\"designHeight\":800,\"widgetTree\":"
			+ "{\"classname\":\"Panel\",\"options\":{" + opt("Panel", 0, 240, 400) + ",\"backGroundImage\":\"null\"},"
			+ "\"children\":["
			+ "{\"classname\":\"Button\",\"options\":{" + opt("root", 1, 100, 700)
			+ ",\"disabled\":\"null\",\"normal\":\"menu/ui/fh_n.png\",\"pressed\":\"menu/ui/fh_n.png\"}},"
			+ "{\"classname\":\"Button\",\"options\":{" + opt("bare", 1, 100, 700) + "}},"
			+ "{\"classname\":\"Label\",\"options\":{" + opt("nosize", 1, 100, 700) + ",\"text\":\"hi\"}},"
			+ "{\"classname\":\"LabelAtlas\",\"options\":{" + opt("atlas", 1, 100, 600)
			+ ",\"charMapFile\":\"menu/ui/fh_n.png\",\"itemHeight\":20,\"itemWidth\":10,\"startCharMap\":48,\"stringValue\":\"12\"}},"
			+ "{\"classname\":\"LabelAtlas\",\"options\":{" + opt("noheight", 1, 100, 700)
			+ ",\"charMapFile\":\"menu/ui/fh_n.png\",\"stringValue\":\"12\"}},"
			+ "{\"classname\":\"TextArea\",\"options\":{" + opt("nosizes", 1, 100, 700) + ",\"text\":\"hi\"}},"
			+ "{\"classname\":\"TextArea\",\"options\":{" + opt("area", 1, 100, 500)
			+ ",\"areaHeight\":56,\"areaWidth\":120,\"fontSize\":20,\"text\":\"ab\\ncd\",\"hAlignment\":0,\"vAlignment\":0}}"
			+ "]}}";

	/** The area's box, 120 x 56 around (100, 300), as out shows it. */
	private Bitmap areaBox() {
		return Bitmap.createBitmap(out, 40, 272, 120, 56);
	}

	@Test
	public void csuiAtTheAssetRootPaintsPartialOptionsAndWrapsAndScrollsText() {
		// rules.json sits at the asset root, so the menu/ prefix in its image names finds the
		// image the other layout found relative to menu/.
		CSUI ui = ui("rules.json", ROOT_LAYOUT);
		Bitmap map = ui.getButton("root").imgNormal; // image names from the asset root
		assertNotNull(map);
		// missing options leave nothing to draw, and painting goes on; the atlas draws "1" from
		// the map's second cell in the 10 x 20 cell around (95, 200)
		ui.paint(new Canvas(out), Render.paint);
		// The atlas "12" at (100, 200) is two 10-wide cells from x 90; startCharMap 48 makes '1'
		// cell 1 of the map, x 10 to 20, so map pixel (15, 10) lands at (95, 200) and x 89 stays
		// empty.
		assertEquals(map.getPixel(15, 10), out.getPixel(95, 200));
		assertEquals(0, out.getPixel(89, 200));

		// each line of the area whole, at a font size a line, and a short text stays put when dragged
		Bitmap expected = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
		Paint p = new Paint(Render.paint);
		p.setColor(Color.WHITE);
		p.setTextSize(20);
		// Baselines 292 and 312 are the box top 272 plus one and two font sizes of 20, each line
		// starting at the box's left edge, 40.
		new Canvas(expected).drawText("ab", 40, 292, p);
		new Canvas(expected).drawText("cd", 40, 312, p);
		Bitmap want = Bitmap.createBitmap(expected, 40, 272, 120, 56);
		assertTrue(areaBox().sameAs(want));
		// A 20-pixel upward drag over text shorter than the area must not move it, so the repaint
		// matches the same picture.
		touch(ui, MotionEvent.ACTION_DOWN, 100, 300, 1);
		touch(ui, MotionEvent.ACTION_MOVE, 100, 280, 1);
		touch(ui, MotionEvent.ACTION_UP, 100, 280, 1);
		out.eraseColor(0);
		ui.paint(new Canvas(out), Render.paint);
		assertTrue(areaBox().sameAs(want));
	}
}
