/*
 * Parses and draws composed frames. Each frame is a list of parts, and each part is an image index
 * with x and y offsets drawn through ImageSet.drawImage. Each frame also carries bounds entries of
 * five values, and the first entry supplies the rect and width. parse reads the part table, then
 * the bounds table, then hands its position to ImageSet.parse, so this field order in the data is
 * fixed.
 */
package net.welnovel.a.a.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

import net.welnovel.util.ByteCodec;

/**
 * Frames built from image parts, plus bounds per frame; every field is fieldWidth bytes wide.
 */
public abstract class FrameSet extends ImageSet {
    private int[][][] frameParts = null;
    private int[][][] frameBounds = null;


    /**
     * Only the frame's first bounds entry is used. Values 0 and 1 are left and top, and values 2
     * and 3 are width and height: 4, 6, 20, 30 gives Rect(4, 6, 24, 36). Each call builds a new
     * Rect.
     */
    public Rect getFrameRect (int frame) {
        int x = frameBounds[frame][0][0];
        int y = frameBounds[frame][0][1];
        int width = frameBounds[frame][0][2];
        int height = frameBounds[frame][0][3];
        return new Rect (x, y, x + width, y + height);
    }

    @Override
    protected void releaseImages() {
        super.releaseImages();
        frameParts = null;
        frameBounds = null;
    }

    public void drawFrame(Canvas canvas, int frame, int x, int y) {
        // Alpha 255 takes the opaque path in Image.draw.
        drawParts(canvas, frame, x, y, 255);
    }

    @Override
    protected void parse(byte[] data, int offset) {
        // offset points at the start of the caller's last field, so adding fieldWidth moves past
        // that field.
        int pos = fieldWidth + offset;
        int frameCount, partCount;

        // frame data
        frameCount = ByteCodec.readLittleEndian(data, pos, fieldWidth);
        if (frameCount > 0) {
            frameParts = new int[frameCount][][];
            for (int i = 0; i < frameCount; i++) {
                // pos moves before each read, so it stays on the last field read, the same way the
                // caller's position does.
                pos += fieldWidth;
                partCount = ByteCodec.readLittleEndian(data, pos, fieldWidth);
                frameParts[i] = new int[partCount][];
                for (int j = 0; j < partCount; j++) {
                    frameParts[i][j] = new int[3];
                    frameParts[i][j][0] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameParts[i][j][1] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameParts[i][j][2] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                }
            }
        }

        // frame bounds
        frameCount = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
        if (frameCount > 0) {
            frameBounds = new int[frameCount][][];
            for (int i = 0; i < frameCount; i++) {
                pos += fieldWidth;
                partCount = ByteCodec.readLittleEndian(data, pos, fieldWidth);
                frameBounds[i] = new int[partCount][];
                for (int j = 0; j < partCount; j++) {
                    // Five values per bounds entry.
                    frameBounds[i][j] = new int[5];
                    frameBounds[i][j][0] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameBounds[i][j][1] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameBounds[i][j][2] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameBounds[i][j][3] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                    frameBounds[i][j][4] = ByteCodec.readLittleEndian(data, pos += fieldWidth, fieldWidth);
                }
            }
        }

        // pos ends at the start of the last bounds value, which ImageSet.parse skips the same way.
        super.parse(data, pos);
    }
    
    public int getFrameWidth (int frameIndex) {
        // Third value of the frame's first bounds entry; BaseFont uses it as the glyph's advance.
        return frameBounds[frameIndex][0][2];
    }

    public void drawParts(Canvas canvas, int frame, int x, int y, int alpha) {
        // Parts are drawn in stored order, so later parts paint over earlier ones.
        for (int i = 0; i < frameParts[frame].length; i++) {
            drawImage(canvas, frameParts[frame][i][0], x + frameParts[frame][i][1],
                    y + frameParts[frame][i][2], alpha);
        }
    }

}
