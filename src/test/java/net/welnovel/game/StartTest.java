package net.welnovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.welnovel.game.board2.Board;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.view.GameScaler;

import org.junit.Test;

public class StartTest extends GameCase
{
	/** The app and MA come up, the small layout follows an 800x480 screen, the loop runs. */
	@Test
	public void startsWithTheSmallLayoutAndTheRenderLoopRuns() throws Exception
	{
		assertEquals(2, GameScaler.getSizeType());
		assertEquals(56, LayoutConfig.cellSize);
		assertEquals(14, Board.rowCount);
		assertEquals(0, GameView.sceneIndex);
		Display.of(GameLauncher.view).created();
		// Runs the loop at most 100 times and stops once a scene past 0 is shown, so a stalled
		// start fails the check below instead of hanging.
		for (int i = 0; i < 100 && GameView.sceneIndex == 0; i++)
			GameLauncher.run(50);
		assertTrue(GameView.sceneIndex >= 1);
		// The loop stops on pause, and the surface going waits for it to end.
		GameLauncher.controller.pause();
		Display.of(GameLauncher.view).destroyed();
	}
}
