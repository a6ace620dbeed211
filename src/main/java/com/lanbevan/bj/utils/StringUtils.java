/*
 * Helpers that turn strings and numbers into display text: they split semicolon-separated lists,
 * trim trailing decimal zeros, truncate or round amounts to two places, mask card numbers, and
 * format percentages. They also map an id to a name through two string-array resources. Every
 * method is static and keeps no state, so calls can come in any order.
 */
package com.lanbevan.bj.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanbevan.bj.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class StringUtils {

    /**
     * Splits on ';', skips empty pieces and parses each remaining piece as a long, so "3;;7;"
     * gives [3, 7]. A piece that is not a number makes Long.valueOf throw NumberFormatException.
     * Null or empty input gives an empty list.
     */
    public static ArrayList<Long> getLongList(String str) {
        ArrayList<Long> arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split(";");
            for (int i = 0; i < strs.length; i++) {
                if (!TextUtils.isEmpty(strs[i])) {
                    arrayList.add(Long.valueOf(strs[i]));
                }
            }
        }

        return arrayList;
    }

    /**
     * Same split as getLongList but keeps the pieces as strings, so "a;;b" gives [a, b].
     */
    public static ArrayList<String> getStringList(String str) {
        ArrayList<String> arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split(";");
            for (int i = 0; i < strs.length; i++) {
                if (!TextUtils.isEmpty(strs[i])) {
                    arrayList.add(strs[i]);
                }
            }
        }

        return arrayList;
    }

    /**
     * Counts the non-empty ';'-separated pieces by building the same list getStringList builds, so
     * "a;;b;" gives 2.
     */
    public static int getStringListSize(String str) {
        ArrayList<String> arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split(";");
            for (int i = 0; i < strs.length; i++) {
                if (!TextUtils.isEmpty(strs[i])) {
                    arrayList.add(strs[i]);
                }
            }
        }

        return arrayList.size();
    }

    /**
     * Null or empty input returns "0.0", not "0".
     */
    public static String deleteZero(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0.0";
        }

        StringBuilder builder = new StringBuilder();

        // The guard needs a '.' after the first character, so integers like "100" keep their zeros
        // and a string starting with "." is returned as is.
        if (s.indexOf(".") > 0) {
            //去掉多余的0
            String temp = "";
            // Removes the whole run of trailing zeros, so "12.500" becomes "12.5", and "3.00"
            // becomes "3." and then "3" on the next step.
            s = s.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
            if (s.contains(".")) {
                temp = s.substring(s.indexOf("."), s.length());
                builder.append(s.substring(0, s.indexOf(".")));
            } else {
                builder.append(s);
            }
            builder.append(temp);
        } else {
            builder.append(s);
        }

        return builder.toString();
    }

    /**
     * Keeps two decimals by cutting off the rest, never rounding up: "3.789" gives "3.78",
     * "-1.259" gives "-1.25" and "5" gives "5.00". A non-numeric string makes the BigDecimal
     * constructor throw.
     */
    public static String onlyTwo(String string) {

        if (TextUtils.isEmpty(string)) {
            return "0";
        }
        BigDecimal b = new BigDecimal(string);
        b = b.setScale(2, BigDecimal.ROUND_DOWN);
        return b.toString();
    }

    /**
     * Rounds half up to two places and uses the device's default locale, so the decimal separator
     * can be a comma.
     */
    public static String format5(double d) {
        return String.format("%.2f", d).toString();
    }

    /**
     * Truncates toward zero instead of rounding, so 1.999 gives "1.99". The default locale's
     * separator applies here too.
     */
    public static String format2(double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(d);
    }

    /**
     * Keeps the first and last four characters, so a 16-digit number "1234567890123456" gives
     * "1234 **** **** 3456". The input needs at least four characters, or substring throws.
     */
    public static String bankCard(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String str1 = string.substring(0, 4);
        String str2 = string.substring(string.length() - 4);
        return str1 + " **** **** " + str2;
    }


    /**
     * service_kd_id and service_kd are parallel arrays. The name at the index of the first
     * matching id is returned, and an unknown or empty id gives "".
     */
    public static String getKdName(Context context, String kdId) {
        String[] kds = context.getResources().getStringArray(R.array.service_kd_id);
        String[] kdNames = context.getResources().getStringArray(R.array.service_kd);
        if (TextUtils.isEmpty(kdId)) {
            return "";
        }
        for (int i = 0; i < kds.length; i++) {
            if (kds[i].equals(kdId)) {
                return kdNames[i];
            }
        }
        return "";
    }

    public static String getString(Context ctx, int id) {
        return ctx.getResources().getString(id);
    }

    //百分比四舍五入，结果带%
    public static String getPercentString(BigDecimal src) {
        // Scales the value to a whole percent, rounding half up: 0.125 gives "13%" and 0.1249
        // gives "12%".
        BigDecimal decimal = src.multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_UP);
        return decimal.toString() + "%";
    }
}
