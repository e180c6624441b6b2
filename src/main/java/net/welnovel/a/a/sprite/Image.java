/*
 * Decodes one bitmap from a slice of a byte array and draws it. Images lying wholly off screen are
 * skipped, and one Paint shared by all instances handles partial alpha. The screen size is
 * captured at construction, so an existing image doesn't see later screen changes.
 */
package net.welnovel.a.a.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import net.welnovel.screen.ScreenInfo;
import net.welnovel.scale.ScaleUtil;

public class Image {
    private static Paint paint = null;
    private Bitmap bitmap = null;
    private int width, height;
    private int screenWidth, screenHeight;

    public Image(byte[] data, int offset, int length) {
	screenWidth = ScreenInfo.getScreenWidth ();
	screenHeight = ScreenInfo.getScreenHeight ();
	if (bitmap != null) {
	    recycle();
	}
	bitmap = BitmapFactory.decodeByteArray(data, offset, length);
	width = bitmap.getWidth();
	height = bitmap.getHeight();
	if (paint == null) {
	    paint = new Paint();
	}
    }

    public void recycle() {
	try {
	    // Any exception from recycle is ignored, and bitmap is set to null either way.
	    bitmap.recycle();
	} catch (Exception e) {
	}
	bitmap = null;
    }

    public void draw(Canvas canvas, int x, int y, int alpha) {
	if (alpha == 0)
	    return;
	// off screen check
	if (ScaleUtil.isScaled()) {
	    // When scaling is on, the width, height and screen size go through ScaleUtil.scaleValue
	    // before the test. The image is skipped only when it lies wholly left of, above, right of
	    // or below the screen.
	    if (((x + ScaleUtil.scaleValue(width)) < 0)
			| ((y + ScaleUtil.scaleValue(height)) < 0)
			| (x > ScaleUtil.scaleValue(screenWidth))
			| (y > ScaleUtil.scaleValue(screenHeight)))
		return;
	} else {
	    if (((x + width) < 0) | ((y + height) < 0) | (x > screenWidth)
			| (y > screenHeight))
		return;
	}
	// rendering
	if (alpha == 255) {
	    // Alpha 255 draws with no Paint. Otherwise the shared Paint's alpha is changed only when
	    // it differs from the value wanted.
	    canvas.drawBitmap(bitmap, x, y, null);
	} else {
	    if (alpha != paint.getAlpha()) {
		paint.setAlpha (alpha);
	    }
		canvas.drawBitmap (bitmap, x, y, paint);
	}
    }
}
