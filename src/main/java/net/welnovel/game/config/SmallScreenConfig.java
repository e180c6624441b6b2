/*
 * Switches the shared LayoutConfig statics to the small-screen set by assigning every sheet and
 * sprite key, fixing cellSize at 56 and deriving Board.rowCount from it, and then running
 * computeLayout at scale 1.0, so that margin stays at 50 pixels.
 */
package net.welnovel.game.config;

import net.welnovel.game.board2.Board;
import net.welnovel.game.view.base.BaseScreen;

/**
 * Small screen config.
 * Cell size 56px, Board.rowCount = screenWidth / 56, layout scale 1.0.
 */
public class SmallScreenConfig extends LayoutConfig {

    public static void applySmallConfig() {
        introSheetKey = "jahpmdgg";
        buttonSheetKey = "obtxdgxg";
        glyphSheetKey = "blscgbsq";
        menuButtonSheetKey = "ipkmopfu";
        backgroundSheetKey = "jxeoujwf";
        overlaySheetKey = "ttousbao";
        optionSheetKey = "sxbtrnrc";
        routeSpriteKey = "ugehwfjc";
        pieceSpriteKey = "nkdvevbv";
        cellSpriteKey = "dkdkgpsb";
        trailSpriteKey = "twashhii";
        panelSpriteKey = "polqxeti";
        timeBarSpriteKey = "ipwevhsj";

        cellSize = 56;
        // BaseScreen.width must already be set. The division truncates, so a 720-pixel width gives
        // 12 rows and drops 48 pixels.
        Board.rowCount = BaseScreen.width / cellSize;

        computeLayout(1.0f);
    }
}
