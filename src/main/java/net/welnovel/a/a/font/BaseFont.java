/*
 * Draws a line of text with glyphs from a frame-based Animation. charIndex, which subclasses
 * supply, maps a char to a frame, and advance gives that frame's width. drawString measures the
 * text first and then draws it. init must run before any drawing, since renderer starts out null.
 */
package net.welnovel.a.a.font;

import android.graphics.Canvas;

import net.welnovel.a.a.sprite.Animation;

public abstract class BaseFont {
    public Animation renderer;
    public int spaceWidth;
    public int lineHeight;
    public int spacing;
    
    public BaseFont () {}
    
    public int advance (int glyph) {
        return renderer.getFrameWidth(glyph);
    }
    
    public abstract int charIndex (char c);
    
    public void drawGlyph (Canvas canvas, int frame, int x, int y) {
        renderer.drawFrame (canvas, frame, x, y);
    }

    public void drawString (Canvas canvas, String text, int x, int y, int alignFlags) {
        int pen = 0;
        
        // compute text width
        int textWidth = 0;
        // The measuring pass adds spaceWidth for each space and frame width plus spacing for every
        // other char, so the total includes the spacing after the last glyph.
        for (int i = 0; i < text.length (); i++) {
            if (text.charAt (i) == ' ') {
                textWidth += spaceWidth;
                continue;
            }
            int frame = charIndex (text.charAt (i));
            textWidth += advance(frame) + spacing;
        }
        
        // alignment
        if ((alignFlags & 0x100000) > 0) {
            x -= textWidth / 2; // how much do we need to move text left to center it?
        } else if ((alignFlags & 0x10) > 0) {
            // Flag 0x10 right-aligns the text so it ends at x. The center flag 0x100000 wins when
            // both flags are set.
            x -= textWidth;
        }
        if ((alignFlags & 0x10000) > 0) {
            // Flag 0x10000 moves the text down by half a line: lineHeight 30 adds 15 to y.
            y += lineHeight / 2;
        }

        // The drawing pass repeats the same advances, so each glyph lands where the measuring pass
        // assumed.
        for (int i = 0; i < text.length (); i++) {
            if (text.charAt (i) == ' ') {
                pen += spaceWidth;
                continue;
            }
            int frame = charIndex (text.charAt (i));
            drawGlyph (canvas, frame, x + pen, y);
            pen += advance(frame) + spacing;
        }
    }
    
    public void init (Animation renderer, int spaceWidth, int lineHeight, int spacing) {
        this.renderer = renderer;
        this.spaceWidth = spaceWidth;
        this.lineHeight = lineHeight;
        this.spacing = spacing;
    }

}
