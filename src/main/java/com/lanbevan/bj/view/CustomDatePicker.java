/*
 * Shows a dialog at the bottom of the screen with five wheels, and keeps one Calendar, chosen,
 * inside the start-to-end range to the minute. Each wheel's listener writes its field into chosen,
 * then calls refreshFrom with the next smaller field. refreshFrom rebuilds each lower wheel's list
 * from the range limits that apply to the fields above it, and clamps chosen into that list. show
 * sets chosen from the given time and builds all the wheels before it opens the dialog.
 */
package com.lanbevan.bj.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanbevan.bj.R;
import com.lanbevan.bj.databinding.CustomDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A date-time picker at the bottom of the screen: year, month, day, and (with showSpecificTime)
 * hour and minute wheels, limited to the range given as "yyyy-MM-dd HH:mm[:ss]". "确定" hands the
 * choice to the ResultHandler as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd" without the time).
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar chosen = Calendar.getInstance();
    private final Dialog dialog;
    private final CustomDatePickerBinding binding;
    /**
     * Decides both whether the hour and minute wheels are visible and which pattern 确定 formats the
     * result with.
     */
    private boolean specificTime = true;

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // A null or unparsable start falls back to time 0 (the epoch); a null or unparsable end
        // falls back to the current time.
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date()));
        // Seconds are dropped so that comparisons with chosen, which the wheels set only to the
        // minute, match exactly at the ends of the range.
        clearSeconds(start);
        clearSeconds(end);
        // An end before start is pulled up to start, so every wheel range has min <= max and at
        // least one entry.
        if (end.before(start)) {
            end.setTime(start.getTime());
        }

        binding = CustomDatePickerBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        binding.tvTitle.setText(title);
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            String pattern = specificTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
            handler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(chosen.getTime()));
            dialog.dismiss();
        });

        binding.yearPv.setOnSelectListener(text -> {
            setField(Calendar.YEAR, Integer.parseInt(text));
            refreshFrom(Calendar.MONTH);
        });
        binding.monthPv.setOnSelectListener(text -> {
            // The wheel shows months 1 to 12, while Calendar.MONTH counts from 0.
            setField(Calendar.MONTH, Integer.parseInt(text) - 1);
            refreshFrom(Calendar.DAY_OF_MONTH);
        });
        binding.dayPv.setOnSelectListener(text -> {
            chosen.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            // refreshFrom(HOUR_OF_DAY) rebuilds only the hour and minute wheels. A minute pick
            // rebuilds nothing, since no field lies below it.
            refreshFrom(Calendar.HOUR_OF_DAY);
        });
        binding.hourPv.setOnSelectListener(text -> {
            chosen.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
            refreshFrom(Calendar.MINUTE);
        });
        binding.minutePv.setOnSelectListener(text -> chosen.set(Calendar.MINUTE, Integer.parseInt(text)));
    }

    /**
     * Opens the picker on the given time ("yyyy-MM-dd HH:mm[:ss]"), moved into the allowed range.
     */
    public void show(String time) {
        chosen.setTime(parse(time, new Date()));
        clearSeconds(chosen);
        // The whole time is clamped before the wheels are built. A time before start therefore
        // opens exactly on start instead of being clamped one field at a time.
        if (chosen.before(start)) {
            chosen.setTime(start.getTime());
        } else if (chosen.after(end)) {
            chosen.setTime(end.getTime());
        }
        refreshFrom(Calendar.YEAR);
        dialog.show();
    }

    /** With false, only the date is picked: the hour and minute wheels are hidden. */
    public void showSpecificTime(boolean show) {
        specificTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.hourPv.setVisibility(visibility);
        binding.hourText.setVisibility(visibility);
        binding.minutePv.setVisibility(visibility);
        binding.minuteText.setVisibility(visibility);
        if (!show) {
            chosen.set(Calendar.HOUR_OF_DAY, 0);
            chosen.set(Calendar.MINUTE, 0);
        }
    }

    public void setIsLoop(boolean loop) {
        binding.yearPv.setIsLoop(loop);
        binding.monthPv.setIsLoop(loop);
        binding.dayPv.setIsLoop(loop);
        binding.hourPv.setIsLoop(loop);
        binding.minutePv.setIsLoop(loop);
    }

    /** Sets year or month, keeping the day within the new month. */
    private void setField(int field, int value) {
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        // The day is set to 1 first because changing the month while on day 31 to February would
        // make Calendar roll into the following month. The old day is then cut to the new month's
        // length, so 31 becomes 28 or 29.
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(field, value);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Rebuilds the wheels from the given field down: each holds only the values inside the range
     * for the larger fields already chosen, and the choice is moved into it.
     */
    private void refreshFrom(int field) {
        if (field == Calendar.YEAR) {
            fill(binding.yearPv, start.get(Calendar.YEAR), end.get(Calendar.YEAR), Calendar.YEAR, "%d");
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            boolean atStart = chosen.get(Calendar.YEAR) == start.get(Calendar.YEAR);
            boolean atEnd = chosen.get(Calendar.YEAR) == end.get(Calendar.YEAR);
            // Months are limited by start only in start's year and by end only in end's year.
            // Adding 1 turns Calendar's 0-based month into the wheel's 1-based number.
            int min = atStart ? start.get(Calendar.MONTH) + 1 : 1;
            int max = atEnd ? end.get(Calendar.MONTH) + 1 : 12;
            fillMonth(min, max);
        }
        // This holds for YEAR, MONTH and DAY_OF_MONTH calls, so a year or month change also
        // rebuilds the day, hour and minute wheels.
        if (field != Calendar.HOUR_OF_DAY && field != Calendar.MINUTE) {
            int min = sameUpTo(chosen, start, Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
            // For example, if end falls on the 15th of the chosen year and month, the day wheel
            // stops at 15. In any other month it runs to that month's length.
            int max = sameUpTo(chosen, end, Calendar.MONTH) ? end.get(Calendar.DAY_OF_MONTH)
                    : chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
            fill(binding.dayPv, min, max, Calendar.DAY_OF_MONTH, "%02d");
        }
        if (field != Calendar.MINUTE) {
            int min = sameUpTo(chosen, start, Calendar.DAY_OF_MONTH) ? start.get(Calendar.HOUR_OF_DAY) : 0;
            int max = sameUpTo(chosen, end, Calendar.DAY_OF_MONTH) ? end.get(Calendar.HOUR_OF_DAY) : 23;
            fill(binding.hourPv, min, max, Calendar.HOUR_OF_DAY, "%02d");
        }
        // Minutes start at start's minute only on start's exact hour. With start at 9:30 and end
        // later, hour 9 of that day allows 30 to 59 and hour 10 allows 0 to 59.
        int min = sameUpTo(chosen, start, Calendar.HOUR_OF_DAY) ? start.get(Calendar.MINUTE) : 0;
        int max = sameUpTo(chosen, end, Calendar.HOUR_OF_DAY) ? end.get(Calendar.MINUTE) : 59;
        fill(binding.minutePv, min, max, Calendar.MINUTE, "%02d");
    }

    private void fillMonth(int min, int max) {
        // The chosen month is clamped into min..max and written through setField so the day stays
        // valid.
        int month = Math.max(min, Math.min(max, chosen.get(Calendar.MONTH) + 1));
        setField(Calendar.MONTH, month - 1);
        List<String> items = new ArrayList<>();
        for (int m = min; m <= max; m++) {
            items.add(String.format(Locale.CHINA, "%02d", m));
        }
        binding.monthPv.setData(items);
        // The selection is an index into the list, hence month - min: month 5 with min 3 is item
        // 2.
        binding.monthPv.setSelected(month - min);
        binding.monthPv.setCanScroll(items.size() > 1);
    }

    private void fill(DatePickerView view, int min, int max, int field, String format) {
        int value = Math.max(min, Math.min(max, chosen.get(field)));
        if (field == Calendar.YEAR) {
            // YEAR goes through setField so the day is cut to the month's length; for example, day
            // 29 in February of a non-leap year becomes 28.
            setField(Calendar.YEAR, value);
        } else {
            chosen.set(field, value);
        }
        List<String> items = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            items.add(String.format(Locale.CHINA, format, v));
        }
        view.setData(items);
        view.setSelected(value - min);
        view.setCanScroll(items.size() > 1);
    }

    /** Whether a and b agree on every field from the year down to the given one. */
    private static boolean sameUpTo(Calendar a, Calendar b, int field) {
        // Fields are compared from largest to smallest, and the loop stops after the given field,
        // so MONTH checks only the year and month.
        int[] order = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};
        for (int f : order) {
            if (a.get(f) != b.get(f)) {
                return false;
            }
            if (f == field) {
                break;
            }
        }
        return true;
    }

    private static void clearSeconds(Calendar c) {
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private static Date parse(String text, Date fallback) {
        if (text != null) {
            // The longest pattern is tried first because SimpleDateFormat.parse accepts trailing
            // text. Trying "yyyy-MM-dd" first would drop the time from a full string.
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
                } catch (ParseException ignored) {
                }
            }
        }
        return fallback;
    }
}
