/*
 * Keeps notes in a single SQLite table of auto-incremented id, text and datetime string, with
 * insert, read-all, update-text and delete operations over it. Each operation opens the database
 * through SQLiteOpenHelper and closes it before returning, so the calls share no open connection
 * and can be made in any order.
 */
package com.nornedex.notificationtool.cp.ui.main.notify.notes.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nornedex.notificationtool.cp.ui.main.notify.notes.model.NotesData;

import java.util.ArrayList;
import java.util.List;

public class NotesDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this version triggers onUpgrade, which drops the table along with every saved note
     * and then recreates it empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "NotesManager.db";

    private static final String TABLE_NOTES = "notesdata";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NOTES_TEXT = "notes_text";
    private static final String COLUMN_NOTES_DATETIME = "datetime";

    /**
     * AUTOINCREMENT keeps ids rising and never reuses a deleted row's id, so sorting by id
     * descending puts the newest insert first.
     */
    private String CREATE_NOTES_TABLE = "CREATE TABLE " + TABLE_NOTES + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_NOTES_TEXT + " TEXT," +
            COLUMN_NOTES_DATETIME + " TEXT" + ")";
    private String DROP_NOTES_TABLE = "DROP TABLE IF EXISTS " + TABLE_NOTES;

    public NotesDBHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_NOTES_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(DROP_NOTES_TABLE);
        onCreate(db);

    }

    /**
     * No id is written, so SQLite assigns the next one and any id set on the NotesData is ignored.
     */
    public void addNotesData(NotesData notesData) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_NOTES_TEXT, notesData.getText());
        contentValues.put(COLUMN_NOTES_DATETIME, notesData.getDatetime());
        db.insert(TABLE_NOTES, null, contentValues);
        db.close();
    }

    public List<NotesData> getAllNotesData() {
        String[] columns = {

                COLUMN_ID,
                COLUMN_NOTES_TEXT,
                COLUMN_NOTES_DATETIME,

        };

        // Newest notes come first. An empty table yields an empty list because moveToFirst returns
        // false and the loop never runs.
        String sortOrder =

                COLUMN_ID + " DESC";
        List<NotesData> notesDataList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NOTES, //Table to query
                columns,        //columns to return
                null,        //no WHERE clause
                null,
                null,
                null,
                sortOrder);

        if (cursor.moveToFirst()) {
            do {
                NotesData notesData = new NotesData();
                // The id column is read as a string and parsed back to an int.
                notesData.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_ID))));
                notesData.setText(cursor.getString(cursor.getColumnIndex(COLUMN_NOTES_TEXT)));
                notesData.setDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_NOTES_DATETIME)));
                notesDataList.add(notesData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        //return notes list
        return notesDataList;
    }

    /**
     * Only the text column changes, and the row keeps its original datetime. An id that matches no
     * row updates nothing.
     */
    public void updateNotes(NotesData notesData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTES_TEXT, notesData.getText());

        // updating row
        db.update(TABLE_NOTES, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(notesData.getId())});
        db.close();
    }

    /**
     * Removes the row with this id; an unknown id deletes nothing.
     */
    public void deleteNotesData(int id) {
        //Get Writable Database
        SQLiteDatabase db = this.getWritableDatabase();
        //Delete note by id
        db.delete(TABLE_NOTES, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * A null WHERE clause deletes every row, while the table and its AUTOINCREMENT counter remain.
     */
    public void deleteAllNotesData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTES, null,
                null);
        db.close();
    }

}
