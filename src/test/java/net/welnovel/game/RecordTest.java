package net.welnovel.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import net.welnovel.a.a.db.Storage;
import net.welnovel.asset.AssetTable;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.db.GameDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecordTest extends GameCase
{
	/** The strings table's parser and cells. */
	static class Table extends AssetTable
	{
		/**
		 * Reaches the protected parser and its static cells through a subclass.
		 */
		static String[][] parse(final String text, final int rows, final int columns)
		{
			parseTable(text, rows, columns);
			return cells;
		}

		static String[][] cells()
		{
			return cells;
		}
	}

	static String record()
	{
		return GameView.database.getLevelRecord();
	}

	/** A version-1 record is upgraded at the intro, shown as the next level, extended through the database; each start counts a launch, and each query closes the cursor before it. */
	@Test
	public void recordGoesThroughTheDatabaseAndAnOldDatabaseIsUpgraded() throws Exception
	{
		final Context context = RuntimeEnvironment.getApplication();
		// Made before the game starts, so the game opens a version-1 file and upgrades it.
		final File file = context.getDatabasePath("GIOI");
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE a (b INTEGER PRIMARY KEY, c INTEGER NOT NULL, d TEXT, e INTEGER, f TEXT, g TEXT, h BLOB, i TEXT)");
		// The record is stored under key 2 in version 1.
		db.execSQL("INSERT INTO a (c, d) VALUES (?, ?)", new Object[] { 2, "-1:0,0:0,1:2" });
		db.setVersion(1);
		db.close();

		toStartMenu();
		// The game's own open at startup leaves the count at 0; a second open counts one.
		assertEquals(0, LayoutConfig.launchCount);
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, db.getVersion());
		// After the upgrade, the record sits under key 2001 and the row with key 2 is gone.
		assertEquals("-1:0,0:0,1:2", DatabaseUtils.stringForQuery(db, "SELECT d FROM a WHERE c = ?", new String[] { "2001" }));
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM a WHERE c = ?", new String[] { "2" }));
		db.close();
		assertEquals("-1:0,0:0,1:2", record());
		// With entries up to index 1, the next level is 2.
		assertEquals(2, ScoreBoard.getLevel());

		// Appends index 2 with value 1.
		ScoreBoard.completeLevel(1);
		assertEquals("-1:0,0:0,1:2,2:1", record());
		// init reads the extended record back, so the next level is 3.
		new ScoreBoard().init();
		assertEquals(3, ScoreBoard.getLevel());
		final GameDatabase store = new GameDatabase(context);
		assertEquals(1, LayoutConfig.launchCount);
		// each query closes the cursor of the one before
		final Cursor first = (Cursor) field(Storage.class, store, "cursor");
		store.getLanguage();
		assertTrue(first.isClosed());
		store.close();
	}

	/** ScoreBoard's merge: a new record is seeded "-1:0,0:0"; an existing index is replaced ("1:" not "10:"), a new one appended. */
	@Test
	public void recordMergeSeedsReplacesAndAppends()
	{
		toStartMenu();
		assertEquals(1, ScoreBoard.getLevel());
		// The new record is seeded with "-1:0,0:0", and then "1:2" is added for level 1.
		ScoreBoard.completeLevel(2);
		assertEquals("-1:0,0:0,1:2", record());

		GameView.database.setLevelRecord("-1:0,10:1,1:2,0:0");
		new ScoreBoard().init();
		ScoreBoard.completeLevel(3);
		// The level taken from this record is 1, so "1:2" becomes "1:3" in place, and "10:1" and
		// "-1:0" stay.
		assertEquals("-1:0,10:1,1:3,0:0", record());

		GameView.database.setLevelRecord("-1:0,10:1,0:0");
		new ScoreBoard().init();
		ScoreBoard.completeLevel(3);
		// With no entry for index 1, "1:3" is added at the end.
		assertEquals("-1:0,10:1,0:0,1:3", record());
	}

	/** AssetTable.parseTable: separators from the first two characters, a short row's trailing cells null; the real strings asset is 16 x 3. */
	@Test
	public void stringsTableParsesBySeparatorsAndLeavesShortRowsNull()
	{
		toStartMenu();
		// '/' separates rows and ',' separates cells: "a,b,c", "d", "e,f", with the missing cells
		// left null.
		final String[][] cells = Table.parse("/,a,b,c/d/e,f", 3, 3);
		assertArrayEquals(new String[] { "a", "b", "c" }, cells[0]);
		assertArrayEquals(new String[] { "d", null, null }, cells[1]);
		assertArrayEquals(new String[] { "e", "f", null }, cells[2]);

		// Replaces the cells with the real strings: 16 rows, one column per language.
		MenuController.loadStrings();
		final String[][] table = Table.cells();
		assertArrayEquals(new String[] { "New game", "Tr\u00f2 ch\u01a1i m\u1edbi", "Nuevo juego" }, table[0]);
		assertArrayEquals(new String[] { "Unused", "Kh\u00f4ng d\u00f9ng", "Sin uso" }, table[15]);
	}
}
