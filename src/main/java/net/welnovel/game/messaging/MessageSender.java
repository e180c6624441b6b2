package net.welnovel.game.messaging;

import android.graphics.Canvas;

import net.welnovel.a.a.sprite.Animation;
import net.welnovel.game.GameView;

/**
 * Animation whose content comes from a text string loaded in the app context.
 */
public class MessageSender extends Animation {
	/**
	 * Loads the given text into this animation; call before update so there is something to draw.
	 */
	public void sendMessage(String text) {
		load(GameView.getAppContext(), text);
	}

	public void draw(Canvas canvas, int frame, int x, int y) {
		drawFrame(canvas, frame, x, y);
	}
}
