/*
 * Static screen size whose setters keep the halves in step, rounding down, e.g. width 801 gives
 * 400; assigning width or height directly leaves the halves stale.
 */
package net.welnovel.ui;

public class ScreenSize
{
	public static int width;

	public static int height;

	public static int halfWidth;

	public static int halfHeight;

	public static int unit;

	public static void setWidth(final int width)
	{
		ScreenSize.width = width;
		halfWidth = width / 2;
	}

	public static void setHeight(final int height)
	{
		ScreenSize.height = height;
		halfHeight = height / 2;
	}
}
