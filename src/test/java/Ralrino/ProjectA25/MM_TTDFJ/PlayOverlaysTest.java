/*
 * Drives the game frame by frame through the overlays that sit on top of play. It uses the
 * inherited helpers to step, tap and wait for states, and sets view fields directly to skip ahead.
 * stepUntil is the shared wait: it checks its condition before each frame and fails the test once
 * max frames pass. hitPlane and winLevel build on it to force a death or a level win. The tests
 * then tap fixed screen points and check which flags and Game.state values follow.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.engine.tools.Util;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** The tutorials, pause menu, level result, game over and endless mode in play. */
public class PlayOverlaysTest extends GameTestBase {

	/**
	 * The condition is checked before each step, so a condition already true costs no frame; the
	 * final assert fails the test when the loop runs out instead.
	 */
	private void stepUntil(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			step(1);
		}
		assertTrue("not reached in " + max + " frames", done.getAsBoolean());
	}

	/** Puts the plane onto the first enemy that comes, so it is hit. */
	private void hitPlane() {
		stepUntil(() -> !view.array_npc.isEmpty(), 60);
		Npc enemy = view.array_npc.get(0);
		// Putting the plane at the enemy's x and 40 below its y gives contact within the 5 frames
		// allowed, and the extra step lets the death be handled before the caller looks.
		view.player_x = enemy.Npc.xSprite;
		view.player_y = enemy.Npc.ySprite + 40;
		stepUntil(() -> view.player_dead, 5);
		step(1);
	}

	/** Brings the boss down, kills it and waits for the counted-up result. */
	private void winLevel() {
		// Setting STANDARD_NUM to guankachangdu brings the boss in. It is awaited at y 285 before
		// boss_xueliang is zeroed, and jifen1 must start below jifen and reach it within 2000
		// frames.
		view.STANDARD_NUM = view.guankachangdu;
		stepUntil(() -> view.is_boss && view.boss2.ySprite == 285, 100);
		view.boss_xueliang = 0;
		stepUntil(() -> view.is_game_tongguan, 60);
		assertTrue(view.jifen1 < view.jifen);
		stepUntil(() -> view.jifen1 == view.jifen, 2000);
	}

	@Test
	public void levelOneTutorialsShowAndFire() {
		playLevel();
		// jiaocheng1 is still off at STANDARD_NUM 99 and on one frame later. Five frames on,
		// STANDARD_NUM is still 100, so the counter holds while jiaocheng1 shows.
		stepUntil(() -> view.STANDARD_NUM == 99, 200);
		assertFalse(view.jiaocheng1);
		step(1);
		assertTrue(view.jiaocheng1);
		step(5);
		assertEquals(100, view.STANDARD_NUM);
		tap(240, 400);
		assertFalse(view.jiaocheng1);
		stepUntil(() -> view.liaojidaowei, 10);

		// Setting boss_xueliang to 399 brings up jiaocheng2 on the next frame. The tap clears it
		// and sets is_hedan, and jiaocheng2 must stay off once is_hedan ends.
		view.boss_xueliang = 399;
		step(1);
		assertTrue(view.jiaocheng2);
		tap(240, 400);
		assertFalse(view.jiaocheng2);
		assertTrue(view.is_hedan);
		stepUntil(() -> !view.is_hedan, 200);
		step(5);
		assertFalse(view.jiaocheng2);
	}

	@Test
	public void pauseMenuResumesOpensSettingsRestartsAndLeaves() {
		playLevel();
		step(5);
		// A tap at 38,38 pauses, and an unchanged STANDARD_NUM after 10 frames shows that play is
		// frozen.
		tap(38, 38);
		assertTrue(view.is_standard_pause);
		int frame = view.STANDARD_NUM;
		step(10);
		assertEquals(frame, view.STANDARD_NUM);
		tap(240, 178);
		assertFalse(view.is_standard_pause);

		tap(38, 38);
		tap(240, 244);
		assertTrue(view.is_shezhi);
		tap(135, 625);
		assertFalse(view.is_shezhi);
		assertTrue(view.is_standard_pause);

		// Restarting passes through state 12 before play resumes in state 3.
		tap(240, 310);
		stepUntilState(12, 30);
		stepUntilState(3, 120);
		assertFalse(view.is_standard_pause);

		tap(38, 38);
		// A declined dialog leaves the game in state 3 with the pause menu still open, so the
		// second tap at 240,376 needs no new pause tap; accepting goes to state 8.
		tap(240, 376);
		answer(latestDialog(), false);
		step(20);
		assertEquals(3, Game.state);
		tap(240, 376);
		answer(latestDialog(), true);
		stepUntilState(8, 30);
	}

	@Test
	public void levelResultReplaysGoesOnAndReturnsToMenu() {
		// The level is 2 with jihuoyouxi set. A tap at 240,572 replays level 2, and 380,572 moves
		// on to level 3 through state 17. After level 3 is won, 100,572 goes to state 8 with
		// guankashu 4, which is also written to DATA_ALWAYS.
		saved().putInt("guankashu", 2).putBoolean("jihuoyouxi", true).commit();
		playLevel();
		winLevel();
		tap(240, 572);
		stepUntilState(12, 30);
		stepUntilState(3, 120);
		assertEquals(2, view.guankashu);
		assertFalse(view.is_game_tongguan);

		winLevel();
		tap(380, 572);
		stepUntilState(17, 30);
		assertEquals(3, view.guankashu);

		playLevel();
		assertEquals(3, view.guankashu);
		view.jifen = view.关卡过关要求积分数;
		winLevel();
		tap(100, 572);
		stepUntilState(8, 30);
		assertEquals(4, view.guankashu);
		assertEquals(4, activity.getSharedPreferences(MyOption.DATA_ALWAYS, 0).getInt("guankashu", 0));
	}

	@Test
	public void gameOverOffersReviveThenFailedResult() {
		// With a saved player_life of 0, one hit drops it to -1 and raises is_fuhuo_meile; after
		// the restart at 150,680 it is 0 again.
		saved().putInt("guankashu", 2).putInt("player_life", 0).commit();
		playLevel();
		hitPlane();
		assertEquals(-1, view.player_life);
		assertTrue(view.is_fuhuo_meile);
		tap(160, 508);
		assertFalse(view.is_fuhuo_meile);
		assertTrue(view.is_gameover);
		step(2);
		tap(150, 680);
		stepUntilState(12, 30);
		stepUntilState(3, 120);
		assertFalse(view.is_gameover);
		assertEquals(0, view.player_life);

		// Both offer buttons, 160,508 and 330,508, end in is_gameover here, and 330,680 then
		// leaves for state 8.
		hitPlane();
		assertTrue(view.is_fuhuo_meile);
		tap(330, 508);
		assertFalse(view.is_fuhuo_meile);
		assertTrue(view.is_gameover);
		step(2);
		tap(330, 680);
		stepUntilState(8, 30);
	}

	@Test
	public void endlessModeHasNoBossAndShowsBestScore() {
		// guankashu 4 is saved so that the choice at 331,273 and the later taps lead to play with
		// is_wujinmoshi set and map ditu3 loaded.
		saved().putInt("guankashu", 4).putInt("player_life", 0).commit();
		toCharacterChoice();
		tap(331, 273);
		stepUntilState(18, 40);
		step(20);
		tap(240, 410);
		stepUntilState(22, 40);
		step(20);
		tap(300, 655);
		stepUntilState(3, 120);
		assertTrue(view.is_wujinmoshi);
		assertTrue(view.background.sameAs(Util.loadImage("maps/ditu3")));
		// at score 0 the hidden result's buttons do not take the nuke offer's taps
		tap(45, 755);
		assertTrue(view.is_quanpingsha);
		tap(160, 508);
		assertFalse(view.is_quanpingsha);
		// STANDARD_NUM one past guankachangdu would bring the boss in a level, but in this mode
		// is_boss stays false.
		view.STANDARD_NUM = view.guankachangdu + 1;
		step(5);
		assertFalse(view.is_boss);

		hitPlane();
		tap(160, 508);
		assertTrue(view.is_gameover);
		stepUntil(() -> view.jifen1 == view.jifen, 2000);
		step(1);
		// After the count-up and one more frame, lishizuigaofen equals the score. The last check
		// shows that a lower later score never replaces it.
		int best = view.jifen;
		assertTrue(best > 0);
		assertEquals(best, view.lishizuigaofen);
		tap(150, 448);
		stepUntilState(12, 30);
		stepUntilState(3, 120);
		assertTrue(view.is_wujinmoshi);
		assertEquals(0, view.jifen);

		hitPlane();
		tap(160, 508);
		stepUntil(() -> view.jifen1 == view.jifen, 2000);
		tap(330, 448);
		stepUntilState(8, 30);
		assertEquals(Math.max(best, view.jifen), view.lishizuigaofen);
	}
}
