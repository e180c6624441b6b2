/*
 * Loads a text asset through the context's asset manager, hands its raw bytes to the native
 * NLib.extract for decoding, and splits the text into a static grid of string cells. loadText must
 * come before parseTable, and parseTable before getCell. All state is static, so each parse
 * replaces the grid for every caller. getCell reads from the column chosen by columnIndex.
 */
package net.welnovel.asset;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import net.welnovel.nlibs.NLib;

@SuppressWarnings("boxing")
public class AssetTable
{
	protected static String[][] cells;

	private static String rowSeparator;

	private static String columnSeparator;
	private static int rows;
	private static int columns;

	protected static int columnIndex;

	protected static String loadText(final Context context, final String asset)
	{
		String text = null;
		try
		{
			final InputStream in = context.getAssets().open(asset);
			text = readStream(in);
		}
		catch (final IOException e)
		{
			// On a failed open the error is printed and null is returned, which parseTable cannot
			// take.
			e.printStackTrace();
		}
		return text;
	}

	private static String readStream(final InputStream in)
	{
		String str = null;
		try (in)
		{
			final byte[] buffer = new byte[in.available()];
			in.read(buffer);
			str = decode(buffer);
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}
		return str;
	}

	// The native library turns the raw asset bytes into text
	private static String decode(final byte[] buffer)
	{
		return NLib.extract(buffer, 4);
	}

	protected static void parseTable(final String text, final int rows, final int columns)
	{
		AssetTable.rows = rows;
		AssetTable.columns = columns;
		cells = new String[AssetTable.rows][AssetTable.columns];

		// The first two characters of the text name the row and column separators, and split
		// treats them as regex patterns; e.g. ";,a,b;c,d" leaves body "a,b;c,d", so cells[0] holds
		// a and b and cells[1] holds c and d.
		rowSeparator = String.valueOf(text.charAt(0));
		columnSeparator = String.valueOf(text.charAt(1));

		String body = text.substring(2);

		final String[] lines = body.split(rowSeparator);
		String[] parts;

		// Cells a line does not supply stay null, while extra lines or parts beyond rows or
		// columns throw ArrayIndexOutOfBoundsException.
		for (int row = 0; row < lines.length; row++)
		{
			body = lines[row];
			parts = body.split(columnSeparator);
			for (int column = 0; column < parts.length; column++)
				cells[row][column] = parts[column];
		}
	}

	public static int getColumnIndex()
	{
		return columnIndex;
	}

	public static String getCell(final int row)
	{
		return cells[row][columnIndex];
	}
}
