/*
 * Lazily creates one shared Random for bounded ints, and halves the absolute difference of two
 * ints rounding down, e.g. 3 and 10 give 3.
 */
package net.welnovel.util;

import java.util.Random;

public class RandomUtil
{
	private static Random random;

	public static int nextInt(final int upper)
	{
		if (random == null)
			random = new Random();
		// upper must be positive; Random.nextInt throws IllegalArgumentException otherwise.
		return random.nextInt(upper);
	}

	public static int halfDifference(final int left, final int right)
	{
		int dif;
		if (left > right)
			dif = left - right;
		else
			dif = right - left;
		return dif / 2;
	}
}
