package net.welnovel.game.board2;

import android.graphics.Canvas;
import android.graphics.Point;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.a.a.sprite.Fade;

/**
 * 单个有效格子
 */
public class Cell {
	private MessageSender cellSprite;     
	private MessageSender pieceSprite; 
	// -1 marks an empty cell
	private int value;
	private int selected;
	public Point position;
		
	// use these edges to detect touch event
	public int left, top;
	private int right, bottom;
	private Fade highlight;

	/**
	 * Create a valid Cell at given position
	 * @param row - row in matrix
	 * @param col - col in matrix
	 */
	public Cell(int row, int col){
		position = new Point(row, col);
		highlight = new Fade();
	}
	
	/**
	 * Setup cell info
	 */
	public void layout(){
		// Clears selection and empties the cell, so every reset starts from a blank, unselected
		// cell before values are assigned.
		selected = 0;	
		value = -1;
		
		// original point of cell's bound is top-left corner
		left = Board.originX + LayoutConfig.cellSize*position.x;
		top = Board.originY + LayoutConfig.cellSize*position.y;
		right = left + LayoutConfig.cellSize;
		bottom = top + LayoutConfig.cellSize;
		
		cellSprite = Sprites.cellSprite;
		pieceSprite = Sprites.pieceSprite;
	}
	
	public void setValue(int v){
		value = v;
	}
	
	public int getValue(){
		return value;
	}
	
	public boolean isSelected(){
		return selected == 1;
	}
	
	public void draw(Canvas c){
		// Only non-empty cells are drawn; the value of -1 set in layout() hides a cell until
		// setValue gives it a piece.
		if(value > -1){
			cellSprite.drawAnimation(c, selected, highlight, left, top, true);
			pieceSprite.draw(c, value, left, top);
		}
	}
	
	
	public void recycle(){
	}
	
	/**
	 * Edges are strict, so a touch exactly on a shared border matches neither cell, and empty
	 * cells never take touches.
	 */
	public boolean contains(int x, int y){
		return value != -1 && left < x && right > x && top < y && bottom > y;
	}
	
	public void setSelected(boolean b){
		if(b){
			selected = 1;
			
			// A sound plays only when a cell becomes selected, not when it is deselected.
			SoundManager.playSoundIfEnabled(SoundManager.blockSelectedSoundId);
		}
		else{
			selected = 0;
		}
	}
}
