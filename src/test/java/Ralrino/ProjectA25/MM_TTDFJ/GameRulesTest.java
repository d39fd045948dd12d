/*
 * Sets up exact situations on a game in play by writing the view's public fields and lists
 * directly, then runs one game routine at a time, such as judge.remove_tools, judge.player_tools,
 * npc_tools.add_npc or the bullet tools, and checks the counts, positions and flags it leaves. The
 * level helper clears the field first, so every enemy and bullet in a test is one the test placed.
 * STANDARD_NUM is set to choose the frame number the routines see.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;

/**
 * The rules play rests on: collisions and scoring (Judge), spawning (Npc_tools), homing
 * (player_bullet_tools), the boss scripts (Boss_bullet_tools), the saved game (MyOption) and the
 * fade between states, each arranged through the view's public fields on a started game.
 */
public class GameRulesTest extends GameTestBase {

	/** In play on level n of a saved game, with nothing on the field yet. */
	private void level(int n) {
		saved().putInt("guankashu", n).commit();
		playLevel();
		view.array_npc.clear();
		view.array_player_bullet.clear();
	}

	private Npc npc(int x, int y, int type, int hp, int speed) {
		// Type 2 takes the spdnpc_zhong sprite data and every other type spdnpc_xiao.
		Npc e = new Npc(type == 2 ? view.spdnpc_zhong : view.spdnpc_xiao, x, y, type, hp, 0, speed);
		view.array_npc.add(e);
		return e;
	}

	private player_bullet shot(int x, int y, double sx, double sy) {
		player_bullet b = new player_bullet(view.spdplayer1_zd, x, y, 1, sx, sy);
		view.array_player_bullet.add(b);
		return b;
	}

	private Boss_bullet bossShot(int x, int y, double sx, double sy) {
		Boss_bullet b = new Boss_bullet(view.spdboss2_zd, x, y, 1, 1, sx, sy);
		view.array_boss_bullet.add(b);
		return b;
	}

	/**
	 * Moves every copy of the player's position together: the fields, the player sprite, and the
	 * hudun sprite 40 above it.
	 */
	private void playerAt(int x, int y) {
		view.player_x = x;
		view.player_y = y;
		view.player.setPosition(x, y);
		view.hudun.setPosition(x, y - 40);
	}

	@Test
	public void aHitCostsOneEnemyOneHealthAndKillsScoreBySize() {
		level(2);
		// The two small planes overlap exactly, yet only one dies, so a shot is spent on its first
		// hit. The large plane takes both its shots, 2 health to 0, so the score is 1000 for the
		// small kill plus 8000 for the large one.
		npc(100, 300, 1, 1, 0);
		Npc behind = npc(100, 300, 1, 1, 0);
		npc(300, 300, 2, 2, 0);
		shot(100, 290, 0, 0);
		shot(300, 290, 0, 0);
		shot(300, 292, 0, 0);
		view.judge.remove_tools();
		assertEquals(1000 + 8000, view.jifen);
		assertEquals(1, view.array_npc.size());
		assertSame(behind, view.array_npc.get(0));
		assertEquals(1, behind.xueliang);
		assertTrue(view.array_player_bullet.isEmpty());
		// two hit flashes on the large plane, two explosions
		assertEquals(4, view.array_baozha.size());
	}

	@Test
	public void contactCostsALifePastLevelOneOnceUntilRespawnUnlessShielded() {
		level(2);
		int lives = view.player_life;
		playerAt(240, 600);
		npc(240, 600, 1, 1, 0);
		view.judge.remove_tools();
		assertTrue(view.player_dead);
		assertEquals(lives - 1, view.player_life);
		assertTrue(view.array_npc.isEmpty());
		// while blinking, contact costs nothing and the enemy lives on
		npc(240, 600, 1, 1, 0);
		view.judge.remove_tools();
		assertEquals(lives - 1, view.player_life);
		assertEquals(1, view.array_npc.size());
		// respawn waits for a multiple of 20 and drops the bullet level to 1
		view.player_bullet_dengji = 3;
		view.STANDARD_NUM = 30;
		view.judge.player_tools();
		assertTrue(view.player_dead);
		view.STANDARD_NUM = 40;
		view.judge.player_tools();
		assertFalse(view.player_dead);
		assertEquals(1, view.player_bullet_dengji);
		// the shield takes the contact instead
		view.is_hudun = true;
		view.judge.remove_tools();
		assertFalse(view.is_hudun || view.player_dead);
		assertEquals(lives - 1, view.player_life);
		// level 1 costs no life
		view.guankashu = 1;
		view.judge.remove_tools();
		assertTrue(view.player_dead);
		assertEquals(lives - 1, view.player_life);
		// the last life lost ends the game (a kill may have dropped a shield)
		view.guankashu = 2;
		view.player_dead = view.is_hudun = false;
		view.array_jiangli.clear();
		view.player_life = 0;
		npc(240, 600, 1, 1, 0);
		view.judge.remove_tools();
		view.judge.player_tools();
		assertEquals(-1, view.player_life);
		assertTrue(view.is_fuhuo_meile);
		// two hits in one frame go past -1 and still end it
		view.is_fuhuo_meile = false;
		view.player_life = -2;
		view.judge.player_tools();
		assertTrue(view.is_fuhuo_meile);
	}

	@Test
	public void pickupsRaiseTheBulletLevelUpToFourAndRaiseTheShield() {
		level(2);
		playerAt(240, 700);
		// All four type 3 pickups, 40 above the player, are collected and removed in one pass,
		// leaving the bullet level at 4.
		for (int i = 0; i < 4; i++) {
			view.array_jiangli.add(new Jiangli(view.spdzd_jl, 240, 660, 3, 0, 0, false, 0, 0, true));
		}
		view.judge.remove_tools();
		assertEquals(4, view.player_bullet_dengji);
		assertTrue(view.array_jiangli.isEmpty());
		// A type 4 pickup raises the shield instead.
		view.array_jiangli.add(new Jiangli(view.spdhd_jl, 240, 660, 4, 0, 0, false, 0, 0, true));
		view.judge.remove_tools();
		assertTrue(view.is_hudun);
	}

	@Test
	public void theBossComesAtTheLevelsLengthTakesHitsAtRestAndScoresOnDeath() {
		level(2);
		int lives = view.player_life;
		playerAt(240, 700);
		// Reaching guankachangdu brings the boss only outside endless mode; it then moves from 280
		// to 284 in one call and stops at 285 on the next.
		view.STANDARD_NUM = view.guankachangdu;
		view.is_wujinmoshi = true;
		view.judge.player_tools();
		assertFalse(view.is_boss);
		view.is_wujinmoshi = false;
		view.boss2.ySprite = 280;
		view.judge.player_tools();
		assertTrue(view.is_boss);
		assertEquals(284, view.boss2.ySprite);
		// hits count only once it rests at 285
		int health = view.boss_xueliang;
		// A shot at the boss is not spent while the boss is at 284; at 285 the same shot costs one
		// health and is removed.
		shot(240, 200, 0, 0);
		view.judge.remove_tools();
		assertEquals(health, view.boss_xueliang);
		view.judge.player_tools();
		assertEquals(285, view.boss2.ySprite);
		view.judge.remove_tools();
		assertEquals(health - 1, view.boss_xueliang);
		assertTrue(view.array_player_bullet.isEmpty());
		// its bullets cost a life; with the shield up one only drops the shield
		bossShot(240, 660, 0, 0);
		view.judge.remove_tools();
		assertEquals(lives - 1, view.player_life);
		assertTrue(view.array_boss_bullet.isEmpty() && view.player_dead);
		view.player_dead = false;
		view.is_hudun = true;
		bossShot(240, 660, 0, 0);
		view.judge.remove_tools();
		assertFalse(view.is_hudun);
		assertEquals(lives - 1, view.player_life);
		view.array_boss_bullet.clear();
		// touching the boss costs a life and puts the plane back at (240, 750)
		playerAt(240, 300);
		view.judge.remove_tools();
		assertEquals(lives - 2, view.player_life);
		assertEquals(750, view.player_y);
		// while it blinks, neither the boss nor two of its bullets cost more
		playerAt(240, 300);
		bossShot(240, 260, 0, 0);
		bossShot(240, 260, 0, 0);
		view.judge.remove_tools();
		assertEquals(lives - 2, view.player_life);
		view.array_boss_bullet.clear();
		// its death gives 50000, and the result follows the death animation
		view.boss_xueliang = 0;
		int score = view.jifen;
		view.judge.player_tools();
		assertTrue(view.is_boss_dead);
		assertEquals(score + 50000, view.jifen);
		assertFalse(view.is_game_tongguan);
		Canvas c = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		// getActionPlayOver turns true right after the paint that wraps the action, so the loop
		// ends there and the next player_tools sees it; the unchanged score shows the 50000 is
		// added once.
		while (!view.boss_dead.getActionPlayOver()) {
			view.boss_dead.paint(c);
		}
		view.judge.player_tools();
		assertTrue(view.is_game_tongguan);
		assertEquals(score + 50000, view.jifen);
	}

	@Test
	public void enemiesMoveTurnBounceAndLeaveAtTheBounds() {
		level(2);
		// Speed 6 moves a plane down 6 a call; those at y 821, x -31 and x 521 are past the bounds
		// and removed, leaving four.
		Npc down = npc(100, 100, 1, 1, 6);
		npc(100, 821, 1, 1, 6);
		npc(-31, 100, 1, 1, 6);
		npc(521, 100, 1, 1, 6);
		// Type 3 planes with speed 0 still move 5 sideways, from 100 to 105 and from 300 to 295,
		// and the one moving right becomes type 4.
		Npc right = npc(100, 100, 3, 1, 0);
		Npc left = npc(300, 100, 3, 1, 0);
		Npc edge = npc(460, 100, 4, 1, 0);
		// The type 4 plane at 460 heading right reverses, and after the second call it is at 460
		// again.
		edge.is_you = true;
		view.npc_tools.remove_speed_tools();
		assertEquals(4, view.array_npc.size());
		assertEquals(106, down.Npc.ySprite);
		assertEquals(105, right.Npc.xSprite);
		assertEquals(295, left.Npc.xSprite);
		assertEquals(4, right.type);
		assertTrue(edge.is_zuo && !edge.is_you);
		view.npc_tools.remove_speed_tools();
		assertEquals(460, edge.Npc.xSprite);
	}

	private int spawned(int level, boolean endless, int frame) {
		// Clearing first makes the result count only what this one frame spawned; shuabingjilv is
		// reset to 35 because level 1 lowers it.
		view.array_npc.clear();
		view.guankashu = level;
		view.is_wujinmoshi = endless;
		view.shuabingjilv = 35;
		view.STANDARD_NUM = frame;
		view.npc_tools.add_npc();
		return view.array_npc.size();
	}

	@Test
	public void enemiesSpawnByLevelModeAndFrame() {
		level(2);
		assertEquals(2, spawned(1, false, 70)); // every 35th and every 10th
		for (Npc e : view.array_npc) {
			// Level 1 planes are type 1, enter at y 0 and start at an x from 40 up to 439.
			assertTrue(e.type == 1 && e.Npc.ySprite == 0 && e.Npc.xSprite >= 40 && e.Npc.xSprite < 440);
		}
		assertEquals(0, spawned(1, false, 71));
		view.is_boss = true;
		assertEquals(0, spawned(1, false, 70));
		view.is_boss = false;
		// level 1 lowers the divisor by 10 every 300 frames, to no less than 10
		spawned(1, false, 300);
		assertEquals(25, view.shuabingjilv);
		view.shuabingjilv = 15;
		view.STANDARD_NUM = 600;
		view.npc_tools.add_npc();
		assertEquals(10, view.shuabingjilv);
		// level 2's fixed formation at frame 500, after one plane of the every-20th rule
		assertEquals(6, spawned(2, false, 500));
		// Index 0 is the every-20th plane; indexes 1 to 5 are the formation, fanning out from 240
		// to 80 and 400, the first with 5 health.
		int[] xs = new int[5];
		for (int i = 0; i < 5; i++) {
			xs[i] = view.array_npc.get(i + 1).Npc.xSprite;
		}
		assertArrayEquals(new int[] { 240, 320, 400, 160, 80 }, xs);
		assertEquals(5, view.array_npc.get(1).xueliang);
		// endless mode ignores the level's rules
		assertEquals(3, spawned(3, false, 160));
		assertEquals(1, spawned(3, true, 160));
		assertEquals(3, view.array_npc.get(0).type);
		// endless waves build up: large planes every 200 frames less 20 a 500, to every 40, and
		// every 300 frames the planes fly one faster
		for (int f = 100; f <= 5000; f += 100) {
			spawned(3, true, f);
		}
		spawned(3, true, 5040);
		int large = 0;
		int fastest = 0;
		for (Npc e : view.array_npc) {
			large += e.type == 2 ? 1 : 0;
			fastest = Math.max(fastest, e.speed_y);
		}
		assertEquals(1, large);
		assertTrue(fastest >= 16 + 6 - 1);
	}

	/** The homing bullet's heading and speeds after it moved to (240, 400) with the target at dx, dy. */
	private double[] aim(int dx, int dy) {
		// The target is enemy 0 at (240 + dx, 400 + dy); the bullet first moves 10 up to (240,
		// 400) and its new heading is taken from there.
		view.array_npc.clear();
		view.array_player_bullet.clear();
		npc(240 + dx, 400 + dy, 1, 1, 0);
		player_bullet b = shot(240, 410, 0, -10);
		b.track_type = 2;
		b.track_target = 0;
		view.array_player_bullet_tools.player_bullet_remove_speed_tools();
		assertEquals(400, b.Npc.ySprite);
		return new double[] { b.jiaodu, b.speed_x, b.speed_y };
	}

	@Test
	public void homingBulletsTurnTowardTheirTarget() {
		level(2);
		int[][] offsets = { { 30, 40 }, { 30, -40 }, { -30, 40 }, { -30, -40 } };
		for (int[] o : offsets) {
			double[] v = aim(o[0], o[1]);
			String at = o[0] + "," + o[1];
			// The heading is degrees clockwise from straight up, atan2(dx, -dy): (30, 40), down
			// and right, gives about 143, and the new speed is 35 along it.
			assertEquals(at, Math.toDegrees(Math.atan2(o[0], -o[1])), v[0], 1);
			assertEquals(at, Math.signum(o[0]), Math.signum(v[1]), 0);
			assertEquals(at, Math.signum(o[1]), Math.signum(v[2]), 0);
			assertEquals(at, 35, Math.hypot(v[1], v[2]), 0.5);
		}
		assertArrayEquals(new double[] { 0, 0, -35 }, aim(0, -50), 0);
		assertArrayEquals(new double[] { 180, 0, 35 }, aim(0, 50), 0);
		assertArrayEquals(new double[] { 90, 35, 0 }, aim(50, 0), 0);
		assertArrayEquals(new double[] { -90, -35, 0 }, aim(-50, 0), 0);
		// no target at that index, or one above the screen, or not homing: straight on
		player_bullet b = view.array_player_bullet.get(0);
		b.speed_x = 3;
		b.track_target = 1;
		view.array_player_bullet_tools.player_bullet_remove_speed_tools();
		view.array_npc.get(0).Npc.ySprite = 0;
		b.track_target = 0;
		view.array_player_bullet_tools.player_bullet_remove_speed_tools();
		view.array_npc.get(0).Npc.ySprite = 300;
		b.track_type = 1;
		view.array_player_bullet_tools.player_bullet_remove_speed_tools();
		assertEquals(3, b.speed_x, 0);
		assertEquals(249, b.Npc.xSprite);
		// bullets above -15 leave, and homing ones whose target is gone past the other edges too
		shot(0, -16, 0, 0);
		shot(0, -16, 0, 0);
		shot(0, -15, 0, 0);
		shot(-40, 830, 0, 0);
		int[][] gone = { { 240, 821 }, { -31, 400 }, { 521, 400 } };
		for (int[] at : gone) {
			player_bullet h = shot(at[0], at[1], 0, 0);
			h.track_type = 2;
			h.track_target = 5;
		}
		view.array_player_bullet_tools.player_bullet_remove_speed_tools();
		// The survivors are the earlier bullet, the one at -15, and the plain one at (-40, 830),
		// which only the top edge removes.
		assertEquals(3, view.array_player_bullet.size());
	}

	private int volley(int level, int pattern, int frame) {
		view.array_player_bullet.clear();
		view.player_bullet_dengji = level;
		view.player_xuanze = pattern;
		view.STANDARD_NUM = frame;
		view.array_player_bullet_tools.player_bullet_add();
		return view.array_player_bullet.size();
	}

	@Test
	public void volleysFollowBulletLevelPatternAndRate() {
		level(2);
		// Level 1 with pattern 1 fires on frame 8 but not on 12, and its bullet starts at player_y
		// minus the frame height plus 20.
		assertEquals(1, volley(1, 1, 8));
		assertEquals(view.player_y - view.player.getFrameHeight() + 20, view.array_player_bullet.get(0).Npc.ySprite);
		assertEquals(0, volley(1, 1, 12));
		// The count grows with bullet level and pattern, and at level 4 pattern 2 holds fire on
		// frame 4 while pattern 3 fires then.
		assertEquals(2, volley(3, 1, 5));
		assertEquals(4, volley(3, 2, 8));
		assertEquals(5, volley(4, 3, 4));
		assertEquals(0, volley(4, 2, 4));
	}

	private int bossStep(int level, int step, int frame) {
		view.array_boss_bullet.clear();
		view.guankashu = level;
		view.boss_bullet_num = step;
		view.STANDARD_NUM = frame;
		view.boss_bullet_tools.Boss_bullet_add();
		return view.array_boss_bullet.size();
	}

	@Test
	public void bossScriptsFollowTheLevelStepAndFrame() {
		level(2);
		view.is_boss = true;
		view.boss2.ySprite = 284;
		// The boss fires only at rest at 285, so at 284 the same call adds nothing; from step 1,
		// level 1 fires a pair, the first at x 170, and moves to step 2.
		assertEquals(0, bossStep(1, 1, 13));
		view.boss2.ySprite = 285;
		assertEquals(2, bossStep(1, 1, 13));
		assertEquals(2, view.boss_bullet_num);
		assertEquals(170, view.array_boss_bullet.get(0).Npc.xSprite);
		// Level 7 on frame 14 neither fires nor advances, so a step waits for its frame.
		assertEquals(0, bossStep(7, 1, 14));
		assertEquals(1, view.boss_bullet_num);
		// script 1 rests at step 20 until a multiple of 60
		assertEquals(0, bossStep(4, 20, 30));
		assertEquals(20, view.boss_bullet_num);
		assertEquals(0, bossStep(4, 20, 60));
		assertEquals(1, view.boss_bullet_num);
		// script 2's widest fan falls through into the fast pair
		assertEquals(9, bossStep(5, 14, 60));
		assertEquals(16, view.boss_bullet_num);
		// Step 14 on frame 90 fires only a pair and moves to 15, where on frame 60 it fired nine
		// and reached 16.
		assertEquals(2, bossStep(5, 14, 90));
		assertEquals(15, view.boss_bullet_num);
		// Steps past a script's end go back to 1 without firing: 18 on level 2, 16 on level 3.
		assertEquals(0, bossStep(2, 18, 1));
		assertEquals(1, view.boss_bullet_num);
		// script 3 opens with fast pairs and restarts after step 15
		assertEquals(2, bossStep(6, 1, 30));
		assertEquals(16, view.array_boss_bullet.get(0).speed_y, 0);
		assertEquals(0, bossStep(3, 16, 1));
		assertEquals(1, view.boss_bullet_num);
		// bullets keep their fractions and leave below 820
		view.array_boss_bullet.clear();
		// At 0.835 a call, three calls give x 240 + 2.505, read as 242; had each move dropped its
		// fraction, x would have stayed 240. y goes 280 + 3 * 5 = 295, and both bullets at 821 are
		// removed.
		Boss_bullet b = bossShot(240, 280, 0.835, 5);
		bossShot(0, 821, 0, 0);
		bossShot(0, 821, 0, 0);
		for (int i = 0; i < 3; i++) {
			view.boss_bullet_tools.Boss_bullet_remove_speeds_tools();
		}
		assertEquals(1, view.array_boss_bullet.size());
		assertEquals(242, b.Npc.xSprite);
		assertEquals(295, b.Npc.ySprite);
	}

	@Test
	public void theSavedGameReadsBackEveryFieldAndStartsFromDefaults() {
		// A fresh game starts at level 1 with 3 lives and 150 in jilu_zhiyuan_num2.
		launch();
		Game g = activity.canvas.game;
		assertEquals(1, view.guankashu);
		assertEquals(3, view.player_life);
		assertEquals(150, view.jilu_zhiyuan_num2);
		assertFalse(view.jihuoyouxi || view.is_player_2 || view.is_superbullet_1);
		view.guankashu = 5;
		view.player_life = 2;
		view.quanpingsha = 7;
		view.lishizuigaofen = 12345;
		view.jilu_zhiyuan_num2 = 300;
		view.huoliquankaidengji = 2;
		view.is_player_2 = view.is_player_3 = view.jihuoyouxi = true;
		view.is_superbullet_1 = view.is_superbullet_2 = true;
		g.scoreArray = new int[] { 5, 4, 3, 2, 1 };
		// Saves values unlike the defaults, zeroes the fields, then loads, so every field read
		// back must come from the saved data.
		g.mo.saveData(MyOption.RMS_DATA_ALWAYS, g);
		view.guankashu = view.player_life = view.quanpingsha = view.lishizuigaofen = 0;
		view.jilu_zhiyuan_num2 = view.huoliquankaidengji = 0;
		view.is_player_2 = view.is_player_3 = view.jihuoyouxi = false;
		view.is_superbullet_1 = view.is_superbullet_2 = false;
		g.scoreArray = new int[5];
		g.mo.loadData(MyOption.RMS_DATA_ALWAYS, g);
		assertArrayEquals(new int[] { 5, 2, 7, 12345, 300, 2 }, new int[] { view.guankashu, view.player_life,
				view.quanpingsha, view.lishizuigaofen, view.jilu_zhiyuan_num2, view.huoliquankaidengji });
		assertTrue(view.is_player_2 && view.is_player_3 && view.jihuoyouxi);
		assertTrue(view.is_superbullet_1 && view.is_superbullet_2);
		assertArrayEquals(new int[] { 5, 4, 3, 2, 1 }, g.scoreArray);
	}

	/**
	 * Counts rows that are opaque black in every 7th column, a sample a partly covered screen
	 * fails.
	 */
	private int blackRows(Bitmap b) {
		int rows = 0;
		for (int y = 0; y < 800; y++) {
			boolean black = true;
			for (int x = 0; x < 480; x += 7) {
				black &= b.getPixel(x, y) == 0xFF000000;
			}
			rows += black ? 1 : 0;
		}
		return rows;
	}

	@Test
	public void theFadeSwitchesUnderCoverAndDropsInputMeanwhile() {
		level(2);
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(shot);
		// Outside a fade the tap reaches the game and clears jiaocheng1.
		view.jiaocheng1 = true; // any tap ends this tutorial
		tap(240, 400);
		assertFalse(view.jiaocheng1);
		view.jiaocheng1 = true;
		int frame = view.STANDARD_NUM;
		view.setStateAndFadeOn((byte) 8);
		tap(240, 400); // ticks 1 and 2
		// During the fade the same tap was dropped, so jiaocheng1 is still set.
		assertTrue(view.jiaocheng1);
		// After seven ticks the cover is partial; the eighth covers every row while the state is
		// still 3 and STANDARD_NUM has not moved, and the ninth switches to state 8 with the
		// screen still covered.
		step(5);
		view.paintUpdate(c);
		assertTrue(blackRows(shot) < 800);
		step(1);
		view.paintUpdate(c);
		assertEquals(800, blackRows(shot));
		assertEquals(3, Game.state);
		assertEquals(frame, view.STANDARD_NUM);
		step(1);
		assertEquals(8, Game.state);
		view.paintUpdate(c);
		assertEquals(800, blackRows(shot));
	}
}
