package com.nornedex.notificationtool.cp.ui.main.notify.calender.dbHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nornedex.notificationtool.cp.ui.main.notify.calender.model.EventData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores calendar events in table syncdata of UserManager.db: one row per event with id, title and
 * a datetime text. Each method opens the database and closes it again before returning.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database version.
    private static final int DATABASE_VERSION = 1;

    // Database Name.
    private static final String DATABASE_NAME = "UserManager.db";

    // Event table name.
    private static final String TABLE_EVENT = "syncdata";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_EVENT_TITLE = "data_title"; //data column
    /**
     * Kept as text exactly as given. All date lookups below compare this string exactly, so
     * "5/3/24" never matches "05/03/24".
     */
    private static final String COLUMN_EVENT_DATETIME = "datetime";

    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so an id held elsewhere
     * never points to a newer event.
     */
    private String CREATE_EVENT_TABLE = "CREATE TABLE " + TABLE_EVENT
            + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_EVENT_TITLE + " TEXT," + COLUMN_EVENT_DATETIME + " TEXT"
            + ")";

    // drop event table sql query
    private String DROP_EVENT_TABLE = "DROP TABLE IF EXISTS " + TABLE_EVENT;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENT_TABLE);
    }

    /**
     * Any version change drops the table and every stored event before recreating it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(DROP_EVENT_TABLE);

        onCreate(db);

    }

    /**
     * The insert result is not checked, so a failed insert is not reported to the caller.
     */
    public void addEventData(EventData eventData) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a ContentValues object to store the data
        ContentValues values = new ContentValues();
        values.put(COLUMN_EVENT_TITLE, eventData.getTitle());  // Set the title
        values.put(COLUMN_EVENT_DATETIME, eventData.getDatetime());  // Set the datetime

        // Insert the new event data as a row in the database
        db.insert(TABLE_EVENT, null, values);

        // Close the database connection
        db.close();
    }

    public List<EventData> getAllEventData() {
        // Array of columns to fetch
        String[] columns = {
                COLUMN_ID,
                COLUMN_EVENT_TITLE,
                COLUMN_EVENT_DATETIME
        };

        // Sorting order: Ordering by ID in descending order
        String sortOrder = COLUMN_ID + " DESC";
        List<EventData> eventDataList = new ArrayList<>();

        // Get a readable database
        SQLiteDatabase db = this.getReadableDatabase();

        // Perform the query on the TABLE_EVENT
        Cursor cursor = db.query(TABLE_EVENT, columns, null, null, null, null, sortOrder);

        // Iterate over the cursor results and add them to the list
        if (cursor.moveToFirst()) {
            do {
                EventData event = new EventData();
                // The INTEGER id is read as its string form and parsed back. getEventById reads it
                // with getInt, which gives the same value.
                event.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_ID))));
                event.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TITLE)));
                event.setDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_DATETIME)));

                // Add the event to the list
                eventDataList.add(event);
            } while (cursor.moveToNext());
        }

        // Close the cursor and the database
        cursor.close();
        db.close();

        // Return the list of events
        return eventDataList;
    }

    /**
     * Only the title changes. Every row whose datetime equals this event's datetime gets the same
     * title, not just one row.
     */
    public void updateNotes(EventData eventData) {
        // Get the writable database instance
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the new values for the notes data
        ContentValues values = new ContentValues();
        values.put(COLUMN_EVENT_TITLE, eventData.getTitle());

        // Define the WHERE clause to specify which row(s) to update
        String whereClause = COLUMN_EVENT_DATETIME + " = ?";
        String[] whereArgs = {eventData.getDatetime()};

        // Perform the update operation
        db.update(TABLE_EVENT, values, whereClause, whereArgs);

        // Close the database connection
        db.close();
    }

    /**
     * Removes every event stored with exactly this datetime string.
     */
    public void deleteEventData(String datetime) {
        // Get a writable database instance
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the WHERE clause to specify which row(s) to delete
        String whereClause = COLUMN_EVENT_DATETIME + " = ?";
        String[] whereArgs = {datetime};

        // Perform the delete operation
        db.delete(TABLE_EVENT, whereClause, whereArgs);

        // Close the database connection
        db.close();
    }

    /**
     * True when at least one row has exactly this datetime string; false for an empty table or no
     * match.
     */
    public boolean checkData(String datetime) {
        // Define the columns you want to retrieve
        String[] columns = {COLUMN_ID};

        // Get a readable database instance
        SQLiteDatabase db = this.getReadableDatabase();

        // Define the WHERE clause to check for the date
        String selection = COLUMN_EVENT_DATETIME + " = ?";
        String[] selectionArgs = {datetime};

        // Perform the query
        Cursor cursor = db.query(TABLE_EVENT, columns, selection, selectionArgs, null, null, null);

        // Check if the cursor has any rows
        int cursorCount = cursor.getCount();
        cursor.close();
        db.close();

        // If count is greater than 0, the date exists
        return cursorCount > 0;
    }


    /**
     * Returns all events on this datetime in no defined order, or an empty list when none match.
     */
    public List<EventData> getEventData(String datetime) {
        // Define the columns you want to retrieve


        String[] columns = {
                COLUMN_ID,
                COLUMN_EVENT_TITLE,
                COLUMN_EVENT_DATETIME
        };

        // Get a readable database instance
        SQLiteDatabase db = this.getReadableDatabase();

        // Define the WHERE clause to filter by datetime
        String selection = COLUMN_EVENT_DATETIME + " = ?";
        String[] selectionArgs = {datetime};

        // Perform the query
        Cursor cursor = db.query(
                TABLE_EVENT,      // The table to query
                columns,          // The array of columns to return
                selection,        // The columns for the WHERE clause
                selectionArgs,    // The values for the WHERE clause
                null,             // Don't group the rows
                null,             // Don't filter by row groups
                null              // Don't sort the result
        );

        int cursorCount = cursor.getCount();
        // Create a list to store the EventData objects
        List<EventData> eventDataList = new ArrayList<>();

        // Iterate through the cursor and add all rows to the list
        if (cursor.moveToFirst()) {
            do {
                EventData event = new EventData();
                event.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_ID))));
                event.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TITLE)));
                event.setDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_DATETIME)));
                eventDataList.add(event); // Add the EventData object to the list
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return eventDataList;
    }

    /**
     * getColumnIndex can return -1 for an absent column; all three columns are in the projection
     * here.
     */
    @SuppressLint("Range")
    public EventData getEventById(int eventId) {
        // Get a readable database instance
        SQLiteDatabase db = this.getReadableDatabase();

        // Define the columns to retrieve
        String[] columns = {
                COLUMN_ID,
                COLUMN_EVENT_TITLE,
                COLUMN_EVENT_DATETIME
        };

        // Define the WHERE clause to filter by ID
        String selection = COLUMN_ID + " = ?";
        String[] selectionArgs = {String.valueOf(eventId)};

        // Query the database for the event with the specified ID
        Cursor cursor = db.query(
                TABLE_EVENT,  // Table name
                columns,      // Columns to return
                selection,    // WHERE clause
                selectionArgs,// WHERE clause values
                null,         // No GROUP BY clause
                null,         // No HAVING clause
                null          // No ORDER BY clause
        );

        EventData eventData = null;

        // If a result is found, create an EventData object
        if (cursor.moveToFirst()) {
            eventData = new EventData();
            eventData.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
            eventData.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TITLE)));
            eventData.setDatetime(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_DATETIME)));
        }

        // Close the cursor and the database
        cursor.close();
        db.close();

        // null means no row has this id; callers must check before use.
        return eventData; // Return the EventData object or null if not found
    }

    /**
     * id is the primary key, so at most one row is removed.
     */
    public void deleteEventById(int eventId) {
        // Get a writable database instance
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the WHERE clause to specify which row(s) to delete
        String whereClause = COLUMN_ID + " = ?";
        String[] whereArgs = {String.valueOf(eventId)};

        // Perform the delete operation
        db.delete(TABLE_EVENT, whereClause, whereArgs);

        // Close the database connection
        db.close();
    }

    /**
     * Only the title is written; the stored datetime and id stay as they were.
     */
    public void updateEventData(EventData eventData) {
        // Get a writable database instance
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a ContentValues object to store updated data
        ContentValues values = new ContentValues();
        values.put(COLUMN_EVENT_TITLE, eventData.getTitle());  // Set new title

        // Define the WHERE clause to specify the row to update (by event ID)
        String whereClause = COLUMN_ID + " = ?";
        String[] whereArgs = {String.valueOf(eventData.getId())};  // Get ID from EventData object

        // Update the event data in the database
        db.update(TABLE_EVENT, values, whereClause, whereArgs);

        // Close the database connection
        db.close();
    }

}
