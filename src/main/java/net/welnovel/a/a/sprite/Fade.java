package net.welnovel.a.a.sprite;

public final class Fade {
    public int step;
    /**
     * Advanced by Animation.drawAnimation, which also handles step changes.
     */
    public int frame; // ticks spent on the current step
    public boolean enabled;
    public int alpha;
    private int delta;

    public Fade() {
	reset();
    }

    public void fadeStep() {
	// A positive delta fades in and clamps at 255; zero or negative clamps at 0.
	alpha += delta;
	if (delta > 0) {
	    if (alpha > 255)
		alpha = 255;
	} else {
	    if (alpha < 0)
		alpha = 0;
	}
    }

    // both parameters are percentages of full alpha
    public void setFade(int fromAlpha, int fadeRate) {
	enabled = true;
	// 50 gives 127 through integer division; 10 gives a delta of 25 per step.
	alpha = 255 * fromAlpha / 100;
	delta = 255 * fadeRate / 100;
    }

    public void reset() {
	// Full alpha with no change, so drawing is opaque until setFade runs.
	step = frame = 0;
	enabled = false;
	alpha = 255;
	delta = 0;
    }

}
