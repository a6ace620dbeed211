/*
 * Remembers which task ids have been viewed by keeping them as a string set in private
 * SharedPreferences. Each instance reads the same preferences file, so separate instances see the
 * same stored set.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class ViewedTasksManager {

    private static final String PREFS_NAME = "ViewedTasksPrefs";
    private static final String VIEWED_TASK_IDS_KEY = "viewed_task_ids";
    private final SharedPreferences prefs;

    public ViewedTasksManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void addViewedTaskId(long taskId) {
        // Works on a copy and writes the whole set back. An id that is already present leaves the
        // set unchanged.
        Set<String> viewedIds = getViewedTaskIds();
        viewedIds.add(String.valueOf(taskId));
        prefs.edit().putStringSet(VIEWED_TASK_IDS_KEY, viewedIds).apply();
    }

    public Set<String> getViewedTaskIds() {
        // Copies the set because Android does not allow changes to the instance returned by
        // getStringSet. Ids are stored as decimal strings.
        return new HashSet<>(prefs.getStringSet(VIEWED_TASK_IDS_KEY, new HashSet<>()));
    }

    public boolean isTaskViewed(long taskId) {
        return getViewedTaskIds().contains(String.valueOf(taskId));
    }
}
