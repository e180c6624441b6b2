package net.welnovel.game.sound;

import net.welnovel.a.a.audio.MusicPlayer;
import net.welnovel.game.GameView;
import net.welnovel.game.core.GameController;
import net.welnovel.pokeman.R;

public class SoundManager
        extends MusicPlayer {

    // music and sound effects
    public static int musicResId;
    public static int browseSoundId;
    public static int blockSelectedSoundId;
    public static int bellSoundId;
    public static int levelFailedSoundId;
    public static int levelCompleteSoundId;

    /**
     * Loads every sound effect into a pool of 10 slots and records the music resource; it must run
     * before any playSound call uses these ids.
     */
    public static void loadSounds() {
        initSounds(10);
        browseSoundId = loadSound(GameView.getAppContext(), R.raw.sfx_menu_browse,0);
        bellSoundId = loadSound(GameView.getAppContext(), R.raw.sfx_bell, 1);
        levelCompleteSoundId = loadSound(GameView.getAppContext(), R.raw.sfx_level_complete,2);
        levelFailedSoundId = loadSound(GameView.getAppContext(), R.raw.sfx_level_failed,3);
        blockSelectedSoundId = loadSound(GameView.getAppContext(), R.raw.sfx_block_selected,4);
        musicResId = R.raw.ingame_music;
    }

    /**
     * Plays the effect only while sound is switched on.
     */
    public static void playSoundIfEnabled(final int soundId) {
        if (GameController.isSfxOn())
            playSound(soundId);
    }

    /**
     * Chooses music by scene: scene 8 stops the music, scenes 0 and 1 keep whatever is playing,
     * every other scene starts the in-game track.
     */
    public static void playStateMusic() {
        switch (GameView.sceneIndex) {
            // scenes 0 and 1 leave the music as it is
            case 0:
            case 1:
                break;
            case 5:
                playMusic(musicResId);
                break;
            case 8:
                stopMusic();
                break;
            default:
                playMusic(musicResId);
        }
    }

    /**
     * The inverse of playSoundIfEnabled: plays only while sound is switched off.
     */
    public static void playSoundWhenMuted(final int soundId) {
        if (!GameController.isSfxOn())
            playSound(soundId);
    }

    public static void stopMusic() {
        stopAndPrepare();
    }

    /**
     * Reloads only when the requested resource differs from playingId, so calling this again for
     * the same track does not restart loading; playback starts only while the game is running.
     */
    public static void playMusic(final int resId) {
        if (GameController.isMusicOn()) {
            if (playingId != resId) {
                playingId = resId;
                load(GameView.getAppContext(), resId);
            }

            if (GameView.isRunning()) {
                startPlayback(true);
            }
        }
    }

    /**
     * playingId stays 0 until some music has been requested, so nothing resumes before the first
     * playMusic.
     */
    public static void resumeMusic() {
        if (playingId > 0)
            playMusic(playingId);
    }
}
