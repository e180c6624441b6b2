package net.welnovel.game.board2;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.board.BoardSolver;
import net.welnovel.game.flow.FlowEmitter;
import net.welnovel.game.flow.RouteDrawer;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.util.RandomUtil;

public class Board extends Resettable {
	public static int originX;
	public static int originY;
	public static int rowCount;
	public static int columnCount = 8;

	private int bonusMode;
	private Cell[][] cells;
	private RouteDrawer route;
	private FlowEmitter timer;

	/**
	 * Create a Board without any content. Cells and Route are created and setup.
	 */
	public Board(){
		// rowCount must be set before construction; the cell array is sized once here and reset()
		// does not resize it.
		cells = new Cell[rowCount][columnCount];
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	cells[i][j] = new Cell(i, j);

		route = new RouteDrawer(this);
		timer = new FlowEmitter(this);
	}
	
	private void clearSelection(){
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	if(cells[i][j].isSelected()) cells[i][j].setSelected(false);
	}
	
	private Point findSelected(){
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	if(cells[i][j].isSelected()) return new Point(i, j);
		
		return null;
	}
	
	/**
	 * Layout cells and route, start a new game
	 */
	@Override
	public void reset(){	
		super.reset();
		
		// rowCount is multiplied into the width and columnCount into the height, matching Cell,
		// which uses row for x and col for y.
		originX = RandomUtil.halfDifference(LayoutConfig.height,  LayoutConfig.cellSize*rowCount);
		// The extra half cell shifts the board down; with cellSize 40 the offset grows by 20
		// pixels.
		originY = RandomUtil.halfDifference(LayoutConfig.width, LayoutConfig.cellSize*columnCount) + LayoutConfig.cellSize/2;
			
		int[][] b = BoardSolver.createBoard(rowCount, columnCount, 0);
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++){
            	// layout() runs first because it sets the value to -1, which setValue then
            	// overwrites.
            	cells[i][j].layout();
            	cells[i][j].setValue(b[i][j]);
            }	        
    
		route.reset();
		timer.reset();
		timer.setDirection(4096);
		timer.start();
	}
	
	/** 
	 * Draw inner cells, route and timer
	 * @param Canvas c
	 */
	public void draw(Canvas c){
		// Only inner cells are drawn, since border cells form the empty frame that paths may run
		// through.
		for (int i = 1; i < rowCount - 1; i++)    
			for (int j = 1; j < columnCount - 1; j++) 
				cells[i][j].draw(c);
			
		route.draw(c);
		timer.draw(c);
	}
	
	/**
	 * 
	 * @param MotionEvent e - screen touch event
	 * @return always false
	 */
	public boolean onTouch(MotionEvent e){
		// Touches are ignored while an update is pending.
		if(needsUpdate) return false;
		
		int x = (int)e.getX();
		int y = (int)e.getY();
		Point p = null;
		
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) {
            	if(cells[i][j].contains(x, y)){
            		// Any touch on a cell restarts the hint wait and hides the current hint.
            		HintArrow.reset();
            		p = findSelected();
            		
            		if(p == null){
            			cells[i][j].setSelected(true);
            		}
            		else if(p.x == i && p.y == j){
            			cells[i][j].setSelected(false);
            		}
            		else if(cells[i][j].getValue() == cells[p.x][p.y].getValue()){
            			ArrayList path = BoardSolver.findPath(getValues(), p, new Point(i, j));
            					
            			if(path != null){
            				route.setRoute(path);
                			route.start();
            			}
            			else{
            				clearSelection();
            				cells[i][j].setSelected(true);
            			}
            		}
            		else{
            			clearSelection();
        				cells[i][j].setSelected(true);
            		}
            		
            		// At most one cell handles a touch, since cells do not overlap.
            		return false;
            	} 
            }
		
		return false;
	}
	
	/**
	 * Advance one frame
	 */
	public void update(){
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	cells[i][j].recycle();
		
		route.tryFire();
		timer.tryFire();
	}

	// return a copy, border cells are always empty
	public int[][] getValues(){
		int[][] b = new int[rowCount][columnCount];
		// Border cells are reported as -1 whatever they hold, so path searches can route around
		// the outside.
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	if(i == 0 || j == 0 || i == rowCount - 1 || j == columnCount - 1)   
            		b[i][j] = -1;
            	else 
            		b[i][j] = cells[i][j].getValue();
	
		return b;
	}
	
	public Cell getCell(int i, int j){
		return cells[i][j];
	}
	
	public boolean checkGameOver(){
		if(isCleared()){
			BoardController.setState(2);
			
			int leftTime = ProgressBar.getPercentLeft();
			
			BoardController.boardScreen.setDifficulty(leftTime);
			
			return true;
		}
		
		return false;
	}
	
	private boolean isCleared() {
		for (int i = 0; i < rowCount; i++)
			for (int j = 0; j < columnCount; j++) {
				int value = cells[i][j].getValue();
				
				// Any value of 0 or more means a piece is left, so the board is not cleared.
				if(value < 0) {
					continue;
				}
				
				return false;
			}
		
		return true;
	}
	
	public void updateBonusMode() {
		if(checkGameOver()) {
			return;
		}
		
		int totalScore = ScoreBoard.getMoveCount();
		
		// Modes change only on even move counts of 2 or more; odd counts keep the current mode.
		if(totalScore < 2) return;
		if(totalScore % 2 == 1) return;
		
		boolean toUpdate = false;
		
		// Every tenth move cycles 65536, 256, 16, 4096 and back to 65536; any other value falls to
		// 4096.
		if(totalScore % 10 == 0) {
			if(bonusMode == 65536) {
				bonusMode = 256;
			} else if(bonusMode == 256) {
				bonusMode = 16;
			} else if(bonusMode == 16) {
				bonusMode = 4096;
			} else if(bonusMode == 4096) {
				bonusMode = 65536;
			} else {
				bonusMode = 4096;
			}
			
			toUpdate = true;
		} else if(totalScore % 10 == 2) {
			bonusMode = 4096;
			toUpdate = true;
		} else if(totalScore % 10 == 4) {
			bonusMode = 16;
			toUpdate = true;
		} else if(totalScore % 10 == 6) {
			bonusMode = 65536;
			toUpdate = true;
		} else if(totalScore % 10 == 8) {
			bonusMode = 256;
			toUpdate = true;
		}
		
		if(toUpdate){
			timer.setDirection(bonusMode);
			timer.start();
		}
	}
}
