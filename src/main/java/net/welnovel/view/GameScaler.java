package net.welnovel.view;

import net.welnovel.screen.ScreenInfo;
import net.welnovel.ui.ScreenSize;
import net.welnovel.a.a.screen.Screen;
import net.welnovel.scale.ScaleUtil;
import net.welnovel.nlibs.NLib;

public abstract class GameScaler {

    private GameSurfaceView surfaceView;
    protected static int sizeType;

    public GameScaler(GameSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        ScreenInfo.initScreen(surfaceView.getContext());
        ScreenSize.setWidth(ScreenInfo.getScreenWidth());
        ScreenSize.setHeight(ScreenInfo.getScreenHeight());
        Screen.computeLayout();
        // sizeType is static, so the most recently constructed scaler decides what getSizeType
        // returns.
        sizeType = nativeScale(Screen.height, Screen.width);
        // onSetup runs after the layout and sizeType are set, so subclasses can rely on both.
        onSetup();
    }

    private int nativeScale(int height, int width) {
        return NLib.combine(height, width);
    }

    public static int getSizeType() {
        return sizeType;
    }

    // Resizes the surface buffer around the given size, keeping the base aspect ratio
    protected void resizeSurface(int size) {
        if (ScreenInfo.isLandscape()){
            // Adds a margin proportional to Screen.top. For example, size 100, top 10 and width
            // 300 give 100 + 2*10*100*1.5/300 = 110.
            float scaledHeight = size + 2 * Screen.top * size * 1.5f / Screen.width;
            // The scale is taken against the base height, and the width follows from it, so the
            // base aspect ratio is kept.
            float scale = scaledHeight / ScreenSize.height;
            int scaledWidth = (int)(ScreenSize.width * scale);
            ScreenSize.setWidth(scaledWidth);
            ScreenSize.setHeight((int)scaledHeight);
            Screen.scale(scale);
            ScaleUtil.setScale(scale);
            surfaceView.getHolder().setFixedSize(scaledWidth, (int)scaledHeight);
        } else {
            // Mirrors the landscape branch, using Screen.left and Screen.height as the reference
            // instead.
            float scaledWidth = size + 2 * Screen.left * size * 1.5f / Screen.height;
            float scale = scaledWidth / ScreenSize.width;
            int scaledHeight = (int)(ScreenSize.height * scale);
            ScreenSize.setWidth((int)scaledWidth);
            ScreenSize.setHeight(scaledHeight);
            Screen.scale(scale);
            ScaleUtil.setScale(scale);
            surfaceView.getHolder().setFixedSize((int)scaledWidth, scaledHeight);
        }
    }

    protected abstract void onSetup();

}
