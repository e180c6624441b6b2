/*
 * Two static sound switches packed into one int, 0x01 for effects and 0x10 for music, so both on
 * packs to 17 and applyFlags(0x10) turns effects off and music on; other bits are ignored.
 */
package net.welnovel.ui;

@SuppressWarnings("boxing")
public class Settings
{
	protected static boolean sfxOn = true;

	protected static boolean musicOn = true;

	public static boolean isSfxOn()
	{
		return Settings.sfxOn;
	}

	protected static void applyFlags(final int flags)
	{
		sfxOn = (flags & 0x01) > 0;
		musicOn = (flags & 0x10) > 0;
	}

	public static boolean isMusicOn()
	{
		return Settings.musicOn;
	}

	protected static int packFlags()
	{
		int flags = 0;
		if (sfxOn)
			flags += 0x1;
		else
			flags += 0x0;
		if (musicOn)
			flags += 0x10;
		else
			flags += 0x0;
		return flags;
	}
}
