package com.mivanix.Calender;

/**
 * Converts a Gregorian date to the Iranian (Jalali, solar hijri) calendar.
 */
public class JavaSource_Calendar {

    private static final int[] Gregorian_Days_Before_Month = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int irYear;
    private int irMonth;
    private int irDay;

    /**
     * month is 0-based, as Calendar.MONTH gives it; the Iranian month is 1-based.
     */
    public JavaSource_Calendar(int year, int month, int day) {
        int gm = month + 1;
        int gy2 = (gm > 2) ? (year + 1) : year;
        // Days since a fixed epoch, counting the Gregorian leap years before this date.
        long days = 355666 + (365L * year) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + day + Gregorian_Days_Before_Month[gm - 1];
        // 12053 days make 33 Iranian years, 1461 days make 4.
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30, the last 29 or 30.
        if (days < 186) {
            irMonth = 1 + (int) (days / 31);
            irDay = 1 + (int) (days % 31);
        } else {
            irMonth = 7 + (int) ((days - 186) / 30);
            irDay = 1 + (int) ((days - 186) % 30);
        }
        irYear = (int) jy;
    }

    public int getIranianYear() {
        return irYear;
    }

    public int getIranianMonth() {
        return irMonth;
    }

    public int getIranianDay() {
        return irDay;
    }

    /**
     * Year/month/day, not zero-padded, for example "1403/1/1".
     */
    public String getIranianDate() {
        return irYear + "/" + irMonth + "/" + irDay;
    }
}
