/*
 * Shows one full-screen image loaded from the assets, but only on devices whose size type is below
 * 2. A touch moves the game to scene 8 and frees the bitmap. Without the image, every update sends
 * the game to scene 1 instead. The constructor does the loading, so the image is read once per
 * instance.
 */
package net.welnovel.game.core.screen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import net.welnovel.a.a.state.Resettable;
import net.welnovel.util.RandomUtil;
import net.welnovel.game.GameSetup;
import net.welnovel.game.GameView;
import net.welnovel.game.config.LayoutConfig;

/**
 * Splash screen that shows a centered image from the assets until it is touched.
 */
public class SplashScreen extends Resettable {

  private boolean hasSplash;

  private Bitmap splashImage;
  private int splashX;
  private int splashY;

  public SplashScreen() {
    // Decided once in the constructor, and read by draw, onTouch, update and isSplashShown.
    this.hasSplash = GameSetup.getSizeType() < 2;
    if (this.hasSplash) {
      // try-with-resources closes the asset stream after decoding. On an IOException the image
      // stays null, and draw() then shows only black.
      try (InputStream in = GameView.getAppContext().getAssets().open("nxhvjqnx")) {
        this.splashImage = BitmapFactory.decodeStream(in);
        this.splashX = RandomUtil.halfDifference(LayoutConfig.width, this.splashImage.getWidth());
        this.splashY = RandomUtil.halfDifference(LayoutConfig.height, this.splashImage.getHeight());
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void draw(Canvas canvas) {
    canvas.drawColor(Color.BLACK);
    if (this.hasSplash && this.splashImage != null) {
      canvas.drawBitmap(this.splashImage, this.splashX, this.splashY, null);
    }
  }

  public boolean onTouch(MotionEvent e) {
    // Any touch action counts, not only a press. The null check lets a second touch skip recycling
    // a bitmap that has already been freed.
    if (this.hasSplash) {
      GameView.sceneIndex = 8;
      if (this.splashImage != null) {
        this.splashImage.recycle();
        this.splashImage = null;
      }
    }
    return false;
  }

  public void update() {
    if (this.hasSplash == false) {
      GameView.sceneIndex = 1;
    }
  }

  public boolean isSplashShown() {
    return this.hasSplash;
  }
}
