package net.welnovel.game.board2;

import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;

import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.board.BoardSolver;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.a.a.sprite.Fade;

/**
 * Shows a matching pair as a hint after a wait of idle frames; reset() is static so touches on the
 * board can restart it.
 */
public class HintArrow {
	private MessageSender sprite;

	private Board board;
	
	// following are used to show arrow hint
	private Fade arrowTail;
	private Fade arrowHead;
	private static boolean active;

	ArrayList path;
	private static int frameCounter;
	private static int interval;

	public HintArrow(Board board) {
		this.board = board;

		arrowTail = new Fade();
		arrowHead = new Fade();
	}

	/**
	 * Hide the hint and restart the waiting interval
	 */
	public static void reset() {
		active = false;
		frameCounter = 0;
		// Sets the wait to 144 frames; the hint can appear on the 146th update because the check
		// is strict and counts after comparing.
		interval = 144;
	}

	/**
	 * Setup sprite ids
	 */
	public void init() {
		sprite = Sprites.cellSprite;

		reset();
	}

	/**
	 * Draw the hinted pair when active
	 * @param Canvas c - Canvas
	 */
	public void draw(Canvas c) {
		if (!active)
			return;
		
		sprite.drawAnimation(c, 2, arrowTail, ((Point) path.get(0)).x, ((Point) path.get(0)).y, true);
		sprite.drawAnimation(c, 2, arrowHead, ((Point) path.get(1)).x, ((Point) path.get(1)).y, true);
	}

	/**
	 * After each interval of frames, look for a matching pair and show it as hint,
	 * converting its matrix positions to screen positions
	 */
	public void update() {
		if (frameCounter++ > interval) {
			frameCounter = 0;

			// Once active, the hint stays until reset(), since later intervals do not search
			// again.
			if (!active) {
				path = BoardSolver.findHint(board.getValues());
				
				if (path != null) {
					active = true;
					
					Point tail = (Point) path.get(0);
					int tailX = tail.x;
					int tailY = tail.y;
					// Replaces the matrix position in the path point with the cell's screen
					// corner, so draw() uses pixels; the original indices are read first.
					tail.set(board.getCell(tailX, tailY).left, board.getCell(tailX, tailY).top);
					
					Point head = (Point) path.get(1);
					int headX = head.x;
					int headY = head.y;
					head.set(board.getCell(headX, headY).left, board.getCell(headX, headY).top);
					
					arrowTail.reset();
					arrowHead.reset();
					
				} else {
					active = false;
				}
			} 
		}
	}
}
