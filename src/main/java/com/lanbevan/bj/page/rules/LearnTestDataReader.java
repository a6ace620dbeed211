/*
 * Loads a JSON array of LearnTest items with Gson from one of four sources: a URL, an app asset, a
 * raw resource or a file path. Each method is independent, keeps no state and returns null when
 * reading fails, so a caller can try another source.
 */
package com.lanbevan.bj.page.rules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.bj.data.task.LearnTest;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

public class LearnTestDataReader {

    /**
     * 直接从 URL 地址读取数据
     */
    public static List<LearnTest> readFromUrl(String urlString) {
        // Catches every exception, including Gson parse errors, so a malformed body also yields
        // null. The other readers catch only IOException, so malformed JSON there throws to the
        // caller.
        try {
            URL url = new URL(urlString);
            // Opens a network connection, so this must be called off the main thread; Android
            // rejects network access on it.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connecting and each read wait up to 5000 ms before failing into the null return.
            conn.setConnectTimeout(5000); // 5秒超时
            conn.setReadTimeout(5000);

            int responseCode = conn.getResponseCode();
            // Any status other than 200 ends in null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                // The \A delimiter makes the whole stream one token; an empty body gives an empty
                // string.
                Scanner scanner = new Scanner(in).useDelimiter("\\A");
                String jsonContent = scanner.hasNext() ? scanner.next() : "";
                scanner.close();
                in.close();
                conn.disconnect();

                Gson gson = new Gson();
                Type type = new TypeToken<List<LearnTest>>() {
                }.getType();
                // The body must be a JSON array of LearnTest objects to match this type.
                return gson.fromJson(jsonContent, type);
            } else {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null; // 失败返回null，方便外层回退本地
    }

    /**
     * 从assets文件夹读取JSON文件
     *
     * @param context   上下文
     * @param fileName  文件名
     * @return List<LearnTest>
     */
    public static List<LearnTest> readFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            // Decodes as UTF-8 explicitly instead of using the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder jsonBuilder = new StringBuilder();
            String line;

            // readLine drops line breaks. Joining lines without them keeps the JSON valid, because
            // breaks can only appear as whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            reader.close();
            is.close();

            Gson gson = new Gson();
            Type type = new TypeToken<List<LearnTest>>(){}.getType();
            return gson.fromJson(jsonBuilder.toString(), type);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从raw文件夹读取JSON文件
     *
     * @param context 上下文
     * @param rawResId raw资源id
     * @return List<LearnTest>
     */
    public static List<LearnTest> readFromRaw(Context context, int rawResId) {
        try {
            // An unknown resource id throws Resources.NotFoundException, which is not an
            // IOException and so is not caught here.
            InputStream is = context.getResources().openRawResource(rawResId);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder jsonBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            reader.close();
            is.close();

            Gson gson = new Gson();
            Type type = new TypeToken<List<LearnTest>>(){}.getType();
            return gson.fromJson(jsonBuilder.toString(), type);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从文件路径读取JSON文件
     *
     * @param filePath 文件完整路径
     * @return List<LearnTest>
     */
    public static List<LearnTest> readFromFile(String filePath) {
        try {
            // Reads the file at the given path as UTF-8, joining lines the same way as the other
            // readers.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            StringBuilder jsonBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            reader.close();

            Gson gson = new Gson();
            Type type = new TypeToken<List<LearnTest>>(){}.getType();
            return gson.fromJson(jsonBuilder.toString(), type);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
