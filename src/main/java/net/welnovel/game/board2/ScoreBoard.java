/*
 * Tracks the current level and keeps per-level star results in the database as a record of
 * index:value entries converted with NLib. init loads the level as one past the index of the last
 * stored entry. completeLevel saves the stars under the current level and then advances it, and
 * Board reads the level through getLevel.
 */
package net.welnovel.game.board2;

import android.graphics.Canvas;

import net.welnovel.game.GameView;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.core.assets.Layout;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.core.text.CharWidthMeasurer;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.nlibs.NLib;

public class ScoreBoard {
    private static int level;
    
    private MessageSender sprite;
	private CharWidthMeasurer font;
	
	private int x, y;
	private int textX, textY;
	
	public ScoreBoard() {
	}
	
	/**
	 * The record is a comma-separated list of "index:value" entries; an entry whose index prefix
	 * matches is replaced, otherwise one is appended.
	 */
	private static String mergeRecord(String oldRecord, String indexStr, String valueStr) {
		String queryIndex = indexStr + ":";
		
		String merged = queryIndex + valueStr;
		
		if(!oldRecord.equals("")) {
			String[] entries = oldRecord.split(",");

			boolean hasFound = false;
			for(int i = 0; i < entries.length; i++) {
				// The prefix includes the colon, so index 3 matches "3:1" but not "13:1"; only the
				// first match is replaced.
				if(entries[i].indexOf(queryIndex) == 0) {
					entries[i] = queryIndex + valueStr;
					hasFound = true;
					break; 
				}
			}
			
			if(hasFound) {
				String joined = "";
				for(int j = 0; j < entries.length; j++) {
					if(j == 0) {
						joined += entries[j];
					} else {
						joined += "," + entries[j];
					}
				}
				
				merged = joined;
			} else {
				// Example: old "-1:0,0:0" with index 1 and value 3 gives "-1:0,0:0,1:3".
				merged = oldRecord + "," + merged;
			}
		}
		
		return merged;
	}
    
	public static void completeLevel(int stars) {
		// The record is saved under the current level before the level goes up.
		saveRecord(stars);
		level++;
	}
    
	private static void saveRecord(int stars) {
		String record = GameView.database.getLevelRecord();
		// The text "NULL" from the database is handled the same as no record.
		boolean isNULLRecord = record.equals("NULL");
		if(isNULLRecord) {
			record = "";
		}
		
		String baseRecord, seededRecord, newRecord;
		
		if(record.length() > 0) {
			baseRecord = NLib.convert(record);
			
		} else {
			// A new record is seeded with entries "-1:0" and "0:0" before the level entry is
			// merged.
			seededRecord = mergeRecord(record, String.valueOf(-1), String.valueOf(0));
			baseRecord = mergeRecord(seededRecord, String.valueOf(0), String.valueOf(0));
			
		}
		
		// New levels are appended at the end, which loadLevel relies on by reading only the last
		// entry.
		newRecord = mergeRecord(baseRecord, String.valueOf(level), String.valueOf(stars));
		
		
		String s = NLib.convertBack(newRecord);
		
		GameView.database.setLevelRecord(s);
	}
    
    public static int getLevel(){
    	return level;
    }
    
	private int loadLevel() {
		String record = GameView.database.getLevelRecord();
		
		// With no record the game starts at level 1, as it also does when the last entry's index
		// fails to parse.
		if(record.equals("NULL")) {
			return 1;
		}
		
		if(record.equals("")) {
			return 1;
		}
		
		String s = NLib.convert(record);
		
		String[] entries = s.split(",");
		
		if(entries.length > 0) {
			// Example: "-1:0,0:0,1:3" ends with "1:3", so level 2 loads; a record holding only the
			// seed entries gives 0+1 = 1.
			String lastEntry = entries[entries.length - 1];
			
			String[] parts = lastEntry.split(":");
			
			try {
				int lastIndex = Integer.parseInt(parts[0]);
				
				return lastIndex + 1;
			} catch(Exception e) {
				
			}
		}
		
		return 1;
	}
	
	public void init(){
		sprite = Sprites.panelSprite;
		
		x = LayoutConfig.menuLeft;
		y = LayoutConfig.menuTop;
		font = Layout.textMeasurer;
		
		// The number sits two thirds of the way across panel frame 8.
		textX = x + sprite.getFrameWidth(8)*2/3;
		textY = y;
		
		level = loadLevel();
	}
    
    public void draw(Canvas c){
    	sprite.draw(c, 8, x, y);
    	font.drawString(c, String.valueOf(level), textX, textY, 4096);
    }
    
    public void tick(){
    }
}
