package net.welnovel.game.messaging;

import android.graphics.Canvas;

import net.welnovel.a.a.sprite.Animation;
import net.welnovel.game.GameView;

/**
 * Animation whose content comes from an asset file loaded in the app context.
 */
public class MessageSender extends Animation {
	/**
	 * Loads the given asset file into this animation; call before update so there is something to
	 * draw.
	 */
	public void loadFile(String filePath) {
		load(GameView.getAppContext(), filePath);
	}

	public void draw(Canvas canvas, int frame, int x, int y) {
		drawFrame(canvas, frame, x, y);
	}
}
