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
    public static void loadStrings() {
        parseTable(loadText(GameView.getAppContext(), "vrtqtxjo"), 16, 3);
    }

    public static int getLanguage() {
        return getColumnIndex();
    }

    /**
     * Repeated calls with the same language do nothing; a change saves the language before
     * switching the text layer.
     */
    public static void setLanguage(final int column) {
        if (columnIndex != column) {
            columnIndex = column;
            GameController.saveLanguage();
            TextLayer.setLanguage(column);
        }
    }
}
