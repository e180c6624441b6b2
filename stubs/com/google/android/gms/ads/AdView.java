// Stand-in for the ad SDK's banner view: a plain View that takes the banner's size and, once an
// ad is "loaded", fills itself with grey. loadAd only records the request; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class AdView extends View {
    /** What the game set, readable by tests. */
    public AdSize adSize;
    public String adUnitId;
    /** The last request given to loadAd, or null (none yet, or destroyed). */
    public AdRequest request;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
        requestLayout();
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) return;
        this.request = request;
        invalidate();
    }

    /** Destroys the banner: it forgets its request and draws nothing more. */
    public void destroy() {
        destroyed = true;
        request = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int w = Math.round(adSize.widthDp * density);
        int h = Math.round(adSize.heightDp * density);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request != null) canvas.drawColor(0xFFC0C0C0);
    }
}
