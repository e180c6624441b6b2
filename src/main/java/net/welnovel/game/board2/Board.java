/*
 * Holds the grid of cells and runs one round: reset lays out and fills the cells and starts the
 * flow emitter, onTouch turns touches into a selection or, for two equal cells joined by a path, a
 * route, and update advances route and flow each frame. Grid size and origin are static and are
 * read by Cell.layout. The outer ring of cells is never drawn and reads as -1 in getValues.
 * checkGameOver and updateFlowDirection tie the board to the level and the time bar.
 */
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

	private int flowDirection;
	private Cell[][] cells;
	private RouteDrawer route;
	private FlowEmitter flow;

	/**
	 * Create a Board without any content. Cells and Route are created and setup.
	 */
	public Board(){
		// The arrays take the static size at construction, so rowCount must hold its final value
		// before this runs.
		cells = new Cell[rowCount][columnCount];
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	cells[i][j] = new Cell(i, j);

		route = new RouteDrawer(this);
		flow = new FlowEmitter(this);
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
		
		// Cell.layout puts rows along x and columns along y, so the width span uses rowCount and
		// the height span columnCount; originY gets a further half cell.
		originX = RandomUtil.halfDifference(LayoutConfig.width,  LayoutConfig.cellSize*rowCount);
		originY = RandomUtil.halfDifference(LayoutConfig.height, LayoutConfig.cellSize*columnCount) + LayoutConfig.cellSize/2;
			
		int[][] values = BoardSolver.createBoard(rowCount, columnCount, 0);
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++){
            	cells[i][j].layout();
            	cells[i][j].setValue(values[i][j]);
            }	        
    
		route.reset();
		flow.reset();
		// A new game always starts the flow in direction 4096, whatever the flowDirection field
		// holds.
		flow.setDirection(4096);
		flow.start();
	}
	
	/** 
	 * Draw inner cells, route and flow
	 * @param Canvas c
	 */
	public void draw(Canvas c){
		for (int i = 1; i < rowCount - 1; i++)    
			for (int j = 1; j < columnCount - 1; j++) 
				cells[i][j].draw(c);
			
		route.draw(c);
		flow.draw(c);
	}
	
	/**
	 * 
	 * @param MotionEvent e - screen touch event
	 * @return always false
	 */
	public boolean onTouch(MotionEvent e){
		if(needsUpdate) return false;
		
		int x = (int)e.getX();
		int y = (int)e.getY();
		Point selected = null;
		
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) {
            	// contains rejects empty cells, so only a cell with a value reacts, and the first
            	// hit ends the scan.
            	if(cells[i][j].contains(x, y)){
            		HintArrow.reset();
            		selected = findSelected();
            		
            		if(selected == null){
            			cells[i][j].setSelected(true);
            		}
            		else if(selected.x == i && selected.y == j){
            			cells[i][j].setSelected(false);
            		}
            		else if(cells[i][j].getValue() == cells[selected.x][selected.y].getValue()){
            			ArrayList path = BoardSolver.findPath(getValues(), selected, new Point(i, j));
            					
            			if(path != null){
            				route.setRoute(path);
                			route.start();
            			}
            			else{
            				// With no path, the touched cell replaces the old selection, the same
            				// as for unequal values.
            				clearSelection();
            				cells[i][j].setSelected(true);
            			}
            		}
            		else{
            			clearSelection();
        				cells[i][j].setSelected(true);
            		}
            		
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
		flow.tryFire();
	}

	// return a copy, border cells are always empty
	public int[][] getValues(){
		// A fresh array is filled on each call, so a caller can change it without touching the
		// cells.
		int[][] values = new int[rowCount][columnCount];
		for (int i = 0; i < rowCount; i++) 
            for (int j = 0; j < columnCount; j++) 
            	if(i == 0 || j == 0 || i == rowCount - 1 || j == columnCount - 1)   
            		values[i][j] = -1;
            	else 
            		values[i][j] = cells[i][j].getValue();
	
		return values;
	}
	
	public Cell getCell(int i, int j){
		return cells[i][j];
	}
	
	public boolean checkGameOver(){
		if(isCleared()){
			// State 2 is set and the result screen gets the time left as a percentage of the bar.
			BoardController.setState(2);
			
			int leftTime = ProgressBar.getPercentLeft();
			
			BoardController.menuScene.showResult(leftTime);
			
			return true;
		}
		
		return false;
	}
	
	private boolean isCleared() {
		for (int i = 0; i < rowCount; i++)
			for (int j = 0; j < columnCount; j++) {
				int value = cells[i][j].getValue();
				
				// Only negative values count as cleared, so one cell holding 0 or more keeps the
				// round going.
				if(value < 0) {
					continue;
				}
				
				return false;
			}
		
		return true;
	}
	
	public void updateFlowDirection() {
		if(checkGameOver()) {
			return;
		}
		
		int level = ScoreBoard.getLevel();
		
		// The direction changes only on even levels of 2 or more; odd levels keep the current one.
		if(level < 2) return;
		if(level % 2 == 1) return;
		
		boolean toUpdate = false;
		
		// Every tenth level cycles 65536, 256, 16, 4096 and back to 65536; any other value falls to
		// 4096.
		if(level % 10 == 0) {
			// Example: level 8 sets 256, so level 10 turns it into 16; level 18 sets 256 again,
			// and level 20 also gives 16.
			if(flowDirection == 65536) {
				flowDirection = 256;
			} else if(flowDirection == 256) {
				flowDirection = 16;
			} else if(flowDirection == 16) {
				flowDirection = 4096;
			} else if(flowDirection == 4096) {
				flowDirection = 65536;
			} else {
				flowDirection = 4096;
			}
			
			toUpdate = true;
		} else if(level % 10 == 2) {
			flowDirection = 4096;
			toUpdate = true;
		} else if(level % 10 == 4) {
			flowDirection = 16;
			toUpdate = true;
		} else if(level % 10 == 6) {
			flowDirection = 65536;
			toUpdate = true;
		} else if(level % 10 == 8) {
			flowDirection = 256;
			toUpdate = true;
		}
		
		if(toUpdate){
			flow.setDirection(flowDirection);
			flow.start();
		}
	}
}
