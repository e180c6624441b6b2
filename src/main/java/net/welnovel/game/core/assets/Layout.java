package net.welnovel.game.core.assets;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.text.GameCharWidthMeasurer;

public class Layout {

    public static final GameCharWidthMeasurer textMeasurer = new GameCharWidthMeasurer();

    /**
     * Binds the shared measurer to spriteE with configured paddings; call after spriteE has been
     * loaded.
     */
    public static void layoutText() {
        textMeasurer.init(Sprites.spriteE, LayoutConfig.smallPadding,
                LayoutConfig.mediumPadding,
                LayoutConfig.negativeOffset);
    }
}
