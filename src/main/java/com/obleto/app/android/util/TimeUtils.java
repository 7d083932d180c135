/*
 * Turns millisecond timestamps into display strings for messages and presence. The outputs are
 * clock times, relative day labels (today, yesterday, the day before yesterday, weekday names)
 * taken from the app's string resources, calendar dates, and elapsed texts such as "3 hours ago".
 * Most methods return an empty string for a zero timestamp. The calendar-based methods compare the
 * message's year and day-of-year with the current Calendar, fall back to a weekday label when both
 * fall in the same week-of-year, and otherwise use a date pattern. Joda DateTime formats in the
 * default time zone, while the elapsed-time methods compare raw millisecond differences with fixed
 * unit constants.
 */
package com.obleto.app.android.util;

import com.obleto.app.android.ObleToApplication;
import com.obleto.app.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class TimeUtils {

    /**
     * Used only by onlineText2, and one instance serves every call. The default locale is read
     * once, when the class initialises, so a later locale change does not reach this formatter.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Returns just the 24-hour clock part through getTime, e.g. a mid-afternoon instant gives
     * "14:05".
     */
    public static String getMsgFormatHMTime(long msgTimeMillis){
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        return getTime(time);
    }
    /**
     * Reads the minute-of-hour and second-of-minute fields of the instant in the default zone, so
     * 125000 ms past an hour boundary formats as 02分05秒; hours are dropped.
     */
    public static String getMsgFormatMSTime(long msgTimeMillis){
        if(msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        return time.toString("mm分ss秒");
    }
    /**
     * Chooses one label branch by comparing the message's calendar fields with now, and appends
     * the HH:mm time to every relative label.
     */
    public static String getMsgFormatTime(long msgTimeMillis) {
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        // Both Calendars use the default zone and locale, so the day-of-year and week-of-year
        // values below are local-calendar values.
        Calendar nowCalendar = Calendar.getInstance();
        int currentDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(msgTimeMillis);
        // Only messages from the current year reach the relative labels; any other year, past or
        // future, takes the full dated pattern at the bottom.
        if (nowCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) == msgCalendar.get(Calendar.DAY_OF_YEAR)){
                return getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.yesterday_text) + " " + getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 2 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.the_day_before_yesterday) + " " + getTime(time);
            }else if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == msgCalendar.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(currentDay - msgCalendar.get(Calendar.DAY_OF_YEAR)) < 7){
                // Joda numbers days 1 (Monday) to 7 (Sunday), so every value reaches one of these
                // cases and returns.
                switch (time.getDayOfWeek()){
                    case DateTimeConstants.MONDAY:
                        return ObleToApplication.getContext().getString(R.string.monday_text) + " " + getTime(time);
                    case DateTimeConstants.TUESDAY:
                        return ObleToApplication.getContext().getString(R.string.tuesday_text) + " " + getTime(time);
                    case DateTimeConstants.WEDNESDAY:
                        return ObleToApplication.getContext().getString(R.string.wednesday_text) + " " + getTime(time);
                    case DateTimeConstants.THURSDAY:
                        return ObleToApplication.getContext().getString(R.string.thursday_text) + " " + getTime(time);
                    case DateTimeConstants.FRIDAY:
                        return ObleToApplication.getContext().getString(R.string.friday_text) + " " + getTime(time);
                    case DateTimeConstants.SATURDAY:
                        return ObleToApplication.getContext().getString(R.string.saturday_text) + " " + getTime(time);
                    case DateTimeConstants.SUNDAY:
                        return ObleToApplication.getContext().getString(R.string.sunday_text) + " " + getTime(time);
                }
            }else {
                // A same-year message outside the recent-day and same-week cases shows month, day
                // and time without the year.
                return time.toString("MM月dd日 HH:mm");
            }
        }else {
            return time.toString("yyyy年MM月dd日 HH:mm");
        }
        // Reached only when the weekday switch returns nothing, which the seven cases above cover.
        return "";
    }

    /**
     * Follows the getMsgFormatTime branches but returns only the day label without a clock time,
     * and uses today_text for the current day.
     */
    public static String getMsgFormatTimeForYYMMDD(long msgTimeMillis) {
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        Calendar nowCalendar = Calendar.getInstance();
        int currentDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(msgTimeMillis);
        if (nowCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) == msgCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.today_text);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.yesterday_text);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 2 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.the_day_before_yesterday);
            }else if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == msgCalendar.get(Calendar.WEEK_OF_YEAR)){
                switch (time.getDayOfWeek()){
                    case DateTimeConstants.MONDAY:
                        return ObleToApplication.getContext().getString(R.string.monday_text);
                    case DateTimeConstants.TUESDAY:
                        return ObleToApplication.getContext().getString(R.string.tuesday_text);
                    case DateTimeConstants.WEDNESDAY:
                        return ObleToApplication.getContext().getString(R.string.wednesday_text);
                    case DateTimeConstants.THURSDAY:
                        return ObleToApplication.getContext().getString(R.string.thursday_text);
                    case DateTimeConstants.FRIDAY:
                        return ObleToApplication.getContext().getString(R.string.friday_text);
                    case DateTimeConstants.SATURDAY:
                        return ObleToApplication.getContext().getString(R.string.saturday_text);
                    case DateTimeConstants.SUNDAY:
                        return ObleToApplication.getContext().getString(R.string.sunday_text);
                }
            }else {
                // Older same-year dates and other-year dates share this numeric pattern, so the
                // year always appears outside the labelled cases.
                return time.toString("yyyy-MM-dd");
            }
        }else {
            return time.toString("yyyy-MM-dd");
        }
        return "";
    }
    /**
     * Mirrors getMsgFormatTime, showing the bare time for today and a weekday plus time within the
     * same week. The fallback is one numeric date-time pattern whatever the year.
     */
    public static String getMsgFormatTimeYYMMDDHHMM(long msgTimeMillis) {
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        Calendar nowCalendar = Calendar.getInstance();
        int currentDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(msgTimeMillis);
        if (nowCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) == msgCalendar.get(Calendar.DAY_OF_YEAR)){
                return getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.yesterday_text) + " " + getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 2 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.the_day_before_yesterday) + " " + getTime(time);
            }else if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == msgCalendar.get(Calendar.WEEK_OF_YEAR)){
                switch (time.getDayOfWeek()){
                    case DateTimeConstants.MONDAY:
                        return ObleToApplication.getContext().getString(R.string.monday_text) + " " + getTime(time);
                    case DateTimeConstants.TUESDAY:
                        return ObleToApplication.getContext().getString(R.string.tuesday_text) + " " + getTime(time);
                    case DateTimeConstants.WEDNESDAY:
                        return ObleToApplication.getContext().getString(R.string.wednesday_text) + " " + getTime(time);
                    case DateTimeConstants.THURSDAY:
                        return ObleToApplication.getContext().getString(R.string.thursday_text) + " " + getTime(time);
                    case DateTimeConstants.FRIDAY:
                        return ObleToApplication.getContext().getString(R.string.friday_text) + " " + getTime(time);
                    case DateTimeConstants.SATURDAY:
                        return ObleToApplication.getContext().getString(R.string.saturday_text) + " " + getTime(time);
                    case DateTimeConstants.SUNDAY:
                        return ObleToApplication.getContext().getString(R.string.sunday_text) + " " + getTime(time);
                }
            }else {
                return time.toString("yyyy-MM-dd HH:mm");
            }
        }else {
            return time.toString("yyyy-MM-dd HH:mm");
        }
        return "";
    }

    /**
     * Shared 24-hour hour:minute suffix for all labelled formats, e.g. 09:07.
     */
    private static String getTime(DateTime msgTime) {
        return msgTime.toString("HH:mm");
    }
    /**
     * Public, so other classes can use one day in milliseconds (86,400,000, which fits an int
     * before widening).
     */
    public static final long day = 24 * 60 * 60 * 1000;
    private static final long hour = 60 * 60 * 1000;
    private static final long minute = 60 * 1000;
    /**
     * A month is counted as 31 days and a year as 12 such months (372 days), so the elapsed counts
     * in onlineText are approximations.
     */
    private static final long month = day * 31;
    private static final long year = month * 12;
    /**
     * Plain numeric date of the instant in the default zone, with no relative labelling.
     */
    public static String getMsgFormatYMDTime(long msgTimeMillis){
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        return time.toString("yyyy-MM-dd");
    }
    /*
     * 生成在线时间
     */
    public static String onlineText(long msgTimeMillis) {
        // There is no zero check, so a zero timestamp measures from the epoch and reports many
        // years ago.
        Date m_Date = new Date(msgTimeMillis);
        // Elapsed time is now minus the timestamp, so a future timestamp gives a negative value
        // and falls through to just_now.
        long t_Last = new Date().getTime() - m_Date.getTime();
        // Picks the largest unit the gap strictly exceeds and truncates by integer division. For
        // example, 5,400,000 ms (90 minutes) is over one hour, and 5,400,000 / 3,600,000 = 1 gives
        // "1 " plus the hours_ago text.
        if (t_Last > year) {
            return t_Last / year + " " + ObleToApplication.getContext().getString(R.string.years_ago);
        } else if (t_Last > month) {
            return t_Last / month + " " + ObleToApplication.getContext().getString(R.string.month_ago);
        } else if (t_Last > day) {
            return t_Last / day + " " + ObleToApplication.getContext().getString(R.string.days_ago);
        } else if (t_Last > hour) {
            return t_Last / hour + " " + ObleToApplication.getContext().getString(R.string.hours_ago);
        } else if (t_Last > minute) {
            // Because the tests are strict, a gap of exactly 60,000 ms is not over a minute and
            // returns just_now.
            return t_Last / minute + " " + ObleToApplication.getContext().getString(R.string.minutes_ago);
        } else {
            return ObleToApplication.getContext().getString(R.string.just_now);
        }
    }


    /**
     * Works like onlineText, except that any gap over the 31-day month switches to the absolute
     * date and time from sdf.
     */
    public static String onlineText2(long msgTimeMillis) {
        Date m_Date = new Date(msgTimeMillis);
        long t_Last = new Date().getTime() - m_Date.getTime();
        if (t_Last > month) {
            // Formats with the shared sdf, so the output follows the locale captured when the
            // class loaded.
            return sdf.format(m_Date);
        } else if (t_Last > day) {
            return t_Last / day + " " + ObleToApplication.getContext().getString(R.string.days_ago);
        } else if (t_Last > hour) {
            return t_Last / hour + " " + ObleToApplication.getContext().getString(R.string.hours_ago);
        } else if (t_Last > minute) {
            return t_Last / minute + " " + ObleToApplication.getContext().getString(R.string.minutes_ago);
        } else {
            return ObleToApplication.getContext().getString(R.string.just_now);
        }
    }

    /**
     * Like getMsgFormatTime, but today also carries the today label before the time, and the
     * weekday case checks only week-of-year.
     */
    public static String getTransferFormatTime(long msgTimeMillis) {
        if (msgTimeMillis == 0){
            return "";
        }
        DateTime time = new DateTime(msgTimeMillis);
        Calendar nowCalendar = Calendar.getInstance();
        int currentDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(msgTimeMillis);
        if (nowCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) == msgCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.today_text) + " " + getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 1 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.yesterday_text) + " " + getTime(time);
            }else if(msgCalendar.get(Calendar.DAY_OF_YEAR) + 2 == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                return ObleToApplication.getContext().getString(R.string.the_day_before_yesterday) + " " + getTime(time);
            }else if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == msgCalendar.get(Calendar.WEEK_OF_YEAR)){
                switch (time.getDayOfWeek()){
                    case DateTimeConstants.MONDAY:
                        return ObleToApplication.getContext().getString(R.string.monday_text) + " " + getTime(time);
                    case DateTimeConstants.TUESDAY:
                        return ObleToApplication.getContext().getString(R.string.tuesday_text) + " " + getTime(time);
                    case DateTimeConstants.WEDNESDAY:
                        return ObleToApplication.getContext().getString(R.string.wednesday_text) + " " + getTime(time);
                    case DateTimeConstants.THURSDAY:
                        return ObleToApplication.getContext().getString(R.string.thursday_text) + " " + getTime(time);
                    case DateTimeConstants.FRIDAY:
                        return ObleToApplication.getContext().getString(R.string.friday_text) + " " + getTime(time);
                    case DateTimeConstants.SATURDAY:
                        return ObleToApplication.getContext().getString(R.string.saturday_text) + " " + getTime(time);
                    case DateTimeConstants.SUNDAY:
                        return ObleToApplication.getContext().getString(R.string.sunday_text) + " " + getTime(time);
                }
            }else {
                // Same-year dates beyond the labelled cases show month and day in the localised
                // pattern. Other years add the year in the branch below.
                return time.toString("MM月dd日 HH:mm");
            }
        }else {
            return time.toString("yyyy年MM月dd日 HH:mm");
        }
        return "";
    }
}
