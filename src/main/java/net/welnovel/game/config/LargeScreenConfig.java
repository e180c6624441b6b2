/*
 * Switches the shared LayoutConfig statics to the large-screen set by assigning every sheet and
 * sprite key, fixing cellSize at 84 and deriving Board.rowCount from it, and then running
 * computeLayout at scale 1.5, so that margin becomes (int)(50 * 1.5) = 75 pixels.
 */
package net.welnovel.game.config;

import net.welnovel.game.board2.Board;
import net.welnovel.game.view.base.BaseScreen;

/**
 * Large screen config.
 * Cell size 84px, Board.rowCount = screenWidth / 84, layout scale 1.5.
 */
public class LargeScreenConfig extends LayoutConfig {

    public static void applyLargeConfig() {
        introSheetKey = "tvoohuco";
        buttonSheetKey = "vqvgnjmo";
        glyphSheetKey = "sfohwhlm";
        menuButtonSheetKey = "affkcefn";
        backgroundSheetKey = "vivclmxt";
        overlaySheetKey = "nkuehxeg";
        optionSheetKey = "ubuvgdif";
        routeSpriteKey = "wvsbtarf";
        pieceSpriteKey = "pdfclcnl";
        cellSpriteKey = "avtpjtce";
        trailSpriteKey = "snndspiv";
        panelSpriteKey = "tvvwqcth";
        timeBarSpriteKey = "jpmqmnwk";

        cellSize = 84;
        // BaseScreen.width must already be set. The division truncates, so a 1080-pixel width
        // gives 12 rows and drops 72 pixels.
        Board.rowCount = BaseScreen.width / cellSize;

        computeLayout(1.5f);
    }
}
