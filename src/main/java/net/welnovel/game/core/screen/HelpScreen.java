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

  private boolean helpShown;
  private int helpFrame;
  private int helpX;
  private int helpY;

  private Fade helpTimer;
  private Fade helpCursor;

  private MessageSender helpFont;

  public HelpScreen() {
    this.helpShown = false;
    this.helpFont = Sprites.introSheet;
    this.helpFont.sendMessage(LayoutConfig.fontKey);
    this.helpTimer = new Fade();
    this.helpTimer.setFade(0, 5);
    this.helpFrame = 0;
    this.helpX = BaseScreen.left + BaseScreen.halfWidth;
    this.helpY = BaseScreen.top + BaseScreen.halfHeight;
    this.helpCursor = new Fade();
    this.helpCursor.setFade(0, 5);
  }

  @Override
  public void reset() {
    super.reset();
  }

  public void draw(Canvas canvas) {
    canvas.drawColor(Color.rgb(0, 128, 128));
    this.helpFont.drawAnimation(canvas, 0, this.helpTimer, this.helpX, this.helpY, false);
    if (GameController.isSfxOn() || GameController.isMusicOn()) {
      this.helpFont.drawAnimation(canvas, 1, this.helpCursor, LayoutConfig.iconRight, LayoutConfig.iconBottom,
          false);
    }
  }

  public boolean onTouch(MotionEvent e) {
    if (e.getAction() == 0 && (GameController.isSfxOn() || GameController.isMusicOn())) {
      Rect frameRect = this.helpFont.getRect(1, 0);
      frameRect.offset(LayoutConfig.iconRight, LayoutConfig.iconBottom);
      if (frameRect.contains((int) e.getX(), (int) e.getY())) {
        if (GameController.isSfxOn()) {
          GameController.toggleFlagA();
        }
        if (GameController.isMusicOn()) {
          GameController.toggleFlagB();
        }
      }
    }
    return false;
  }

  public void update() {
    if (this.helpShown == false) {
      GameSetup.updateSystems();
      this.helpShown = true;
    }
    if (this.helpFrame++ > 120) {
      GameView.sceneIndex = 2;
      GameSetup.initScenes();
    }
  }
}
