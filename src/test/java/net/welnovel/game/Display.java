package net.welnovel.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's display: Robolectric's own surface holder gives no canvas, so this one hands the
 * game's render loop a canvas on a bitmap of the surface's size (the fixed size the game sets, else
 * the screen's) and tells the game when its surface is made or gone.
 */
@Implements(SurfaceView.class)
public class Display extends ShadowSurfaceView
{
	/**
	 * One holder per view, so every getHolder call shares the same callbacks and the same frame.
	 */
	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder()
	{
		return holder;
	}

	/**
	 * Only works where Display is the registered shadow of SurfaceView; under any other shadow the
	 * cast fails.
	 */
	public static Holder of(final SurfaceView view)
	{
		return ((Display) Shadow.extract(view)).holder;
	}

	public static class Holder extends FakeSurfaceHolder
	{
		private int width;
		private int height;
		private Bitmap frame;

		@Override
		public void setFixedSize(final int width, final int height)
		{
			this.width = width;
			this.height = height;
			// Drops the old bitmap so that the next lockCanvas makes one of the new size.
			frame = null;
		}

		@Override
		public Canvas lockCanvas()
		{
			if (frame == null)
			{
				// A size of 0 or less (none set) falls back to the screen's pixels, for example
				// 800x480.
				final int w = width > 0 ? width : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
				final int h = height > 0 ? height : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
				frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			}
			// Each call returns a new canvas on the same bitmap, so a frame the game does not
			// fully redraw keeps earlier pixels.
			return new Canvas(frame);
		}

		/** The last frame; the render loop draws under the holder's lock, so it is whole here. */
		public synchronized Bitmap frame()
		{
			// Before any frame is drawn, this makes a blank bitmap so frame() never returns null.
			if (frame == null)
				lockCanvas();
			// A copy, so frames drawn later do not change the bitmap a test holds.
			return frame.copy(Bitmap.Config.ARGB_8888, false);
		}

		public synchronized void save(final String path) throws IOException
		{
			try (FileOutputStream out = new FileOutputStream(path))
			{
				// PNG is lossless, so the quality of 100 is ignored.
				frame().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}

		public void created()
		{
			// The callbacks run on the caller's thread, in the order they were added.
			for (final Callback callback : getCallbacks())
				callback.surfaceCreated(this);
		}

		public void destroyed()
		{
			for (final Callback callback : getCallbacks())
				callback.surfaceDestroyed(this);
		}
	}
}
