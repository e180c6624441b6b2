/*
 * A shrinking time bar: tick pulls its right edge left on every tenth call, extend pushes it back,
 * and reaching the lower limit ends the level as not complete. The rectangle and limits are
 * static, so Board can read getPercentLeft.
 */
package net.welnovel.game.board2;

import android.graphics.Canvas;
import android.graphics.Rect;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.messaging.MessageSender;

public class ProgressBar {
	private MessageSender sprite;
	
	private int x, y;
	private static Rect barRect;
	
	private static int barLeft;
	private static int barRight;
	private int ticks;
	private float step;
	
	public static int getPercentLeft() {
		int max = barRight - barRect.left;
		int current = barRect.width();
		
		// Integer percent of the full width: left 100, right 300 and full right 500 give
		// 200*100/400 = 50.
		return current*100/max;
	}
	
	public void init(){
		sprite = Sprites.timeBarSprite;

		x = LayoutConfig.centerX;
		y = LayoutConfig.marginTop;
		
		barRect = sprite.getFrameRect(0);
		barRect.offset(x, y);
		
		barRight = barRect.right;
		
		barLeft = barRect.left + sprite.getFrameWidth(1)*7/8;
		
		ticks = 0;
		// The span empties after (rowCount-2)*240 ticks, one step every 10 ticks; with rowCount 10
		// that is 1920 ticks.
		step = 10.0F * (barRight - barLeft) / ((Board.rowCount - 2) * 240);
	}
	
	public void draw(Canvas c){
		sprite.draw(c, 2, x, y);
		
		c.save(); 
	    c.clipRect(barRect);
	    sprite.draw(c, 3, x, y);
	    c.restore();
	    
		sprite.draw(c, 1, x, y);
	}
	
	public void tick(){
		ticks++;
		
		if(ticks % 10 == 0) {
			ticks = 0;
			
			if(barRect.right > barLeft) {
				// The edge is an int, so the result is truncated: a step of 1.4 pixels moves the
				// bar 2.
				barRect.right -= step;
			} else {
				
				BoardController.setState(2);
				
				BoardController.menuScene.setLevelComplete(false);
			}
		}
	}
	
	public void extend() {
		// Adds 12 steps, the time of 120 ticks, and clamps at the full width.
		if(barRect.right + step*5.0F*24.0F/10.0F > barRight) {
			barRect.right = barRight;
		} else {
			barRect.right += step*5.0F*24.0F/10.0F;
		}
	}
}
