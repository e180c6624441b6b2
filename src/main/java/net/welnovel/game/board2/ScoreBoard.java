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
    private static int moveCount;
    
    private MessageSender sprite;
	private CharWidthMeasurer font;
	
	private int x, y;
	private int textX, textY;
	
	public ScoreBoard() {
	}
	
	/**
	 * The record is a comma-separated list of "index:count" entries; an entry whose index prefix
	 * matches is replaced, otherwise one is appended.
	 */
	private static String mergeRecord(String oldRecord, String indexStr, String moveCountStr) {
		// The colon makes "1:" not match "10:", but indexOf must also be 0 so the match is at the
		// start only.
		String queryIndex = indexStr + ":";
		
		String r4 = queryIndex + moveCountStr;
		
		// With an empty old record the result is just the single new entry, for example "3:7".
		if(!oldRecord.equals("")) {
			String[] record3 = oldRecord.split(",");

			boolean hasFound = false;
			for(int i = 0; i < record3.length; i++) {
				if(record3[i].indexOf(queryIndex) == 0) {
					record3[i] = queryIndex + moveCountStr;
					hasFound = true;
					break; 
				}
			}
			
			if(hasFound) {
				String str = "";
				for(int j = 0; j < record3.length; j++) {
					if(j == 0) {
						str += record3[j];
					} else {
						str += "," + record3[j];
					}
				}
				
				r4 = str;
			} else {
				r4 = oldRecord + "," + r4;
			}
		}
		
		return r4;
	}
    
	public static void recordMove(int i) {
		// The record is saved under the current count before the count goes up.
		saveRecord(i);
		moveCount++;
	}
    
	private static void saveRecord(int i) {
		String record = GameView.loadingScene.getPlayerName();
		// The literal "NULL" read back counts as no record.
		boolean isNULLRecord = record.equals("NULL");
		if(isNULLRecord) {
			record = "";
		}
		
		String f5 = record;
		
		String r1, r2, r4;
		
		if(f5.length() > 0) {
			r1 = NLib.convert(f5);
			
		} else {
			// A new record is seeded with entries "-1:0" and "0:0" before the move entry is
			// merged.
			r2 = mergeRecord(record, String.valueOf(-1), String.valueOf(0));
			r1 = mergeRecord(r2, String.valueOf(0), String.valueOf(0));
			
		}
		
		r4 = mergeRecord(r1, String.valueOf(moveCount), String.valueOf(i));
		
		
		String s = NLib.convertBack(r4);
		
		GameView.loadingScene.setPlayerName(s);
	}
    
    public static int getMoveCount(){
    	return moveCount;
    }
    
	private int loadLastIndex() {
		String record = GameView.loadingScene.getPlayerName();
		
		if(record.equals("NULL")) {
			return 1;
		}
		
		if(record.equals("")) {
			return 1;
		}
		
		String s = NLib.convert(record);
		
		String[] split = s.split(",");
		
		if(split.length > 0) {
			// The next index is one past the index of the last entry; any parse failure falls back
			// to 1.
			String str = split[split.length - 1];
			
			String[] split2 = str.split(":");
			
			try {
				int temp = Integer.parseInt(split2[0]);
				
				return temp + 1;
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
		
		textX = x + sprite.getFrameWidth(8)*2/3;
		textY = y;
		
		moveCount = loadLastIndex();
	}
    
    public void draw(Canvas c){
    	sprite.draw(c, 8, x, y);
    	font.drawString(c, String.valueOf(moveCount), textX, textY, 4096);
    }
    
    public void tick(){
    }
}
