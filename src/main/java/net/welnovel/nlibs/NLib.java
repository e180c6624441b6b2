/*
 * Passes calls through to native methods, so the native library must be loaded before any call or
 * Java throws UnsatisfiedLinkError. convert, convertBack, combine and transform forward their
 * arguments unchanged. extract first slices a payload out of a byte header.
 */
package net.welnovel.nlibs;

import net.welnovel.util.ByteCodec;

public class NLib {
    private static native String uGs(byte[] data, int offset, int length);

    private static native byte[] bSW(byte[] data, int count);

    public static native int stp(int first, int second);

    public static native String sXd(String text);

    public static native String sXe(String text);

    public static int combine(int count, int align) {
        return stp(count, align);
    }

    public static String convert(String s) {
        return sXd(s);
    }

    public static byte[] transform(byte[] data, int count) {
        return bSW(data, count);
    }

    public static String convertBack(String path) {
        return sXe(path);
    }

    public static String extract(byte[] data, int count) {
        // The size read at byte 4 sets how many bytes are copied from index 12 onward. Past the
        // array end, arraycopy throws, and a negative size fails at allocation. The value read at
        // byte 8 becomes uGs's length argument.
        int size = ByteCodec.readLittleEndian(data, 4, count);
        byte[] payload = new byte[size];
        System.arraycopy(data, 12, payload, 0, size);
        int offset = ByteCodec.readLittleEndian(data, 8, count);
        return uGs(payload, 0, offset);
    }
}
