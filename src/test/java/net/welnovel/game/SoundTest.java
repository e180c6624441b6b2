/*
 * Checks that the game plays music and effects where it calls for them, reading SoundManager's
 * static music player and sound pool through a subclass. The test turns both switches on, reaches
 * the start menu, starts a game, matches a hinted pair and taps once with effects off. It then
 * ends the time bar to reach the fail panel, and finally pauses and resumes the activity. Effects
 * are checked through Robolectric's record of the pool's played resources.
 */
package net.welnovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board.BoardSolver;
import net.welnovel.game.board2.Board;
import net.welnovel.game.board2.ProgressBar;
import net.welnovel.game.core.GameController;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.pokeman.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class SoundTest extends GameCase
{
	/** The game's one music player and sound pool. */
	static class Sound extends SoundManager
	{
		static MediaPlayer player()
		{
			return player;
		}

		static SoundPool pool()
		{
			return soundPool;
		}
	}



	/** Music on the start menu, effects on taps, matches and results, none when off; pause stops the music and resume starts it. */
	@Test
	public void musicAndEffectsPlayWhereTheGameCallsForThem() throws Exception
	{
		// Toggling flips a switch, so each is toggled only when off; both must be on whatever an
		// earlier run left in the static settings.
		if (!GameController.isSfxOn())
			GameController.toggleSfx();
		if (!GameController.isMusicOn())
			GameController.toggleMusic();
		toStartMenu();
		assertTrue(Sound.player().isPlaying());
		final ShadowSoundPool pool = shadowOf(Sound.pool());
		tap(400, 320);
		assertEquals(5, GameView.sceneIndex);
		assertTrue(pool.wasResourcePlayed(R.raw.sfx_menu_browse));

		final Board board = board();
		// The hint is a pair of cells that can match; each point's x and y are the cell's i and j.
		final ArrayList<?> pair = BoardSolver.findHint(board.getValues());
		tapCell(board, ((Point) pair.get(0)).x, ((Point) pair.get(0)).y);
		assertTrue(pool.wasResourcePlayed(R.raw.sfx_block_selected));
		tapCell(board, ((Point) pair.get(1)).x, ((Point) pair.get(1)).y);
		GameLauncher.frames(30);
		assertTrue(pool.wasResourcePlayed(R.raw.sfx_bell));

		GameController.toggleSfx();
		// Clearing the record means the check below sees only plays made while effects are off.
		pool.clearPlayed();
		final Point cell = (Point) BoardSolver.findHint(board.getValues()).get(0);
		tapCell(board, cell.x, cell.y);
		// The tap still selects the cell, so the missing sound comes from the switch alone.
		assertTrue(board.getCell(cell.x, cell.y).isSelected());
		assertFalse(pool.wasResourcePlayed(R.raw.sfx_block_selected));
		// Effects go back on so the fail sound can be heard below.
		GameController.toggleSfx();

		// The time bar at its end: the next step shows the fail panel.
		((Rect) field(ProgressBar.class, null, "barRect")).right = (Integer) field(ProgressBar.class, null, "barLeft");
		GameLauncher.frames(10);
		assertEquals(2, BoardController.getState());
		assertTrue(pool.wasResourcePlayed(R.raw.sfx_level_failed));

		GameLauncher.controller.pause();
		assertFalse(Sound.player().isPlaying());
		GameLauncher.controller.resume();
		assertTrue(Sound.player().isPlaying());
	}
}
