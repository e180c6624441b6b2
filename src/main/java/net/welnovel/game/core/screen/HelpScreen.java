/*
 * Runs a timed screen that counts update calls and then moves the game to scene 2. On its first
 * update it also loads the game systems. While sound effects or music are reported on, it draws a
 * second animated icon that the user can tap. A tap on the icon toggles only those audio settings
 * that are reported on at that moment. The image and the icon each keep their own Fade, so their
 * animations advance independently.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import net.welnovel.a.a.sprite.Fade;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.game.GameSetup;
import net.welnovel.game.GameView;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;

/**
 * Timed screen with an animated image and an optional tappable icon; switches to scene 2 after
 * about 120 updates.
 */
public class HelpScreen extends Resettable {

  /**
   * Set after the first update so that GameSetup.loadSystems() runs at most once per instance.
   */
  private boolean gameLoaded;
  /**
   * Counts update calls, and drives the switch to scene 2.
   */
  private int helpFrame;
  private int helpX;
  private int helpY;

  private Fade imageTracker;
  private Fade iconTracker;

  private MessageSender introSheet;

  public HelpScreen() {
    this.gameLoaded = false;
    this.introSheet = Sprites.introSheet;
    this.introSheet.loadFile(LayoutConfig.introSheetKey);
    this.imageTracker = new Fade();
    this.imageTracker.setFade(0, 5);
    this.helpFrame = 0;
    // Puts the main image at the centre of the screen area, offset by its left and top edges.
    this.helpX = BaseScreen.left + BaseScreen.halfWidth;
    this.helpY = BaseScreen.top + BaseScreen.halfHeight;
    this.iconTracker = new Fade();
    this.iconTracker.setFade(0, 5);
  }

  @Override
  public void reset() {
    super.reset();
  }

  public void draw(Canvas canvas) {
    canvas.drawColor(Color.rgb(0, 128, 128));
    this.introSheet.drawAnimation(canvas, 0, this.imageTracker, this.helpX, this.helpY, false);
    if (GameController.isSfxOn() || GameController.isMusicOn()) {
      this.introSheet.drawAnimation(canvas, 1, this.iconTracker, LayoutConfig.iconRight, LayoutConfig.iconBottom,
          false);
    }
  }

  public boolean onTouch(MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_DOWN && (GameController.isSfxOn() || GameController.isMusicOn())) {
      // Uses frame 0 of animation 1 as the hit area and moves it to the icon's draw position, so
      // the tap test matches where draw() puts the icon.
      Rect frameRect = this.introSheet.getRect(1, 0);
      frameRect.offset(LayoutConfig.iconRight, LayoutConfig.iconBottom);
      if (frameRect.contains((int) e.getX(), (int) e.getY())) {
        if (GameController.isSfxOn()) {
          GameController.toggleSfx();
        }
        if (GameController.isMusicOn()) {
          GameController.toggleMusic();
        }
      }
    }
    return false;
  }

  public void update() {
    if (this.gameLoaded == false) {
      GameSetup.loadSystems();
      this.gameLoaded = true;
    }
    // The post-increment compares the old value, so updates with counts 0 to 120 do nothing. The
    // switch first fires on the update where the count reads 121, which is the 122nd update, and
    // it fires again on every later update.
    if (this.helpFrame++ > 120) {
      GameView.sceneIndex = 2;
      GameSetup.initScenes();
    }
  }
}
