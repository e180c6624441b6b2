/*
 * Builds a shorter menu with a back button at the top-left margin and two labelled buttons for new
 * game and settings. clearChildren initialises all of them again on each call. Unlike MainMenu it
 * has no resume row. Its first row sits gapLarge below half height, not a seventh of half height
 * below it.
 */
package net.welnovel.game.core.menu;

import net.welnovel.ui.WidgetGroup;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.a.a.text.TextLayer;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.touch.PrimaryTouchView;

public class SubMenu extends WidgetGroup {
    private PrimaryTouchView
    backButton = new SubBackAction( this ),
    newGameButton = new SubSoundAction( this ),
    settingsButton = new SubThreeAction( this );
    /**
     * Holds the y of the first labelled row, rewritten on each clearChildren; it is 0 until the
     * first call.
     */
    public int contentHeight;

    public SubMenu(Resettable ownerScreen) {
        super(ownerScreen);
    }

    @Override
    public void clearChildren() {
        super.clearChildren();
        int px, py, x = LayoutConfig.halfWidth;
        int style = 0, activeStyle = 1, align;
        px =  LayoutConfig.marginLeft;
        py = LayoutConfig.marginTop;
        align = 4096;
        backButton.init(owner, Sprites.buttonSheet, style, activeStyle, false, px, py, align);

        activeStyle = 9;
        style = 8;
        px = x;
        // First row sits gapLarge below the half-height line.
        py = LayoutConfig.halfHeight + LayoutConfig.gapLarge;
        contentHeight = py;
        newGameButton.setLabel(new TextLayer(Layout.textMeasurer, 0, MenuController.getLanguage(), px,py, 1114112));
        newGameButton.init(owner, Sprites.menuButtonSheet, style, activeStyle, false, px, py, 1048576);

        activeStyle = 9;
        style = 8;
        px = x;
        // Example: halfHeight 700, gapLarge 80 and rowSpacing 120 place the rows at 780 and 900.
        py += LayoutConfig.rowSpacing;
        settingsButton.setLabel(new TextLayer(Layout.textMeasurer, 2, MenuController.getLanguage(), px,py, 1114112));
        settingsButton.init(owner, Sprites.menuButtonSheet, style, activeStyle, false, px, py, 1048576);

        // Children are added in the order back, new game, settings.
        addChild(backButton);
        addChild(newGameButton);
        addChild(settingsButton);
    }
}
