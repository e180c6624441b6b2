package net.welnovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.Arrays;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.ProgressBar;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.view.GameScaler;

import org.junit.Test;

public class MenuTest extends GameCase
{
	/** Exits through the exit button at the top left: scene 8, and the next frame finishes MA. */
	static void exit()
	{
		// Exit button at the top left of an 800x480 screen.
		tap(100, 74);
		assertEquals(8, GameView.sceneIndex);
		// The tap only sets scene 8, and finishing waits for the next frame.
		GameLauncher.frames(1);
		assertTrue(GameLauncher.controller.get().isFinishing());
	}

	/** On a screen too small the splash stays up until a tap, which ends the game. */
	@Test
	public void tooSmallScreenShowsTheSplashAndATapEndsTheGame()
	{
		// Startup already made an 800x480 game, which must go before a game of another size can
		// start.
		GameLauncher.controller.pause().stop().destroy();
		GameLauncher.start("320x240");
		// Too small a screen stays on scene 0, the splash.
		GameLauncher.frames(3);
		assertEquals(0, GameView.sceneIndex);
		final Bitmap frame = Display.of(GameLauncher.view).frame();
		// A non-black centre shows the splash was drawn.
		assertNotEquals(Color.BLACK, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
		GameLauncher.tap(frame.getWidth() / 2, frame.getHeight() / 2);
		assertEquals(8, GameView.sceneIndex);
		// The tap alone does not finish the activity; the next frame does.
		assertFalse(GameLauncher.controller.get().isFinishing());
		GameLauncher.frames(1);
		assertTrue(GameLauncher.controller.get().isFinishing());
	}

	/** The start menu's settings (its back returns to 2), new game and exit. */
	@Test
	public void startMenuOpensSettingsAndTheBoardAndExits()
	{
		toStartMenu();
		assertEquals(2, GameView.sceneIndex);
		// Start menu at 800x480: settings at y 400, new game at y 320. Settings' back button is at
		// (100, 406).
		tap(400, 400);
		assertEquals(3, GameView.sceneIndex);
		tap(100, 406);
		assertEquals(2, GameView.sceneIndex);
		tap(400, 320);
		assertEquals(5, GameView.sceneIndex);
		// The board controller's state right after a new game.
		assertEquals(1, BoardController.getState());
		// Back on the start menu (as the result panels lead there), its exit ends the game.
		GameView.sceneIndex = 2;
		GameLauncher.frames(1);
		exit();
	}

	/** The pause menu continues the same board, starts a fresh one, opens settings, exits. */
	@Test
	public void pauseMenuContinuesRestartsOpensSettingsAndExits() throws Exception
	{
		toStartMenu();
		tap(400, 320);
		// 40 frames let the time bar run, so it is below 100 before the pause.
		GameLauncher.frames(40);
		final int[][] before = board().getValues();
		// The pause button is at (724, 50). Pause menu rows: continue at y 274, new board at y
		// 354, settings at y 434.
		tap(724, 50);
		assertEquals(6, GameView.sceneIndex);
		tap(400, 274);
		assertEquals(5, GameView.sceneIndex);
		assertTrue(Arrays.deepEquals(before, board().getValues()));
		assertTrue(ProgressBar.getPercentLeft() < 100);
		tap(724, 50);
		tap(400, 354);
		assertEquals(5, GameView.sceneIndex);
		assertFalse(Arrays.deepEquals(before, board().getValues()));
		assertEquals(100, ProgressBar.getPercentLeft());
		tap(724, 50);
		tap(400, 434);
		assertEquals(3, GameView.sceneIndex);
		tap(100, 406);
		// Settings' back returns to the pause menu it was opened from, not the start menu.
		assertEquals(6, GameView.sceneIndex);
		exit();
	}

	/** The back key sends the task to the back; back again, the same board shows. */
	@Test
	public void backKeyKeepsTheBoard() throws Exception
	{
		toStartMenu();
		tap(400, 320);
		final int[][] before = board().getValues();
		assertFalse(shadowOf(GameLauncher.controller.get()).isTaskMovedToBack());
		GameLauncher.back();
		assertTrue(shadowOf(GameLauncher.controller.get()).isTaskMovedToBack());
		assertFalse(GameLauncher.controller.get().isFinishing());
		// The host does not act on the task being moved back, so the lifecycle is driven by hand.
		GameLauncher.controller.pause().stop().restart().start().resume();
		GameLauncher.frames(2);
		assertEquals(5, GameView.sceneIndex);
		assertTrue(Arrays.deepEquals(before, board().getValues()));
	}

	/** Scene 7 draws the StartScreen (red) and its button goes to its stored scene, 2. */
	@Test
	public void startScreenDrawsAndItsButtonGoesToTheStoredScene()
	{
		toStartMenu();
		GameView.sceneIndex = 7;
		GameLauncher.frames(1);
		assertEquals(Color.RED, Display.of(GameLauncher.view).frame().getPixel(400, 240));
		// The button's rect in the sheet, moved to its place on the surface.
		final Rect button = Sprites.buttonSheet.getRect(14, 0);
		button.offset(LayoutConfig.buttonLeft, LayoutConfig.buttonBottom);
		tap(button.centerX(), button.centerY());
		assertEquals(2, GameView.sceneIndex);
	}

	/** 1280x800 takes the large layout on a 1152x720 surface, and touches are scaled to it. */
	@Test
	public void largeScreenTakesTheLargeLayoutAndScalesTouches()
	{
		GameLauncher.controller.pause().stop().destroy();
		GameLauncher.start("1280x800");
		// 1280x800 gives size type 5 and 84-pixel cells.
		assertEquals(5, GameScaler.getSizeType());
		assertEquals(84, LayoutConfig.cellSize);
		final Bitmap frame = Display.of(GameLauncher.view).frame();
		// The surface is 0.9 of the screen: 1152 = 0.9 × 1280 and 720 = 0.9 × 800.
		assertEquals(1152, frame.getWidth());
		assertEquals(720, frame.getHeight());
		toStartMenu();
		assertEquals(2, GameView.sceneIndex);
		// New game, at its place on the surface (the start menu's first row).
		tap(LayoutConfig.halfWidth, LayoutConfig.halfHeight + LayoutConfig.gapLarge);
		assertEquals(5, GameView.sceneIndex);
	}
}
