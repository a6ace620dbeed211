/*
 * Persists the user as a JSON string under key data in the private user_data preferences;
 * saveUserOBJ serializes the UserData singleton with Gson and stores it through saveUser.
 */
package com.lanbevan.bj.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanbevan.bj.data.user.UserData;

public class DataStore {
    public static void saveUser(Context self, String data) {
        SharedPreferences.Editor spf = self.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
        spf.putString("data", data);
        // apply writes to disk asynchronously.
        spf.apply();
    }

    public static String getUser(Context self) {
        SharedPreferences spf = self.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Returns null until something has been saved.
        return spf.getString("data", null);
    }

    public static void saveUserOBJ(Context self) {
        saveUser(self, new Gson().toJson(UserData.getInst()).toString());
    }



}
