// Makes every placeholder asset the game reads: the sprite sheets (small and large
// layout) and the strings table in src/main/assets/, the splash PNG, and the six sounds in
// src/main/res/raw/ (through Debian's sox). Needs a JDK 17 (javac is used to compile
// CharCodeTable for the glyph map), fonts-dejavu-core and sox. Run again from the project root:
//
//   java -Djava.awt.headless=true src/main/MakeAssets.java
//
// Sheet format (read by Animation, FrameSet, ImageSet): byte 0 = W (2), then W-byte little-endian
// signed fields: dropped, rows, per row steps + 4 per step (frame, ticks, x, y), frames, per frame
// parts + 3 per part (image, dx, dy), bounds count, per frame entries + 5 per entry (x, y, w, h, 0);
// then a 4-byte image count and per image a 4-byte size and the PNG bytes.
import java.awt.*;
import java.awt.font.GlyphVector;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import javax.imageio.ImageIO;

public class MakeAssets {
    static final Path ASSETS = Path.of("src/main/assets"), RAW = Path.of("src/main/res/raw");
    static Font bold;
    static float k; // 1 for the small layout, 1.5 for the large one

    /**
     * Scales a size in small-layout pixels by k and rounds it. For example, s(22) is 22 at k = 1
     * and 33 at k = 1.5. It reads the static k, so k must be set before any sheet is drawn.
     */
    static int s(double v) { return (int) Math.round(v * k); }

    /** One sprite sheet under construction. */
    static class Sheet {
        List<int[]> rows = new ArrayList<>(), parts = new ArrayList<>(), bounds = new ArrayList<>();
        List<byte[]> pngs = new ArrayList<>();
        List<BufferedImage> imgs = new ArrayList<>();

        /**
         * The PNG is encoded now, so later drawing into im is not written. imgs is kept so that
         * frame() can read each image's size.
         */
        int img(BufferedImage im) { imgs.add(im); pngs.add(png(im)); return imgs.size() - 1; }

        /** A frame of parts (image, dx, dy)...; bounds are their union unless b is given. */
        int frame(int[] b, int... p) {
            // With no parts the union stays null, so a frame without parts must pass its own
            // bounds.
            if (b == null) {
                Rectangle r = null;
                for (int i = 0; i < p.length; i += 3) {
                    // Each part covers its image size at its offset. For example, hh at (0, 22)
                    // sized 34x12 joined with vh at (22, 0) sized 12x34 gives (0, 0, 34, 34).
                    Rectangle q = new Rectangle(p[i + 1], p[i + 2], imgs.get(p[i]).getWidth(), imgs.get(p[i]).getHeight());
                    r = r == null ? q : r.union(q);
                }
                b = new int[] {r.x, r.y, r.width, r.height};
            }
            // parts and bounds always grow together, so one index names a frame in both.
            parts.add(p); bounds.add(b); return parts.size() - 1;
        }

        /** A frame of one new image at dx, dy. */
        int one(BufferedImage im, int dx, int dy) { return frame(null, img(im), dx, dy); }

        /** A row of steps (frame, ticks)..., each drawn at the row's origin. */
        void row(int... steps) { rows.add(steps); }

        void write(String key) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            // W: every following field takes two bytes.
            o.write(2);
            // The dropped field is always 0.
            List<Integer> f = new ArrayList<>(List.of(0, rows.size()));
            for (int[] r : rows) {
                f.add(r.length / 2);
                // Each step's x and y are always 0, so every frame is drawn at the row's origin.
                for (int i = 0; i < r.length; i += 2) f.addAll(List.of(r[i], r[i + 1], 0, 0));
            }
            f.add(parts.size());
            for (int[] p : parts) { f.add(p.length / 3); for (int v : p) f.add(v); }
            f.add(bounds.size());
            // Each frame gets exactly one bounds entry; the 1 is its count and the final 0 is the
            // entry's fifth field.
            for (int[] b : bounds) f.addAll(List.of(1, b[0], b[1], b[2], b[3], 0));
            for (int v : f) {
                // Fields are 16-bit signed, and a larger value would wrap silently. The largest
                // here is 1296 (864 at k = 1.5).
                if (v < -32768 || v > 32767) throw new IllegalStateException(key + ": field " + v);
                o.write(v & 255); o.write((v >> 8) & 255);
            }
            // The image count and each PNG size are 4-byte little-endian, unlike the 2-byte
            // fields.
            o.write(le32(pngs.size()));
            for (byte[] p : pngs) { o.write(le32(p.length)); o.write(p); }
            Files.write(ASSETS.resolve(key), o.toByteArray());
        }
    }

    /**
     * Low byte first: 300 gives 2C 01 00 00.
     */
    static byte[] le32(int v) { return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)}; }

    static byte[] png(BufferedImage im) {
        // ImageIO's checked IOException is rethrown unchecked so png() can be used inside
        // expressions.
        try { ByteArrayOutputStream o = new ByteArrayOutputStream(); ImageIO.write(im, "png", o); return o.toByteArray(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static Color rgb(int v) { return new Color(v); }

    /** Kind 0 rectangle, 1 rounded rectangle, 2 circle; fill null draws only the outline. */
    static BufferedImage shape(int w, int h, int kind, Color fill, Color line, float stroke) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = gfx(im);
        // A stroke is centred on the edge, so the shape is inset by half the stroke to keep the
        // outline inside the image. With w = 100 and stroke 2 it spans 1 to 99.
        double in = stroke / 2.0;
        // The corner arc is min(w, h) / 2.5, so a 100x48 button gets 19.2.
        RectangularShape sh = kind == 0 ? new Rectangle2D.Double(in, in, w - stroke, h - stroke)
                : kind == 1 ? new RoundRectangle2D.Double(in, in, w - stroke, h - stroke, Math.min(w, h) / 2.5, Math.min(w, h) / 2.5)
                : new Ellipse2D.Double(in, in, w - stroke, h - stroke);
        if (fill != null) { g.setColor(fill); g.fill(sh); }
        g.setColor(line); g.setStroke(new BasicStroke(stroke)); g.draw(sh);
        g.dispose();
        return im;
    }

    static Graphics2D gfx(BufferedImage im) {
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    /** A shape with a word centred at fractions (fx, fy) of it, white on dark or dark on light. */
    static BufferedImage box(int w, int h, int kind, int fill, int line, String word, double size, double fx, double fy) {
        // The outline is at least 2 px; s(2) makes it 3 in the large layout.
        BufferedImage im = shape(w, h, kind, rgb(fill), rgb(line), Math.max(2, s(2)));
        if (word != null) {
            Color c = rgb(fill);
            // Weighted brightness above 140 gets dark text. 0xf2c230 gives about 192, so its text
            // is dark; NORMAL gives about 71, so its text is white.
            boolean light = c.getRed() * 0.3 + c.getGreen() * 0.59 + c.getBlue() * 0.11 > 140;
            Graphics2D g = gfx(im);
            // The word is taken as an outline, so it is centred by its drawn ink rather than by
            // font metrics.
            Shape t = bold.deriveFont((float) (size * k)).createGlyphVector(g.getFontRenderContext(), word).getOutline();
            Rectangle2D r = t.getBounds2D();
            g.translate(w * fx - r.getCenterX(), h * fy - r.getCenterY());
            g.setColor(light ? rgb(0x101010) : Color.WHITE); g.fill(t);
            g.dispose();
        }
        return im;
    }

    static BufferedImage box(int w, int h, int kind, int fill, int line, String word) {
        return box(w, h, kind, fill, line, word, 16, 0.5, 0.5);
    }

    /** A centred button (size in small pixels) as a frame; for anchored ones use one() directly. */
    static int centred(Sheet sh, int w, int h, int kind, int fill, int line, String word) {
        // Integer division: w = 80 at k = 1.5 gives s(w) = 120 and an offset of -60.
        return sh.one(box(s(w), s(h), kind, fill, line, word), -s(w) / 2, -s(h) / 2);
    }

    // Colours: normal controls blue-ish, pressed controls orange-brown, so the two states differ.
    static final int NORMAL = 0x1f4e8c, PRESSED = 0xb35a00, LINE = 0xffffff, DARKLINE = 0x202020;

    public static void main(String[] a) throws Exception {
        // bold must be loaded before any box() with a word is drawn.
        bold = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
        // The map is built once; both layouts' glyph sheets and the strings check use it.
        Map<Integer, Character> glyphs = charMap();
        Files.createDirectories(ASSETS);
        String[][] keys = {
            {"jahpmdgg", "obtxdgxg", "ipkmopfu", "jxeoujwf", "blscgbsq", "ttousbao", "sxbtrnrc", "polqxeti", "ugehwfjc", "nkdvevbv", "dkdkgpsb", "twashhii", "ipwevhsj"},
            {"tvoohuco", "vqvgnjmo", "affkcefn", "vivclmxt", "sfohwhlm", "nkuehxeg", "ubuvgdif", "tvvwqcth", "wvsbtarf", "pdfclcnl", "avtpjtce", "snndspiv", "jpmqmnwk"}};
        for (int layout = 0; layout < 2; layout++) {
            // Every s() and font size below reads this k.
            k = layout == 0 ? 1f : 1.5f;
            // Sheet i is written under keys[layout][i], so the builder order must match the key
            // order.
            Sheet[] sh = new Sheet[13];
            for (int i = 0; i < 13; i++) sh[i] = new Sheet();
            intro(sh[0]); buttons(sh[1]); menuRows(sh[2]); background(sh[3]); font(sh[4], glyphs);
            title(sh[5]); options(sh[6]); panels(sh[7]); effects(sh[8]); faces(sh[9]); cells(sh[10]);
            trail(sh[11]); timeBar(sh[12]);
            for (int i = 0; i < 13; i++) sh[i].write(keys[layout][i]);
        }
        // The splash is always drawn at small-layout size, and the loop leaves k at 1.5.
        k = 1f;
        Files.write(ASSETS.resolve("nxhvjqnx"), png(box(240, 100, 1, 0x8b1a1a, LINE, "Screen too small", 20, 0.5, 0.5)));
        strings(glyphs);
        sounds();
    }

    /** introSheet: row 0 the intro (title and a filling bar, 100 ticks), row 1 the mute icon. */
    static void intro(Sheet sh) {
        int panel = sh.img(box(s(360), s(140), 1, 0x2a2a6e, LINE, "Tile Match", 40, 0.5, 0.5));
        int[] f = new int[4];
        for (int i = 0; i < 4; i++) {
            // Four bar widths: 75, 150, 225 and 300 at k = 1.
            int bar = sh.img(shape(s(300 * (i + 1) / 4), s(16), 0, rgb(0xffd400), rgb(DARKLINE), 2));
            // The panel spans -70 to 70 vertically, so the bar at 82 sits just below it.
            f[i] = sh.frame(null, panel, -s(180), -s(70), bar, -s(150), s(82));
        }
        // The mute icon's bottom-right corner is at the point.
        int mute = sh.one(box(s(70), s(44), 1, 0x6a1b9a, LINE, "Mute"), -s(70), -s(44));
        // Four steps of 25 ticks make the 100-tick intro.
        sh.row(f[0], 25, f[1], 25, f[2], 25, f[3], 25);
        sh.row(mute, 4);
    }

    /** buttonSheet: 0/1 exit, 4/5 language, 6/7 pause, 14/15 back, 16/17 on/off; others repeat exit. */
    static void buttons(Sheet sh) {
        // Exit hangs from its top-left corner, pause from its right middle, back from its
        // bottom-left corner.
        int exitN = sh.one(box(s(100), s(48), 1, NORMAL, LINE, "Exit"), 0, 0);
        int exitP = sh.one(box(s(100), s(48), 1, PRESSED, LINE, "Exit"), 0, 0);
        int langN = centred(sh, 80, 52, 1, NORMAL, LINE, "Lang");
        int langP = centred(sh, 80, 52, 1, PRESSED, LINE, "Lang");
        int pauseN = sh.one(box(s(52), s(48), 1, NORMAL, LINE, "II", 20, 0.5, 0.5), -s(52), -s(24));
        int pauseP = sh.one(box(s(52), s(48), 1, PRESSED, LINE, "II", 20, 0.5, 0.5), -s(52), -s(24));
        int backN = sh.one(box(s(100), s(48), 1, NORMAL, LINE, "Back"), 0, -s(48));
        int backP = sh.one(box(s(100), s(48), 1, PRESSED, LINE, "Back"), 0, -s(48));
        int on = centred(sh, 80, 52, 1, 0x2e9e3e, LINE, "On");
        int off = centred(sh, 80, 52, 1, 0x5a5a5a, LINE, "Off");
        // The row number is the position here. Rows 2/3 and 8 to 13 reuse the exit frames, so no
        // extra images are stored.
        int[] rows = {exitN, exitP, exitN, exitP, langN, langP, pauseN, pauseP, exitN, exitP, exitN, exitP, exitN, exitP, backN, backP, on, off};
        for (int f : rows) sh.row(f, 2);
    }

    /** menuButtonSheet: rows 8/9 the menu row button (label drawn by the game); rows 0-7 repeat them. */
    static void menuRows(Sheet sh) {
        int n = centred(sh, 260, 60, 1, NORMAL, LINE, null), p = centred(sh, 260, 60, 1, PRESSED, LINE, null);
        // Even rows use the normal frame and odd rows the pressed one.
        for (int i = 0; i < 10; i++) sh.row(i % 2 == 0 ? n : p, 2);
    }

    /** backgroundSheet: frame 0 the background over the widest surface (864x480 / 1296x720). */
    static void background(Sheet sh) {
        // 864x480 at k = 1, 1296x720 at k = 1.5.
        sh.row(sh.one(shape(s(864), s(480), 0, rgb(0x17323f), rgb(0x4f8aa0), s(3)), 0, 0), 1);
    }

    /** overlaySheet: frame 0 the title, centred on its point. */
    static void title(Sheet sh) {
        sh.row(sh.one(box(s(360), s(100), 1, 0xf2c230, DARKLINE, "Tile Match", 40, 0.5, 0.5), -s(180), -s(50)), 1);
    }

    /** optionSheet: rows 0/1, 2/3, 4/5 the three language buttons (labels drawn to their left by the
     *  game, ending 60 px left of the point), row 6 the blinking cursor at the point. */
    static void options(Sheet sh) {
        int[] hue = {0x1f4e8c, 0x1e6b3a, 0x7a1f2b};
        for (int c : hue) {
            // The button spans from 250 left of the point to 50 right of it, centred vertically.
            sh.row(sh.one(box(s(300), s(56), 1, c, LINE, null), -s(250), -s(28)), 2);
            sh.row(sh.one(box(s(300), s(56), 1, PRESSED, 0xffe066, null), -s(250), -s(28)), 2);
        }
        int a = sh.one(shape(s(28), s(28), 2, rgb(0xffe600), rgb(DARKLINE), 2), -s(14), -s(14));
        int b = sh.one(shape(s(28), s(28), 2, rgb(0xff7a00), rgb(LINE), 2), -s(14), -s(14));
        // The cursor swaps colour every 8 ticks.
        sh.row(a, 8, b, 8);
    }

    /** panelSprite: buttons (0/1 retry, 4/5 next, 6/7 menu), frames 8 level backing, 9-11 result
     *  panel with 0-2 stars, 12 time-up panel, 17/18 helper banner; rows 8-10 result panels. */
    static void panels(Sheet sh) {
        String[] words = {"Retry", "Retry", "Retry", "Retry", "Next", "Next", "Menu", "Menu"};
        // These are frames 0 to 7 in order, so words[i] labels frame i.
        for (int i = 0; i < 8; i++) centred(sh, 72, 48, 1, i % 2 == 0 ? NORMAL : PRESSED, LINE, words[i]);
        sh.one(box(s(130), s(44), 1, 0x333333, LINE, "Lv", 16, 0.25, 0.5), 0, -s(32));
        int panel = sh.img(box(s(300), s(260), 1, 0x1b5e20, LINE, "Clear!", 28, 0.5, 0.17));
        int gold = sh.img(shape(s(48), s(48), 2, rgb(0xffd400), rgb(DARKLINE), 2));
        int grey = sh.img(shape(s(48), s(48), 2, rgb(0x777777), rgb(DARKLINE), 2));
        // Frames 9 to 11: st 0 draws two grey stars, st 1 one gold star, st 2 two gold stars.
        for (int st = 0; st < 3; st++)
            sh.frame(null, panel, -s(150), -s(130), st > 0 ? gold : grey, -s(64), -s(36), st > 1 ? gold : grey, s(16), -s(36));
        sh.one(box(s(300), s(260), 1, 0x7f1d1d, LINE, "Time up", 28, 0.5, 0.17), -s(150), -s(130));
        // These four fillers reuse image 0 so that the banner frames keep numbers 17 and 18.
        for (int i = 13; i < 17; i++) sh.frame(null, 0, -s(36), -s(24)); // unused, share an image
        sh.one(box(s(56), s(120), 1, 0x8e24aa, LINE, "Help", 14, 0.5, 0.5), s(4), -s(124));
        sh.one(box(s(56), s(120), 1, 0x555555, 0x999999, "Help", 14, 0.5, 0.5), s(4), -s(124));
        for (int i = 0; i < 8; i++) sh.row(i, 2);
        // Rows 8 to 10 show the panel first and add one star per step.
        sh.row(9, 12);
        sh.row(9, 6, 10, 6);
        sh.row(9, 4, 10, 4, 11, 4);
    }

    /** routeSprite: 0 a sliding tile's back, 5 a route end cap, 6-9 corners (up-left, up-right,
     *  down-right, down-left), 10/11 straight pieces, 12/13 the blinking end marker (row 1). */
    static void effects(Sheet sh) {
        int head = sh.one(shape(s(54), s(54), 1, rgb(0xbfe3ff), rgb(0x2a6fb0), 2), s(1), s(1));
        // Frames 1 to 4 reuse image 0 so that the end cap stays frame 5.
        for (int i = 1; i < 5; i++) sh.frame(null, 0, s(1), s(1));
        sh.one(shape(s(56), s(56), 2, rgb(0xffe600), rgb(DARKLINE), 2), 0, 0);
        Color y = rgb(0xffe600), d = rgb(DARKLINE);
        int hh = sh.img(shape(s(34), s(12), 0, y, d, 2)), vh = sh.img(shape(s(12), s(34), 0, y, d, 2));
        // 22 + 12 + 22 = 56, so a 12-px bar at offset c sits in the cell's middle. hh at x = 0
        // reaches only the left half and at x = c only the right; vh does the same for up and
        // down.
        int c = s(22);
        sh.frame(null, hh, 0, c, vh, c, 0);   // 6: up + left
        sh.frame(null, hh, c, c, vh, c, 0);   // 7: up + right
        sh.frame(null, hh, c, c, vh, c, c);   // 8: down + right
        sh.frame(null, hh, 0, c, vh, c, c);   // 9: down + left
        sh.one(shape(s(56), s(12), 0, y, d, 2), 0, c);
        sh.one(shape(s(12), s(56), 0, y, d, 2), c, 0);
        // A 68-px ring at -6 is centred on the 56-px cell.
        int ra = sh.one(shape(s(68), s(68), 2, null, rgb(0xffffff), s(4)), -s(6), -s(6));
        int rb = sh.one(shape(s(68), s(68), 2, null, rgb(0xff3d00), s(4)), -s(6), -s(6));
        sh.row(head, 1);
        sh.row(ra, 6, rb, 6);
    }

    /** pieceSprite: frames 0-31 the tile faces, inset in the cell: 8 hues x 2 shades x 2 shapes, numbered. */
    static void faces(Sheet sh) {
        for (int i = 0; i < 32; i++) {
            // Hue steps through i % 8. Brightness is 0.95 for faces 0-7 and 16-23 and 0.5 for the
            // rest. The mask drops the alpha byte.
            int fill = Color.HSBtoRGB((i % 8) / 8f, 0.8f, (i / 8) % 2 == 0 ? 0.95f : 0.5f) & 0xffffff;
            // Faces 0 to 15 are circles and 16 to 31 rounded squares. 6 + 44 + 6 fills the 56-px
            // cell.
            sh.one(box(s(44), s(44), i < 16 ? 2 : 1, fill, DARKLINE, String.valueOf(i + 1), 22, 0.5, 0.5), s(6), s(6));
        }
        sh.row(0, 1);
    }

    /** cellSprite: row 0 a cell, row 1 a selected cell, row 2 the blinking hint outline. */
    static void cells(Sheet sh) {
        // 1 + 54 + 1 fills the 56-px cell.
        int n = sh.one(shape(s(54), s(54), 1, rgb(0xd8d0c0), rgb(0x6b6255), 2), s(1), s(1));
        int sel = sh.one(shape(s(54), s(54), 1, rgb(0xff6d00), rgb(0xffffff), s(3)), s(1), s(1));
        int a = sh.one(shape(s(56), s(56), 1, null, rgb(0x00e5ff), s(5)), 0, 0);
        int b = sh.one(shape(s(56), s(56), 1, null, rgb(0xff1744), s(5)), 0, 0);
        sh.row(n, 4); sh.row(sel, 4); sh.row(a, 8, b, 8);
    }

    /** trailSprite: row 0 the helper's clearing trail, a shrinking circle in the cell (16 ticks). */
    static void trail(Sheet sh) {
        int[] steps = new int[8];
        for (int i = 0; i < 4; i++) {
            // d is 56, 42, 28 and 14 at k = 1; the offset (56 - d) / 2 keeps each circle centred.
            int d = s(56 - 14 * i);
            steps[2 * i] = sh.one(shape(d, d, 2, rgb(0xf50057), rgb(0xffffff), 2), (s(56) - d) / 2, (s(56) - d) / 2);
            steps[2 * i + 1] = 4;
        }
        sh.row(steps);
    }

    /** timeBarSprite, centred on its point: 0 bounds of the fill area only, 1 the outline and the left
     *  cap (its bounds: the cap, whose 7/8 mark is where time runs out), 2 the back, 3 the fill. */
    static void timeBar(Sheet sh) {
        // This frame has only bounds and no image, so its bounds must be given.
        sh.frame(new int[] {-s(200), -s(10), s(400), s(20)});
        int outline = sh.img(shape(s(408), s(28), 0, null, rgb(0xffffff), 2));
        int cap = sh.img(box(s(40), s(40), 2, 0xe53935, LINE, null));
        // The bounds are set to the cap alone, not to the union with the outline.
        sh.frame(new int[] {-s(205), -s(20), s(40), s(40)}, outline, -s(204), -s(14), cap, -s(205), -s(20));
        sh.one(shape(s(408), s(28), 0, rgb(0x202020), rgb(0x202020), 2), -s(204), -s(14));
        sh.one(shape(s(400), s(20), 0, rgb(0x64dd17), rgb(0x33691e), 2), -s(200), -s(10));
        // Only the back is a row; the other frames are picked by number.
        sh.row(2, 1);
    }

    /** glyphSheet: frame n the glyph of code n, white with a dark outline, sitting above its point
     *  so that the game's vertical centring centres it; advance = glyph advance - spacing. */
    static void font(Sheet sh, Map<Integer, Character> glyphs) {
        // gap is truncated, not rounded: 4 at k = 1 and 6 at k = 1.5.
        int lh = s(20), gap = (int) (4 * k);
        Font f = bold.deriveFont(17f * k);
        Graphics2D g0 = gfx(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        double cap = f.createGlyphVector(g0.getFontRenderContext(), "H").getOutline().getBounds2D().getHeight();
        // The baseline sits half a cap height below the middle of the lh-high box, so capitals are
        // centred in it.
        int base = -lh / 2 + (int) Math.round(cap / 2);
        // Codes 0 to 222 give 223 frames, one per code; codes without a character get '?'.
        for (int n = 0; n <= 222; n++) {
            char c = glyphs.getOrDefault(n, '?');
            // A character the font cannot draw fails the run rather than writing an empty glyph.
            if (!f.canDisplay(c)) throw new IllegalStateException("no glyph for " + c);
            GlyphVector gv = f.createGlyphVector(g0.getFontRenderContext(), String.valueOf(c));
            Shape o = gv.getOutline();
            Rectangle r = o.getBounds();
            // The pad leaves room for the half of the outline stroke that falls outside the glyph.
            int pad = Math.max(2, s(2));
            BufferedImage im = new BufferedImage(r.width + 2 * pad, r.height + 2 * pad, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = gfx(im);
            g.translate(pad - r.x, pad - r.y);
            // The outline is drawn first and the fill over it, so only the stroke's outer half
            // shows.
            g.setColor(rgb(0x101010)); g.setStroke(new BasicStroke(2.5f * k, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)); g.draw(o);
            g.setColor(Color.WHITE); g.fill(o);
            g.dispose();
            int adv = (int) Math.round(gv.getGlyphMetrics(0).getAdvance());
            // The bounds width is advance plus gap; for example, advance 10 at k = 1 gives 14.
            sh.frame(new int[] {0, -lh, adv + gap, lh}, sh.img(im), r.x - pad, base + r.y - pad);
        }
        sh.row(0, 1);
    }

    /** code -> character, by compiling and calling the game's own CharCodeTable. */
    static Map<Integer, Character> charMap() throws Exception {
        Path tmp = Files.createTempDirectory("charcode");
        String src = "src/main/java/net/welnovel/game/charset/CharCodeTable.java";
        // A result of 0 means success.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", tmp.toString(), src) != 0)
            throw new IllegalStateException("cannot compile " + src);
        try (URLClassLoader cl = new URLClassLoader(new URL[] {tmp.toUri().toURL()})) {
            var m = cl.loadClass("net.welnovel.game.charset.CharCodeTable").getMethod("charToCode", char.class);
            Map<Integer, Character> map = new HashMap<>();
            // Every char from 1 to 0xFFFF is probed; a result of 0 counts as unmapped.
            for (int c = 1; c < 0x10000; c++) {
                int n = (Integer) m.invoke(null, (char) c);
                // When several chars share a code, the lowest one is kept.
                if (n != 0) map.putIfAbsent(n, (char) c);
            }
            return map;
        }
    }

    /** vrtqtxjo: 16 rows x 3 columns (English, Vietnamese, Spanish) behind a 12-byte header. */
    static void strings(Map<Integer, Character> glyphs) throws IOException {
        String[][] t = {
            {"New game", "Tr\u00f2 ch\u01a1i m\u1edbi", "Nuevo juego"},
            {"Continue", "Ti\u1ebfp t\u1ee5c", "Continuar"},
            {"Settings", "C\u00e0i \u0111\u1eb7t", "Ajustes"},
            {"Unused", "Kh\u00f4ng d\u00f9ng", "Sin uso"},
            {"Language", "Ng\u00f4n ng\u1eef", "Idioma"},
            {"Music", "Nh\u1ea1c", "M\u00fasica"},
            {"Sound effects", "Hi\u1ec7u \u1ee9ng", "Efectos"},
            {"English", "English", "English"},
            {"Ti\u1ebfng Vi\u1ec7t", "Ti\u1ebfng Vi\u1ec7t", "Ti\u1ebfng Vi\u1ec7t"},
            {"Espa\u00f1ol", "Espa\u00f1ol", "Espa\u00f1ol"},
            {"Game", "Game", "Game"}, {"Menu", "Menu", "Menu"}, {"Retry", "Retry", "Retry"},
            {"Next", "Next", "Next"}, {"Fps", "Fps", "Fps"},
            {"Unused", "Kh\u00f4ng d\u00f9ng", "Sin uso"}};
        // The text begins with a newline and a tab, rows are joined by newlines and cells by tabs.
        StringJoiner rows = new StringJoiner("\n", "\n\t", "");
        for (String[] r : t) {
            for (String cell : r) for (char c : cell.toCharArray())
                if (c != ' ' && !glyphs.containsValue(c)) throw new IllegalStateException("unmapped " + c);
            rows.add(String.join("\t", r));
        }
        byte[] text = rows.toString().getBytes("UTF-8");
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // The 12-byte header is 0, then the UTF-8 byte length twice; the length counts bytes, not
        // chars.
        o.write(le32(0)); o.write(le32(text.length)); o.write(le32(text.length)); o.write(text);
        Files.write(ASSETS.resolve("vrtqtxjo"), o.toByteArray());
    }

    /** res/raw: six short sounds of different pitch and shape, and a few seconds of a tune. */
    static void sounds() throws Exception {
        String[][] fx = {
            {"sfx_menu_browse", "synth 0.07 square 880 vol 0.5"},
            {"sfx_bell", "synth 0.5 sine 1320 fade 0 0.5 0.45"},
            {"sfx_level_complete", "synth 0.15 sine 523 : synth 0.15 sine 659 : synth 0.35 sine 784 fade 0 0.35 0.2"},
            {"sfx_level_failed", "synth 0.8 sawtooth 500-120 vol 0.6 fade 0 0.8 0.3"},
            {"sfx_block_selected", "synth 0.05 triangle 660"},
            {"ingame_music", tune()}};
        for (String[] f : fx) {
            // -n is a null input; the output is 8000 Hz, 8-bit, mono, and the effects follow the
            // file name.
            List<String> cmd = new ArrayList<>(List.of("sox", "-n", "-r", "8000", "-b", "8", "-c", "1", RAW.resolve(f[0] + ".wav").toString()));
            // Arguments are split on single spaces, so no argument may contain one. The ':' tokens
            // start a new sox effects chain.
            cmd.addAll(List.of(f[1].split(" ")));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("sox failed for " + f[0]);
        }
    }

    static String tune() {
        int[] notes = {262, 330, 392, 330, 349, 440, 523, 440, 392, 330, 294, 330, 262, 196, 262, 0};
        StringJoiner j = new StringJoiner(" : ");
        // 16 notes of 0.25 s make 4 s. A 0 is a rest, played as a silent 1 Hz tone.
        for (int n : notes) j.add(n == 0 ? "synth 0.25 sine 1 vol 0" : "synth 0.25 triangle " + n + " vol 0.4 fade 0 0.25 0.05");
        return j.toString();
    }
}
