package net.welnovel.game;

import java.lang.reflect.Field;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.Board;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.scene.PlayScene;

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
		// Tests that exit or restart the game destroy the activity themselves, and it is not
		// destroyed again here.
		if (!GameLauncher.controller.get().isDestroyed())
			GameLauncher.controller.pause().stop().destroy();
	}

	/** Runs the intro until the start menu shows. */
	static void toStartMenu()
	{
		// 125 frames means 2 for the splash and the intro's first, then 123 more until scene 2
		// (see SettingsTest).
		GameLauncher.frames(125);
	}

	/** Taps at surface pixels and runs the frames a widget takes to draw its pressed look and fire. */
	static void tap(final int x, final int y)
	{
		GameLauncher.tap(x, y);
		// Five frames are enough for the pressed look and for the widget's action to run.
		GameLauncher.frames(5);
	}

	/** Taps the centre of a cell of the board. */
	static void tapCell(final Board board, final int i, final int j)
	{
		// Cell corner plus half a cell, for example left + 42 when cellSize is 84.
		tap(board.getCell(i, j).left + LayoutConfig.cellSize / 2, board.getCell(i, j).top + LayoutConfig.cellSize / 2);
	}

	/** The board of the play scene. */
	static Board board() throws Exception
	{
		return (Board) field(PlayScene.class, BoardController.getPlayScene(), "board");
	}

	/** A field of the game that it keeps to itself (owner null for a static one). */
	static Object field(final Class<?> type, final Object owner, final String name) throws Exception
	{
		// getDeclaredField finds no inherited field, so type must be the class that declares the
		// field.
		final Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void setField(final Class<?> type, final Object owner, final String name, final Object value) throws Exception
	{
		final Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
