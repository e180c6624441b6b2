package net.welnovel.game;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game on an 800x480 landscape screen, on the launcher's display, driven frame by frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Display.class)
public abstract class GameCase
{
	@Before
	public void startGame()
	{
		GameLauncher.start("800x480");
	}

	@After
	public void endGame()
	{
		if (!GameLauncher.controller.get().isDestroyed())
			GameLauncher.controller.pause().stop().destroy();
	}

	/** Runs the intro until the start menu shows. */
	static void toStartMenu()
	{
		GameLauncher.frames(125);
	}

	/** Taps at surface pixels and lets the pressed widget draw and fire. */
	static void tap(final int x, final int y)
	{
		GameLauncher.tap(x, y);
		GameLauncher.frames(2);
	}
}
