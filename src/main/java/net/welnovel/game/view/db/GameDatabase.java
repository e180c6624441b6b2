package net.welnovel.game.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.welnovel.a.a.db.Storage;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.nlibs.NLib;

public class GameDatabase extends Storage {

    /**
     * Schema version 2 is passed up. Opening an older store therefore runs onUpgrade below.
     */
    public GameDatabase(Context context) {
        super(context, 2);
        // Each construction counts as one launch. Building a second instance in the same run bumps
        // the counter again, so only one should be created per launch.
        LayoutConfig.launchCount = getIntById("c", 0, "e");
        LayoutConfig.launchCount++;
        putInt("c", 0, "e", LayoutConfig.launchCount);
    }

    public int getSoundFlags() {
        return getIntById("c", 1000, "e");
    }

    public void setSoundFlags(int flags) {
        putInt("c", 1000, "e", flags);
    }

    public void setLevelRecord(String record) {
        putString("c", 2001, "d", record);
    }


    public int getLanguage() {
        return getIntById("c", 1001, "e");
    }

    public void setLanguage(int language) {
        putInt("c", 1001, "e", language);
    }




    public String getLevelRecord() {
        return getStringById("c", 2001, "d");
    }

    /**
     * Runs for any upgrade regardless of oldVersion. It moves the row keyed 2 to key 2001, where
     * getLevelRecord reads it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        ContentValues cv = new ContentValues();
        String table = "a";
        String idColumn = "c";

        cv.put(idColumn, 2001);
        // Moves the row first, so the read below finds it under its new key.
        db.update(table, cv, idColumn + " = " + 2, null);


        String query = "SELECT * FROM " + table + " WHERE " + idColumn + " = " + 2001;
        Cursor cursor = db.rawQuery(query,null);
        // Stays empty if no row exists. The empty value is still passed through NLib.convertBack
        // and written back.
        String value = "";
        if (cursor != null & (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            value =	 cursor.getString(cursor.getColumnIndex("d"));
        }
        cursor.close();
        // The stored value is rewritten in the form NLib.convertBack produces, once, during the
        // upgrade.
        value = NLib.convertBack(value);

        cv.clear();
        cv.put("d", value);
        db.update(table, cv, idColumn + "=" + 2001, null);

    }

}
