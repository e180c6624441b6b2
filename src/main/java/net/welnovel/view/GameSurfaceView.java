/*
 * Provides a base SurfaceView that runs a RenderLoop thread from the SurfaceHolder callbacks.
 * Creating the surface sizes the view to the screen and starts the loop; destroying it blocks
 * until the loop ends. The thread, running flag and context are static, so the last constructed
 * view replaces them for all. Subclasses supply onUpdate and draw.
 */
package net.welnovel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import net.welnovel.loop.RenderLoop;
import net.welnovel.screen.ScreenInfo;

public abstract class GameSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	private static RenderLoop renderThread;
	private static boolean running;
	private static Context appContext;

	public GameSurfaceView(Context context) {
		super(context);
		appContext = context;
		// adding the callback (this) to the surface holder to intercept events
		getHolder().setFormat(PixelFormat.RGBA_8888);
		getHolder().addCallback(this);

		// make the view focusable so it can handle events
		setFocusable(true);
		renderThread = new RenderLoop(getHolder(),this);
		running = false;
	}

	public static int getLoadPercent(){
		// renderThread is set only by the constructor, so this throws NullPointerException before
		// any view exists.
		return renderThread.getLoadPercent();
	}

	public static int getFps(){
		return renderThread.getDisplayedFps();
	}

	public static boolean isRunning() {
		return running;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public abstract void onUpdate();

	public void pause() {
		renderThread.setRunning(false);
		// running mirrors only pause and resume; surfaceCreated starts the loop without setting
		// it.
		running = false;
	}

	public void resume() {
		renderThread.setRunning(true);
		running = true;
	}

	@Override
	public abstract void draw(Canvas canvas);

	protected void exitGame() {
		renderThread.setRunning(false);
		((Activity)getContext()).finish();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = ScreenInfo.getScreenWidth();
		lp.height = ScreenInfo.getScreenHeight();
		setLayoutParams(lp);

		// A Thread can be started only once, so a loop that ended earlier is replaced before
		// start.
		if (renderThread.getState() == Thread.State.TERMINATED) {
			renderThread = new RenderLoop(getHolder(), this);
		}
		renderThread.setRunning(true);
		// start game loop thread
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// wait for the renderThread to finish, retrying if interrupted
		boolean keepTry = true;
		while (keepTry) {
			try {
				// An interrupt is ignored and join retried, so this returns only once the thread
				// has ended.
				renderThread.join();
				keepTry = false;

			} catch (InterruptedException e) {
			}
		}
	}
}
