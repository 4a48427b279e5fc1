/*
 * Holds one timestamped record with id, number, text, seen flag and colour code, and formats its
 * epoch-millisecond time in three ways: relative wording through PrettyTime, a date string from
 * JavaSource_Calendar, and an hour:minute clock string. The two Calendar-based formatters use the
 * device's default time zone.
 */
package com.mivanix.Api;

import com.mivanix.Calender.JavaSource_Calendar;

import java.util.Calendar;
import java.util.Date;

import prettytime.PrettyTime;

public class HamiDate {
    /**
     * Colour codes stored in color; COLOR_NO_COLOR is 0, which is also the value a new instance
     * holds before setColor.
     */
    public static final int COLOR_GOLD = 1;
    public static final int COLOR_GREEN = 2;
    public static final int COLOR_RED = 3;
    public static final int COLOR_SEAGUL = 4;
    public static final int COLOR_NO_COLOR = 0;
    int id;
    String number;
    String text;
    long time;
    int seen;
    int color;

    public HamiDate() {

    }

    public HamiDate(long _time) {
        setTime(_time);
    }

    public HamiDate(int _id, String _number, String _text, long _time, int _seen, int _color) {
        setId(_id);
        setNumber(_number);
        setText(_text);
        setTime(_time);
        setSeen(_seen);
        setColor(_color);
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public void setId(int _id) {
        this.id = _id;
    }

    public void setNumber(String _number) {
        number = _number;
    }

    public void setText(String _text) {
        text = _text;
    }

    public void setTime(long _time) {
        time = _time;
    }

    public void setColor(int _color) {
        color = _color;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    /**
     * Only a stored 1 counts as seen; 0, 2 or any other value reads as false.
     */
    public Boolean getSeen() {
        if (seen == 1) {
            return true;
        } else {
            return false;
        }
    }

    public int getColor() {
        return color;
    }

    public String getTimeAgo() {
        PrettyTime p = new PrettyTime();
        return p.format(new Date(getTime()));
    }

    public String getShamsiDate() {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(getTime());
        // Calendar.MONTH is zero-based, so January reaches JavaSource_Calendar as 0.
        JavaSource_Calendar cd = new JavaSource_Calendar(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl.get(Calendar.DAY_OF_MONTH));
        return cd.getIranianDate();
    }

    public String getTimeClock() {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(getTime());
        // Neither field is zero-padded, so 09:05 comes out as "9:5".
        return Integer.toString(cl.get(Calendar.HOUR_OF_DAY)) + ":" + Integer.toString(cl.get(Calendar.MINUTE));
    }

}
