/*
 * Drives the menus of a started game press by press and checks the state each press leads to: 8
 * where view.kaishi is tapped, 17 with view.zhanji, 18 with view.moshi, 22 with view.zhongjiwuqi,
 * 23 where view.xiaofeiji flies, 12 with view.loading, and 3 after it. Values saved before launch
 * pick the level, which decides whether the shop or the map is passed over.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.android.engine.tools.csui.CSUI;

import org.junit.Test;

/** Character choice, mode choice, the weapon shop, the level map and loading. */
public class ChoiceTest extends GameTestBase {


	/**
	 * chuji leads to state 18 with player_xuanze 1, as the first test checks.
	 */
	private void toModes() {
		toCharacterChoice();
		press(view.zhanji, "chuji");
		stepUntilState(18, 40);
		step(20);
	}

	/**
	 * With the default level 1, guankamoshi goes straight to state 23, so callers save a level of
	 * 2 or more first to land in the shop.
	 */
	private void toShop() {
		toModes();
		press(view.moshi, "guankamoshi");
		stepUntilState(22, 40);
		step(20);
	}

	/** A tap on a purchase button: the order goes out with its pay point and, unpaid, changes nothing. */
	private void order(CSUI ui, String name, int payIndex) {
		press(ui, name);
		assertEquals(payIndex, _Project.payIndex);
		assertFalse(activity.showPay);
	}

	@Test
	public void characterChoiceLocksPlanesTwoAndThreeAndGoesBack() {
		launch();
		stepUntilState(8, 80);
		step(20);
		// The tap lands on kaishi, whose action turns to 1 while the state is still 8; the change
		// to 17 comes only on later steps.
		tap(149, 365);
		assertEquals(1, view.kaishi.getAction());
		assertEquals(8, Game.state);
		stepUntilState(17, 60);
		step(20);
		press(view.zhanji, "chuji2");
		assertTrue(view.is_goumaizhujue2);
		order(view.zhujuequeren1, "zhujue3goumai", _Project.PAYPLANE1);
		assertTrue(view.is_goumaizhujue2);
		assertFalse(view.is_player_2);
		press(view.zhujuequeren1, "fanhui");
		assertFalse(view.is_goumaizhujue2);
		press(view.zhanji, "chujisan");
		assertTrue(view.is_goumaizhujue3);
		order(view.zhujuequeren, "zhujue3goumai", _Project.PAYPLANE2);
		assertFalse(view.is_player_3);
		press(view.zhujuequeren, "fanhui");
		assertFalse(view.is_goumaizhujue3);
		assertEquals(17, Game.state);
		press(view.fanhui, "fanhui123");
		stepUntilState(8, 40);
		step(20);
		tap(149, 365);
		stepUntilState(17, 60);
		step(20);
		press(view.zhanji, "chuji");
		stepUntilState(18, 40);
		assertEquals(1, view.player_xuanze);
	}

	@Test
	public void modeChoiceOnLevelOneAlertsEndlessAndGoesToTheMap() {
		toModes();
		press(view.moshi, "wujinmoshi");
		// On level 1 wujinmoshi shows an alert instead of starting, and its positive button leaves
		// the state at 18 with the mode unset.
		AlertDialog alert = latestDialog();
		assertTrue(alert.isShowing());
		assertTrue(shadowOf(alert).getMessage().toString().contains("无尽模式"));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		step(20);
		assertEquals(18, Game.state);
		assertFalse(view.is_wujinmoshi);
		press(view.fanhui, "fanhui123");
		stepUntilState(17, 40);
		step(20);
		press(view.zhanji, "chuji");
		stepUntilState(18, 40);
		step(20);
		press(view.moshi, "guankamoshi");
		stepUntilState(23, 40);
	}

	@Test
	public void endlessFromLevelThreeGoesThroughTheShopToLoading() {
		saved().putInt("guankashu", 3).commit();
		toModes();
		press(view.moshi, "wujinmoshi");
		// From level 3 the same press reaches the shop with the mode set, and kaishiyouxi then
		// goes to loading, state 12, without the map.
		stepUntilState(22, 40);
		assertTrue(view.is_wujinmoshi);
		step(20);
		press(view.zhongjiwuqi, "kaishiyouxi");
		stepUntilState(12, 40);
	}

	@Test
	public void shopShowsStockOpensBothPurchaseDialogsAndLeaves() {
		saved().putInt("guankashu", 2).putInt("quanpingsha", 2).putInt("huoliquankaidengji", 1).commit();
		toShop();
		assertEquals(2, view.quanpingsha);
		assertEquals(1, view.huoliquankaidengji);
		press(view.zhongjiwuqi, "goumaihedan");
		assertTrue(view.jiemian1);
		order(view.liaojiqueren, "goumai", _Project.PAYBOMB);
		assertTrue(view.jiemian1);
		assertEquals(2, view.quanpingsha);
		press(view.liaojiqueren, "hedanfanhui");
		assertFalse(view.jiemian1);
		press(view.zhongjiwuqi, "goumaihuuoliquankai");
		assertTrue(view.jiemian2);
		order(view.daodanqueren1, "goumai", _Project.PAYPOWER2L);
		assertEquals(1, view.huoliquankaidengji);
		press(view.daodanqueren1, "huoliquankaifanhui");
		assertFalse(view.jiemian2);
		assertEquals(22, Game.state);
		// This tap leaves the shop for the mode choice.
		tap(130, 630);
		stepUntilState(18, 40);
		step(20);
		press(view.moshi, "guankamoshi");
		stepUntilState(22, 40);
		assertFalse(view.is_wujinmoshi);
		step(20);
		press(view.zhongjiwuqi, "kaishiyouxi");
		stepUntilState(23, 40);
	}

	@Test
	public void mapFliesToLevelTwoThenLoadingRunsIntoPlay() {
		saved().putInt("guankashu", 2).commit();
		toShop();
		press(view.zhongjiwuqi, "kaishiyouxi");
		stepUntilState(23, 40);
		// The small plane starts at (195, 620) and, by the time loading begins, has reached about
		// (280, 525), within the tolerances below.
		assertEquals(195, view.xiaofeiji.xSprite);
		assertEquals(620, view.xiaofeiji.ySprite);
		stepUntilState(12, 300);
		assertTrue(view.xiaofeiji.xSprite >= 277 && view.xiaofeiji.xSprite <= 283);
		assertTrue(Math.abs(view.xiaofeiji.ySprite - 525) <= 5);
		int frames = 0;
		// Counts single steps spent in loading; the state must turn to 3 after 70 to 90 of them,
		// with loading at x 420.
		while (Game.state == 12 && frames < 200) {
			step(1);
			frames++;
		}
		assertEquals(3, Game.state);
		assertTrue("loading took " + frames, frames >= 70 && frames <= 90);
		assertEquals(420, view.loading.xSprite);
	}
}
