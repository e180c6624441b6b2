/*
 * Static holder for the display's pixel size and orientation, read from the window manager's
 * default display, plus a helper that builds a readable device name from the build's manufacturer
 * and model strings. initScreen fills width, height and the landscape flag; until it or
 * readDisplayMetrics runs, the getters return 0 and false.
 */
package net.welnovel.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenInfo
{
	private static int screenWidth;

	private static int screenHeight;

	private static boolean landscape;

	public static String getDeviceName()
	{
		final String manufacturer = Build.MANUFACTURER;
		final String model = Build.MODEL;
		// A model that already starts with the manufacturer is used alone, so the name isn't
		// repeated; e.g. "maker" and "maker M1" give "Maker M1", otherwise "Maker " plus the model
		// unchanged.
		if (model.startsWith(manufacturer))
			return capitalizeWords(model);
		return capitalizeWords(manufacturer) + " " + model;
	}

	private static String capitalizeWords(final String s)
	{
		if (!TextUtils.isEmpty(s))
		{
			final char[] chars = s.toCharArray();
			boolean capitalizeNext = true;
			String ret = "";
			// The flag is set at the start and after whitespace and spent only on a letter, so
			// "1abc def" becomes "1Abc Def".
			for (final char ch : chars)
				if (capitalizeNext && Character.isLetter(ch))
				{
					ret += Character.toUpperCase(ch);
					capitalizeNext = false;
				}
				else
				{
					if (Character.isWhitespace(ch))
						capitalizeNext = true;
					ret += ch;
				}
			return ret;
		}
		// Null or empty input is returned unchanged.
		return s;
	}

	protected static void setScreenHeight(final int screenHeight)
	{
		ScreenInfo.screenHeight = screenHeight;
	}

	public static void initScreen(final Context context)
	{
		readDisplayMetrics(context);
		landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static int getScreenHeight()
	{
		return screenHeight;
	}

	protected static void setScreenWidth(final int screenWidth)
	{
		ScreenInfo.screenWidth = screenWidth;
	}

	public static void readDisplayMetrics(final Context context)
	{
		final DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);

		setScreenWidth(metrics.widthPixels);
		setScreenHeight(metrics.heightPixels);
	}

	public static int getScreenWidth()
	{
		return screenWidth;
	}

	public static boolean isLandscape()
	{
		return landscape;
	}
}
