package net.welnovel.game.menu;

import net.welnovel.asset.AssetTable;
import net.welnovel.a.a.text.TextLayer;
import net.welnovel.game.GameView;
import net.welnovel.game.core.GameController;

public class MenuController
        extends AssetTable {

    /**
     * Parses the loaded text as a table of 16 rows by 3 columns.
     */
    public static void showMainMenu() {
        parseTable(loadText(GameView.getAppContext(), "vrtqtxjo"), 16, 3);
    }

    public static int getCurrentScreen() {
        return getColumnIndex();
    }

    /**
     * Repeated calls with the same screen do nothing; a change sends the score before switching
     * the text layer.
     */
    public static void setCurrentScreen(final int column) {
        if (columnIndex != column) {
            columnIndex = column;
            GameController.sendScore();
            TextLayer.setVersion(column);
        }
    }
}
