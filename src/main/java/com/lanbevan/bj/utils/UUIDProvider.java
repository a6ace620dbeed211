/*
 * A ContentProvider that stores one id string in private SharedPreferences and hands it back
 * through query(). insert() saves a value only while none is stored yet, so the first value
 * written stays permanently. query() returns null until that first insert has happened. Delete,
 * update and type lookups do nothing.
 */
package com.lanbevan.bj.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class UUIDProvider extends ContentProvider {

    private static final String AUTHORITY_SUFFIX = ".uuidprovider";
    private static final String PREFS_NAME = "uuid_shared_prefs";
    private static final String KEY_UUID = "app_uuid";

    @Override
    public boolean onCreate() {
        // 只做初始化，不生成UUID
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Reads the preferences file that insert writes, so both calls share one stored value
        // under KEY_UUID.
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);

        if (uuid == null) {
            return null; // 没有UUID时返回null
        }

        // Returns a one-row, one-column cursor; callers read the column named "value".
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        cursor.addRow(new Object[]{uuid});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The value is taken from the "value" key of the ContentValues. Null or empty values are
        // ignored, and the uri is returned either way.
        String uuid = values.getAsString("value");
        if (uuid == null || uuid.isEmpty()) {
            return uri;
        }

        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // 确保UUID唯一性 - 如果已存在就不保存
        String existing = prefs.getString(KEY_UUID, null);
        // The first value written wins and later inserts are silently dropped. apply() writes in
        // the background, but the in-memory preferences already hold the value for the next query.
        if (existing == null) {
            editor.putString(KEY_UUID, uuid);
            editor.apply();
        }

        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always returns 0 rows, so the stored value cannot be removed through this provider.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
