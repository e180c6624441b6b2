/*
 * Loads an animation asset, unpacks it, and parses sequence data ahead of the frame and image data
 * that FrameSet and ImageSet read. Each row of frameData is a sequence of steps, and each step
 * holds a frame index, a duration in ticks, and x and y offsets. drawAnimation advances a
 * caller-owned Fade by one tick per call and draws the current step. needsLoad makes load read
 * only when nothing is loaded and makes releaseImages free only when something is.
 */
package net.welnovel.a.a.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import net.welnovel.util.ByteCodec;
import net.welnovel.nlibs.NLib;

public class Animation extends FrameSet {
    private int[][][] frameData = null;
    private int readPos;
    public boolean needsLoad = true;

    private void loadStream(InputStream in) {
        // The buffer is sized from available() and filled with a single read; the stream is closed
        // on exit.
        try (in) {
            byte[] data = new byte[in.available()];
            in.read(data);
            parseData(unpack(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseData(byte[] data) {
        int frameCount, partCount;
        readPos = 0;
        // The first byte gives fieldWidth, the byte width of every later value. The field that
        // follows is read and discarded.
        fieldWidth = ByteCodec.readLittleEndian(data, readPos, 1);
        ByteCodec.readLittleEndian(data, ++readPos, fieldWidth);

        // Each readPos += fieldWidth moves forward before its read, so readPos always points at
        // the start of the field read last.
        frameCount = ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
        if (frameCount > 0) {
            frameData = new int[frameCount][][];
            for (int i = 0; i < frameCount; i++) {
                partCount = ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
                frameData[i] = new int[partCount][];
                for (int j = 0; j < partCount; j++) {
                    frameData[i][j] = new int[4];
                    frameData[i][j][0] = // frame image index
                            ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
                    frameData[i][j][1] = // frame duration
                            ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
                    frameData[i][j][2] = // x position
                            ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
                    frameData[i][j][3] = // y position
                            ByteCodec.readLittleEndian(data, readPos += fieldWidth, fieldWidth);
                }
            }
        }
        // Passes readPos, the start of the last field read; FrameSet.parse adds fieldWidth before
        // its first read to skip that field.
        super.parse(data, readPos);
    }

    /**
     * set picks a sequence row and step picks a step within that row.
     */
    public Rect getRect(int set, int step) {
        return getFrameRect(frameData[set][step][0]); // set step is frame index
    }

    @Override
    public void releaseImages() {
        if (!needsLoad) {
            super.releaseImages();
            frameData = null;
            needsLoad = true;
        }
    }
    
    public void load (Context context, String filePath) {
        try {
            if (needsLoad) {
                loadStream(context.getAssets().open(filePath));
                needsLoad = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean drawAnimation(Canvas canvas, int sourceRow, Fade anim,
            int x, int y, boolean loop) {
        boolean lastFrame = false;
        // A Fade whose step lies past this row's end restarts at step 0.
        if (anim.step >= frameData[sourceRow].length) {
            // keeps step within bounds
            anim.step = 0;
            anim.frame = 0;
        }
        // step to the next frame?
        if (anim.frame >= frameData[sourceRow][anim.step][1]) {
            anim.step++;
            // resets frame counter
            anim.frame = 0;
            // end of animation reached
            if (anim.step >= frameData[sourceRow].length) {
                // At the end, a looping animation returns to step 0 and a non-looping one holds
                // the last step; both cases return true for this call.
                if (loop) {
                    anim.step = 0;
                } else {
                    anim.step = frameData[sourceRow].length - 1;
                }
                lastFrame = true;
            }
        }
        // render frame
        if (anim.enabled) {
            // With fading on, the step is drawn at the Fade's alpha (skipped at 0) and the alpha
            // then moves one step. With fading off, drawFrame draws at full opacity.
            if (anim.alpha > 0) {
                drawParts(canvas, frameData[sourceRow][anim.step][0], x
                        + frameData[sourceRow][anim.step][2], y
                        + frameData[sourceRow][anim.step][3], anim.alpha);
            }
            anim.fadeStep();
        } else {
            drawFrame(canvas, frameData[sourceRow][anim.step][0],
                    frameData[sourceRow][anim.step][2] + x,
                    frameData[sourceRow][anim.step][3] + y);
        }
        // increase the number of frames drawn for this step
        anim.frame++;
        return lastFrame;
    }

    /**
     * Passes the raw bytes through NLib.transform with argument 0; subclasses may override this.
     */
    protected byte[] unpack(byte[] data) {
        return NLib.transform(data, 0);
    }
}
