/*
 * Plays level 2 frame by frame and drives the game through its public fields. Enemies, pickups and
 * bullets are added to or pruned from the view's lists, and scores, lives and flags are read back.
 * calm is the main wait: before every frame it empties array_npc of all but the named enemies, so
 * random spawns cannot score or kill the plane. Its returned frame count lets the wingman test add
 * up time spent. order and paid split a purchase into the unpaid order the game sends and a
 * payment report the test delivers itself.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.android.engine.tools.csui.CSUI;

import org.junit.Test;

/** Play on level 2, where contact costs lives and nukes are counted. */
public class PlayTest extends GameTestBase {


	/**
	 * Steps until done holds, failing after max frames. Before each frame only the enemies in keep
	 * stay, so no stray enemy scores or hits the plane.
	 */
	private int calm(int max, BooleanSupplier done, Npc... keep) {
		// i counts frames stepped, so calm returns 0 when done already holds on entry.
		int i = 0;
		for (; i < max && !done.getAsBoolean(); i++) {
			view.array_npc.retainAll(Arrays.asList(keep));
			step(1);
		}
		assertTrue("not reached in " + max + " frames", done.getAsBoolean());
		return i;
	}

	private boolean anyBullet(Predicate<player_bullet> test) {
		return view.array_player_bullet.stream().anyMatch(test);
	}

	/** A purchase button: the order goes out with its pay point and, unpaid, changes nothing. */
	private void order(CSUI ui, String name, int payIndex) {
		press(ui, name);
		assertEquals(payIndex, _Project.payIndex);
		assertFalse(activity.showPay);
	}

	/** The test's own report of a payment for the pending pay point, as the billing SDK would send it. */
	private void paid() {
		// The listener gets code 1001 and no order map, so what is granted depends on the pay
		// point the game last set in _Project.payIndex.
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(1001, null);
	}

	/** An enemy placed where the plane's oldest bullet in flight now is. */
	private Npc atBullet(int type, int health) {
		// The oldest bullet is used so that the new enemy sits on a shot already in flight and is
		// struck on the next frame. Type 2 takes the spdnpc_zhong image, and any other type takes
		// spdnpc_xiao.
		player_bullet b = view.array_player_bullet.get(0);
		Npc npc = new Npc(type == 2 ? view.spdnpc_zhong : view.spdnpc_xiao, b.Npc.xSprite, b.Npc.ySprite, type, health, 0, 0);
		view.array_npc.add(npc);
		return npc;
	}

	private boolean blastAt(Npc npc) {
		for (Baozha b : view.array_baozha) {
			if (b.npc_x == npc.Npc.xSprite && b.npc_y == npc.Npc.ySprite) {
				return true;
			}
		}
		return false;
	}

	private void level2() {
		saved().putInt("guankashu", 2).commit();
		playLevel();
		assertEquals(2, view.guankashu);
	}

	@Test
	public void playDragFireEnemiesScoresLivesPickupsAndBoss() {
		level2();
		// A drag from 240,700 to 200,600 moves x to 200 while y stays at 700. A drag far off to
		// -900,1900 leaves x at half the frame width and y at 800.
		touch(MotionEvent.ACTION_DOWN, 240, 700);
		step(1);
		touch(MotionEvent.ACTION_MOVE, 200, 600);
		step(1);
		assertEquals(200, view.player.xSprite);
		assertEquals(700, view.player.ySprite);
		touch(MotionEvent.ACTION_MOVE, -900, 1900);
		step(1);
		touch(MotionEvent.ACTION_UP, -900, 1900);
		assertEquals(view.player.getFrameWidth() / 2, view.player.xSprite);
		assertEquals(800, view.player.ySprite);
		view.player_x = 240;
		view.player_y = 700;

		step(22);
		assertFalse("enemies come", view.array_npc.isEmpty());
		assertFalse("the plane fires", view.array_player_bullet.isEmpty());
		player_bullet shot = view.array_player_bullet.get(0);
		int y = shot.Npc.ySprite;
		// Clearing the enemies keeps the shot from being spent on a hit, so one frame shows its
		// speed: y falls by 25.
		view.array_npc.clear();
		step(1);
		assertEquals(y - 25, shot.Npc.ySprite);

		view.array_npc.clear();
		int score = view.jifen;
		// A type 1 enemy with 1 health dies on the bullet it sits on and adds 1000. A type 2 enemy
		// with 5 health only drops to 4, while one with 1 health dies and adds 8000.
		Npc small = atBullet(1, 1);
		step(1);
		assertFalse(view.array_npc.contains(small));
		assertTrue(blastAt(small));
		assertEquals(score + 1000, view.jifen);
		// The wait is for a fresh bullet in flight before the next enemy is placed on it.
		calm(8, () -> !view.array_player_bullet.isEmpty());
		Npc big = atBullet(2, 5);
		calm(1, () -> big.xueliang == 4, big);
		view.array_npc.clear();
		calm(8, () -> !view.array_player_bullet.isEmpty());
		Npc big2 = atBullet(2, 1);
		score = view.jifen;
		calm(1, () -> !view.array_npc.contains(big2), big2);
		assertEquals(score + 8000, view.jifen);
		assertTrue(blastAt(big2));

		// Pickups are cleared and the plane is allowed to recover before the ram, so the one life
		// counted here is lost only to the ram.
		view.array_jiangli.clear(); // a kill may drop a pickup at random
		calm(20, () -> !view.player_dead);
		int lives = view.player_life;
		Npc ram = new Npc(view.spdnpc_xiao, view.player_x, view.player_y, 1, 1, 0, 0);
		view.array_npc.add(ram);
		step(1);
		assertTrue(view.player_dead);
		assertEquals(lives - 1, view.player_life);
		assertFalse(view.array_npc.contains(ram));
		calm(20, () -> !view.player_dead);

		view.array_jiangli.clear();
		// A pickup placed at 100,400 must reach the plane within 120 frames, and this one raises
		// player_bullet_dengji to 2.
		view.array_jiangli.add(new Jiangli(view.spdzd_jl, 100, 400, 3, 2, -2, false, 0, 0, true));
		calm(120, () -> view.array_jiangli.isEmpty());
		assertEquals(2, view.player_bullet_dengji);

		// One frame short of guankachangdu, the next frame brings the boss in at y -40 + 4, and it
		// then stops at 285.
		view.STANDARD_NUM = view.guankachangdu - 1;
		calm(1, () -> view.is_boss);
		assertEquals(-40 + 4, view.boss2.ySprite);
		calm(100, () -> view.boss2.ySprite == 285);
		calm(60, () -> !view.array_boss_bullet.isEmpty());
		view.player_x = 240;
		// With boss_xueliang at 1 and the plane back at x 240, the boss dies within 60 frames, and
		// the win adds exactly 50000.
		view.boss_xueliang = 1;
		score = view.jifen;
		calm(60, () -> view.is_boss_dead);
		calm(200, () -> view.is_game_tongguan);
		assertEquals(score + 50000, view.jifen);
	}

	@Test
	public void nukeOfferThenABoughtNukeClearsEnemiesAndBossBullets() {
		level2();
		// With 0 nukes, a tap at 45,755 opens the offer instead of firing. Its back button closes
		// it, and the fufei order leaves it open until paid() grants one nuke.
		assertEquals(0, view.quanpingsha);
		tap(45, 755);
		assertTrue(view.is_quanpingsha);
		assertFalse(view.is_hedan);
		press(view.fanhui, "fanhui123");
		assertFalse(view.is_quanpingsha);
		tap(45, 755);
		order(view.fugei, "fufei", _Project.PAYBOMB);
		assertTrue(view.is_quanpingsha);
		paid();
		assertFalse(view.is_quanpingsha);
		assertEquals(1, view.quanpingsha);

		view.STANDARD_NUM = view.guankachangdu - 1;
		calm(200, () -> view.boss2.ySprite == 285 && !view.array_boss_bullet.isEmpty());
		Npc enemy = new Npc(view.spdnpc_zhong, 100, 100, 2, 5, 0, 0);
		view.array_npc.add(enemy);
		tap(45, 755);
		assertTrue(view.is_hedan);
		assertEquals(0, view.quanpingsha);
		// phase is indexed by hedan_jieduan, so that value must stay within 0 to 3. The run must
		// pass stages 1, 2 and 3, leave hedan_y at most 400, drive the enemy's xueliang below 0
		// and empty array_boss_bullet.
		boolean[] phase = new boolean[4];
		for (int i = 0; i < 200 && view.is_hedan; i++) {
			phase[view.hedan_jieduan] = true;
			step(1);
		}
		assertFalse(view.is_hedan);
		assertTrue(phase[1] && phase[2] && phase[3]);
		assertTrue(view.hedan_y <= 400);
		assertTrue(enemy.xueliang < 0);
		assertTrue(view.array_boss_bullet.isEmpty());
		// The drained enemy is gone from array_npc only one frame after the sequence ends.
		step(1);
		assertFalse(view.array_npc.contains(enemy));
	}

	@Test
	public void superWeaponLockedOffersPurchaseThenWingmenComeFireLeaveAndCooldownRefills() {
		level2();
		// With nothing bought, 440,755 opens jiemian2. Paying for PAYPOWER1L sets
		// jilu_zhiyuan_num2 to 150, which is the frame count checked later.
		tap(440, 755);
		assertTrue(view.jiemian2);
		press(view.daodanqueren, "huoliquankaifanhui");
		assertFalse(view.jiemian2);
		tap(440, 755);
		order(view.daodanqueren, "goumai", _Project.PAYPOWER1L);
		assertTrue(view.jiemian2);
		assertFalse(view.is_superbullet_1);
		paid();
		assertFalse(view.jiemian2);
		assertEquals(150, view.jilu_zhiyuan_num2);

		// With 1000000 health the target survives every shot, and being passed to calm it stays
		// through all the waits.
		Npc target = new Npc(view.spdnpc_zhong, 240, 100, 2, 1000000, 0, 0);
		view.array_npc.add(target);
		tap(440, 755);
		assertTrue(view.liaoji_chuxian);
		int y = view.liaoji.ySprite;
		calm(20, () -> view.liaojidaowei, target);
		assertTrue(view.liaoji.ySprite < y);
		// The three waits return the frames stepped: until a type-1 shot with sideways speed,
		// until a type-2 shot, and until zhongbuyuan_likai. Their sum plus the arrival frame must
		// be 150, the jilu_zhiyuan_num2 bought above.
		int stay = calm(40, () -> anyBullet(b -> b.track_type == 1 && b.speed_x != 0), target);
		stay += calm(41, () -> anyBullet(b -> b.track_type == 2), target);
		stay += calm(200, () -> view.zhongbuyuan_likai, target);
		assertEquals("frames in place, the arrival included", 150, stay + 1);
		int x = view.liaoji.xSprite;
		y = view.liaoji.ySprite;
		step(1);
		assertTrue(view.liaoji.xSprite < x && view.liaoji.ySprite < y);
		// After the move away, is_superbullet_11 goes off, and bianxing_jishuqi starts below 360
		// and refills to 360 within 130 frames.
		calm(20, () -> !view.is_superbullet_11, target);
		assertFalse(view.liaojidaowei);
		assertTrue(view.bianxing_jishuqi < 360);
		calm(130, () -> view.bianxing_jishuqi == 360, target);
	}
}
