/*
 * Keeps Reading records in one SQLite table through a single lazily created helper. insert stamps
 * each record with the current time in milliseconds and replaces any row with the same tag, type
 * and id, so a repeated insert moves the entry to the top. Every query returns rows newest first.
 * queryForType and deleteAll touch only tag 0 rows, so rows with other tags survive both.
 */
package school.lg.overseas.school.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.MyApplication;

// SQLite store of Reading records (browsing history and local collections); one row per tag, type and id.
public class PracticeManager extends SQLiteOpenHelper {
    private static final String TABLE = "reading";
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * helper, never a half-constructed one.
     */
    private static volatile PracticeManager instance;

    private PracticeManager(Context context) {
        super(context, "practice.db", null, 1);
    }

    public static PracticeManager getInstance() {
        if (instance == null) {
            synchronized (PracticeManager.class) {
                if (instance == null) {
                    instance = new PracticeManager(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on tag, type and id lets insert replace an existing row instead of
        // adding a duplicate.
        db.execSQL("CREATE TABLE " + TABLE + " (tag INTEGER NOT NULL, type INTEGER NOT NULL, id TEXT NOT NULL,"
                + " title TEXT, schoolName TEXT, time TEXT, PRIMARY KEY (tag, type, id))");
    }

    /**
     * The version passed to the constructor is 1 and onUpgrade does nothing, so raising the
     * version leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the record with the current time; an older record of the same tag, type and id is replaced.
     */
    public void insert(Reading reading) {
        // A null id would violate the NOT NULL constraint on id, so the record is dropped here
        // without any write.
        if (reading.getId() == null) {
            return;
        }
        // The stamp is also set on the passed object, so the caller sees it. The column is TEXT,
        // so time DESC compares strings; that matches numeric order only while every stamp has the
        // same number of digits, which current millisecond values do.
        reading.setTime(String.valueOf(System.currentTimeMillis()));
        ContentValues values = new ContentValues();
        values.put("tag", reading.getTag());
        values.put("type", reading.getType());
        values.put("id", reading.getId());
        values.put("title", reading.getTitle());
        values.put("schoolName", reading.getSchoolName());
        values.put("time", reading.getTime());
        // CONFLICT_REPLACE removes the old row with the same key and writes this one. Its fresh
        // time then puts it first in the newest-first queries.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Reading> queryForId(int tag, int type, String id) {
        // Returns at most one row, because tag, type and id together form the primary key.
        return query("tag = ? AND type = ? AND id = ?", String.valueOf(tag), String.valueOf(type), String.valueOf(id));
    }

    /**
     * The browsing history (tag 0) of one type, newest first.
     */
    public List<Reading> queryForType(int type) {
        return query("tag = 0 AND type = ?", String.valueOf(type));
    }

    public void deleteOne(int tag, int type, String id) {
        getWritableDatabase().delete(TABLE, "tag = ? AND type = ? AND id = ?",
                new String[]{String.valueOf(tag), String.valueOf(type), String.valueOf(id)});
    }

    /**
     * Clears the whole browsing history (tag 0); collections stay.
     */
    public void deleteAll() {
        getWritableDatabase().delete(TABLE, "tag = 0", null);
    }

    private List<Reading> query(String selection, String... args) {
        List<Reading> list = new ArrayList<>();
        // Null columns reads every column, and ordering by time DESC puts the newest row first.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name with getColumnIndexOrThrow, so a renamed column
                // throws here instead of reading the wrong value.
                Reading reading = new Reading(cursor.getInt(cursor.getColumnIndexOrThrow("tag")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")));
                reading.setSchoolName(cursor.getString(cursor.getColumnIndexOrThrow("schoolName")));
                reading.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                list.add(reading);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return list;
    }
}
