package net.welnovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;


import net.welnovel.a.a.audio.MusicPlayer;
import net.welnovel.asset.AssetTable;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.pokeman.R;
import net.welnovel.ui.Settings;

import org.junit.Test;

public class SettingsTest extends GameCase
{
	/** Both sound switches on, as in a new process. */
	static void soundOn() throws Exception
	{
		// Static switches, set by hand so the test does not depend on what ran before.
		setField(Settings.class, null, "sfxOn", true);
		setField(Settings.class, null, "musicOn", true);
	}

	/** Ends the game and starts it again with the same data, as a new process would (language 0). */
	static void restart() throws Exception
	{
		GameLauncher.controller.pause().stop().destroy();
		soundOn();
		// Language 0, as in a new process, so a later value must come from the stored data.
		setField(AssetTable.class, null, "columnIndex", 0);
		GameLauncher.start("800x480");
	}

	/** The part of the frame left of the settings' switches, where their labels are. */
	static Bitmap labels()
	{
		final Bitmap frame = Display.of(GameLauncher.view).frame();
		// The switches start at about x 600, so the left 550 pixels hold only the labels.
		return Bitmap.createBitmap(frame, 0, 0, 550, frame.getHeight());
	}

	/** The intro loads the game, its mute icon mutes, and the start menu follows. */
	@Test
	public void introLoadsTheGameMutesAndGivesWayToTheStartMenu() throws Exception
	{
		soundOn();
		// Clearing each loaded piece shows that the intro is what loads it again.
		GameView.database = null;
		setField(AssetTable.class, null, "cells", null);
		SoundManager.browseSoundId = 0;
		SoundManager.musicResId = 0;
		Sprites.buttonSheet.needsLoad = true;
		Sprites.glyphSheet.needsLoad = true;
		Layout.textMeasurer.renderer = null;
		// The splash's frame, then the intro's first.
		GameLauncher.frames(2);
		assertEquals(1, GameView.sceneIndex);
		assertTrue(SoundManager.browseSoundId > 0);
		assertEquals(R.raw.ingame_music, SoundManager.musicResId);
		assertNotNull(AssetTable.getCell(2));
		assertNotNull(GameView.database);
		assertFalse(Sprites.buttonSheet.needsLoad);
		assertFalse(Sprites.glyphSheet.needsLoad);
		assertSame(Sprites.glyphSheet, Layout.textMeasurer.renderer);
		// A tap away from the mute icon leaves the sound as it was.
		GameLauncher.tap(400, 240);
		assertTrue(GameController.isSfxOn() && GameController.isMusicOn());
		final Rect icon = Sprites.introSheet.getRect(1, 0);
		// The icon's rect in the intro sheet, moved to its place on the surface.
		icon.offset(LayoutConfig.iconRight, LayoutConfig.iconBottom);
		GameLauncher.tap(icon.centerX(), icon.centerY());
		assertFalse(GameController.isSfxOn());
		assertFalse(GameController.isMusicOn());
		GameLauncher.frames(100);
		assertEquals(1, GameView.sceneIndex);
		// 2 + 100 + 23 = 125 frames, the count toStartMenu runs.
		GameLauncher.frames(23);
		assertEquals(2, GameView.sceneIndex);
	}

	/** The switches flip music and effects, music off stops it, both are read back. */
	@Test
	public void switchesFlipTheSoundStopTheMusicAndAreReadBack() throws Exception
	{
		soundOn();
		toStartMenu();
		// MusicPlayer's private static player.
		final MediaPlayer music = (MediaPlayer) field(MusicPlayer.class, null, "player");
		assertTrue(music.isPlaying());
		tap(400, 400);
		// Music switch at (600, 216), effects switch at (600, 296).
		tap(600, 216);
		assertFalse(GameController.isMusicOn());
		assertTrue(GameController.isSfxOn());
		// The music stops within the next two frames, not on the tap itself.
		GameLauncher.frames(2);
		assertFalse(music.isPlaying());
		tap(600, 296);
		assertFalse(GameController.isSfxOn());
		// A second tap puts effects back on and leaves music as it was.
		tap(600, 296);
		assertTrue(GameController.isSfxOn());
		assertFalse(GameController.isMusicOn());
		// After the restart, both switches must come from storage, not from the static fields.
		restart();
		GameLauncher.frames(2);
		assertFalse(GameController.isMusicOn());
		assertTrue(GameController.isSfxOn());
	}

	/** Each language choice shows its column's labels; the choice is read back. */
	@Test
	public void languageSwitchesTheLabelsAndIsReadBack() throws Exception
	{
		toStartMenu();
		final Bitmap menu = Display.of(GameLauncher.view).frame();
		tap(400, 400);
		final Bitmap first = labels();
		// The language screen's rows, top to bottom, choose languages 0, 2 and 1.
		tap(600, 376);
		assertEquals(4, GameView.sceneIndex);
		// The middle row of the language screen chooses language 2.
		tap(500, 296);
		assertEquals(2, AssetTable.getColumnIndex());
		tap(100, 406);
		assertEquals(3, GameView.sceneIndex);
		final Bitmap third = labels();
		// Each language column draws different labels.
		assertFalse(third.sameAs(first));
		tap(600, 376);
		tap(500, 376);
		assertEquals(1, AssetTable.getColumnIndex());
		tap(100, 406);
		final Bitmap second = labels();
		assertFalse(second.sameAs(first) || second.sameAs(third));
		tap(100, 406);
		assertEquals(2, GameView.sceneIndex);
		final Bitmap chosen = Display.of(GameLauncher.view).frame();
		// The start menu's pixels also change with the language.
		assertFalse(chosen.sameAs(menu));
		restart();
		toStartMenu();
		assertEquals(1, AssetTable.getColumnIndex());
		// Same pixels after the restart, so the stored language was used.
		assertTrue(Display.of(GameLauncher.view).frame().sameAs(chosen));
	}

	/** The banner shows in settings and language, is hidden elsewhere, goes on pause. */
	@Test
	public void adBannerShowsInSettingsAndLanguageOnly()
	{
		// The banner is the game view's sibling at index 1.
		final AdView ad = (AdView) ((ViewGroup) GameLauncher.view.getParent()).getChildAt(1);
		GameLauncher.frames(2);
		assertEquals(View.GONE, ad.getVisibility());
		toStartMenu();
		assertEquals(View.GONE, ad.getVisibility());
		tap(400, 400);
		assertEquals(View.VISIBLE, ad.getVisibility());
		tap(600, 376);
		assertEquals(4, GameView.sceneIndex);
		assertEquals(View.VISIBLE, ad.getVisibility());
		tap(100, 406);
		tap(100, 406);
		assertEquals(2, GameView.sceneIndex);
		assertEquals(View.GONE, ad.getVisibility());
		tap(400, 320);
		assertEquals(View.GONE, ad.getVisibility());
		GameLauncher.controller.pause();
		assertTrue(ad.destroyed);
	}
}
