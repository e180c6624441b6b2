package net.welnovel.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welnovel.game.board2.Board;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardSolverTest
{
	/** FindPath joins with 0, 1 or 2 turns, round the outer ring too, and gives null when walled in. */
	@Test
	public void findPathJoinsWithUpToTwoTurns()
	{
		// Maps are indexed [x][y] to match Point(x, y). The two 2s share a column with empty cells
		// between them, so no turn is needed.
		int[][] map = map(6, 6, 1, 1, 2, 1, 4, 2);
		assertRoute(map, 0, BoardSolver.findPath(map, new Point(1, 1), new Point(1, 4)));
		// Blocking (1, 2) forces a detour out and back, which takes two turns.
		map[1][2] = 5;
		assertRoute(map, 2, BoardSolver.findPath(map, new Point(1, 1), new Point(1, 4)));
		// The 5 fills corner (3, 1), so the only one-turn route bends at (1, 3).
		map = map(6, 6, 1, 1, 2, 3, 3, 2, 3, 1, 5);
		final List<?> turn = BoardSolver.findPath(map, new Point(1, 1), new Point(3, 3));
		assertRoute(map, 1, turn);
		assertEquals(new Point(1, 3), turn.get(1));
		// Every inner cell is taken, so the 40s can only meet through the empty border row y = 0.
		map = full(6, 6);
		map[1][1] = map[4][1] = 40;
		map[2][2] = map[3][3] = 41;
		final List<?> ring = BoardSolver.findPath(map, new Point(1, 1), new Point(4, 1));
		assertRoute(map, 2, ring);
		assertEquals(new Point(1, 0), ring.get(1));
		assertEquals(new Point(4, 0), ring.get(2));
		// The 41s have only full cells next to them, so no route can leave either one.
		assertNull(BoardSolver.findPath(map, new Point(2, 2), new Point(3, 3)));
	}

	/**
	 * createBoard fills every inner cell with tiles 0..31 that come in pairs, and leaves the
	 * border empty, with more rows than columns and with more columns than rows.
	 */
	@Test
	public void createBoardMakesPairsInsideAnEmptyBorder()
	{
		for (int n = 0; n < 40; n++)
		{
			// Alternates 14 x 8 and 8 x 14, 20 times each. Both shapes leave 72 inner cells.
			final int rows = n % 2 == 0 ? 14 : 8, columns = 22 - rows;
			final int[][] board = BoardSolver.createBoard(rows, columns, 0);
			final Map<Integer, Integer> count = new HashMap<Integer, Integer>();
			for (int i = 0; i < rows; i++)
				for (int j = 0; j < columns; j++)
					if (i == 0 || j == 0 || i == rows - 1 || j == columns - 1)
						assertEquals(-1, board[i][j]);
					else
					{
						assertTrue(board[i][j] >= 0 && board[i][j] < 32);
						count.merge(board[i][j], 1, Integer::sum);
					}
			// Each value must occur an even number of times so that every tile has a partner.
			for (final int c : count.values())
				assertEquals(0, c % 2);
		}
	}

	/** FindHint skips an equal pair that cannot be joined, gives a joinable one, or null when none is left. */
	@Test
	public void findHintGivesAJoinablePairOrNull()
	{
		final int[][] map = full(6, 6);
		// These 40s cannot be joined, so the hint must skip them and give the 41s, which meet
		// round the border column x = 5.
		map[2][2] = map[3][3] = 40;
		map[4][1] = map[4][4] = 41;
		final List<?> hint = BoardSolver.findHint(map);
		assertNotNull(hint);
		assertEquals(new Point(4, 1), hint.get(0));
		assertEquals(new Point(4, 4), hint.get(1));
		// With the 41 pair broken, the only equal pair is the walled-in one, so the hint is null.
		map[4][4] = 42;
		assertNull(BoardSolver.findHint(map));
	}

	/** FindFallbackHint gives the equal pair wherever its scan starts (rows before the start too), or null. */
	@Test
	public void findFallbackHintGivesAnEqualPair()
	{
		// Board's size statics are set to match the 14 x 8 map below.
		Board.rowCount = 14;
		Board.columnCount = 8;
		final int[][] map = map(14, 8, 1, 1, 3, 2, 6, 3, 9, 3, 7);
		// Repeated so that scans starting in different rows all land on the one equal pair, the
		// 3s. The 7 has no partner.
		for (int n = 0; n < 20; n++)
		{
			final List<?> pair = BoardSolver.findFallbackHint(map);
			assertNotNull(pair);
			assertEquals(new Point(1, 1), pair.get(0));
			assertEquals(new Point(2, 6), pair.get(1));
		}
		map[2][6] = 4;
		assertNull(BoardSolver.findFallbackHint(map));
	}

	/** An empty map with the given (x, y, value) tiles. */
	private static int[][] map(final int w, final int h, final int... tiles)
	{
		final int[][] map = new int[w][h];
		for (final int[] row : map)
			java.util.Arrays.fill(row, -1);
		for (int k = 0; k < tiles.length; k += 3)
			map[tiles[k]][tiles[k + 1]] = tiles[k + 2];
		return map;
	}

	/** An empty border round inner cells of all different values. */
	private static int[][] full(final int w, final int h)
	{
		final int[][] map = map(w, h);
		for (int i = 1; i < w - 1; i++)
			for (int j = 1; j < h - 1; j++)
				map[i][j] = i * h + j;
		return map;
	}

	/** The path's corners run in straight lines through empty cells, with the given number of turns. */
	private static void assertRoute(final int[][] map, final int turns, final List<?> path)
	{
		assertNotNull(path);
		assertEquals(turns + 2, path.size());
		for (int k = 1; k < path.size(); k++)
		{
			final Point a = (Point) path.get(k - 1);
			final Point b = (Point) path.get(k);
			assertTrue(a.x == b.x || a.y == b.y);
			final int dx = Integer.signum(b.x - a.x), dy = Integer.signum(b.y - a.y);
			for (int x = a.x + dx, y = a.y + dy; x != b.x || y != b.y; x += dx, y += dy)
				assertEquals(-1, map[x][y]);
			// Inner corners must be empty too. Only the two ends hold tiles.
			if (k > 1)
				assertEquals(-1, map[a.x][a.y]);
		}
	}
}
