package net.welnovel.game;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs MA in Robolectric (the host) the way a device would, on the display of {@link Display}:
 * mvn -B test -Dtest=GameLauncher -Dscreen=800x480 [-Dsteps=FILE]. Each line of the steps file is
 * one step: "tap X Y" (surface pixels), "wait MS", "back" or "restart"; after each step the display
 * is saved to target/launch/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Display.class)
public class GameLauncher
{
	/**
	 * Shared by all tests and replaced by each start(), so it always refers to the newest
	 * activity.
	 */
	static ActivityController<MA> controller;

	static GameView view;

	/** Makes the activity on a landscape screen of the given size in pixels, at mdpi. */
	static void start(final String screen)
	{
		// A string without an "x" throws here.
		final String[] size = screen.split("x");
		// "800x480" becomes "w800dp-h480dp-land-mdpi", and at mdpi one dp is one pixel.
		RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
		// The media player has no decoder here: every data source plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MA.class).setup();
		final ViewGroup layout = (ViewGroup) controller.get().findViewById(android.R.id.content);
		// The game view is the first child of the content's first child; its sibling at index 1 is
		// the ad banner.
		view = (GameView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
	}

	/** Lets the main looper run for the given time while the render loop goes on. */
	static void run(final long ms) throws InterruptedException
	{
		// Wall-clock time, so the game's own render thread gets real time to run; the do-while
		// idles at least once, even for 0 ms.
		final long end = System.currentTimeMillis() + ms;
		do
		{
			ShadowLooper.idleMainLooper();
			// This sleep leaves the render thread room to run between looper idles.
			Thread.sleep(10);
		}
		while (System.currentTimeMillis() < end);
	}

	/** Frames as the render loop makes them: update, then draw on the display, under its lock. */
	static void frames(final int count)
	{
		final Display.Holder holder = Display.of(view);
		for (int i = 0; i < count; i++)
		{
			// Lock on the holder, the same one frame() and save() take, so a copy never sees half
			// a frame.
			synchronized (holder)
			{
				view.onUpdate();
				view.draw(holder.lockCanvas());
			}
			// Runs what the frame posted to the main thread, such as scene changes and finish().
			ShadowLooper.idleMainLooper();
		}
	}

	/** A press and release at the given pixels of the surface; the game scales touches itself. */
	static void tap(final float x, final float y)
	{
		// Converts surface pixels to screen pixels, for example 1280 / 1152 ≈ 1.11, so surface x
		// 576 becomes 640. This call also makes the frame if none exists yet.
		final float scale = (float) view.getResources().getDisplayMetrics().widthPixels / Display.of(view).lockCanvas().getWidth();
		final long now = SystemClock.uptimeMillis();
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
		{
			final MotionEvent event = MotionEvent.obtain(now, now, action, x * scale, y * scale, 0);
			view.dispatchTouchEvent(event);
			// Recycled right after dispatch, so the event must not be kept.
			event.recycle();
		}
	}

	static void back()
	{
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launch() throws Exception
	{
		start(System.getProperty("screen", "800x480"));
		// Robolectric makes no surface, so the game is told here that it has one.
		Display.of(view).created();
		new File("target/launch").mkdirs();
		final String steps = System.getProperty("steps");
		final List<String> lines = steps == null ? new ArrayList<String>() : Files.readAllLines(Paths.get(steps));
		// With no steps file, waits at most 200 × 100 ms = 20 s for scene 2, then 300 ms more
		// before the capture.
		if (steps == null)
		{
			// With no steps, waits until the start menu shows.
			for (int i = 0; i < 200 && GameView.sceneIndex != 2; i++)
				run(100);
			run(300);
			Display.of(view).save("target/launch/00.png");
			System.out.println("00 start -> scene " + GameView.sceneIndex);
		}
		int n = 0;
		for (final String line : lines)
		{
			final String[] word = line.trim().split("\\s+");
			// A blank line splits to one empty word, is skipped, and takes no number.
			if (word[0].isEmpty())
				continue;
			// Only real steps count, so NN.png matches the step's number from 01.
			n++;
			switch (word[0])
			{
				case "tap":
					tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
					break;
				case "wait":
					run(Long.parseLong(word[1]));
					break;
				case "back":
					// The task goes to the back: the surface goes, and comes again when it returns.
					back();
					controller.pause().stop();
					Display.of(view).destroyed();
					controller.restart().start().resume();
					Display.of(view).created();
					break;
				case "restart":
					controller.pause().stop();
					Display.of(view).destroyed();
					// Destroyed before a new activity is made; static game state carries over to
					// it.
					controller.destroy();
					start(System.getProperty("screen", "800x480"));
					Display.of(view).created();
					break;
				default:
					throw new IllegalArgumentException(line);
			}
			// Lets the step settle before the capture.
			run(300);
			Display.of(view).save(String.format("target/launch/%02d.png", n));
			System.out.println(String.format("%02d %s -> scene %d", n, line.trim(), GameView.sceneIndex));
		}
		controller.pause();
	}
}
