/*
 * Wraps one static SoundPool shared by all subclasses. createPool releases any existing pool
 * before building a new one, loadSound and playSound need a pool to exist, and releasePool frees
 * the pool and nulls the field.
 */
package net.welnovel.a.a.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
    protected static SoundPool soundPool;
    
    protected static int loadSound (Context context, int resId, int priority) {
        return soundPool.load (context, resId, priority);
    }
    
    @SuppressWarnings("deprecation")
    protected static void createPool (int maxStreams) {
        releasePool ();
        soundPool = new SoundPool (maxStreams, AudioManager.STREAM_MUSIC, 0);
    }
    
    public static void playSound (int soundId) {
        // Plays at full left and right volume, priority 0, no loop and normal rate 1.
        soundPool.play (soundId, 1.0f, 1.0f, 0, 0, 1);
    }
    
    protected static void releasePool () {
        if (soundPool != null) soundPool.release ();
        soundPool = null;
    }
}
