/*
 * Thread that repeatedly locks the surface canvas, runs the scene's update then draw while holding
 * the holder's lock, posts the canvas, and sleeps out the rest of a frame period set by targetFps.
 * Once a second it records the frames that ran and an average load percent. The loop runs only
 * while running is true, so setRunning(true) must precede start, and setRunning(false) ends it
 * after the current frame.
 */
package net.welnovel.loop;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import net.welnovel.view.GameSurfaceView;

@SuppressWarnings("boxing")
public class RenderLoop extends Thread
{
	private volatile boolean running;

	private int targetFps = 24;

	private long sleepTime;

	private long frameStart;

	private long frameTime;

	private SurfaceHolder surfaceHolder;

	private GameSurfaceView scene;

	private int loadPercent;

	private int loadAccumulator;

	private int displayedFps;

	private long lastSampleTime;

	private int framesThisSecond;

	private Canvas canvas;

	private boolean fpsChanged = false;

	public RenderLoop(final SurfaceHolder surfaceHolder, final GameSurfaceView scene)
	{
		this.loadPercent = 0;
		this.loadAccumulator = 0;
		this.displayedFps = 0;
		this.framesThisSecond = 1;
		this.lastSampleTime = 0;

		this.surfaceHolder = surfaceHolder;
		this.scene = scene;
		targetFps = 24;
	}

	private void updateStats()
	{
		final long now = System.currentTimeMillis();
		if (now - lastSampleTime >= 1000)
		{
			lastSampleTime = System.currentTimeMillis();
			displayedFps = framesThisSecond;
			// framesThisSecond restarts at 1, so this division never divides by zero; the average
			// is capped at 100.
			loadPercent = loadAccumulator / framesThisSecond;
			if (loadPercent > 100)
				loadPercent = 100;
			framesThisSecond = 1;
			loadAccumulator = 0;
		}
		framesThisSecond++;
		// Each term is the frame's share of the period in percent: frameTime*fps/10 equals
		// frameTime/(1000/fps)*100, e.g. 20 ms at 24 fps adds 48.
		loadAccumulator += (int) frameTime * targetFps / 10;
	}

	public int getLoadPercent()
	{
		return loadPercent;
	}

	public void setRunning(final boolean running)
	{
		this.running = running;
	}

	public int getDisplayedFps()
	{
		return displayedFps;
	}

	public int getTargetFps()
	{
		return targetFps;
	}

	@Override
	public void run()
	{
		// Integer division: 1000 / 24 gives a 41 ms period.
		long periodMs = 1000 / getTargetFps();
		while (running)
		{
			if (fpsChanged)
			{
				fpsChanged = false;
				periodMs = 1000 / getTargetFps();
			}
			frameStart = System.currentTimeMillis();
			try
			{
				this.canvas = surfaceHolder.lockCanvas();
				synchronized (surfaceHolder)
				{
					scene.onUpdate();
					// lockCanvas can return null; the update still runs and only drawing is
					// skipped.
					if (canvas != null)
						scene.draw(canvas);
					updateStats();
				}
			}
			finally
			{
				if (canvas != null)
					surfaceHolder.unlockCanvasAndPost(canvas);
			}
			frameTime = System.currentTimeMillis() - frameStart;
			sleepTime = periodMs - frameTime;
			try
			{
				// At least 2 ms is slept even after an overrun, e.g. a 50 ms frame gives -9 and
				// sleeps 2.
				sleep(sleepTime > 2 ? sleepTime : 2);
			}
			catch (final InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
