/*
 * Maps objects to and from SQLite rows by reflection. Each declared field name is turned from
 * camelCase into snake_case to give its column name, and only String, int and long fields are
 * copied. convertToContentValues builds the values for an insert or update, extractFromCursor
 * fills a new instance from the cursor's current row, and getLastInsertRowId reads the row id
 * SQLite assigned to the connection's last insert.
 */
package com.solrotra.cloud.office.busi.smartlink.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class SQLiteUtils {
    /**
     * 将一个Object对象转换成contentvalues对象，字段名按驼峰转下划线作为列名。
     */
    public static ContentValues convertToContentValues(Object obj){
        ContentValues values = new ContentValues();
        Class<?> classType = obj.getClass();
        // getDeclaredFields covers only the class's own fields, not inherited ones; fields of any
        // other type are skipped without notice.
        for(Field field : classType.getDeclaredFields()){
            String fieldName = toUnderline(field.getName());
            String fieldType = field.getGenericType().toString();
            field.setAccessible(true);// 修改访问权限;
            try {
                // For a String field the generic type prints as 'class java.lang.String', so the
                // match falls past index 0, while primitive fields print as exactly 'int' or
                // 'long'.
                if(StringUtils.indexOf(fieldType, "java.lang.String") > 0){
                    // String fields must be non-null here, because the value is read through
                    // toString.
                    String value = field.get(obj).toString();
                    values.put(fieldName, value);
                }else if(StringUtils.equals(fieldType, "int")){
                    int value = field.getInt(obj);
                    values.put(fieldName, value);
                }else if(StringUtils.equals(fieldType, "long")){
                    long value = field.getLong(obj);
                    values.put(fieldName, value);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return values;
    }

    /**
     * 通过反射从游标当前行取值，按字段名（驼峰转下划线）填充到新建的对象中。
     */
    public static <T> T extractFromCursor(Cursor cursor, Class<T> type){
        try {
            // newInstance needs an accessible no-argument constructor; any reflective or cursor
            // failure is rethrown unchecked.
            T target = type.newInstance();
            for(Field field : type.getDeclaredFields()){
                String fieldName = toUnderline(field.getName());
                String fieldType = field.getGenericType().toString();
                field.setAccessible(true);
                // The column is looked up by its snake_case name, for example lastMessageTime
                // reads last_message_time; the cursor must already be positioned on a row.
                int columnIndex = cursor.getColumnIndex(fieldName);
                if(StringUtils.indexOf(fieldType, "java.lang.String") > 0){
                    String value = cursor.getString(columnIndex);
                    field.set(target,value);
                }else if(StringUtils.equals(fieldType, "int")){
                    int value = cursor.getInt(columnIndex);
                    field.set(target, value);
                }else if(StringUtils.equals(fieldType, "long")){
                    long value = cursor.getLong(columnIndex);
                    field.set(target, value);
                }
            }
            return target;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * last_insert_rowid() belongs to the connection, not the table; the from clause returns one
     * row per table row, all with the same value, and an empty table returns none, which gives 1.
     */
    public static int getLastInsertRowId(SQLiteDatabase db, String tableName){
        Cursor cursor = null;
        try{
            cursor = db.rawQuery("select last_insert_rowid() from "+tableName,null);
            if(cursor.moveToNext()){
                return cursor.getInt(0);
            }else{
                return 1;
            }
        }finally{
            if(cursor!=null){
                cursor.close();
            }
        }
    }
    /** 表名、字段名 下划线转驼峰*/
    private static String toCamel(String str){
        return camel(new StringBuffer(str)).toString();
    }
    /**
     * Replaces the first '_x' with 'X' and recurses until no match is left; for example,
     * conversation_id becomes conversationId after one pass.
     */
    private static StringBuffer camel(StringBuffer sb){
        Pattern p = Pattern.compile("_(\\w)");
        Matcher m = p.matcher(sb);
        StringBuffer sb2 = new StringBuffer(sb);
        if (m.find()) {
            // 重置
            sb = new StringBuffer();
            m.appendReplacement(sb, m.group(1).toUpperCase());
            m.appendTail(sb);
            return camel(sb);
        } else{
            return sb2;
        }
    }
    /** 表名、字段名 驼峰转下划线*/
    private static String toUnderline(String str){
        return underline(new StringBuffer(str)).toString();
    }
    /**
     * Replaces the first capital letter with '_' plus its lower case and recurses until none is
     * left; for example, notifyId becomes notify_id and gmtModify becomes gmt_modify.
     */
    private static StringBuffer underline(StringBuffer sb){
        Pattern p = Pattern.compile("[A-Z]");
        Matcher m = p.matcher(sb);
        StringBuffer sb2 = new StringBuffer(sb);
        if (m.find()) {
            sb = new StringBuffer();
            m.appendReplacement(sb, "_"+m.group(0).toLowerCase());
            m.appendTail(sb);
            return underline(sb);
        } else{
            return sb2;
        }
    }
}
