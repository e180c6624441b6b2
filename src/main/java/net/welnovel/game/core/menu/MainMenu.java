/*
 * Builds the main menu from a back button at the top-left margin and three labelled buttons
 * stacked downward from just below half height. The four button objects are created once with the
 * group. Each clearChildren call initialises them again, sets their labels from the current
 * language and records the first row's y. Every label is a TextLayer that uses the shared
 * Layout.textMeasurer.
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

public class MainMenu extends WidgetGroup {
    private PrimaryTouchView
        backButton = new BackAction( this ),
        resumeButton = new FiveAction( this ),
        newGameButton = new SoundAction( this ),
        settingsButton = new ThreeAction( this );
    /**
     * Holds the y of the first stacked row, rewritten on each clearChildren; it is 0 until the
     * first call.
     */
    public int contentHeight;

    public MainMenu(Resettable ownerScreen) {
        super(ownerScreen);
    }

    /**
     * Rebuilds every child from scratch, so buttons and text layers reflect the current language
     * each time.
     */
    @Override
    public void clearChildren() {
        // The WidgetGroup version runs before the same four buttons are initialised and added
        // again.
        super.clearChildren();
        TextLayer textLayer;
        int x = LayoutConfig.halfWidth;
        int y;
        int style = 0, activeStyle = 1;
        int px =  LayoutConfig.marginLeft, py = LayoutConfig.marginTop, align = 4096;
        // Back button uses styles 0/1 and align 4096, unlike the stacked buttons below.
        backButton.init(owner, Sprites.buttonSheet, style, activeStyle, false, px, py, align);

        activeStyle = 9;
        style = 8;
        px = x;
        // Example: halfHeight 700 gives a first row at 700 + 100 = 800.
        py = y = LayoutConfig.halfHeight + (LayoutConfig.halfHeight/7);
        contentHeight = y;
        // The second TextLayer argument differs per row: 1 here, then 0 and 2 for the next two
        // rows.
        textLayer = new TextLayer(Layout.textMeasurer, 1, MenuController.getLanguage(), px,py, 1114112);
        resumeButton.setLabel(textLayer);
        resumeButton.init(owner, Sprites.menuButtonSheet, style, activeStyle, false, px, py, 1048576);

        activeStyle = 9;
        style = 8;
        px = x;
        // Each following row moves down by one rowSpacing.
        py = (y+=LayoutConfig.rowSpacing);
        textLayer = new TextLayer(Layout.textMeasurer, 0, MenuController.getLanguage(), px,py, 1114112);
        newGameButton.setLabel(textLayer);
        newGameButton.init(owner, Sprites.menuButtonSheet, style, activeStyle, false, px, py, 1048576);

        activeStyle = 9;
        style = 8;
        px = x;
        // Example: halfHeight 700 and rowSpacing 120 place the three rows at 800, 920 and 1040.
        py = (y+=LayoutConfig.rowSpacing);
        textLayer = new TextLayer(Layout.textMeasurer, 2, MenuController.getLanguage(), px,py, 1114112);
        settingsButton.setLabel(textLayer);
        settingsButton.init(owner, Sprites.menuButtonSheet, style, activeStyle, false, px, py, 1048576);

        // Children are added in the order back, resume, new game, settings.
        addChild(backButton);
        addChild(resumeButton);
        addChild(newGameButton);
        addChild(settingsButton);
    }
}
