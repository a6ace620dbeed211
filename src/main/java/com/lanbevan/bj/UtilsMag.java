/*
 * Both methods clear UserData and start LoginActivity. They differ only in what happens to the
 * screens already open.
 */
package com.lanbevan.bj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.page.login.LoginActivity;

/**
 * Sends the user to the login screen: doLogin on top of the current screen, outExit after the
 * session ended (the callers have cleared the stored user), which closes every screen and opens
 * the main screen with the login screen on top.
 */
public class UtilsMag {

    public static void doLogin(Context context) {
        UserData.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // A non-Activity Context such as the application needs NEW_TASK to start an activity; from
        // an Activity the login joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void outExit(Context context) {
        UserData.clear();
        Intent main = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task before MainActivity starts. startActivities
        // then puts LoginActivity above it, so going back from login lands on the main screen.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivities(new Intent[]{main, new Intent(context, LoginActivity.class)});
    }
}
