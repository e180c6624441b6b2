/*
 * Fills GameView's static screen fields when the view is built, picks the surface resolution from
 * the scaler's sizeType, and offers static steps to reset every screen and load shared systems.
 * The constructor starts at scene 0, the splash, and builds the other seven screens only when the
 * splash reports it has not been shown. initScenes dereferences those screens, so it needs them
 * built first. loadSystems loads sound, strings, controller state, sprites and text layout in a
 * fixed order.
 */
package net.welnovel.game;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.core.screen.BoardScreen;
import net.welnovel.game.core.screen.HelpScreen;
import net.welnovel.game.core.screen.LevelScreen;
import net.welnovel.game.core.screen.MenuScreen;
import net.welnovel.game.core.screen.ProgressScreen;
import net.welnovel.game.core.screen.SettingsScreen;
import net.welnovel.game.core.screen.SplashScreen;
import net.welnovel.game.core.screen.StartScreen;
import net.welnovel.view.GameScaler;

public class GameSetup extends GameScaler
{
	public GameSetup(final GameView view)
	{
		super(view);
		// Set scene to splash
		GameView.sceneIndex = 0;
		// Load splash
		GameView.splashScreen = new SplashScreen();
		// When the splash was already shown, the other screen fields keep whatever they held
		// before.
		if (!GameView.splashScreen.isSplashShown())
		{
			// Load help
			GameView.helpScreen = new HelpScreen();
			// Load level
			GameView.levelScreen = new LevelScreen();
			// Load settings
			GameView.settingsScreen = new SettingsScreen();
			// Load main menu
			GameView.menuScreen = new MenuScreen();
			// Load board
			GameView.boardScreen = new BoardScreen();
			// Load progress
			GameView.progressScreen = new ProgressScreen();
			// Load start
			GameView.startScreen = new StartScreen();
		}
	}

	@Override
	protected void onSetup()
	{
		// sizeType is folded into two tiers: 5 and above become 5 with a 720 surface, 2 to 4
		// become 2 with 480, and below 2 the surface is left alone; e.g. 3 becomes 2 and resizes
		// to 480.
		if (sizeType >= 5)
		{
			sizeType = 5;
			resizeSurface(720);
		}
		else if (sizeType >= 2)
		{
			sizeType = 2;
			resizeSurface(480);
		}
		LayoutConfig.applyScreenSize(sizeType);
	}

	public static void initScenes()
	{
		GameView.helpScreen.reset();
		GameView.levelScreen.reset();
		GameView.settingsScreen.reset();
		GameView.menuScreen.reset();
		GameView.boardScreen.reset();
		GameView.progressScreen.reset();
		GameView.startScreen.reset();
	}

	public static void loadSystems()
	{
		// Order matters here: the sounds load before the strings, and sprites load
		// before the text is laid out.
		SoundManager.loadSounds();
		MenuController.loadStrings();
		GameController.init();
		Sprites.loadSprites();
		Layout.layoutText();
	}
}
