/*
 * Tests that values on MyView outlive a restart, that pausing the activity freezes frames and
 * music until a tap, and that menu taps, play and a collision start the expected music, sounds and
 * vibration. Each test reaches the screen it needs through the GameTestBase helpers and then
 * checks view fields, the shadow MediaPlayers of MyOption and the shadow Vibrator.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;

import org.junit.Test;

/** Saved progress, the background pause, and sound and vibration. */
public class LifecycleTest extends GameTestBase {

	@Test
	public void progressIsSavedOnAStateChangeAndReadOnTheNextStart() {
		launch();
		stepUntilState(8, 80);
		step(20);
		// The values are set directly on the view at the menu; the tap that leads to state 17 is
		// the state change that must write them out.
		view.guankashu = 5;
		view.player_life = 2;
		view.quanpingsha = 4;
		view.lishizuigaofen = 90000;
		view.is_player_2 = true;
		view.is_player_3 = true;
		view.huoliquankaidengji = 2;
		view.jilu_zhiyuan_num2 = 300;
		view.jihuoyouxi = true;
		tap(149, 365);
		stepUntilState(17, 60);

		// A second start in the same test reads the preferences the first one left, so each value
		// must return unchanged.
		launch();
		assertEquals(5, view.guankashu);
		assertEquals(2, view.player_life);
		assertEquals(4, view.quanpingsha);
		assertEquals(90000, view.lishizuigaofen);
		assertTrue(view.is_player_2 && view.is_player_3 && view.jihuoyouxi);
		assertEquals(2, view.huoliquankaidengji);
		assertEquals(300, view.jilu_zhiyuan_num2);
	}

	@Test
	public void backgroundPausesGameAndMusicUntilATap() {
		playLevel();
		step(5);
		controller.pause();
		assertTrue(view.isPause);
		// STANDARD_NUM serves as the frame counter here: it must not move during the 10 paused
		// frames.
		int frame = view.STANDARD_NUM;
		step(10);
		assertEquals(frame, view.STANDARD_NUM);
		assertFalse(activity.canvas.game.mo.playerMusic.isPlaying());
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.paintUpdate(new Canvas(shot));
		Bitmap tapToGo = view.dianjijixu;
		int cx = tapToGo.getWidth() / 2;
		int cy = tapToGo.getHeight() / 2;
		// The centre pixel of dianjijixu must appear offset by (135, 378) in the painted frame;
		// for a 210x40 bitmap that compares (105, 20) with (240, 398).
		assertEquals(tapToGo.getPixel(cx, cy), shot.getPixel(135 + cx, 378 + cy));

		controller.resume();
		step(5);
		// Resuming the activity alone leaves the game paused; only the tap at (240, 400) clears
		// isPause and restarts the music.
		assertTrue(view.isPause);
		tap(240, 400);
		assertFalse(view.isPause);
		assertTrue(activity.canvas.game.mo.playerMusic.isPlaying());
		step(5);
		assertTrue(view.STANDARD_NUM > frame);
	}

	@Test
	public void effectsMusicAndVibration() {
		launch();
		stepUntilState(8, 80);
		MyOption mo = activity.canvas.game.mo;
		assertEquals(R.raw.menu, shadowOf(mo.playerMusic).getSourceResId());
		assertTrue(mo.playerMusic.isPlaying());
		step(20);
		assertFalse(shadowOf(mo.playerSound).wasResourcePlayed(R.raw.anjian));
		// No button sound may be played before the tap, so the anjian sound can only come from
		// this tap at (400, 492).
		tap(400, 492);
		assertTrue(shadowOf(mo.playerSound).wasResourcePlayed(R.raw.anjian));

		playLevel();
		// playLevel starts a new activity, so MyOption has to be fetched again.
		mo = activity.canvas.game.mo;
		assertEquals(R.raw.game, shadowOf(mo.playerMusic).getSourceResId());
		assertTrue(mo.playerMusic.isPlaying());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertFalse(shadowOf(vibrator).isVibrating());
		// Waits up to 60 frames for the first enemy; get(0) throws if none has appeared.
		for (int i = 0; i < 60 && view.array_npc.isEmpty(); i++) {
			step(1);
		}
		Npc enemy = view.array_npc.get(0);
		// Placing the player at the enemy's x and 40 below its y must, within three frames, set
		// player_dead, vibrate for 100 ms and play baozha.
		view.player_x = enemy.Npc.xSprite;
		view.player_y = enemy.Npc.ySprite + 40;
		// Clearing the played list means only sounds from the collision frames count.
		shadowOf(mo.playerSound).clearPlayed();
		step(3);
		assertTrue(view.player_dead);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertTrue(shadowOf(mo.playerSound).wasResourcePlayed(R.raw.baozha));
	}
}
