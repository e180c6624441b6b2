/*
 * Shows a panel that a touch inside it dismisses: onTouch only marks a pending hide, and the next
 * update empties the clip, starts the connector and resets the hint arrow. While hidden, the panel
 * grows back up from its bottom edge through clipRect, and it is shown in full again once frames
 * passes duration.
 */
package net.welnovel.game.board2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.flow.PathConnector;
import net.welnovel.game.messaging.MessageSender;

public class Banner {
	private MessageSender sprite;
	
	private int x, y;
	
	private Rect bannerRect;
	private Rect clipRect;
	
	
	private Board board;
	private boolean visible;
	
	private int duration;
	private int frames;
	private float speed;
	
	private PathConnector connector;
	
	private boolean hidePending;
	
	public Banner(Board board){
		this.board = board;
		connector = new PathConnector(board);
		
		clipRect = new Rect();
	}
	
	public void init(){
		sprite = Sprites.panelSprite;
		
		x = LayoutConfig.screenLeft;
		y = LayoutConfig.screenBottom;
		
		bannerRect = sprite.getFrameRect(17);
		bannerRect.offset(x, y);
		
		clipRect.set(bannerRect);
		
		visible = true;
		
		// 120 frames, and the clip is raised every third one, which makes 40 raises; for a banner
		// 80 pixels high, speed is 80*3/120 = 2, so 40 raises of 2 restore the full height.
		duration = 360/3; 
		speed = bannerRect.height()*3.0F / duration;
		
		frames = 0;
		
		hidePending = false;
		
		connector.reset();
	}
	
	public void draw(Canvas c){
		if(visible) {
			sprite.draw(c, 17, x, y);
		} else {
			// Frame 18 is drawn as the backing, then frame 17 only inside clipRect, which starts
			// empty and grows upward.
			sprite.draw(c, 18, x, y);
			
			c.save(); 
		    c.clipRect(clipRect);
		    sprite.draw(c, 17, x, y);
		    c.restore();
		}
		
		connector.draw(c);
	}
	
	public boolean onTouch(MotionEvent e){
		if(!visible) {
			return false;
		}
		
		if(board.needsUpdate) {
			return false;
		}

		int x = (int)e.getX();
		int y = (int)e.getY();

		if(bannerRect.contains(x, y)) {
			visible = false;
			
			hidePending = true;
		}
		
		return false;
	}
	
	public void update(){
		if(!visible) {
			frames++;
			
			if(frames > duration) {
				frames = 0;
				
				visible = true;
			} else {
				if(frames % 3 == 0) {
					clipRect.top -= (int) speed;
				}
			}
		}
		
		// The hide runs in update rather than in onTouch, so the clip reset, connector start and hint
		// reset happen on the frame loop.
		if(hidePending) {
			hidePending = false;
			
			clipRect.top = clipRect.bottom;
			
			connector.start();
			
			HintArrow.reset();
		}
		
		connector.tryFire();
	}

}
