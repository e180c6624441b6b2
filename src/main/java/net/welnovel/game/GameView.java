package net.welnovel.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.core.screen.BoardScreen;
import net.welnovel.game.core.screen.HelpScreen;
import net.welnovel.game.core.screen.LevelScreen;
import net.welnovel.game.core.screen.MenuScreen;
import net.welnovel.game.core.screen.ProgressScreen;
import net.welnovel.game.core.screen.SettingsScreen;
import net.welnovel.game.core.screen.SplashScreen;
import net.welnovel.game.core.screen.StartScreen;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.services.ServiceHub;
import net.welnovel.game.view.base.BaseScreen;
import net.welnovel.game.view.db.GameDatabase;
import net.welnovel.game.resource.ResourceBase;
import net.welnovel.view.GameSurfaceView;

public class GameView extends GameSurfaceView
{

	/**
	 * Chooses which screen gets updates, drawing and touches: 0 splash, 1 help, 2 level, 3
	 * settings, 4 menu, 5 board, 6 progress, 7 start, 8 exit.
	 */
	public static int sceneIndex;

	public static HelpScreen helpScreen;

	public static ProgressScreen progressScreen;

	public static BoardScreen boardScreen;

	public static MenuScreen menuScreen;

	public static SettingsScreen settingsScreen;

	public static StartScreen startScreen;

	public static GameDatabase database;

	public static LevelScreen levelScreen;

	public static SplashScreen splashScreen;

	public GameView(final Context context)
	{
		super(context);
		new GameSetup(this);
	}

	@Override
	public void onUpdate()
	{
		// Runs on the render thread under the holder lock, once per frame before draw.
		switch (GameView.sceneIndex)
		{
		// Update splash
			case 0:
				splashScreen.update();
				break;
			// Update help
			case 1:
				helpScreen.update();
				break;
			// Update level
			case 2:
				levelScreen.update();
				break;
			// Update settings
			case 3:
				settingsScreen.update();
				break;
			// Update main menu
			case 4:
				menuScreen.update();
				break;
			// Update board
			case 5:
				boardScreen.update();
				break;
			// Update progress
			case 6:
				progressScreen.update();
				break;
			// Update start
			case 7:
				startScreen.update();
				break;
			case 8:
				// Index 8 is set by destroy and the exit buttons, so the next frame leaves the game.
				exitGame();
				break;
			default:
				break;
		}
		// Music and banner are refreshed every frame whatever the scene.
		SoundManager.playStateMusic();
		ServiceHub.updateBanner();
	}

	@Override
	public void pause()
	{
		super.pause();
		SoundManager.stopMusic();
	}

	@Override
	public void resume()
	{
		super.resume();
		SoundManager.resumeMusic();
	}

	public void destroy()
	{
		// Moves to the exit scene first, so a frame that is still running does not update a scene
		// that is being released.
		GameView.sceneIndex = 8;
		GameController.release();
		Sprites.releaseSprites();
		SoundManager.releaseAll();
	}

	@Override
	public void draw(final Canvas canvas)
	{
		// With clipping on, the whole canvas is cleared to black and drawing is confined to the
		// clip rectangle; save and restore keep later drawing unclipped.
		if (BaseScreen.letterboxed)
		{
			canvas.save();
			canvas.drawColor(Color.BLACK);
			canvas.clipRect(BaseScreen.getBounds());
		}
		switch (GameView.sceneIndex)
		{
		// Draw splash
			case 0:
				splashScreen.draw(canvas);
				break;
			// Draw help
			case 1:
				helpScreen.draw(canvas);
				break;
			// Draw level
			case 2:
				levelScreen.draw(canvas);
				break;
			// Draw settings
			case 3:
				settingsScreen.draw(canvas);
				break;
			// Draw main menu
			case 4:
				menuScreen.draw(canvas);
				break;
			// Draw board
			case 5:
				boardScreen.draw(canvas);
				break;
			// Draw progress
			case 6:
				progressScreen.draw(canvas);
				break;
			// Draw start
			case 7:
				startScreen.draw(canvas);
				break;
			default:
				break;
		}
		if (BaseScreen.letterboxed)
		{
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// Touch coordinates are scaled before dispatch to match the drawing coordinates.
		ResourceBase.scaleEvent(event);
		switch (GameView.sceneIndex)
		{
		// Handle splash
			case 0:
				splashScreen.onTouch(event);
				break;
			// Handle help
			case 1:
				helpScreen.onTouch(event);
				break;
			// Handle level
			case 2:
				levelScreen.onTouch(event);
				break;
			// Handle settings
			case 3:
				settingsScreen.onTouch(event);
				break;
			// Handle main menu
			case 4:
				menuScreen.onTouch(event);
				break;
			// Handle board
			case 5:
				boardScreen.onTouch(event);
				break;
			// Handle progress
			case 6:
				progressScreen.onTouch(event);
				break;
			// Handle start
			case 7:
				startScreen.onTouch(event);
				break;
			default:
				break;
		}
		// Every touch is consumed, whatever scene is showing.
		return true;
	}
}
