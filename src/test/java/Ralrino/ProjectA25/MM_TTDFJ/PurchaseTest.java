/*
 * Checks what purchases grant and what the level-3 prompt takes away, with SMSPurchase answering
 * every order unpaid. Orders are counted from IAPListener log lines. Grants come only from paid(),
 * which calls the listener as a finished payment for whatever _Project.payIndex holds; some tests
 * set that index by hand first. Results are read both from the view and from the game's own
 * SharedPreferences.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The level-3 unlock, the purchases and the billing start-up. */
public class PurchaseTest extends GameTestBase {

	/** The test's own report of a completed payment for the current pay point. */
	private void paid() {
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish(1001, null);
	}

	/** Orders the stand-in has answered unpaid. */
	private long unpaidOrders() {
		// The whole log is read, so the count grows over a test: each order adds one line, and the
		// asserts expect 1, 2, 3 and so on.
		return ShadowLog.getLogsForTag("IAPListener").stream()
				.filter(l -> l.msg.endsWith("code = " + SMSPurchase.ORDER_NOT_PAID)).count();
	}

	private SharedPreferences prefs() {
		return activity.canvas.game.mo.sp;
	}

	private void superWeaponBought() {
		saved().putBoolean("is_superbullet_1", true).putBoolean("is_superbullet_2", true).commit();
	}

	/** Plays level 3 up to frame 50, where the unlock prompt must appear unless bought. */
	private void playToFrame50() {
		playLevel();
		// The wait runs on 显示计数器 rather than on a frame count. The prompt must still be off at 50
		// and show one frame later.
		while (view.显示计数器 < 50) {
			step(1);
		}
		assertFalse(view.is_tandiyici);
		step(1);
	}

	@Test
	public void levelThreeUnlockPromptStaysInForce() {
		// Both super weapons are bought and huoliquankaidengji 1 is saved. The unpaid order from
		// 235,715 and the exit at 445,35 both end in state 8 with is_superbullet_1,
		// is_superbullet_2 and jihuoyouxi false.
		saved().putInt("guankashu", 3).putInt("huoliquankaidengji", 1).commit();
		superWeaponBought();
		playToFrame50();
		assertTrue(view.is_tandiyici);
		assertTrue(view.is_superbullet_1 && view.is_superbullet_2);
		tap(235, 715);
		assertEquals(1, unpaidOrders());
		stepUntilState(8, 30);
		assertFalse(view.is_superbullet_1 || view.is_superbullet_2 || view.jihuoyouxi);
		// The defaults are true, so these checks pass only when false was actually stored.
		assertFalse(prefs().getBoolean("jihuoyouxi", true) || prefs().getBoolean("is_superbullet_1", true));

		superWeaponBought();
		playToFrame50();
		assertTrue(view.is_superbullet_1 && view.is_superbullet_2);
		tap(445, 35);
		stepUntilState(8, 30);
		assertFalse(view.is_superbullet_1 || view.is_superbullet_2 || view.jihuoyouxi);

		playToFrame50();
		assertTrue(view.is_tandiyici);
		int nukes = view.quanpingsha;
		// With payIndex 0, a payment clears the prompt, sets jihuoyouxi, adds 3 nukes and keeps
		// play in state 3; the next run no longer shows the prompt.
		_Project.payIndex = 0;
		paid();
		assertFalse(view.is_tandiyici);
		assertTrue(view.jihuoyouxi);
		assertEquals(nukes + 3, view.quanpingsha);
		step(5);
		assertEquals(3, Game.state);

		playToFrame50();
		assertFalse(view.is_tandiyici);
	}

	@Test
	public void everyOrderGoesToTheStandInAndOnlyOwnPaymentsGrant() {
		saved().putInt("guankashu", 2).commit();
		toCharacterChoice();
		tap(331, 418);
		tap(140, 506);
		assertEquals(1, unpaidOrders());
		assertTrue(view.is_goumaizhujue2);
		assertFalse(view.is_player_2);
		paid();
		assertFalse(view.is_goumaizhujue2);
		assertTrue(view.is_player_2);
		tap(331, 565);
		tap(140, 506);
		assertEquals(2, unpaidOrders());
		assertFalse(view.is_player_3);
		paid();
		assertTrue(view.is_player_3);

		tap(331, 273);
		stepUntilState(18, 40);
		step(20);
		tap(240, 250);
		stepUntilState(22, 40);
		step(20);
		int nukes = view.quanpingsha;
		tap(370, 543);
		tap(80, 370);
		assertEquals(3, unpaidOrders());
		assertEquals(nukes, view.quanpingsha);
		paid();
		assertFalse(view.jiemian1);
		assertEquals(nukes + 1, view.quanpingsha);
		// Each paid level sets jilu_zhiyuan_num2 to 150, 300 and then 600, and sets both super
		// weapons; after level 3, shengji's action is 1.
		int[] frames = { 150, 300, 600 };
		for (int level = 1; level <= 3; level++) {
			tap(240, 306);
			tap(80, 370);
			assertEquals(3 + level, unpaidOrders());
			assertEquals(level - 1, view.huoliquankaidengji);
			paid();
			assertFalse(view.jiemian2);
			assertEquals(level, view.huoliquankaidengji);
			assertEquals(frames[level - 1], view.jilu_zhiyuan_num2);
			assertTrue(view.is_superbullet_1 && view.is_superbullet_2);
		}
		assertEquals(1, view.shengji.getAction());

		view.player_life = -1;
		view.is_fuhuo_meile = true;
		// payIndex 1 revives: player_life goes from -1 to 1 and is_fuhuo_meile clears. payIndex 0
		// then adds 3 more nukes, so the total is nukes + 1 + 3 = nukes + 4.
		_Project.payIndex = 1;
		paid();
		assertEquals(1, view.player_life);
		assertFalse(view.is_fuhuo_meile);
		_Project.payIndex = 0;
		paid();
		assertTrue(view.jihuoyouxi);
		assertEquals(nukes + 4, view.quanpingsha);

		// Every grant is also found in the preferences, down to player_life 1 and the 600 frames.
		SharedPreferences p = prefs();
		assertTrue(p.getBoolean("is_player_2", false) && p.getBoolean("is_player_3", false));
		assertTrue(p.getBoolean("jihuoyouxi", false));
		assertEquals(nukes + 4, p.getInt("quanpingsha", 0));
		assertEquals(3, p.getInt("huoliquankaidengji", 0));
		assertEquals(600, p.getInt("jilu_zhiyuan_num2", 0));
		assertEquals(1, p.getInt("player_life", 0));
	}

	@Test
	public void billingInitResultIsShown() {
		launch();
		// Idling the main looper runs the queued toast. The expected text is built from getReason
		// for INIT_NO_SERVICE, the code that smsInit reports.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("初始化结果：" + SMSPurchase.getReason(SMSPurchase.INIT_NO_SERVICE),
				ShadowToast.getTextOfLatestToast());
	}
}
