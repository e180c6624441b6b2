/*
 * Decodes signed little-endian integers of one to four bytes from a byte array into an int.
 */
package net.welnovel.util;

import android.graphics.Paint;

public class ByteCodec
{
	protected static Paint paint = new Paint();

	/**
	 * count is the byte count, 1 to 4, and the value is sign-extended from its top byte; any other
	 * count gives 0.
	 */
	public static int readLittleEndian(final byte[] buffer, final int begin, final int count)
	{
		int value = 0;
		switch (count)
		{
			case 1:
				// The byte is kept as its sign-extended value, -128 to 127, since the 0xffffffff
				// mask changes nothing; e.g. 0xF0 gives -16.
				if (buffer[begin] >= 0)
					value = buffer[begin];
				else
					value = buffer[begin] & 0xffffffff;
				break;
			case 2:
				// Low byte plus high byte shifted 8, with ones in the top 16 bits when the high
				// byte is negative; e.g. 0x34 0x12 give 4660 and 0xFE 0xFF give -2.
				if (buffer[begin + 1] >= 0)
					value = value & 0xffff0000 | buffer[begin] & 0x000000ff | (buffer[begin + 1] & 0x000000ff) << 8;
				else
					value = 0xffff0000 | buffer[begin] & 0x000000ff | (buffer[begin + 1] & 0x000000ff) << 8;
				break;
			case 3:
				// A negative top byte sets only the highest 8 bits; e.g. 0x01 0x00 0x80 give
				// 0xFF800001.
				if (buffer[begin + 2] >= 0)
					value = value & 0xffff0000 | buffer[begin] & 0x000000ff | (buffer[begin + 1] & 0x000000ff) << 8 | (buffer[begin + 2] & 0x000000ff) << 16;
				else
					value = value & 0xffff0000 | buffer[begin] & 0x000000ff | (buffer[begin + 1] & 0x000000ff) << 8 | (buffer[begin + 2] & 0x000000ff) << 16 | 0xff000000;
				break;
			case 4:
				// All four bytes fill the int, so the sign comes straight from the top byte's high
				// bit.
				value = value & 0xffff0000 | buffer[begin] & 0x000000ff | (buffer[begin + 1] & 0x000000ff) << 8 | (buffer[begin + 2] & 0x000000ff) << 16 | (buffer[begin + 3] & 0x000000ff) << 24;
				break;
		}
		return value;
	}
}
