/*
 * Holds the global play area as static fields. computeLayout derives the area from the device
 * size. setBounds stores it and refreshes the half sizes and the Rect. scale multiplies all four
 * values and stores them again. getBounds returns the shared Rect itself, so callers see every
 * later change.
 */
package net.welnovel.a.a.screen;

import android.graphics.Rect;

import net.welnovel.screen.ScreenInfo;
import net.welnovel.ui.ScreenSize;

public class Screen {
    public static int width;
    public static int height;
    public static int halfWidth;
    public static int halfHeight;
    private static Rect bounds = new Rect ();
    public static boolean letterboxed;
    
    public static int getBottom () {
        return bounds.bottom;
    }
    public static int left;
    public static int top;

    /**
     * For example, left 10 and width 900 scaled by 0.5 become 5 and 450; the casts truncate toward
     * zero.
     */
    public static void scale (float scale) {
        left = (int)(left * scale);
        top = (int)(top * scale);
        width =  (int)(width * scale);
        height = (int)(height * scale);
        setBounds (left, top, width, height);
    }

    public static void setBounds (int newLeft, int newTop,
            int newWidth, int newHeight) {
        left = newLeft;
        top = newTop;
        width = newWidth;
        height = newHeight;
        halfWidth = width / 2;
        halfHeight = height / 2;
        bounds.set (left, top, left + width, top
                + height);
    }

    public static Rect getBounds () {
        return bounds;
    }

    /**
     * Fits a play area between 1.5:1 and 1.8:1 and centers it with bars; letterboxed is true only
     * when bars appear.
     */
    public static void computeLayout () {
        int w = ScreenSize.width;
        int h = ScreenSize.height;
        int x = 0;
        int y = 0;
        letterboxed = false;
        
        if (ScreenInfo.isLandscape()) {
            // For example, 2400x1080 has an aspect of about 2.22, so w becomes 1944 and x = (2400
            // - 1944) / 2 = 228.
            float aspect = 1f * w / h;
            if (aspect > 1.8f) {
                w = (int) (h * 1.8f);
                x = (ScreenSize.width - w) / 2;
                
                if (x > 0) { 
                    letterboxed = true;
                }
            }
            
            // For example, 1024x768 has an aspect of about 1.33, so h becomes 682 and y = (768 -
            // 682) / 2 = 43.
            if (aspect < 1.5f) {
                h = (int) (w / 1.5f);
                y = (ScreenSize.height - h) / 2;
                if (y > 0) {
                    letterboxed = true;
                }
            }
        } else {
            // Portrait always uses the full width with a 1.5:1 band: 1080x2400 gives h = 720 and y
            // = 840.
            h = (int) (w / 1.5f);
            y = (ScreenSize.height - h) / 2;
            if (y > 0) {
                letterboxed = true;
            }
        }
        
        setBounds (x, y, w, h);
    }

}
