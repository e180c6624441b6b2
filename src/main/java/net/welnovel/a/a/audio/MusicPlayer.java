/*
 * Keeps one static MediaPlayer for background music on top of the inherited sound pool. load frees
 * any earlier player before creating a new one. startPlayback and stopAndPrepare act on whichever
 * player is current, and startPlayback needs a prior load because it uses player without a null
 * check. releaseAll frees both the pool and the player. All state is static, so every subclass
 * shares one player and one pair of ids.
 */
package net.welnovel.a.a.audio;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public abstract class MusicPlayer extends SoundPlayer {
    protected static MediaPlayer player;
    protected static int playingId = -1;
    protected static int loadedId = -1;

    private static void releasePlayer () {
        if (player == null)
            return;
        try {
            // The ids are cleared before stop runs, so they are reset even if stop or reset
            // throws.
            playingId = -1; loadedId = -1;
            if (player.isPlaying ())
                player.stop ();
            player.reset ();
        } catch (Exception e) {
        } finally {
            // Released even when a call above throws.
            player.release ();
            player = null;
        }
    }
    
    protected static void load (Context context, int resId) {
        releasePlayer ();
        player = MediaPlayer.create (context, resId);
    }
    
    protected static void startPlayback (boolean loop) {
        player.setLooping (loop);
        if (!player.isPlaying()) {
            player.start ();
        }
    }

    public static void initSounds (int maxStreams) {
        createPool (maxStreams);
        playingId = -1; loadedId = -1;
    }
    
    public static void releaseAll () {
        releasePool ();
        releasePlayer ();
    }
    
    protected static void stopAndPrepare () {
        if (player == null) return;
        try {
            if (player.isPlaying()) {
                player.stop ();
                // A stopped MediaPlayer must be prepared again before start can run, so this
                // leaves it ready for startPlayback; a player that isn't playing is left as it is.
                player.prepare ();
            }
        } catch (IllegalStateException e) {
        } catch (IOException e) {}
    }

}
