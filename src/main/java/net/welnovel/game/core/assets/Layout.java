package net.welnovel.game.core.assets;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.text.GameCharWidthMeasurer;

public class Layout {

    public static final GameCharWidthMeasurer textMeasurer = new GameCharWidthMeasurer();

    /**
     * Binds the shared measurer to glyphSheet with the configured space width, line height and
     * spacing; call after glyphSheet has been loaded.
     */
    public static void layoutText() {
        textMeasurer.init(Sprites.glyphSheet, LayoutConfig.fontSpaceWidth,
                LayoutConfig.fontLineHeight,
                LayoutConfig.fontSpacing);
    }
}
