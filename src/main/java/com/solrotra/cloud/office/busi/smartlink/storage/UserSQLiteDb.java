/*
 * Opens a separate SQLite database file for each user and creates its single notification table on
 * first open. The snake_case column names match the camelCase fields that SQLiteUtils maps by
 * reflection.
 */
package com.solrotra.cloud.office.busi.smartlink.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserSQLiteDb extends SQLiteOpenHelper {
    private static final String imNotificationTable;

    public static final String DB_NAME = "smartLink_service";
    public static final int DB_VERSION = 1;

    public static final String TABLE_IM_NOTIFICATION = "IM_NOTIFICATION";

    static {
        // notify_id is the autoincrement key, and every other column is NOT NULL, so an insert
        // must supply all of them, conversation_avatars included.
        imNotificationTable = "create table IF NOT EXISTS " + TABLE_IM_NOTIFICATION + " ("
                + "notify_id integer primary key autoincrement not null,"
                + "conversation_id varchar(64) not null,"
                + "conversation_name varchar(256) not null,"
                + "conversation_avatars varchar(256) not null,"
                + "total_count integer not null,"
                + "message_from varchar(256) not null,"
                + "message_from_name varchar(256) not null,"
                + "message_text varchar(256) not null,"
                + "last_message_id varchar(64) not null,"
                + "last_message_time integer not null,"
                + "gmt_create integer not null,"
                + "gmt_modify integer not null"
                + ");";
    }

    public UserSQLiteDb(Context context, String userId) {
        // The file name joins DB_NAME with the user id; for example, user id 42 opens
        // smartLink_service_42.db.
        super(context, DB_NAME + "_" + userId + ".db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; IF NOT EXISTS keeps the statement
        // from failing if the table is already there.
        db.execSQL(imNotificationTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
