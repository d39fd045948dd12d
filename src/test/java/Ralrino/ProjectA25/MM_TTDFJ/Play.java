/*
 * Replays a text script against a running _Project whose own drawing thread renders into Screen,
 * unlike the tests, which step frames by hand. play reads the play.script file, skips blank lines
 * and lines starting with #, splits each line on whitespace, runs it and prints status. Commands
 * that take time end in waitFrames, which counts frames posted to Screen while idling the main
 * looper. pause and resume also remove and restore the surface, and the paused flag switches
 * waitFrames to clock time because no frames arrive then.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start behind ./play: does the Android host's part for _Project under Robolectric (a 480x800
 * screen, a drawing surface, the media decoder, touches and keys) and runs a script of commands,
 * one a line, printing the game's state after each. Run as
 * mvn -q test -Dtest=Play -Dplay.script=FILE -Dplay.out=DIR.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Play {

	/** The phone's surface: a 480x800 bitmap; each posted frame is counted and kept. */
	static class Screen implements SurfaceHolder {
		/**
		 * The game draws into buffer; each post copies it to last under last's lock, so shot never
		 * saves a half-copied frame.
		 */
		final Bitmap buffer = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		final Bitmap last = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		/**
		 * The count is raised on the drawing thread and read on the test thread by waitFrames,
		 * hence volatile.
		 */
		volatile int frames;

		public Canvas lockCanvas() {
			// Every lock gives a new canvas over the same buffer, and the dirty rectangle is
			// ignored, so a frame covers the whole screen.
			return new Canvas(buffer);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (last) {
				new Canvas(last).drawBitmap(buffer, 0, 0, null);
			}
			frames++;
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, 480, 800);
		}

		public Surface getSurface() {
			return null;
		}
	}

	ActivityController<_Project> controller;
	_Project activity;
	Screen screen = new Screen();
	File out;
	boolean paused;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		if (script == null) {
			// Without play.script the test returns at once, so an ordinary test run passes it
			// without playing.
			return;
		}
		out = new File(System.getProperty("play.out", "play-out"));
		out.mkdirs();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(_Project.class).setup();
		activity = controller.get();
		// Frames reach Screen only through its unlockCanvasAndPost, so waitFrames depends on the
		// surface being handed over here.
		activity.canvas.surfaceCreated(screen);
		BufferedReader reader = new BufferedReader(new FileReader(script));
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			// w[0] is the command; extra words are ignored and missing ones throw when a command
			// reads them.
			run(line.split("\\s+"));
			System.out.println(line + " -> " + status());
		}
		activity.canvas.surfaceDestroyed(screen);
	}

	void run(String[] w) throws Exception {
		switch (w[0]) {
		case "wait":
			waitFrames(Integer.parseInt(w[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
			waitFrames(1);
			touch(MotionEvent.ACTION_UP, w[1], w[2]);
			waitFrames(1);
			break;
		case "drag":
			// A drag makes ten moves at integer steps: from 100 to 200 the moves go 110, 120 and
			// so on up to 200, so the last move lands on the end point before the up.
			int x1 = Integer.parseInt(w[1]), y1 = Integer.parseInt(w[2]);
			int x2 = Integer.parseInt(w[3]), y2 = Integer.parseInt(w[4]);
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			for (int i = 1; i <= 10; i++) {
				waitFrames(1);
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			waitFrames(1);
			break;
		case "key":
			int code = Integer.parseInt(w[1]);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			waitFrames(1);
			break;
		case "dialog":
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Any word but "yes" presses the negative button.
			dialog.getButton(w[1].equals("yes") ? DialogInterface.BUTTON_POSITIVE
					: DialogInterface.BUTTON_NEGATIVE).performClick();
			waitFrames(1);
			break;
		case "pause":
			controller.pause();
			// The paused flag makes the next waits use clock time, since no frames are posted
			// without a surface.
			activity.canvas.surfaceDestroyed(screen);
			paused = true;
			break;
		case "resume":
			controller.resume();
			activity.canvas.surfaceCreated(screen);
			paused = false;
			waitFrames(1);
			break;
		case "shot":
			synchronized (screen.last) {
				// Writes the last posted frame to out as <name>.png; PNG ignores the quality value
				// of 100.
				try (FileOutputStream os = new FileOutputStream(new File(out, w[1] + ".png"))) {
					screen.last.compress(Bitmap.CompressFormat.PNG, 100, os);
				}
			}
			break;
		default:
			// An unknown command throws and ends the whole run.
			throw new IllegalArgumentException("unknown command: " + w[0]);
		}
	}

	void touch(int action, String x, String y) {
		touch(action, Integer.parseInt(x), Integer.parseInt(y));
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Lets n frames of the game's own drawing thread pass while the main looper runs; in the
	 * background, where no frame is drawn, lets n frames' time pass instead.
	 */
	void waitFrames(int n) throws InterruptedException {
		int target = screen.frames + n;
		// The clock limit matters only while paused: with MAX_FPS at 20, n = 5 waits 250 ms.
		long end = System.currentTimeMillis() + n * 1000L / MyCanvas.AnimationThread.MAX_FPS;
		// When not paused there is no time limit; the loop runs until the drawing thread has
		// posted n more frames.
		while (paused ? System.currentTimeMillis() < end : screen.frames < target) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// A last idle runs main-thread work posted by the final frame before status is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String status() {
		MyView v = activity.canvas.view;
		StringBuilder overlays = new StringBuilder();
		String[] names = { "pause", "settings", "help", "about", "pauseMenu", "result", "gameOver",
				"nukeOffer", "reviveOffer", "unlock", "tutorial1", "tutorial2", "nukeBuy", "superBuy",
				"buyPlane2", "buyPlane3", "nuke", "boss" };
		// names and flags are parallel arrays: index i of each must describe the same overlay, so
		// adding one means adding to both in the same place.
		boolean[] flags = { v.isPause, v.is_shezhi, v.is_bangzhu, v.is_guanyu, v.is_standard_pause,
				v.is_game_tongguan, v.is_gameover, v.is_quanpingsha, v.is_fuhuo_meile, v.is_tandiyici,
				v.jiaocheng1, v.jiaocheng2, v.jiemian1, v.jiemian2, v.is_goumaizhujue2, v.is_goumaizhujue3,
				v.is_hedan, v.is_boss };
		for (int i = 0; i < names.length; i++) {
			if (flags[i]) {
				overlays.append(' ').append(names[i]);
			}
		}
		// For example "state 3 level 1 score 0 lives 3 nukes 2 | pause", where each raised overlay
		// adds a space and its name after the bar.
		return "state " + Game.state + " level " + v.guankashu + " score " + v.jifen + " lives "
				+ v.player_life + " nukes " + v.quanpingsha + " |" + overlays;
	}
}
