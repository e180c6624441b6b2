package net.welnovel.game.core.assets;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.messaging.MessageSender;

public class Sprites {

    /**
     * Shared across all menus; spriteA is never given text in loadSprites but is still released
     * with the others.
     */
    public final static MessageSender
            spriteA = new MessageSender(),
            spriteB = new MessageSender(),
            spriteC = new MessageSender(),
            spriteD = new MessageSender(),
            spriteE = new MessageSender(),
            spriteF = new MessageSender(),
            spriteG = new MessageSender(),
            spriteH = new MessageSender(),
            spriteI = new MessageSender(),
            spriteJ = new MessageSender(),
            spriteK = new MessageSender(),
            spriteL = new MessageSender(),
            spriteM = new MessageSender();

    /**
     * Other names for the sheets above, as the screens call them.
     */
    public final static MessageSender
            introSheet = spriteA,
            buttons = spriteB,
            buttonSheet = spriteB,
            background = spriteD,
            backgroundSheet = spriteD,
            overlaySheet = spriteF,
            optionSheet = spriteG,
            panelSprite = spriteH,
            pieceSprite = spriteJ,
            cellSprite = spriteK,
            timeBarSprite = spriteM;

    /**
     * Each sprite gets one fixed label; must run before Layout.layoutText, which uses spriteE.
     */
    public static void loadSprites() {
        spriteB.loadFile(LayoutConfig.titleText);
        spriteC.loadFile(LayoutConfig.labelPlay);
        spriteD.loadFile(LayoutConfig.labelResume);
        spriteE.loadFile(LayoutConfig.subtitleText);
        spriteF.loadFile(LayoutConfig.labelOptions);
        spriteG.loadFile(LayoutConfig.labelScore);
        spriteH.loadFile(LayoutConfig.labelSound);
        spriteI.loadFile(LayoutConfig.labelExit);
        spriteJ.loadFile(LayoutConfig.labelRetry);
        spriteK.loadFile(LayoutConfig.labelPause);
        spriteL.loadFile(LayoutConfig.labelHelp);
        spriteM.loadFile(LayoutConfig.labelMusic);
    }

    /**
     * Releases every sprite's images; called when the game is destroyed.
     */
    public static void releaseSprites() {
        spriteA.releaseImages();
        spriteB.releaseImages();
        spriteC.releaseImages();
        spriteD.releaseImages();
        spriteE.releaseImages();
        spriteF.releaseImages();
        spriteG.releaseImages();
        spriteH.releaseImages();
        spriteI.releaseImages();
        spriteJ.releaseImages();
        spriteK.releaseImages();
        spriteL.releaseImages();
        spriteM.releaseImages();
    }
}
