/*
 * Drives _Project under Robolectric for the game tests: launch builds the activity, step runs the
 * view's update, paint and input calls for one frame and then drains the main looper, and the
 * touch, key and dialog helpers send input through the activity and then step. Game.state and
 * _Project.payIndex are static, so resetStatics clears them before every test; otherwise one
 * test's state would carry into the next. The navigation helpers build on each other (playLevel on
 * toCharacterChoice on launch). They wait on Game.state with frame limits, so a flow that stalls
 * fails instead of hanging.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.engine.tools.csui.CSUI;
import com.android.engine.tools.csui.UIE_Button;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts _Project as the host does on a 480x800 screen and steps frames as MyCanvas.AnimationThread
 * does. Touches and keys go through the activity; saved preferences can be set before the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestBase {
	protected ActivityController<_Project> controller;
	protected _Project activity;
	protected MyView view;
	/**
	 * Off-screen target that every step paints into; the tests shown read their own bitmaps, not
	 * this one.
	 */
	protected final Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	@Before
	public void resetStatics() {
		Game.state = Game.STATE_NULL;
		_Project.payIndex = 0;
		// Gives every media source a 1000 ms duration and no preparation delay, so the shadow
		// MediaPlayer can prepare the game's raw resources.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The saved game that the next start reads, as a purchase or an earlier game would leave it. */
	protected SharedPreferences.Editor saved() {
		// Edits reach the game only once the caller commits or applies them, and only if that
		// happens before launch, because the start is what reads this file.
		return RuntimeEnvironment.getApplication().getSharedPreferences(MyOption.DATA_ALWAYS, Context.MODE_PRIVATE).edit();
	}

	protected void launch() {
		// setup() takes the activity through create, start and resume, so the view exists before
		// it is read below.
		controller = Robolectric.buildActivity(_Project.class).setup();
		activity = controller.get();
		// Every launch replaces controller, activity and view; the earlier activity is not
		// destroyed here.
		view = activity.canvas.view;
	}

	/** One frame as AnimationThread runs it, then the main looper. */
	protected void step(int frames) {
		for (int i = 0; i < frames; i++) {
			view.stateUpdate();
			view.paintUpdate(screen);
			view.inputUpdate();
			// Idling the looper runs whatever the frame posted to the main thread, such as
			// dialogs, before the next frame.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Steps until Game.state is s, failing after max frames. */
	protected void stepUntilState(int s, int max) {
		// The state is checked before each frame, so a state that is already reached costs no
		// frames; stepUntilState(8, 80) allows at most 80.
		for (int i = 0; i < max && Game.state != s; i++) {
			step(1);
		}
		if (Game.state != s) {
			throw new AssertionError("state " + Game.state + " after " + max + " frames, expected " + s);
		}
	}

	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// The coordinates are screen pixels with meta state 0; the event is recycled once the
		// activity has handled it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down and up at (x, y) with a frame after each. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step(1);
		touch(MotionEvent.ACTION_UP, x, y);
		step(1);
	}

	/** Taps the named button of a layout where it is on screen now. */
	protected void press(CSUI ui, String name) {
		UIE_Button b = ui.getButton(name);
		// Button positions are relative to their layout, so the layout's current offset is added:
		// a button at x 100 in a layout shifted by 40 is tapped at 140, with the float truncated.
		tap((int) (b.x + ui.xOffset), (int) (b.y + ui.yOffset));
	}

	protected void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		step(1);
	}

	protected AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected void answer(AlertDialog dialog, boolean yes) {
		// performClick runs the dialog's listener; the frame after it lets the game act on the
		// answer.
		dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		step(1);
	}

	/** From a fresh start through logo and menu to the character choice (state 17). */
	protected void toCharacterChoice() {
		launch();
		// After each state is reached, 20 more frames pass before the next input is sent.
		stepUntilState(8, 80);
		step(20);
		tap(149, 365);
		stepUntilState(17, 60);
		step(20);
	}

	/** From a fresh start through logo, menu, character 1 and campaign mode into play (state 3). */
	protected void playLevel() {
		toCharacterChoice();
		tap(331, 273);
		stepUntilState(18, 40);
		step(20);
		tap(240, 250);
		// The wait depends on view.guankashu: at 1 the flow goes straight to state 23, otherwise
		// it stops at 22, where the tap at (300, 655) is needed to reach 23; play (state 3) may
		// then take up to 400 frames.
		stepUntilState(view.guankashu == 1 ? 23 : 22, 40);
		step(20);
		if (Game.state == 22) {
			tap(300, 655);
			stepUntilState(23, 40);
		}
		stepUntilState(3, 400);
	}
}
