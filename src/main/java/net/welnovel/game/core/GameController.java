package net.welnovel.game.core;

import net.welnovel.ui.Settings;
import net.welnovel.game.GameView;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.db.GameDatabase;

public class GameController extends Settings {

	/**
	 * opens the database and loads the saved values.
	 */
	public static void init() {
		// Must run first: every other method here reads or writes through this database object.
		GameView.database = new GameDatabase(GameView.getAppContext());
		// Flags are applied before the language is restored, so the order of these two calls is
		// fixed.
		loadSavedFlags();
		restoreLanguage();
	}

	/**
	 * toggles the effect flag & saves.
	 */
	public static void toggleSfx() {
		// Flips the effect flag and writes the packed flags back at once.
		sfxOn = !sfxOn;
		saveFlags();
	}

	/**
	 * toggles the music flag & saves.
	 */
	public static void toggleMusic() {
		// Flips the music flag and writes the packed flags back at once.
		musicOn = !musicOn;
		saveFlags();
	}

	/**
	 * saves the current language into the database.
	 */
	public static void saveLanguage() {
		// Throws if init has not run, since the database object is then null.
		GameView.database.setLanguage(MenuController.getLanguage());
	}

	/**
	 * release DB.
	 */
	public static void release() {
		// Safe to call before init or twice in a row; only a non-null database is closed.
		if (GameView.database != null)
			GameView.database.close();
	}

	/**
	 * restores the saved language, never below zero.
	 */
	private static void restoreLanguage() {
		int language = GameView.database.getLanguage();
		// A negative stored value, such as an unset entry, falls back to language 0.
		language = (language < 0) ? 0 : language;
		MenuController.setLanguage(language);
	}

	// applies the stored flags, or stores the current ones when none are saved.
	private static void loadSavedFlags() {
		try {
			int storedValue = GameView.database.getSoundFlags();
			// A negative value means no flags are stored yet, so the current in-memory flags
			// become the saved ones.
			if (storedValue < 0) {
				saveFlags();
			} else {
				applyFlags(storedValue);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Packs both flags into one int; failures are silently ignored, so a toggle may not persist.
	 */
	private static void saveFlags() {
		try {
			GameView.database.setSoundFlags(packFlags());
		} catch (Exception ignored) {
		}
	}
}
