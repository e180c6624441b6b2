/*
 * An empty abstract class between BaseFont and the game's measurer that adds no members.
 */
package net.welnovel.game.core.text;

import net.welnovel.a.a.font.BaseFont;

public abstract class CharWidthMeasurer extends BaseFont {
}
