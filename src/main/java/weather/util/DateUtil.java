/*
 * Parses dash-separated year-month-day strings into a month.day label and a Chinese weekday
 * character.
 */
package weather.util;

import java.util.Calendar;

public class DateUtil {

    public static String formatMonthDay(String dateStr) {
        String[] parts = dateStr.split("-");
        // Integer parsing drops leading zeros, so parts "03" and "07" give "3.7"; input with fewer
        // than three parts throws.
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        return month + "." + day;
    }

    public static String getChineseWeekday(String dateStr) {
        final String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance();
        String[] parts = dateStr.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]) - 1; // 月份从0开始
        int day = Integer.parseInt(parts[2]);
        cal.set(year, month, day);

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so w indexes weekDays starting at 日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;

        return weekDays[w];
    }
}
