/*
 * Drives the game through whole scenarios and checks the effects through public getters,
 * reflection on private fields, the sound pool shadow and the hits in Tracker.sent. Each test
 * starts from the start menu, taps cells or screen points, and runs frames through GameLauncher
 * until a bounded wait ends. The private helpers at the end share one pattern: act, then loop
 * frames until BoardController's state, GameView.sceneIndex or board.needsUpdate changes, then
 * assert that it did. BoardController state 1 is asserted while a board is in play and 2 once it
 * has been cleared or time has run out.
 */
package net.welnovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.SoundPool;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.welnovel.a.a.audio.SoundPlayer;
import net.welnovel.a.a.effect.Effect;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.Board;
import net.welnovel.game.board2.HintArrow;
import net.welnovel.game.board2.ProgressBar;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.flow.FlowEmitter;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.scene.PlayScene;
import net.welnovel.game.view.ui.UiScreenInfo;
import net.welnovel.pokeman.R;
import net.welnovel.ui.Settings;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

public class BoardTest extends GameCase
{
	/** Select, drop, another tile takes the selection; an equal joined pair shows the route, clears, rings, adds time. */
	@Test
	public void tapsSelectDropAndMatchTiles() throws Exception
	{
		final Board board = toBoard();
		// Triples (row, column, value): 3 at (2,2) and (5,4), 7 at (4,4) and (9,6), so (2,2) and
		// (5,4) form the matching pair.
		layout(board, 2, 2, 3, 5, 4, 3, 4, 4, 7, 9, 6, 7);
		tapCell(board, 2, 2);
		assertTrue(board.getCell(2, 2).isSelected());
		// A second tap on the selected cell drops the selection instead of keeping it.
		tapCell(board, 2, 2);
		assertFalse(board.getCell(2, 2).isSelected());
		tapCell(board, 2, 2);
		tapCell(board, 4, 4);
		assertFalse(board.getCell(2, 2).isSelected());
		assertTrue(board.getCell(4, 4).isSelected());
		tapCell(board, 2, 2);
		assertFalse(board.getCell(4, 4).isSelected());
		final ProgressBar bar = BoardController.getPlayScene().getProgressBar();
		// Draining 900 ticks first pushes the percent below 100, so the time a match adds can be
		// seen as a rise.
		for (int i = 0; i < 900; i++)
			bar.tick();
		final int left = ProgressBar.getPercentLeft();
		assertTrue(left < 100);
		// Sound effects are switched on and earlier plays are cleared, so the bell check sees only
		// this match.
		setField(Settings.class, null, "sfxOn", true);
		final ShadowSoundPool pool = Shadows.shadowOf((SoundPool) field(SoundPlayer.class, null, "soundPool"));
		pool.clearPlayed();
		tapCell(board, 5, 4);
		// The route effect must already be running on the matching tap itself, before any frame
		// has passed.
		assertTrue((Boolean) field(Effect.class, field(Board.class, board, "route"), "running"));
		settle(board);
		assertEquals(-1, board.getCell(2, 2).getValue());
		assertEquals(-1, board.getCell(5, 4).getValue());
		assertEquals(7, board.getCell(4, 4).getValue());
		assertTrue(pool.wasResourcePlayed(R.raw.sfx_bell));
		assertTrue(ProgressBar.getPercentLeft() > left);
		// The 7 pair is still on the board, so play goes on in state 1.
		assertEquals(1, BoardController.getState());
	}

	/** The hint after ~146 idle frames, the helper banner clears a pair and refills, an even level slides down. */
	@Test
	public void hintBannerAndSlideHelpOnTheBoard() throws Exception
	{
		final Board board = toBoard();
		// Eight tiles in four pairs: 3 at (2,2)/(2,5), 5 at (6,2)/(10,2), 8 at (4,6)/(12,6), 9 at
		// (7,4)/(11,4).
		layout(board, 2, 2, 3, 2, 5, 3, 6, 2, 5, 10, 2, 5, 4, 6, 8, 12, 6, 8, 7, 4, 9, 11, 4, 9);
		tapCell(board, 2, 2);
		// Select and drop, so no cell is selected while the idle frames run.
		tapCell(board, 2, 2);
		// 138 idle frames are too few for the hint and 148 are enough.
		GameLauncher.frames(138);
		assertFalse((Boolean) field(HintArrow.class, null, "active"));
		GameLauncher.frames(10);
		assertTrue((Boolean) field(HintArrow.class, null, "active"));
		final List<?> hint = (List<?>) field(HintArrow.class, field(PlayScene.class, BoardController.getPlayScene(), "overlay"), "path");
		assertEquals(new Point(board.getCell(2, 2).left, board.getCell(2, 2).top), hint.get(0));
		assertEquals(new Point(board.getCell(2, 5).left, board.getCell(2, 5).top), hint.get(1));

		final Rect banner = Sprites.panelSprite.getFrameRect(17);
		// The frame rect is relative to the sprite's point, so it is moved to the bottom-left
		// screen anchor before its centre is tapped.
		banner.offset(LayoutConfig.screenLeft, LayoutConfig.screenBottom);
		tap(banner.centerX(), banner.centerY());
		// The first tap clears one pair, 8 tiles down to 6.
		assertEquals(6, tiles(board));
		GameLauncher.frames(100);
		tap(banner.centerX(), banner.centerY());
		// 100 frames after the first use, the banner does nothing yet.
		assertEquals(6, tiles(board));
		GameLauncher.frames(20);
		tap(banner.centerX(), banner.centerY());
		// By 120 frames after the first use, it clears the next pair, 6 down to 4.
		assertEquals(4, tiles(board));

		// A saved record for level 1 followed by state 0 makes the board load level 2.
		GameView.database.setLevelRecord("1:2");
		BoardController.setState(0);
		GameLauncher.frames(2);
		assertEquals(2, ScoreBoard.getLevel());
		// A column of tiles along row 3: 9 at column 1, 5 at 2 and 3, then 10, 11, 12 at 4 to 6.
		layout(board, 3, 1, 9, 3, 2, 5, 3, 3, 5, 3, 4, 10, 3, 5, 11, 3, 6, 12);
		tapCell(board, 3, 2);
		tapCell(board, 3, 3);
		settle(board);
		// After the 5 pair clears, the 9 moves two places from column 1 to column 3 to fill the
		// gap, while 12 stays at column 6.
		assertEquals(-1, board.getCell(3, 1).getValue());
		assertEquals(-1, board.getCell(3, 2).getValue());
		assertEquals(9, board.getCell(3, 3).getValue());
		assertEquals(12, board.getCell(3, 6).getValue());
	}

	/** The bar runs out, the fail panel shows; retry gives a new board, the other button the start menu. */
	@Test
	public void timeRunsOutToTheFailPanel() throws Exception
	{
		final Board board = toBoard();
		// One empty cell, so the full 72 tiles after retry prove that the board was rebuilt.
		board.getCell(1, 1).setValue(-1);
		runOut();
		assertFalse((Boolean) field(BoardController.menuScene.getClass(), BoardController.menuScene, "levelComplete"));
		// The left panel button is retry; the right one leads to the start menu, scene 2.
		press(LayoutConfig.leftButtonX, LayoutConfig.leftButtonY);
		assertEquals(1, BoardController.getState());
		assertEquals(100, ProgressBar.getPercentLeft());
		assertEquals(72, tiles(board));
		runOut();
		press(LayoutConfig.rightButtonX, LayoutConfig.rightButtonY);
		assertEquals(2, GameView.sceneIndex);
	}

	/** A cleared board gives the result panel with stars; retry a new board; next saves the stars, level 2. */
	@Test
	public void clearedBoardShowsTheResultPanel() throws Exception
	{
		final Board board = toBoard();
		clearLevel(board);
		assertTrue((Boolean) field(BoardController.menuScene.getClass(), BoardController.menuScene, "levelComplete"));
		// Cleared with no time spent, so the time left is above 80 and gives two stars.
		assertEquals(2, stars());
		press(LayoutConfig.leftButtonX, LayoutConfig.leftButtonY);
		assertEquals(1, BoardController.getState());
		assertEquals(72, tiles(board));
		final ProgressBar bar = BoardController.getPlayScene().getProgressBar();
		// Ticking down to 65 or less puts the time left in the 51 to 80 band.
		while (ProgressBar.getPercentLeft() > 65)
			bar.tick();
		clearLevel(board);
		assertEquals(1, stars());
		press(LayoutConfig.rightButtonX, LayoutConfig.rightButtonY);
		// Next stores the level's stars in the record as "1:1".
		assertTrue(GameView.database.getLevelRecord().contains("1:1"));
		assertEquals(2, ScoreBoard.getLevel());
		assertEquals(1, BoardController.getState());
	}

	/** Stars by the time left, none up to 50, one up to 80, two above. */
	@Test
	public void starsFollowTheTimeLeft() throws Exception
	{
		toStartMenu();
		final int[] stars = new int[4];
		// Values on either side of each threshold: 50/51 and 80/81.
		final int[] left = { 50, 51, 80, 81 };
		for (int i = 0; i < left.length; i++)
		{
			BoardController.menuScene.showResult(left[i]);
			stars[i] = stars();
		}
		assertEquals("[0, 1, 1, 2]", java.util.Arrays.toString(stars));
	}

	/** A screen hit at start, one frame-rate report after the first cleared route, events on retry, next and menu. */
	@Test
	public void analyticsHitsGoOut() throws Exception
	{
		// The newest hit at this point was sent during start-up.
		final Map<String, String> start = Tracker.sent.get(Tracker.sent.size() - 1);
		assertFalse(start.get("screen").isEmpty());
		assertFalse(start.containsKey("product"));
		Tracker.sent.clear();
		final Board board = toBoard();
		// Three vertical pairs in rows 2, 5 and 8: 1, 2 and 3, each at columns 2 and 3.
		layout(board, 2, 2, 1, 2, 3, 1, 5, 2, 2, 5, 3, 2, 8, 2, 3, 8, 3, 3);
		String reports = "";
		for (int i = 2; i < 9; i += 3)
		{
			tapCell(board, i, 2);
			tapCell(board, i, 3);
			settle(board);
			reports += hits(MenuController.getCell(14)).size();
		}
		// Frame-rate hits counted after each cleared pair: none after the first, one after the
		// second, still one after the third.
		assertEquals("011", reports);
		final List<Map<String, String>> fps = hits(MenuController.getCell(14));
		assertEquals(UiScreenInfo.getDeviceName(), fps.get(0).get("screen"));
		assertTrue(fps.get(0).get("category").matches("\\d+\\.\\d+"));
		GameLauncher.frames(60);
		press(LayoutConfig.leftButtonX, LayoutConfig.leftButtonY);
		assertEquals(MenuController.getCell(10), last().get("screen"));
		assertEquals(MenuController.getCell(12), last().get("product"));
		clearLevel(board);
		press(LayoutConfig.rightButtonX, LayoutConfig.rightButtonY);
		assertEquals(MenuController.getCell(10), last().get("screen"));
		assertEquals(MenuController.getCell(13), last().get("product"));
		// The hit for next carries the new level number 2 as its category.
		assertEquals("2", last().get("category"));
		runOut();
		press(LayoutConfig.leftButtonX, LayoutConfig.leftButtonY);
		assertEquals(MenuController.getCell(11), last().get("screen"));
		assertEquals(MenuController.getCell(12), last().get("product"));
	}

	/** FlowEmitter slides tiles up (16), right (256), down (4096) and left (65536), keeping their order. */
	@Test
	public void flowSlidesTilesInEachDirection() throws Exception
	{
		toStartMenu();
		final Board board = board();
		final int[][] cases = {
			{ 16, 5, 2, 5, 5, 5, 1, 5, 2 },
			{ 256, 2, 3, 11, 3, 11, 3, 12, 3 },
			{ 4096, 5, 2, 5, 5, 5, 5, 5, 6 },
			{ 65536, 2, 3, 11, 3, 1, 3, 2, 3 } };
		for (final int[] c : cases)
		{
			layout(board, c[1], c[2], 7, c[3], c[4], 8);
			final FlowEmitter flow = new FlowEmitter(board);
			flow.setDirection(c[0]);
			flow.start();
			// tryFire is called until the board reports no pending update, at most 60 times.
			for (int i = 0; i < 60 && board.needsUpdate; i++)
				flow.tryFire();
			assertFalse(board.needsUpdate);
			assertEquals(2, tiles(board));
			assertEquals("direction " + c[0], 7, board.getCell(c[5], c[6]).getValue());
			assertEquals("direction " + c[0], 8, board.getCell(c[7], c[8]).getValue());
		}
	}

	/** The start menu's new game, then frames until the board is in play; gives the board. */
	private static Board toBoard() throws Exception
	{
		toStartMenu();
		// Taps the new game button and waits up to 60 frames for scene 5, the board.
		tap(400, 320);
		for (int i = 0; i < 60 && GameView.sceneIndex != 5; i++)
			GameLauncher.frames(1);
		final Board board = board();
		settle(board);
		assertEquals(5, GameView.sceneIndex);
		return board;
	}

	/** Empties the inner cells, then sets each (i, j, value) triple. */
	private static void layout(final Board board, final int... tiles)
	{
		// Only inner cells are emptied; the first and last row and column keep their values.
		for (int i = 1; i < Board.rowCount - 1; i++)
			for (int j = 1; j < Board.columnCount - 1; j++)
				board.getCell(i, j).setValue(-1);
		for (int k = 0; k < tiles.length; k += 3)
			board.getCell(tiles[k], tiles[k + 1]).setValue(tiles[k + 2]);
	}

	private static int tiles(final Board board)
	{
		int n = 0;
		for (final int[] row : board.getValues())
			for (final int v : row)
				if (v >= 0)
					n++;
		return n;
	}


	/** Frames until the board's effects have ended. */
	private static void settle(final Board board)
	{
		// The 100-frame limit makes an effect that never ends fail the assert below instead of
		// hanging the test.
		for (int i = 0; i < 100 && board.needsUpdate; i++)
			GameLauncher.frames(1);
		assertFalse(board.needsUpdate);
	}

	/** Leaves one joined pair, matches it and waits for the result panel's buttons. */
	private static void clearLevel(final Board board) throws Exception
	{
		layout(board, 2, 2, 4, 2, 3, 4);
		tapCell(board, 2, 2);
		tapCell(board, 2, 3);
		settle(board);
		assertEquals(2, BoardController.getState());
		// 60 frames give the result panel time to show its buttons before a press.
		GameLauncher.frames(60);
	}

	/** Ticks the time bar until the board gives up. */
	private static void runOut()
	{
		final ProgressBar bar = BoardController.getPlayScene().getProgressBar();
		// The bar is ticked directly, with no frames, until state 1 ends; the 100000 limit keeps
		// the loop bounded.
		for (int i = 0; i < 100000 && BoardController.getState() == 1; i++)
			bar.tick();
		assertEquals(2, BoardController.getState());
		// Two frames let the fail panel take the end of play into account.
		GameLauncher.frames(2);
	}

	/** Taps a panel button and runs frames until its click has changed the board's state or the scene. */
	private static void press(final int x, final int y)
	{
		final int state = BoardController.getState();
		tap(x, y);
		// The wait stops as soon as the state changes or the board scene is left; two more frames
		// follow so that the change takes effect.
		for (int i = 0; i < 60 && BoardController.getState() == state && GameView.sceneIndex == 5; i++)
			GameLauncher.frames(1);
		GameLauncher.frames(2);
	}

	private static int stars() throws Exception
	{
		// Stars are read by reflection from the menu scene's result panel.
		final Object panel = field(BoardController.menuScene.getClass(), BoardController.menuScene, "resultPanel");
		return (Integer) field(panel.getClass(), panel, "stars");
	}

	private static Map<String, String> last()
	{
		return Tracker.sent.get(Tracker.sent.size() - 1);
	}

	private static List<Map<String, String>> hits(final String product)
	{
		// Hits are matched on the "product" field; hits without one never match.
		final List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (final Map<String, String> hit : Tracker.sent)
			if (product.equals(hit.get("product")))
				found.add(hit);
		return found;
	}


}
