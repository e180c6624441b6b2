/*
 * Builds a language menu from a back button and three option buttons. reset() lays the options out
 * in a column and labels them with the current language. draw() places the animated cursor on the
 * button whose index matches MenuController.getLanguage(). Each press is offered to all four
 * buttons, and update() releases all of them each frame. Clicking an option changes the language
 * through MenuController, and the back button moves the game to scene 3.
 */
package net.welnovel.game.core.screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import net.welnovel.a.a.sprite.Fade;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.a.a.text.TextLayer;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Menu screen with a back button and three option buttons; the selected option is marked with an
 * animated cursor.
 */
public class MenuScreen extends Resettable {

  private MessageSender menuBackground;

  /**
   * The fields are listed in screen order rather than index order. The rows run index 0, then
   * index 2, then index 1, and the label ids follow the same order: 7, 9, 8.
   */
  private PrimaryTouchView backButton = new MenuStartAction(this);
  private PrimaryTouchView option0Button = new MenuOption0Action(this);
  private PrimaryTouchView option2Button = new MenuOption2Action(this);
  private PrimaryTouchView option1Button = new MenuOption1Action(this);
  private Fade menuCursor = new Fade();

  @Override
  public void reset() {
    super.reset();
    this.menuBackground = Sprites.backgroundSheet;
    this.backButton.init(this, Sprites.buttonSheet, 14, 15, false, LayoutConfig.buttonLeft,
        LayoutConfig.buttonBottom, 4096);
    // The multiplication is done before the integer division. For example, left 0 and halfWidth
    // 400 give 0 + 1200 / 2 = 600, which is three quarters of the way across.
    int menuX = BaseScreen.left + BaseScreen.halfWidth * 3 / 2;
    // Starts the column a tenth of the half-height above the middle. For example, a halfHeight of
    // 300 gives 300 - 30 = 270.
    int menuY = LayoutConfig.halfHeight - LayoutConfig.halfHeight / 10;

    // Each label is built with the language that is current at reset time, so a language change
    // only shows in the labels after the next reset(). Each label sits gapMedium to the left of
    // its button.
    this.option0Button.setLabel(new TextLayer(Layout.textMeasurer, 7, MenuController.getLanguage(),
        menuX - LayoutConfig.gapMedium, menuY, 65552));
    this.option0Button.init(this, Sprites.optionSheet, 0, 1, false, menuX, menuY, 4096);

    menuY = menuY + LayoutConfig.rowSpacing;

    this.option2Button.setLabel(new TextLayer(Layout.textMeasurer, 9, MenuController.getLanguage(),
        menuX - LayoutConfig.gapMedium, menuY, 65552));
    this.option2Button.init(this, Sprites.optionSheet, 2, 3, false, menuX, menuY, 4096);

    menuY = menuY + LayoutConfig.rowSpacing;

    this.option1Button.setLabel(new TextLayer(Layout.textMeasurer, 8, MenuController.getLanguage(),
        menuX - LayoutConfig.gapMedium, menuY, 65552));
    this.option1Button.init(this, Sprites.optionSheet, 4, 5, false, menuX, menuY, 4096);
  }

  public void draw(Canvas canvas) {
    this.menuBackground.drawFrame(canvas, 0, 0, 0);
    this.backButton.draw(canvas);
    this.option0Button.draw(canvas);
    this.option2Button.draw(canvas);
    this.option1Button.draw(canvas);
    // Nothing is drawn for a language index other than 0, 1 or 2, so no cursor appears in that
    // case. The shared menuCursor Fade keeps its animation state when the cursor moves to a
    // different row.
    if (MenuController.getLanguage() == 0) {
      Sprites.optionSheet.drawAnimation(canvas, 6, this.menuCursor, this.option0Button.x, this.option0Button.y,
          true);
    } else if (MenuController.getLanguage() == 2) {
      Sprites.optionSheet.drawAnimation(canvas, 6, this.menuCursor, this.option2Button.x, this.option2Button.y,
          true);
    } else if (MenuController.getLanguage() == 1) {
      Sprites.optionSheet.drawAnimation(canvas, 6, this.menuCursor, this.option1Button.x, this.option1Button.y,
          true);
    }
  }


  public boolean onTouch(MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      this.backButton.onTouch(e);
      this.option0Button.onTouch(e);
      this.option2Button.onTouch(e);
      this.option1Button.onTouch(e);
    }
    return false;
  }

  public void update() {
    this.backButton.release();
    this.option0Button.release();
    this.option2Button.release();
    this.option1Button.release();
  }
}
