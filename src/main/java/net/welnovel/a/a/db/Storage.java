/*
 * Reads and writes single values in table a, picking each row by an integer id in a column the
 * caller names. The writable database is opened once in the constructor and kept until close. The
 * put methods update matching rows and insert a new row only when none matched. The get methods
 * run their query through one shared cursor field and read the first row.
 */
package net.welnovel.a.a.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Storage extends DatabaseHelper {
    private SQLiteDatabase database;
    /**
     * Holds only the last query's cursor; each query closes the one before, and close releases it.
     */
    private Cursor cursor;
    protected static String dbName = "GIOI";
    protected static SQLiteDatabase.CursorFactory cursorFactory = null;

    public Storage(Context context, int dbVersion) {
        super (context, dbVersion);
        database = getWritableDatabase ();
    }
    
    
    /**
     * Returns -1 when the query matches no rows; otherwise it returns the named column from the
     * first row.
     */
    private int queryInt (String query, String columnName) {
        int value = -1;
        if (cursor != null) cursor.close ();
        cursor = database.rawQuery (query, null);
        if (cursor != null & cursor.getCount () > 0) {
                cursor.moveToFirst ();
                value = cursor.getInt (cursor.getColumnIndex (columnName));
        }
        return value;
    }

    private String queryString (String query, String columnName) {
        // Returns the literal text "NULL", not a null reference, when no row matches.
        String value = "NULL";
        if (cursor != null) cursor.close ();
        cursor = database.rawQuery (query, null);
        if (cursor != null & cursor.getCount () > 0) {
            cursor.moveToFirst ();
            value = cursor.getString (cursor.getColumnIndex (columnName));
        }
        return value;
    }

    /**
     * Builds a query such as SELECT * FROM a WHERE b = 7 and reads column key from the first
     * match.
     */
    protected int getIntById (String column, int id, String key) {
        return queryInt ("SELECT * FROM a WHERE " + column + " = "
    	    + id, key);
    }
    
    protected void putInt (String column, int id, String key, int value) {
        ContentValues values = new ContentValues ();
        values.put (key, value);
        // update returns the number of changed rows. When that number is 0, the id column is added
        // so the insert creates the row: putInt("b", 7, "e", 3) inserts b=7, e=3 when no row has
        // b=7.
        if (database.update ("a", values, column + "=" + id, null) == 0) {
            values.put (column, id);
            database.insert ("a", null, values);
        }
    }
    
    protected void putString (String column, int id, String key, String value) {
        ContentValues values = new ContentValues ();
        values.put (key, value);
        if (database.update ("a", values, column + "=" + id, null) == 0) {
            values.put (column, id);
            database.insert ("a", null, values);
        }
    }

    protected String getStringById (String column, int id, String key) {
        return queryString ("SELECT * FROM a WHERE " + column + " = "
    	    + id, key);
    }

    @Override
    public void close () {
        try {
            if (database != null) database.close ();
            // Any exception from either close is ignored.
            if (cursor != null) cursor.close ();
        } catch (Exception e) {}
    }
    
}
