package net.welnovel.game.config;

import net.welnovel.ui.ScreenSize;
import net.welnovel.game.view.base.BaseScreen;

/**
 * Central layout configuration.
 *
 * Subclasses (SmallScreenConfig, LargeScreenConfig) call computeLayout()
 * with their scale. All position/size values are computed
 * at runtime based on the current screen dimensions.
 */
public class LayoutConfig extends ScreenSize {

    // ── Resolved pixel values — set by computeLayout() and the subclasses ──
    public static int menuLeft, menuTop;
    public static int screenLeft, screenBottom;
    public static int buttonLeft, buttonBottom, buttonRight, buttonTop;
    public static int iconLeft, iconTop, iconRight, iconBottom;
    public static int marginLeft, marginTop;
    public static int cellSize, unitSize, textSize, rowSpacing;
    public static int centerX;
    public static int leftButtonX, leftButtonY;
    public static int rightButtonX, rightButtonY;
    public static int fontSpaceWidth, fontLineHeight, fontSpacing;
    public static int gapSmall, gapMedium, gapLarge;

    // ── String keys, set per screen size ──
    public static String timeBarSpriteKey;
    public static String panelSpriteKey;
    public static String trailSpriteKey;
    public static String cellSpriteKey;
    public static String pieceSpriteKey;
    public static String routeSpriteKey;
    public static String optionSheetKey;
    public static String overlaySheetKey;
    public static String backgroundSheetKey;
    public static String menuButtonSheetKey;
    public static String glyphSheetKey;
    public static String buttonSheetKey;
    public static String introSheetKey = "jahpmdgg";

    // ── Launch counter, kept by GameDatabase ──
    public static int launchCount;

    /**
     * Compute all layout values relative to the current screen dimensions.
     *
     * @param scale - size factor applied to the base pixel values
     */
    protected static void computeLayout(float scale) {
        int margin = (int) (50.0f * scale);

        buttonLeft   = BaseScreen.left + margin;
        buttonBottom = BaseScreen.top + BaseScreen.height - margin;
        buttonRight  = BaseScreen.left + BaseScreen.width - margin;
        buttonTop    = BaseScreen.top + margin;

        iconRight  = BaseScreen.left + BaseScreen.width - margin;
        iconBottom = BaseScreen.top + BaseScreen.height - margin;
        // iconLeft and iconTop take the same values as iconRight and iconBottom, which gives a
        // zero-size rectangle.
        iconLeft   = BaseScreen.left + BaseScreen.width - margin;
        iconTop    = BaseScreen.top + BaseScreen.height - margin;

        marginLeft = BaseScreen.left + margin;
        marginTop  = BaseScreen.top + margin;

        fontSpaceWidth  = (int) (15.0f * scale);
        fontLineHeight = (int) (20.0f * scale);
        // Truncating toward zero gives -4 at scale 1.0 and -6 at scale 1.5.
        fontSpacing = (int) (-4.0f * scale);

        gapSmall  = (int) (50.0f * scale);
        gapMedium = (int) (60.0f * scale);
        gapLarge  = (int) (80.0f * scale);

        rowSpacing = (int) (80.0f * scale);
        centerX    = halfWidth;

        textSize = (int) (40.0f * scale);
        unitSize = (int) (50.0f * scale);

        leftButtonX = halfWidth + (int) (-41.0f * scale);
        // With scale 1.0, leftButtonX = halfWidth - 41 and rightButtonX = halfWidth + 42.
        leftButtonY = halfHeight + (int) (79.0f * scale);

        rightButtonX = halfWidth + (int) (42.0f * scale);
        rightButtonY = halfHeight + (int) (79.0f * scale);

        menuLeft   = BaseScreen.left + margin;
        menuTop    = margin + BaseScreen.top;
        screenLeft = BaseScreen.left;
        screenBottom = BaseScreen.getBottom();
    }

    /**
     * Only size types 2 (small) and 5 (large) change anything. Any other value leaves every layout
     * field as it was.
     */
    public static void applyScreenSize(int sizeType) {
        switch (sizeType) {
            case 2:
                SmallScreenConfig.applySmallConfig();
                break;
            case 5:
                LargeScreenConfig.applyLargeConfig();
                break;
            default:
                break;
        }
    }
}
