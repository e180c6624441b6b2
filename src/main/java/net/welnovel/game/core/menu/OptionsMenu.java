/*
 * Lays out the options screen, with x taken from BaseScreen and y taken from LayoutConfig. Each
 * clearChildren call initialises the three buttons created with the group again. The style pair of
 * the music and effect buttons comes from the current GameController flags. musicButton and
 * sfxButton have package access so their touch handlers can restyle them after a toggle.
 */
package net.welnovel.game.core.menu;

import net.welnovel.ui.WidgetGroup;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.a.a.text.TextLayer;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.view.touch.PrimaryTouchView;
import net.welnovel.game.view.touch.SecondaryTouchView;

/**
 * Music toggle, effect toggle and a language button stacked one rowSpacing apart.
 */
public class OptionsMenu extends WidgetGroup {
    /**
     * This button is a SecondaryTouchView, unlike the other two, and OptionsLeftTouch calls
     * setStyle on it.
     */
    SecondaryTouchView musicButton = new OptionsLeftTouch(this);
    PrimaryTouchView sfxButton = new OptionsRightTouch(this);
    private PrimaryTouchView languageButton = new OptionsAction( this );

    public OptionsMenu(Resettable ownerScreen) {
        super(ownerScreen);
    }
    @Override
    public void clearChildren() {
        super.clearChildren();
        TextLayer textLayer;
        int px, py;
        int style, activeStyle;
        // Puts x three quarters of the way across from BaseScreen.left: with left 0 and halfWidth
        // 540, px is 810.
        px = BaseScreen.left + (BaseScreen.halfWidth*3)/2;
        // Starts a tenth of halfHeight above the middle: halfHeight 700 gives py 630.
        py = LayoutConfig.halfHeight - (LayoutConfig.halfHeight/10);
        // When the flag is on the pair is 16 normal and 17 active; when off they swap. The touch
        // handlers apply the same pairs.
        if( GameController.isMusicOn() ) {
            style = 16;	activeStyle = 17;
        } else {
            style = 17; activeStyle = 16;
        }
        // The label sits gapSmall left of px and uses alignment 65552, not the button's 4096.
        textLayer = new TextLayer(Layout.textMeasurer, 5, MenuController.getLanguage(), px - LayoutConfig.gapSmall, py, 65552);
        musicButton.setLabel(textLayer);
        musicButton.init(owner, Sprites.buttonSheet, style, activeStyle, false, px, py, 4096);

        if( GameController.isSfxOn() ) {
            style = 16;	activeStyle = 17;
        } else {
            activeStyle = 16; style = 17;
        }
        // Each row is one rowSpacing lower: with rowSpacing 120 the rows are at 630, 750 and 870.
        py = py + LayoutConfig.rowSpacing;
        textLayer = new TextLayer(Layout.textMeasurer, 6, MenuController.getLanguage(), px - LayoutConfig.gapSmall, py, 65552);
        sfxButton.setLabel(textLayer);
        sfxButton.init(owner, Sprites.buttonSheet, style, activeStyle, false, px, py, 4096);

        py = py + LayoutConfig.rowSpacing;
        textLayer = new TextLayer(Layout.textMeasurer, 4, MenuController.getLanguage(), px - LayoutConfig.gapSmall, py, 65552);
        languageButton.setLabel(textLayer);
        // The language button uses style 4 for both states, as it has no on/off state.
        languageButton.init(owner, Sprites.buttonSheet, 4, 4, false, px, py, 4096);

        addChild(musicButton);
        addChild(sfxButton);
        addChild(languageButton);
    }
}
