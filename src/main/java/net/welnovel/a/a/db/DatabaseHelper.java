/*
 * Opens the database named by Storage.dbName at the version the caller gives. When the database is
 * first created, it builds the single table a with integer key b, required integer c, and further
 * text, integer and blob columns.
 */
package net.welnovel.a.a.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, int version) {
        super (context, Storage.dbName, Storage.cursorFactory,
	        version);
    }

    @Override
    public void onCreate (SQLiteDatabase db) {
        String sql = "CREATE TABLE a ("
    	    + "b INTEGER PRIMARY KEY, "
    	    + "c INTEGER NOT NULL, "
    	    + "d TEXT, "
    	    + "e INTEGER, "
    	    + "f TEXT, "
    	    + "g TEXT, "
    	    + "h BLOB, "
    	    + "i TEXT);";
        db.execSQL (sql);
    }

}
