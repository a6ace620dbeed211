/*
 * Gives the process one install-wide ID, kept by a content provider under this package's
 * ".uuidprovider" authority. getId caches it in a volatile field behind double-checked locking. On
 * the first call, getOrCreateUUID queries the provider; if nothing comes back, it generates a
 * random UUID, inserts it, and then reads back whatever the provider now holds. That way a value
 * stored first by another process wins. Provider errors are swallowed and treated as no value.
 */
package com.lanbevan.bj.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.UUID;

/**
 * UUID管理器
 * 通过ContentProvider读写UUID，并在内存中缓存
 */
public class MediaStoreUuid {
    
    // 使用volatile确保多线程可见性
    private static volatile String sCachedUUID;
    /**
     * Guards creation, so concurrent first callers make only one provider round trip.
     */
    private static final Object sLock = new Object();
    
    /**
     * 获取UUID，使用双重检查锁定并缓存结果
     * 
     * @param context 上下文
     * @return UUID字符串，不会返回null
     */
    public static String getId(Context context) {
        // 第一次检查（无锁）
        if (sCachedUUID != null) {
            // getOrCreateUUID never returns null, so once this is set it stays cached for the life
            // of the process.
            return sCachedUUID;
        }
        
        // 同步块
        synchronized (sLock) {
            // 第二次检查（有锁）
            if (sCachedUUID != null) {
                // Another thread filled the cache while this one was waiting for the lock.
                return sCachedUUID;
            }
            
            // 获取或创建UUID
            sCachedUUID = getOrCreateUUID(context);
            // Only the first caller's context is ever used; later calls return the cache whatever
            // context they pass.
            return sCachedUUID;
        }
    }
    
    /**
     * 获取或创建UUID的核心逻辑
     */
    private static String getOrCreateUUID(Context context) {
        // 1. 查询ContentProvider
        String uuid = queryUUID(context);
        
        // Null means either no stored value or a provider failure, since queryUUID swallows
        // exceptions.
        if (uuid != null) {
            return uuid;
        }
        
        // 2. 生成新UUID
        String newUUID = UUID.randomUUID().toString();
        
        // 3. 尝试写入ContentProvider
        saveUUID(context, newUUID);
        
        // 4. 写入后再次查询，确保返回实际保存的UUID
        // （若已存在UUID，insert不会覆盖）
        String savedUUID = queryUUID(context);
        
        // If the re-query still fails, the freshly generated value is returned and cached for this
        // process only.
        return savedUUID != null ? savedUUID : newUUID;
    }
    
    /**
     * 查询UUID
     */
    private static String queryUUID(Context context) {
        try {
            Uri uri = buildUri(context);
            
            // try-with-resources closes the cursor. Only column 0 of the first row is read.
            try (Cursor cursor = context.getContentResolver().query(
                    uri,
                    null,
                    null,
                    null,
                    null)) {
                
                // A null cursor or an empty one gives null, and getOrCreateUUID then generates a
                // new ID.
                if (cursor != null && cursor.moveToFirst()) {
                    // A null in the first column also comes back as null, and is handled the same
                    // way as a missing row.
                    return cursor.getString(0);
                }
            }
            
        } catch (Exception e) {
            // 静默失败
        }
        
        return null;
    }
    
    /**
     * 保存UUID
     */
    private static void saveUUID(Context context, String uuid) {
        try {
            Uri uri = buildUri(context);
            
            ContentValues values = new ContentValues();
            // The key "value" must match the key UUIDProvider reads in insert.
            values.put("value", uuid);
            
            // The returned row URI is ignored. Success is judged by the second query in
            // getOrCreateUUID.
            context.getContentResolver().insert(uri, values);
            
        } catch (Exception e) {
            // 静默失败
        }
    }
    
    /**
     * 构建ContentProvider的URI
     */
    private static Uri buildUri(Context context) {
        // The authority must match the provider's: package name plus ".uuidprovider".
        return Uri.parse("content://" + context.getPackageName() + ".uuidprovider/uuid");
    }
}
