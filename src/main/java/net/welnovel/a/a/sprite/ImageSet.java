/*
 * Holds the decoded images read from the end of an asset and draws one by index. parse skips the
 * caller's last field and reads a 4-byte count. For each image it then reads a 4-byte size
 * followed by that many bytes.
 */
package net.welnovel.a.a.sprite;

import android.graphics.Canvas;

import net.welnovel.util.ByteCodec;

public abstract class ImageSet {
    private Image[] images = null;
    protected int fieldWidth;

    protected void releaseImages() {
	if (images != null) {
	    for (int i = 0; i < images.length; i++) {
		if (images[i] != null)
		    images[i].recycle();
	    }
	}
	images = null;
    }

    public void drawImage(Canvas canvas, int index, int x, int y, int alpha) {
	// Alpha 0 draws nothing.
	if (alpha > 0) {
	    images[index].draw(canvas, x, y, alpha);
	}
    }

    protected void parse(byte[] data, int offset) {
	// fieldWidth is the per-value width read from the file header, added here as a skip.
	int pos = offset + fieldWidth;
	int imageCount = ByteCodec.readLittleEndian(data, pos, 4);
	if (imageCount > 0) {
	    int imageSize;
	    images = new Image[imageCount];
	    for (int i = 0; i < imageCount; i++) {
		pos += 4;
		imageSize = ByteCodec.readLittleEndian(data, pos, 4);
		pos += 4;
		images[i] = new Image(data, pos, imageSize);
		// Stepping back 4 lets the next pass's pos += 4 land just past the image bytes: data at 20
		// with size 100 leaves pos at 116, and the next size is read at 120.
		pos += imageSize - 4;
	    }
	}

    }
}
