/*
 * Stores IM notifications in one table of a per-user SQLite database, looked up by conversation
 * id. The constructor opens a writable database once and every method reuses it, until close
 * releases it. SQLiteUtils turns objects into rows and back; insert lets the database assign
 * notify_id and writes it onto the object.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrotra.cloud.office.busi.smartlink.storage.SQLiteUtils;
import com.solrotra.cloud.office.busi.smartlink.storage.UserSQLiteDb;

/**
 * IM互动消息存储
 */
public class ImNotificationStorage {

    private SQLiteDatabase sqLiteDatabase;

    private String table = UserSQLiteDb.TABLE_IM_NOTIFICATION;

    private SQLiteOpenHelper sqLiteOpenHelper;

    public ImNotificationStorage(Context context, String username) {
        this.sqLiteOpenHelper = new UserSQLiteDb(context, username);
        // getWritableDatabase creates or upgrades the database file on first use and throws if it
        // cannot be opened, so construction can fail.
        this.sqLiteDatabase = this.sqLiteOpenHelper.getWritableDatabase();
    }

    /**
     * 插入消息
     *
     * @param imNotification
     */
    public void insert(ImNotification imNotification) {
        // notify_id is left out of the values, so the table's autoincrement key gives the new row
        // its own id (1 upwards); insert returns it, and the notification carries it.
        ContentValues contentValues = SQLiteUtils.convertToContentValues(imNotification);
        contentValues.remove("notify_id");
        // SQLiteDatabase.insert returns -1 when the row could not be inserted, and that -1 is then
        // stored as the notify id.
        long rowId = this.sqLiteDatabase.insert(this.table, null, contentValues);
        imNotification.setNotifyId(rowId);
    }

    /**
     * 根据会话ID查询消息记录
     *
     * @param conversationId
     * @return
     */
    public ImNotification selectByConversationId(String conversationId) {
        Cursor cursor = null;
        try {
            cursor = this.sqLiteDatabase.query(this.table, null, "conversation_id=?", new String[]{conversationId},
                    null, null, null, null);
            // Only the first matching row is read even if several share the conversation id; no
            // match returns null.
            if(cursor.moveToNext()){
                return SQLiteUtils.extractFromCursor(cursor, ImNotification.class);
            }
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 更新
     *
     * @param imNotification
     */
    public int updateByConversationId(ImNotification imNotification) {
        ContentValues contentValues = SQLiteUtils.convertToContentValues(imNotification);
        // Updates every row with that conversation id and returns how many changed, 0 when none
        // match.
        return this.sqLiteDatabase.update(this.table, contentValues, "conversation_id=?",
                new String[]{imNotification.getConversationId()});
    }

    /**
     * 删除消息
     *
     * @param conversationId
     * @return
     */
    public int deleteByConversationId(String conversationId) {
        // Returns the number of rows removed, 0 when none matched.
        return this.sqLiteDatabase.delete(this.table, "conversation_id=?", new String[]{conversationId});
    }

    public void close(){
        // After this the shared database handle is closed, so the instance must not be used again.
        this.sqLiteOpenHelper.close();
    }
}
