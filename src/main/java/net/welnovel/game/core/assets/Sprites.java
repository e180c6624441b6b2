/*
 * Holds the shared sprite sheets as static final MessageSender objects, created once when the
 * class loads. loadSprites calls loadFile on twelve of the thirteen, each with its own
 * LayoutConfig key. releaseSprites calls releaseImages on all thirteen. Because the fields are
 * final, loading and releasing act on the same objects and never replace them, so any code holding
 * a reference keeps a valid object.
 */
package net.welnovel.game.core.assets;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.messaging.MessageSender;

/**
 * All members are static, so every caller shares these sheets without creating an instance.
 */
public class Sprites {

    /**
     * Shared across all menus; introSheet is loaded by HelpScreen, not in loadSprites, but is
     * still released with the others.
     */
    public final static MessageSender
            introSheet = new MessageSender(),
            buttonSheet = new MessageSender(),
            menuButtonSheet = new MessageSender(),
            backgroundSheet = new MessageSender(),
            glyphSheet = new MessageSender(),
            overlaySheet = new MessageSender(),
            optionSheet = new MessageSender(),
            panelSprite = new MessageSender(),
            routeSprite = new MessageSender(),
            pieceSprite = new MessageSender(),
            cellSprite = new MessageSender(),
            trailSprite = new MessageSender(),
            timeBarSprite = new MessageSender();

    /**
     * Each sheet loads its own asset; must run before Layout.layoutText, which uses glyphSheet.
     */
    public static void loadSprites() {
        // Each sheet takes the LayoutConfig key of the same stem, so adding a sheet means a new
        // field, a new key and a line here.
        buttonSheet.loadFile(LayoutConfig.buttonSheetKey);
        menuButtonSheet.loadFile(LayoutConfig.menuButtonSheetKey);
        backgroundSheet.loadFile(LayoutConfig.backgroundSheetKey);
        glyphSheet.loadFile(LayoutConfig.glyphSheetKey);
        overlaySheet.loadFile(LayoutConfig.overlaySheetKey);
        optionSheet.loadFile(LayoutConfig.optionSheetKey);
        panelSprite.loadFile(LayoutConfig.panelSpriteKey);
        routeSprite.loadFile(LayoutConfig.routeSpriteKey);
        pieceSprite.loadFile(LayoutConfig.pieceSpriteKey);
        cellSprite.loadFile(LayoutConfig.cellSpriteKey);
        trailSprite.loadFile(LayoutConfig.trailSpriteKey);
        timeBarSprite.loadFile(LayoutConfig.timeBarSpriteKey);
    }

    /**
     * Releases every sprite's images; called when the game is destroyed.
     */
    public static void releaseSprites() {
        // introSheet is released here even though loadSprites does not load it.
        introSheet.releaseImages();
        buttonSheet.releaseImages();
        menuButtonSheet.releaseImages();
        backgroundSheet.releaseImages();
        glyphSheet.releaseImages();
        overlaySheet.releaseImages();
        optionSheet.releaseImages();
        panelSprite.releaseImages();
        routeSprite.releaseImages();
        pieceSprite.releaseImages();
        cellSprite.releaseImages();
        trailSprite.releaseImages();
        timeBarSprite.releaseImages();
    }
}
