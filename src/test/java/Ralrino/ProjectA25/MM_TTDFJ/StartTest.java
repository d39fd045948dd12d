/*
 * Checks start-up: state stays 0 with logo_c set after 36 frames, then reaches 8 within 30 more
 * frames with music playing, and playLevel ends in state 3.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void logoShowsThenMenuWithMusic() {
		launch();
		assertEquals(0, Game.state);
		assertNotNull(view.logo_c);
		step(36);
		assertEquals(0, Game.state);
		stepUntilState(8, 30);
		assertTrue(activity.canvas.game.mo.playerMusic.isPlaying());
	}

	@Test
	public void campaignReachesPlay() {
		playLevel();
		assertEquals(3, Game.state);
	}
}
