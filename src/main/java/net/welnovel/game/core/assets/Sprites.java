package net.welnovel.game.core.assets;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.messaging.MessageSender;

public class Sprites {

    /**
     * Shared across all menus; spriteA is never given text in loadSprites but is still updated
     * every frame.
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
     * Each sprite gets one fixed label; must run before Layout.layoutText, which uses spriteE.
     */
    public static void loadSprites() {
        spriteB.sendMessage(LayoutConfig.titleText);
        spriteC.sendMessage(LayoutConfig.labelPlay);
        spriteD.sendMessage(LayoutConfig.labelResume);
        spriteE.sendMessage(LayoutConfig.subtitleText);
        spriteF.sendMessage(LayoutConfig.labelOptions);
        spriteG.sendMessage(LayoutConfig.labelScore);
        spriteH.sendMessage(LayoutConfig.labelSound);
        spriteI.sendMessage(LayoutConfig.labelExit);
        spriteJ.sendMessage(LayoutConfig.labelRetry);
        spriteK.sendMessage(LayoutConfig.labelPause);
        spriteL.sendMessage(LayoutConfig.labelHelp);
        spriteM.sendMessage(LayoutConfig.labelMusic);
    }

    /**
     * Advances every sprite once; call once per frame.
     */
    public static void updateSprites() {
        spriteA.update();
        spriteB.update();
        spriteC.update();
        spriteD.update();
        spriteE.update();
        spriteF.update();
        spriteG.update();
        spriteH.update();
        spriteI.update();
        spriteJ.update();
        spriteK.update();
        spriteL.update();
        spriteM.update();
    }
}
