package net.welnovel.a.a.text;

import android.graphics.Canvas;

import net.welnovel.asset.AssetTable;
import net.welnovel.a.a.font.BaseFont;

/**
 * Lays a string out once into per-character glyph positions, and lays it out again when the shared
 * language changes.
 */
public class TextLayer {
    /**
     * Static, so every layer shares it; each constructor call overwrites it with its own argument.
     */
    private static int language;
    private BaseFont font;
    private int[][] glyphs;
    protected int originX;
    protected int originY;
    protected int alignFlags;
    private int textWidth = 0;
    private int builtLanguage;
    private int row;
    
    
    public TextLayer(BaseFont font, int row, int language, int x, int y, int alignFlags) {
        this.font = font;
        originX = x;
        originY = y;
        this.alignFlags = alignFlags;
        this.row = row;
        TextLayer.language = language;
        
        String text = AssetTable.getCell (row);
        layout (text);
    }
    
    public static void setLanguage (int language) {
        TextLayer.language = language;
    }
    
    public void draw (Canvas canvas) {
        if (glyphs == null)
            return;
        
        // Re-reads the cell for row, so a strings change shows up at the next draw without
        // rebuilding the layer.
        if (builtLanguage != language) { 
            layout(AssetTable.getCell (row));
        }
        
        for (int i = 0; i < glyphs.length; i++) {
            // A frame of -1 marks a space, which advances the pen but draws nothing.
            if (glyphs[i][0] < 0) continue;
            font.drawGlyph (canvas, glyphs[i][0], glyphs[i][1], glyphs[i][2]);
        }
    }
    
    public void layout (String text) {
        // One row per character holding frame, x and y; spaces keep only the -1 marker.
        glyphs = new int[text.length ()][3];
        int x = originX;
        int y = originY;
        textWidth = 0;

        // compute text width
        for (int i = 0; i < text.length (); i++) {
            if (text.charAt (i) == ' ') {
                textWidth += font.spaceWidth;
                continue;
            }
            int frame = font.charIndex (text.charAt (i));
            // Spacing is added after every glyph, the last one too, so the width includes one
            // trailing gap.
            textWidth += font.advance(frame) + font.spacing;
        }

        // alignment
        if ((alignFlags & 0x100000) > 0) {
            x -= textWidth / 2;
        } else if ((alignFlags & 0x10) > 0) {
            x -= textWidth;
        }
        if ((alignFlags & 0x10000) > 0) {
            // Moves the baseline down half a line height, so originY acts as a vertical center.
            y += font.lineHeight / 2;
        }

        for (int i = 0; i < text.length (); i++) {
            if (text.charAt (i) == ' ') {
                x += font.spaceWidth;
                glyphs[i][0] = -1;
                continue;
            }
            int frame = font.charIndex (text.charAt (i));
            glyphs[i][0] = frame;
            glyphs[i][1] = x;
            glyphs[i][2] = y;
            x += font.advance(frame) + font.spacing;
        }
        // Records the language in force when laid out, so draw can tell when the text is stale.
        builtLanguage = language;
    }
}
