package com.mivanix.Api;

import android.content.Context;

import com.mivanix.Calender.JavaSource_Calendar;

import java.util.Calendar;
import java.util.Date;

import prettytime.PrettyTime;

/**
 * Date texts for orders, products and comments: Iranian (Jalali) short and long dates, the
 * Gregorian date and the time passed since the date.
 */
public class HamiCalendar {

    private static final String[] Month_Names = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday).
    private static final String[] Day_Names = {"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه",
            "جمعه", "شنبه"};

    private static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    private static JavaSource_Calendar toIranian(Calendar cal) {
        return new JavaSource_Calendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Year/month/day in the Iranian calendar, for example "1403/1/1".
     */
    public static String getCurrentShamsidateHalf(Date date) {
        return toIranian(toCalendar(date)).getIranianDate();
    }

    /**
     * Week day, day, month name and year, for example "چهارشنبه 1 فروردین 1403".
     */
    public static String getCurrentShamsidateFull(Date date) {
        Calendar cal = toCalendar(date);
        JavaSource_Calendar jv = toIranian(cal);
        return Day_Names[cal.get(Calendar.DAY_OF_WEEK)] + " " + jv.getIranianDay() + " "
                + Month_Names[jv.getIranianMonth() - 1] + " " + jv.getIranianYear();
    }

    /**
     * Year/month/day in the Gregorian calendar, for example "2024/3/20".
     */
    public static String getGregorainDate(Date date) {
        Calendar cal = toCalendar(date);
        return cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The time since date, in words.
     */
    public static String getBeforeDate(Date date, Context context) {
        return new PrettyTime().format(date);
    }
}
