/*
 * Holds one static scale factor and applies it to values and to touch coordinates, rewriting
 * events only when the factor is not exactly 1; e.g. scale 0.5 moves a touch at (200, 100) to
 * (100, 50).
 */
package net.welnovel.scale;

import android.view.MotionEvent;

public class ScaleUtil
{
	private static float scale = 1;

	private static boolean scaled = false;

	public static float scaleValue(final float value)
	{
		return scale * value;
	}

	public static void scaleEvent(final MotionEvent event)
	{
		if (scaled)
			event.setLocation(scaleValue(event.getX()), scaleValue(event.getY()));
	}

	public static boolean isScaled()
	{
		return scaled;
	}

	public static void setScale(final float scale)
	{
		ScaleUtil.scale = scale;
		if (ScaleUtil.scale != 1)
			scaled = true;
		else
			scaled = false;
	}
}
