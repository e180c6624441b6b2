/*
 * Landscape, fullscreen activity that keeps the screen on and hosts a GameView in a RelativeLayout
 * with the ServiceHub banner attached. It forwards destroy, pause and resume to the view and to
 * ServiceHub. The native library "gioi" is loaded in a static block when the class initialises,
 * before any instance exists.
 */
package net.welnovel.game;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import net.welnovel.game.services.ServiceHub;

public class MA extends Activity
{
	private GameView gameView;

	@Override
	public void onBackPressed()
	{
		// Back hides the task instead of finishing the activity, so the game keeps its state.
		moveTaskToBack(true);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// set to fullscreen
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Android requires window features to be requested before setContentView, which runs last
		// here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		final RelativeLayout layout = new RelativeLayout(this);
		gameView = new GameView(this);
		layout.addView(gameView);
		ServiceHub.initBanner(this);
		ServiceHub.attachBanner(layout);
		setContentView(layout);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		gameView.destroy();
		ServiceHub.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		gameView.pause();
		ServiceHub.onPause();
		// Each pause also sends the task to the background.
		moveTaskToBack(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		gameView.resume();
		ServiceHub.onResume();
	}

	static
	{
		System.loadLibrary("gioi");
	}
}
