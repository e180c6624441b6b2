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
	 * settings, 4 menu, 5 board, 6 progress, 7 start, 8 exit. The field names do not match the
	 * screen types they hold, so go by the type.
	 */
	public static int sceneIndex;

	public static HelpScreen gameScene;

	public static ProgressScreen rankScene;

	public static BoardScreen helpScene;

	public static MenuScreen shopScene;

	public static SettingsScreen overScene;

	public static StartScreen aboutScene;

	public static GameDatabase loadingScene;

	public static LevelScreen pauseScene;

	public static SplashScreen menuScene;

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
				menuScene.update();
				break;
			// Update help
			case 1:
				gameScene.update();
				break;
			// Update level
			case 2:
				pauseScene.update();
				break;
			// Update settings
			case 3:
				overScene.update();
				break;
			// Update main menu
			case 4:
				shopScene.update();
				break;
			// Update board
			case 5:
				helpScene.update();
				break;
			// Update progress
			case 6:
				rankScene.update();
				break;
			// Update start
			case 7:
				aboutScene.update();
				break;
			case 8:
				// Index 8 is set by pauseGame, so the next frame after destroy leaves the game.
				exitGame();
				break;
			default:
				break;
		}
		// Music and session are refreshed every frame whatever the scene.
		SoundManager.playStateMusic();
		ServiceHub.startSession();
	}

	@Override
	public void pause()
	{
		super.pause();
		SoundManager.stopSounds();
	}

	@Override
	public void resume()
	{
		super.resume();
		SoundManager.resumeMusic();
	}

	public void pauseGame()
	{
		// Moves to the exit scene first, so a frame that is still running does not update a scene
		// that is being released.
		GameView.sceneIndex = 8;
		GameController.release();
		Sprites.updateSprites();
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
				menuScene.draw(canvas);
				break;
			// Draw help
			case 1:
				gameScene.draw(canvas);
				break;
			// Draw level
			case 2:
				pauseScene.draw(canvas);
				break;
			// Draw settings
			case 3:
				overScene.draw(canvas);
				break;
			// Draw main menu
			case 4:
				shopScene.draw(canvas);
				break;
			// Draw board
			case 5:
				helpScene.draw(canvas);
				break;
			// Draw progress
			case 6:
				rankScene.draw(canvas);
				break;
			// Draw start
			case 7:
				aboutScene.draw(canvas);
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
				menuScene.onTouch(event);
				break;
			// Handle help
			case 1:
				gameScene.onTouch(event);
				break;
			// Handle level
			case 2:
				pauseScene.onTouch(event);
				break;
			// Handle settings
			case 3:
				overScene.onTouch(event);
				break;
			// Handle main menu
			case 4:
				shopScene.onTouch(event);
				break;
			// Handle board
			case 5:
				helpScene.onTouch(event);
				break;
			// Handle progress
			case 6:
				rankScene.onTouch(event);
				break;
			// Handle start
			case 7:
				aboutScene.onTouch(event);
				break;
			default:
				break;
		}
		// Every touch is consumed, whatever scene is showing.
		return true;
	}
}
