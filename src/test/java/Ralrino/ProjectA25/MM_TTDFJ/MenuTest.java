/*
 * Tests the main menu's panels and its exit question from the menu (state 8) and during play.
 * Buttons are pressed through their layouts' names, panel flags are read from MyView, and settings
 * marks are checked by painting frames and comparing pixels. The exit dialogs are answered No, and
 * the tests then check that the game keeps running.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;


import org.junit.Test;

/** The main menu's settings, help and about panels and the exit question. */
public class MenuTest extends GameTestBase {


	private void toMenu() {
		launch();
		stepUntilState(8, 80);
		step(20);
	}

	/** The colour at (x, y) of a frame painted as the game paints it. */
	private int pixel(int x, int y) {
		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.paintUpdate(new Canvas(frame));
		return frame.getPixel(x, y);
	}

	@Test
	public void settingsToggleMusicAndVibrationWithMarkAndClose() {
		toMenu();
		press(view.bangzhu, "shezhi");
		assertTrue(view.is_shezhi);
		// The colour with music on is the reference: turning music off must change this pixel, and
		// turning it back on must restore it.
		int musicOn = pixel(240, 340);
		tap(245, 340);
		step(1);
		assertFalse(view.is_yinyue);
		assertFalse(activity.canvas.game.mo.playerMusic.isPlaying());
		assertNotEquals("x over the music option", musicOn, pixel(240, 340));
		tap(245, 510);
		assertFalse(view.is_zhendong);
		// Tapping the same two points again switches both options back on.
		tap(245, 340);
		tap(245, 510);
		step(1);
		assertTrue(view.is_yinyue);
		assertTrue(view.is_zhendong);
		assertTrue(activity.canvas.game.mo.playerMusic.isPlaying());
		assertEquals(musicOn, pixel(240, 340));
		press(view.shezhi1, "fanhui");
		assertFalse(view.is_shezhi);
		assertEquals(8, Game.state);
	}

	@Test
	public void helpAndAboutOpenAndCloseByButtonOrBack() {
		toMenu();
		press(view.bangzhu, "bngzhu");
		assertTrue(view.is_bangzhu);
		// Help closes through the fanhui layout's "fanhui123" button, about through the Back key.
		press(view.fanhui, "fanhui123");
		assertFalse(view.is_bangzhu);
		press(view.bangzhu, "guanyu");
		assertTrue(view.is_guanyu);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(view.is_guanyu);
		// No dialog has been shown in this test, so a null latest dialog shows that Back with a
		// panel open only closes the panel.
		assertNull("Back with a panel open asks nothing", latestDialog());
		assertEquals(8, Game.state);
	}

	@Test
	public void exitButtonAndBackAskAndNoKeepsTheGame() {
		toMenu();
		press(view.bangzhu, "tuichu");
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		answer(dialog, false);
		assertFalse(dialog.isShowing());
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog back = latestDialog();
		// Back at the menu has to show a new dialog, not the one already answered.
		assertTrue(back != dialog && back.isShowing());
		answer(back, false);
		// Five frames after No, the menu state must hold and the activity must not be finishing.
		step(5);
		assertEquals(8, Game.state);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backInPlayAsksToExit() {
		playLevel();
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = latestDialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		answer(dialog, false);
		int frame = view.STANDARD_NUM;
		step(3);
		assertEquals(3, Game.state);
		// STANDARD_NUM rising after No shows that play goes on.
		assertTrue(view.STANDARD_NUM > frame);
	}
}
