/*
 * Maps each character to its index through CharCodeTable.charToCode, for BaseFont's use.
 */
package net.welnovel.game.core.text;

import net.welnovel.game.charset.CharCodeTable;

public class GameCharWidthMeasurer extends CharWidthMeasurer {
	@Override
	public int charIndex(char c) {
		return CharCodeTable.charToCode(c);
	}
}
