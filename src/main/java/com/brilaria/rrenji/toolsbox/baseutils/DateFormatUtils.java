/*
 * Static helpers that move time values between ISO 8601 strings (read and printed with Joda-Time
 * DateTime), java.util Calendar and Date objects, locally formatted strings, and Chinese display
 * labels. Most methods build a DateTime from the input string, then print it with a pattern,
 * convert it to a Date, or load that Date into a default-zone Calendar; "now" comes from
 * Calendar.getInstance or the system clock. The nested DateConstants class holds the patterns and
 * labels these methods use. The only shared mutable state is NetPrarmUtils.timediff:
 * getTimeStampdiff writes it and getTimeStamp reads it, so the offset must be recorded before
 * server time is requested.
 */
package com.brilaria.rrenji.toolsbox.baseutils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;

/**
 * 日期格式转化工具类
 *
 */
public class DateFormatUtils {

    /**
     * @param utcTime "yyyy.MM.dd HH:mm:ss" 格式的时间
     * @return true 为今天
     */
    public static boolean checkIsToday(String utcTime) {
        // Result stays false for empty input and for any parse failure, because the exception is
        // only printed.
        boolean isToday = false;
        if (!TextUtils.isEmpty(utcTime)) {
            try {
                // The pattern is fixed, so ISO strings with a 'T' separator or dashes fail to
                // parse here and give false. DateFormat.parse(String) may stop before the end of
                // the text, so trailing characters after the seconds are ignored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                Date date = sdf.parse(utcTime);
                Date today = new Date();
                // The deprecated getters read fields in the default zone, and getYear subtracts
                // 1900 on both sides, so only calendar day equality is tested; the time of day is
                // ignored.
                if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate()) {
                    isToday = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isToday;
    }

    /**
     * 循环任务是否结束
     *
     * @param utcNextFinishDate
     * @return
     */
    public static boolean checkNextFinishDateLessThan(String utcNextFinishDate) {
        boolean b = false;
        if (!TextUtils.isEmpty(utcNextFinishDate)) {
            // The ISO input is rewritten in the dotted pattern with milliseconds. The parse below
            // uses the pattern without milliseconds, so the ".SSS" tail is left unread. If
            // conversion fails, translateUTCToDate returns the original string, the parse then
            // throws, and the method returns false.
            utcNextFinishDate = translateUTCToDate(utcNextFinishDate, DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
            Calendar calendar = Calendar.getInstance();
            Calendar finishTimeCalendar = Calendar.getInstance();
            // The reference moment is the current month, day and time of day, moved to year 1900.
            calendar.set(Calendar.YEAR, 1900);
            SimpleDateFormat df = new SimpleDateFormat(DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND);// 设置日期格式
            try {
                finishTimeCalendar.setTime(df.parse(utcNextFinishDate));
            } catch (Exception e) {
                e.printStackTrace();
                return b;
            }
            // True only when the parsed finish time is strictly earlier than that year-1900
            // reference moment; equal instants give false.
            b = !(calendar.getTimeInMillis() <= finishTimeCalendar.getTimeInMillis());
        }
        return b;
    }


    /**
     * @param utcFinishDate UTC类型时间
     * @return 结束日期在现在之前,返回false
     */
    public static boolean checkTimeOut(String utcFinishDate) {
        // false 时间在当前之前，已超时
        boolean b = false;
        if (!TextUtils.isEmpty(utcFinishDate)) {
            // Same round trip as above: ISO to dotted text with milliseconds, then parsed at
            // second precision in the default zone.
            utcFinishDate = translateUTCToDate(utcFinishDate, DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
            Calendar today = Calendar.getInstance();
            Calendar finishTimeCalendar = Calendar.getInstance();
            // At this point finishTimeCalendar still holds the instant from getInstance; the
            // parsed finish time is loaded only in the else branch.
            if (finishTimeCalendar.get(Calendar.YEAR) < 1900) {
                return b;
            }else {
                SimpleDateFormat df = new SimpleDateFormat(DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND);// 设置日期格式
                try {
                    finishTimeCalendar.setTime(df.parse(utcFinishDate));
                } catch (Exception e) {
                    e.printStackTrace();
                    return b;
                }
                if (today != null && finishTimeCalendar != null) {
                    // True when the current instant is strictly before the finish time. A finish
                    // time equal to or earlier than now gives false, and so do empty input and
                    // parse failures.
                    b = !(today.getTimeInMillis() >= finishTimeCalendar.getTimeInMillis());
                }
            }

        }
        return b;
    }

    /**
     * Returns true only when the start instant is strictly later than the finish instant; equal
     * instants give false. There is no catch, so any exception from building the DateTime objects
     * reaches the caller.
     */
    public static boolean checkStartTimeEndTimeValid(String startDate, String finishDate) {
        Calendar startTime = DateFormatUtils.translateUTCToCalendar(startDate);
        Calendar finishTime = DateFormatUtils.translateUTCToCalendar(finishDate);
        return startTime.getTimeInMillis() > finishTime.getTimeInMillis();
    }

    public static int checkStartTimeEndTimeCompare(String utcStartDate, String utcEndDate) {
        Calendar startTime = translateUTCToCalendar(utcStartDate);
        Calendar endTime = translateUTCToCalendar(utcEndDate);
        // Three-way comparison of the two instants: 1 when the start is later, 0 when equal to the
        // millisecond, -1 when earlier.
        return startTime.getTimeInMillis() > endTime.getTimeInMillis() ? 1 : startTime.getTimeInMillis() == endTime.getTimeInMillis() ? 0 : -1;
    }

    /**
     * 获得指定的日期
     *
     * @param
     * @return
     */
    public static Calendar getCalendar(int... intDate) {

        // Arguments are year, 1-based month, day, then optionally hour and minute, then second.
        // The calendar starts at now, so any field not set keeps its current value. This includes
        // milliseconds always, and seconds for 3 or 5 arguments.
        Calendar cal = Calendar.getInstance();
        // Null or fewer than three values returns the current instant unchanged.
        if (intDate == null || intDate.length < 3) {
            return cal;
        }

        switch (intDate.length) {
            case 3:
                // Calendar months are zero-based, so 1 (January) becomes 0. The default Calendar
                // is lenient: month 2 with day 30 rolls forward into the following month instead
                // of failing.
                cal.set(intDate[0], intDate[1] - 1, intDate[2]);
                break;
            case 5:
                cal.set(intDate[0], intDate[1] - 1, intDate[2], intDate[3], intDate[4]);
                break;
            case 6:
                cal.set(intDate[0], intDate[1] - 1, intDate[2], intDate[3], intDate[4], intDate[5]);
                break;
            // Four values, or more than six, match no case and leave the calendar at now.
            default:
                break;
        }

        return cal;
    }


    /**
     * 获取当前时间
     *
     * @return year, month, day,hour, minute, second
     */
    public static int[] getCurCalendar() {
        Calendar mCalendar;
        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR); // 获取当前年份，
        // MONTH is zero-based, so 1 is added to give 1 to 12. The returned array holds year,
        // month, day, hour, minute and second in that order.
        int month = mCalendar.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取日
        // Calendar.HOUR_OF_DAY is the 24-hour field, so index 3 ranges from 0 to 23.
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);
        int date[] = new int[]{year, month, day, hour, minute, second};
        return date;
    }

    /**
     * 当前季度
     *
     * @return
     */
    public static int getCurQuarter() {
        // getCurCalendar already gives a 1-based month, so the month is always in 1 to 12 and
        // every value reaches a case. For example, month 8 gives quarter 3.
        int month = getCurCalendar()[1];
        int mQuarter = 1;
        switch (month) {
            case 1:
            case 2:
            case 3:
                mQuarter = 1;
                break;
            case 4:
            case 5:
            case 6:
                mQuarter = 2;
                break;
            case 7:
            case 8:
            case 9:
                mQuarter = 3;
                break;
            case 10:
            case 11:
            case 12:
                mQuarter = 4;
                break;
        }
        return mQuarter;
    }

    public static String getCurUTCDate(){
        Calendar today = Calendar.getInstance();
        Date todate = today.getTime();
        DateTime mDateTime = new DateTime(todate);
        // Joda's default toString prints ISO 8601 with milliseconds and the offset of the default
        // zone.
        return mDateTime.toString();
    }


    /**
     * 获取指定时间
     *
     * @param
     * @return
     */
    public static String getCalendarDate(String format, int... intDate) {

        // getCalendar applies its argument rules here: fewer than three numbers yield the current
        // instant, and unset fields keep their current values.
        Calendar cal = DateFormatUtils.getCalendar(intDate);
        Date date = cal.getTime();
        String temp = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            temp = formatter.format(date);
        } catch (Exception e) {
            // An invalid pattern makes SimpleDateFormat throw. The method then returns null, not
            // the empty string it started with.
            temp = null;
        }
        return temp;
    }

    /**
     * 获取系统时间
     *
     * @param format
     * 为标准格式,如" yyyy-MM-dd HH:mm" return 按照传入的格式的字符串表示的时间
     */

    public static String getCurrentTime(String format) {
        Calendar mCalendar = Calendar.getInstance();
        // Android's DateFormat.format returns a CharSequence; concatenating with "" turns it into
        // a String.
        return "" + DateFormat.format(format, mCalendar);
    }

    public static String getCurrentTimeByOffset(String format, long OffsetTimeMillis) {
        Calendar mCalendar = Calendar.getInstance();
        // The offset is in milliseconds and may be negative. For example, 3,600,000 formats the
        // time one hour ahead, and -86,400,000 formats the same time one day earlier.
        mCalendar.setTimeInMillis(System.currentTimeMillis() + OffsetTimeMillis);
        return "" + DateFormat.format(format, mCalendar);
    }

    /*
     * 标准化
     */
    public static String getUTCDate(int... intDate) {
        // Accepts the same argument forms as getCalendar and prints the result as ISO 8601 in the
        // default zone.
        DateTime datetime = new DateTime(DateFormatUtils.getCalendar(intDate).getTime());
        return datetime.toString();
    }

    public static String getFirstDayOfMonth(Integer year, Integer month, String format) {
        // The Integer arguments are unboxed into the int varargs, so a null year or month throws
        // NullPointerException. The time of day stays at the current time.
        Calendar calendar = DateFormatUtils.getCalendar(year, month, 1);
        SimpleDateFormat df = new SimpleDateFormat(format);// 设置日期格式
        return df.format(calendar.getTime());
    }

    public static String getFirstDayOfMonthUTC(Integer year, Integer month) {
        Calendar calendar = DateFormatUtils.getCalendar(year, month, 1);
        return translateCalendarToUTC(calendar);
    }

    public static String getLastDayOfMonth(Integer year, Integer month, String format) {
        Calendar calendar = DateFormatUtils.getCalendar(year, month, 1);
        // Rolling DAY_OF_MONTH back from day 1 wraps to the last day of the same month without
        // changing the month or year. Month 4 gives day 30, and month 2 gives 28 or 29 depending
        // on the year.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat df = new SimpleDateFormat(format);// 设置日期格式
        return df.format(calendar.getTime());
    }

    public static String getLastDayOfMonthUTC(Integer year, Integer month) {
        Calendar calendar = DateFormatUtils.getCalendar(year, month, 1);
        // Same wrap to the month's last day as getLastDayOfMonth, then printed as ISO 8601; the
        // time of day is still the current time.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return translateCalendarToUTC(calendar);
    }

    public static String translateUTCToDate(String utcTime, String format) {
        String dateTime;
        try {
            // A DateTime built from a string converts the string's offset into the default zone,
            // so the formatted fields are local wall-clock values.
            DateTime mDateTime = new DateTime(utcTime);
            dateTime = mDateTime.toString(format);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the input is returned unchanged. Callers can therefore receive an ISO
            // string where they expected the requested pattern.
            dateTime = utcTime;
        }
        return dateTime;
    }
    /*
     * 返回一个int数组，六组数据：0为年 1为月 2 为日 ,3 为小时 ，4 为分钟 ,5为秒
     */

    public static int[] translateUTCToDate(String utcTime) {
        int date[];
        // Parse exceptions from translateUTCToCalendar are not caught here. The fields are read in
        // the default zone.
        Calendar mCalendar = translateUTCToCalendar(utcTime);
        if (mCalendar == null) {
            return null;
        }
        int year = mCalendar.get(Calendar.YEAR); // 获取当前年份
        // Zero-based MONTH plus 1 gives 1 to 12. The other fields keep their natural ranges:
        // seconds 0 to 59, and hours as noted below.
        int month = mCalendar.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // Calendar.HOUR_OF_DAY is the 24-hour field, so index 3 ranges from 0 to 23.
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);
        date = new int[] { year, month, day, hour, minute, second };
        return date;
    }

    public static String[] translateUTCToDate(String utcTime, int resultType) {

        Calendar mCalendar = translateUTCToCalendar(utcTime);
        if (mCalendar == null) {
            return null;
        }
        // Type 1 fills the six slots with plain numbers. Type 2 appends the Chinese unit labels,
        // so hour 9 becomes "9时". Any other type returns an array of six nulls.
        String[] date = new String[6];
        if (resultType == 1) {
            date[0] = String.valueOf(mCalendar.get(Calendar.YEAR));
            date[1] = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);// 获取当前月份
            date[2] = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));
            date[3] = String.valueOf(mCalendar.get(Calendar.HOUR_OF_DAY));
            date[4] = String.valueOf(mCalendar.get(Calendar.MINUTE));
            date[5] = String.valueOf(mCalendar.get(Calendar.SECOND));
        } else if (resultType == 2) {
            date[0] = mCalendar.get(Calendar.YEAR) + DateConstants.YEAR;
            date[1] = (mCalendar.get(Calendar.MONTH) + 1) + DateConstants.MONTH;// 获取当前月份
            date[2] = mCalendar.get(Calendar.DAY_OF_MONTH) + DateConstants.DATE;
            date[3] = mCalendar.get(Calendar.HOUR_OF_DAY) + DateConstants.HOUR;
            date[4] = mCalendar.get(Calendar.MINUTE) + DateConstants.MINUTE;
            date[5] = mCalendar.get(Calendar.SECOND) + DateConstants.SECOND;
        }
        return date;
    }

    /***
     * @param utcTime  ISO 8601 格式的时间字符串, 如 "2014-02-14T05:30:00+08:00"
     * @return Calendar instance is prepared for utcTime.
     */
    public static Calendar translateUTCToCalendar(String utcTime) {
        // The instant is preserved, but the Calendar uses the default zone. With a UTC device,
        // "T05:30:00+08:00" therefore reads as hour 21 of the previous day. Unparseable text
        // throws from the DateTime constructor.
        DateTime mDateTime = new DateTime(utcTime);
        Date date = mDateTime.toDate();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        return mCalendar;
    }

    /**
     * 时间转换为 今天 昨天 前天
     *
     * @param utcTimeStr
     * @return
     */
    public static String[] translateUTCTo_Stamp(String utcTimeStr) {
        String[] timeArr;
        int days;
        DateTime time = new DateTime(utcTimeStr);
        Date date = time.toDate();
        if (time == null) {
            return new String[]{"Unknown"};
        }
        Calendar cal = Calendar.getInstance();
        // Days are counted by dividing epoch milliseconds, shifted by the local zone offset, by
        // 86,400,000, so they break at local midnight. Future times give negative days and fall
        // through to the year-month-day form.
        long lt = (date.getTime() + cal.getTimeZone().getOffset(date.getTime())) / (1000 * 60 * 60 * 24);
        long ct = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / (1000 * 60 * 60 * 24);
        days = (int) (ct - lt);
        // Days 0, 1 and 2 map to the single labels for today, yesterday and the day before.
        // Because days break at local midnight, an instant at 23:30 yesterday compared with now at
        // 00:10 counts as 1 day, not 0.
        if (days == 0) {
            timeArr = new String[]{DateConstants.TODAY};
        } else if (days == 1) {
            timeArr = new String[]{DateConstants.YESTERDAY};
        } else if (days == 2) {
            timeArr = new String[]{DateConstants.BEFORE_YESTERDAY};
        } else {
            // Here the result is a three-element array (year, month name, day), not a one-element
            // label. Callers must check the length.
            timeArr = translateUTCTo_YearMonthDay(utcTimeStr);
        }
        return timeArr;
    }

    /**
     * UTC 转化 为年 月 日 返回数组 例 2015 二月 23
     *
     * @param utcDateStr
     * @return
     */
    public static String[] translateUTCTo_YearMonthDay(String utcDateStr) {
        String[] dateArr = new String[3];
        DateTime time = new DateTime(utcDateStr);
        // The fields are printed in the default zone, then cut at fixed positions: year 0 to 4,
        // month 5 to 7, day 8 to 10. These positions rely on the four-digit year that "yyyy" gives
        // for years 1000 to 9999.
        String yearMonthDay = time.toString("yyyy.MM.dd");
        dateArr[0] = yearMonthDay.substring(0, 4);
        // The month text always parses to 1 to 12, so a case always fills dateArr[1].
        switch (Integer.valueOf(yearMonthDay.substring(5, 7))) {
            case 1:
                dateArr[1] = (DateConstants.January);
                break;
            case 2:
                dateArr[1] = (DateConstants.February);
                break;
            case 3:
                dateArr[1] = (DateConstants.March);
                break;
            case 4:
                dateArr[1] = (DateConstants.April);
                break;
            case 5:
                dateArr[1] = (DateConstants.May);
                break;
            case 6:
                dateArr[1] = (DateConstants.June);
                break;
            case 7:
                dateArr[1] = (DateConstants.July);
                break;
            case 8:
                dateArr[1] = (DateConstants.August);
                break;
            case 9:
                dateArr[1] = (DateConstants.September);
                break;
            case 10:
                dateArr[1] = (DateConstants.October);
                break;
            case 11:
                dateArr[1] = (DateConstants.November);
                break;
            case 12:
                dateArr[1] = (DateConstants.December);
                break;
        }
        // The day keeps its leading zero, so the fifth of a month yields "05".
        dateArr[2] = yearMonthDay.substring(8, 10);
        return dateArr;
    }

    public static String translateLongTimeToUTC(String longTime) {

        // The string must hold epoch milliseconds. Non-numeric text or null makes the Long
        // constructor throw NumberFormatException. For example, "0" prints the epoch start shifted
        // to the default zone's offset.
        long lt = new Long(longTime);
        Date date = new Date(lt);
        org.joda.time.DateTime mDateTime = new DateTime(date);
        return mDateTime.toString();
    }

    public static String translateCalendarToUTC(Calendar calendar) {
        Date todate = calendar.getTime();
        // Only the calendar's instant is used. The printed offset comes from the default zone, not
        // from the calendar's own zone.
        DateTime mDateTime = new DateTime(todate);
        return mDateTime.toString();
    }

    public static String translateMinutToHour(int minutes) {

        // For example, 45 gives "45分钟", 120 gives "2小时" (no minute part when the remainder is
        // zero), and 125 gives "2小时5分钟". Negative values are below 60 and take the first branch.
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            int minu = minutes % 60;
            int hour = minutes / 60;
            if (minu > 0) {
                return hour + "小时" + minu + "分钟";
            }
            return hour + "小时";
        }

    }

    public static int[] translateMinuteToDayHourMinute(int minute) {
        int[] dayHourMinute = new int[3];
        // 1,440 minutes make one day. For example, 1,500 gives 1 day, leaving 60 minutes, which is
        // 1 hour and 0 minutes, so the result is [1, 1, 0].
        dayHourMinute[0] = (minute / (60 * 24));
        int minute_ = minute % (60 * 24);
        dayHourMinute[1] = (minute_ / 60);
        dayHourMinute[2] = minute_ % 60;
        return dayHourMinute;

    }

    /**
     * UTC时间 --》季度
     *
     * @param utcTime
     * @return
     */
    public static String translateUTCToQuater(String utcTime) {
        String quater = "";
        DateTime time = new DateTime(utcTime);
        // The printed year and month come from the default zone. An instant near a month boundary
        // can therefore land in a different quarter than its written offset suggests.
        String yearMonthDay = time.toString("yyyy.MM.dd");
        int year = Integer.valueOf(yearMonthDay.substring(0, 4));
        int month = Integer.valueOf(yearMonthDay.substring(5, 7));
        if (month == 1 || month == 2 || month == 3) {
            // The result is year plus "年", a space, then the numeric quarter label. For example,
            // month 8 gives the year followed by "年 第3季度".
            quater = year + DateConstants.YEAR + " " + DateConstants.FIRST_QUATER_2;
        } else if (month == 4 || month == 5 || month == 6) {
            quater = year + DateConstants.YEAR + " " + DateConstants.SECOND_QUATER_2;
        } else if (month == 7 || month == 8 || month == 9) {
            quater = year + DateConstants.YEAR + " " + DateConstants.THIRD_QUATER_2;
        } else if (month == 10 || month == 11 || month == 12) {
            quater = year + DateConstants.YEAR + " " + DateConstants.FOURTH_QUATER_2;
        }
        return quater;

    }


    /**
     * String labels and date patterns shared by the conversion methods above. The _2 suffix marks
     * an alternative wording or separator of the same value.
     */
    public static class DateConstants {
        /**
         * Labels returned in one-element arrays by translateUTCTo_Stamp for day differences of 0,
         * 1 and 2.
         */
        public static final String TODAY = "今天";
        public static final String YESTERDAY = "昨天";
        public static final String BEFORE_YESTERDAY = "前天";

        public static final String MONDAY = "星期一";
        public static final String MONDAY_2 = "周一";
        public static final String TUESDAY = "星期二";
        public static final String TUESDAY_2 = "周二";
        public static final String WEDNESDAY = "星期三";
        public static final String WEDNESDAY_2 = "周三";
        public static final String THURSDAY = "星期四";
        public static final String THURSDAY_2 = "周四";
        public static final String FRIDAY = "星期五";
        public static final String FRIDAY_2 = "周五";
        public static final String SATURDAY = "星期六";
        public static final String SATURDAY_2 = "周六";
        public static final String SUNDAY = "星期日";
        public static final String SUNDAY_2 = "周日";

        public static final String NEXTDAY = "明天";
        public static final String NEXTTWODAY = "后天";
        public static final String HOUR = "时";
        public static final String MINUTE = "分";
        public static final String SECOND = "秒";
        public static final String MIN_TIME = "0001-01-01T00:00:00+08:00";

        /**
         * Used as the intermediate text pattern before parsing with the pattern below, which reads
         * only up to the seconds.
         */
        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL = "yyyy.MM.dd HH:mm:ss.SSS";
        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND = "yyyy.MM.dd HH:mm:ss";
        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_2 = "yyyy-MM-dd HH:mm:ss";
        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE = "yyyy.MM.dd HH:mm";
        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE2 = "yyyy-MM-dd HH:mm";
        /**
         * "EEEE" prints the full weekday name in the default locale.
         */
        public static final String FORMAT_YEAR_MONTH_DATE_WEEK = "yyyy.MM.dd (EEEE)";
        public static final String FORMAT_YEAR_MONTH_DATE_WEEK_3 = "yyyy.MM.dd EEEE";
        public static final String FORMAT_YEAR_MONTH_DATE = "yyyy.MM.dd";
        public static final String FORMAT_YEAR_MONTH_DATE_2 = "yyyy-MM-dd";
        public static final String FORMAT_YEAR_MONTH_DATE_3 = "yyyy/MM/dd";

        public static final String FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_2 = "yyyy年MM月dd日 HH:mm";
        public static final String FORMAT_YEAR_MONTH_DATE_WEEK_2 = "yyyy年MM月dd日 EEEE";
        public static final String FORMAT_YEAR_MONTH_DATE_4 = "yyyy年MM月dd日";
        public static final String FORMAT_YEAR_MONTH = "MM.dd";
        public static final String FORMAT_YEAR_MONTH2 = "yyyy年MM月";
        public static final String FORMAT_HOUR_MIN = "HH:mm";
        /**
         * "hh" is the 12-hour clock, 01 to 12, with no AM/PM marker, unlike the 24-hour "HH"
         * patterns.
         */
        public static final String FORMAT_HOUR_MIN_2 = "hh:mm";
        public static final String FORMAT_MONTH_DATE_HOUR_MINUTE = "MM.dd (EEEE) HH:mm";
        public static final String FORMAT_YEAR_MONTH_DATE_WEEK_HOUR_MINUTE_SECOND = "yyyy.MM.dd (EEEE) HH:mm:ss";
        /**
         * This pattern uses a two-digit year "yy". getYearTimeNow picks it when the target is
         * judged outside the current year.
         */
        public static final String FORMAT_YEAR_MONTH_DATE_WEEK_HOUR_MINUTE = "yy.MM.dd (EEEE) HH:mm";
        public static final String FORMAT_HOUR = "HH";
        public static final String FORMAT_MONTH_DATE_WEEK = "MM.dd (EEEE)";
        public static final String FORMAT_MONTH_DATE_WEEK_ = "MM.dd EEEE";
        public static final String FORMAT_MONTH_DATE_WEEK_HOUR_MINUTE = "MM.dd (EEEE) HH:mm";


        /**
         * Month names chosen by translateUTCTo_YearMonthDay from the numeric month 1 to 12.
         */
        public static final String January = "一月";
        public static final String February = "二月";
        public static final String March = "三月";
        public static final String April = "四月";
        public static final String May = "五月";
        public static final String June = "六月";
        public static final String July = "七月";
        public static final String August = "八月";
        public static final String September = "九月";
        public static final String October = "十月";
        public static final String November = "十一月";
        public static final String December = "十二月";

        /**
         * The numeric quarter labels are the ones translateUTCToQuater appends after the year.
         */
        public static final String FIRST_QUATER_2 = "第1季度";
        public static final String FIRST_QUATER = "第一季度";
        public static final String SECOND_QUATER_2 = "第2季度";
        public static final String SECOND_QUATER = "第二季度";
        public static final String THIRD_QUATER_2 = "第3季度";
        public static final String THIRD_QUATER = "第三季度";
        public static final String FOURTH_QUATER_2 = "第4季度";
        public static final String FOURTH_QUATER = "第四季度";

        /**
         * Unit suffixes appended to numbers in translateUTCToDate type 2 and in the quarter text.
         */
        public static final String YEAR = "年";
        public static final String MONTH = "月";
        public static final String DATE = "日";
        public static final String January_2 = "1月";
        public static final String February_2 = "2月";
        public static final String March_2 = "3月";
        public static final String April_2 = "4月";
        public static final String May_2 = "5月";
        public static final String June_2 = "6月";
        public static final String July_2 = "7月";
        public static final String August_2 = "8月";
        public static final String September_2 = "9月";
        public static final String October_2 = "10月";
        public static final String November_2 = "11月";
        public static final String December_2 = "12月";
    }

    public static void getTimeStampdiff(String utcTime) {
        DateTime mDateTime = new DateTime(utcTime);
        Date date = mDateTime.toDate();
        // Both values are truncated to whole seconds before subtracting.
        long currenSystem = new Date().getTime() / 1000;
        long loginTime = date.getTime() / 1000;
        // The stored value is local seconds minus the given instant's seconds. For example, if the
        // local clock reads 100 seconds later than the instant passed in, timediff becomes 100.
        long temp = currenSystem - loginTime;
        NetPrarmUtils.timediff = temp;
    }

    /**
     * 获取服务器系统时间戳
     *
     * @return
     */
    public static long getTimeStamp() {
        // The local time is taken in seconds, unlike getSysTimeStamp, which returns milliseconds.
        long currenSystem = new Date().getTime() / 1000;
        long temp = 0;
        if (NetPrarmUtils.timediff == Long.MIN_VALUE) {
        }
        // Subtracts the offset recorded by getTimeStampdiff. For example, local 1,000,100 with
        // timediff 100 gives 1,000,000 seconds.
        temp = currenSystem - NetPrarmUtils.timediff;
        return temp;
    }

    public static long getSysTimeStamp() {
        // The result is in milliseconds since the epoch, from the device clock without any offset
        // applied.
        return System.currentTimeMillis();
    }

    /**
     * 获得long型数字
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static long getLongTimeValue(int year, int month, int day, int hour, int minute) {
        // Month is 1-based, as in getCalendar. Formatting and then parsing back with a
        // minute-level pattern drops the current seconds and milliseconds, which getCalendar would
        // otherwise keep. The result is epoch milliseconds at minute precision.
        String time = DateFormatUtils.getCalendarDate("yyyy.MM.dd HH:mm", year, month, day, hour, minute);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getTomorrow() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // add() carries over into month and year, so the last day of a month moves to the first of
        // the next.
        calendar.add(calendar.DATE, 1);// 把日期往后增加一天，整数往后推，负数往前移动
        date = calendar.getTime(); // 这个时间就是日期往后推一天的结果
        // The weekday name follows the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd (EEEE)");
        return formatter.format(date);
    }

    public static String getTomorrowByUTC() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, 1);// 把日期往后增加一天，整数往后推，负数往前移动

        // The calendar already holds the instant one day ahead, at the same time of day as now,
        // and that instant is printed as ISO 8601.
        DateTime datetime = new DateTime(calendar);
        return datetime.toString();
    }

    public static String getYearTimeNow(String utcTime) {

        // getTimeDay counts day boundaries between the instant and now in either direction. That
        // count is compared with today's day-of-year number.
        int days = getTimeDay(utcTime);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // The form with a two-digit year is chosen only when the count exceeds today's
        // day-of-year. For example, on day-of-year 40, an instant about 50 days away gives a count
        // near 50 and picks the year form; otherwise the month-day form is used.
        return days - today > 0 ? translateUTCToDate(utcTime, DateConstants.FORMAT_YEAR_MONTH_DATE_WEEK_HOUR_MINUTE) : translateUTCToDate(utcTime, DateConstants.FORMAT_MONTH_DATE_WEEK_HOUR_MINUTE);

    }

    public static String getTimeSinceNow1(String utcTime) {
        return getTimeSince1(utcTime);
    }

    public static String getTimeSinceNow(String utcTime) {
        return getTimeSince(utcTime);
    }

    // 2014-02-14T05:30:00+08:00
    private static String getTimeSince1(String utc) {
        // Formats the instant in the default zone as dashed date and time, and also prints it to
        // standard output.
        DateTime mDateTime = new DateTime(utc);
        Date date = mDateTime.toDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = new Date(date.getTime());
        String sDateTime = sdf.format(dt);
        System.out.println(sDateTime);
        return sDateTime;
    }

    // 2014-02-14T05:30:00+08:00
    private static String getTimeSince(String utc) {
        // Same as getTimeSince1 but with the Chinese year-month-day pattern and no time of day.
        DateTime mDateTime = new DateTime(utc);
        Date date = mDateTime.toDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date dt = new Date(date.getTime());
        String sDateTime = sdf.format(dt);
        System.out.println(sDateTime);
        return sDateTime;
    }

    /**
     * 获得大于当前时间的时间
     *
     * @param utc
     * @return （0为前一天，1的话代表 小于24小时，大于一天 ，2 表示小于48小时，大于24小时）
     */
    public static int getTimeDay(String utc) {
        DateTime mDateTime = new DateTime(utc);
        Date date = mDateTime.toDate();
        // Whole hours between the instant and now. The absolute value makes past and future
        // instants count the same, and integer division drops partial hours.
        int beforeTime = (int) (Math.abs((date.getTime()) / 1000 - (System.currentTimeMillis() / 1000)) / 3600);
        int nowTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Subtracting the current hour of day measures from local midnight. With hour 10: 5 hours
        // away gives -5, so 0. 30 hours away gives 20, so 20/24+1 = 1. 40 hours away gives 30, so
        // 30/24+1 = 2.
        int tempTime = beforeTime - nowTime;
        if (tempTime < 0)
            return 0;
        return tempTime / 24 + 1;
    }

    /**
     * 获得本周一的日期
     *
     * @param offset 距离本周的偏移
     * @return
     */
    public static String getMonday(int offset) {
        Calendar currentDate = new GregorianCalendar();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday selects the
        // Monday of the Monday-to-Sunday week containing today. When today is Sunday, that is six
        // days earlier.
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (offset != 0) {
            // Each unit of offset is one week: -1 gives the previous week's Monday, 1 the next.
            // Milliseconds are not cleared, but the date-only pattern hides them.
            currentDate.add(Calendar.DATE, offset * 7);
        }
        return ("" + DateFormat.format("yyyy.MM.dd", currentDate));
    }

    /**
     * 获得本周日的日期
     *
     * @param offset 距离本周的偏移
     * @return
     */
    public static String getSunday(int offset) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        // In the Monday-first week, Sunday is the last day, so on a Monday this gives the date six
        // days later.
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        if (offset != 0) {
            currentDate.add(Calendar.DATE, offset * 7);
        }

        return ("" + DateFormat.format("yyyy.MM.dd", currentDate));
    }

    /**
     * 获得本周一的UTC时间
     *
     * @param offset 距离本周的偏移
     * @return
     */
    public static String getMondayUTC(int offset) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        // Same Monday selection as getMonday. MILLISECOND is never set, so the printed ISO time
        // carries the current milliseconds after 00:00:00.
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (offset != 0) {
            currentDate.add(Calendar.DATE, offset * 7);
        }

        DateTime datetime = new DateTime(currentDate);
        return datetime.toString();
    }

    /**
     * 获得本周日的UTC时间
     *
     * @param offset 距离本周的偏移
     * @return
     */
    public static String getSundayUTC(int offset) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        // Same Sunday selection as getSunday, with the time at 00:00:00 plus the current
        // milliseconds, printed as ISO 8601.
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        if (offset != 0) {
            currentDate.add(Calendar.DATE, offset * 7);
        }
        DateTime datetime = new DateTime(currentDate);
        return datetime.toString();
    }

    /**
     * 获得某周某天 的UTC时间
     */
    public static String getWeekOffetUTCByStart(int offset, int weekDay) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Days are counted from Monday 00:00:00 of the current week: weekDay 0 is Monday and 6 is
        // Sunday. For example, offset 1 with weekDay 2 gives Wednesday of next week.
        currentDate.add(Calendar.DATE, offset * 7 + weekDay);

        DateTime datetime = new DateTime(currentDate);
        return datetime.toString();
    }


    /**
     * 获得某周某天完周结束时间 的UTC时间
     *
     * @return
     */
    public static String getWeekOffetUTCByEnd(int offset, int weekDay) {
        Calendar currentDate = new GregorianCalendar();
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        // Same day arithmetic as getWeekOffetUTCByStart, but the time is 23:59:59 plus the current
        // milliseconds.
        currentDate.set(Calendar.HOUR_OF_DAY, 23);
        currentDate.set(Calendar.MINUTE, 59);
        currentDate.set(Calendar.SECOND, 59);
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        currentDate.add(Calendar.DATE, offset * 7 + weekDay);

        DateTime datetime = new DateTime(currentDate);
        return datetime.toString();
    }

    /**
     * 根据起始，结束时间计算到现在已完成的百分比
     *
     * @param utcCreateDate
     * @param utcFinishDate
     * @return 完成百分比
     */
    public static float getCalculateDatePercent(String utcCreateDate, String utcFinishDate) {
        float percent = 0;
        if (TextUtils.isEmpty(utcCreateDate) || TextUtils.isEmpty(utcFinishDate)) {
            return percent;
        }
        // Both strings are turned into dotted text and parsed back at second precision in the
        // default zone. Either being empty returns 0.
        utcCreateDate = DateFormatUtils.translateUTCToDate(utcCreateDate,DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
        utcFinishDate = DateFormatUtils.translateUTCToDate(utcFinishDate,DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
        Calendar today = Calendar.getInstance();
        Calendar createTimeCalendar = Calendar.getInstance();
        Calendar finishTimeCalendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND);// 设置日期格式
        try {
            createTimeCalendar.setTime(df.parse(utcCreateDate));
            finishTimeCalendar.setTime(df.parse(utcFinishDate));
        } catch (Exception e) {
            e.printStackTrace();
            return percent;
        }
        float intervalMilli = today.getTimeInMillis() - createTimeCalendar.getTimeInMillis();
        float allMill = finishTimeCalendar.getTimeInMillis() - createTimeCalendar.getTimeInMillis();
        // The result is a fraction, not 0 to 100, and is not clamped. It is negative before
        // creation and above 1 after finish. For example, creation 10 days ago and finish in 30
        // days gives 10/40 = 0.25. Equal creation and finish times divide by zero in float, giving
        // Infinity or NaN rather than an exception.
        percent = intervalMilli / allMill;
        return percent;
    }

    /**
     * 如果有 Next
     *
     * @param utcCreateDate
     * @param utcFinishDate
     * @param utcNextFinishDate
     * @return
     */
    public static float getCalculateDatePercentHasNext(String utcCreateDate, String utcFinishDate, String utcNextFinishDate) {
        float percent = 0;
        if (TextUtils.isEmpty(utcCreateDate) || TextUtils.isEmpty(utcFinishDate) || TextUtils.isEmpty(utcNextFinishDate)) {
            return percent;
        }
        utcCreateDate = DateFormatUtils.translateUTCToDate(utcCreateDate,DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
        utcFinishDate = DateFormatUtils.translateUTCToDate(utcFinishDate,DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
        utcNextFinishDate = DateFormatUtils.translateUTCToDate(utcNextFinishDate,DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND_MILL);
        Calendar nextFinishTimeCalendar = Calendar.getInstance();
        Calendar createTimeCalendar = Calendar.getInstance();
        Calendar finishTimeCalendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(DateConstants.FORMAT_YEAR_MONTH_DATE_HOUR_MINUTE_SECOND);// 设置日期格式
        try {
            createTimeCalendar.setTime(df.parse(utcCreateDate));
            finishTimeCalendar.setTime(df.parse(utcFinishDate));
            nextFinishTimeCalendar.setTime(df.parse(utcNextFinishDate));
        } catch (Exception e) {
            e.printStackTrace();
            return percent;
        }
        float intervalMilli = finishTimeCalendar.getTimeInMillis() - createTimeCalendar.getTimeInMillis();
        float allMill = nextFinishTimeCalendar.getTimeInMillis() - createTimeCalendar.getTimeInMillis();
        // The current time is not used: the ratio is finish minus creation over next finish minus
        // creation. For example, 20 days over 40 gives 0.5. Equal creation and next finish give
        // Infinity or NaN.
        percent = intervalMilli / allMill;
        return percent;

    }

    /**
     * 获得utc赶时间的月份
     *
     * @param utcTime
     * @return
     */
    public static int getMonthInQuater(String utcTime) {
        utcTime = new DateTime(utcTime).toString(DateConstants.FORMAT_YEAR_MONTH_DATE);
        // Returns the month number 1 to 12 of the instant in the default zone, read from positions
        // 5 to 7 of "yyyy.MM.dd".
        return Integer.valueOf(utcTime.substring(5, 7));
    }


    public static String UTCtimeTranslate(String utcTime, String formate) {
        DateTime mDateTime = new DateTime(utcTime);
        // Unlike translateUTCToDate(String, String), nothing is caught here, so a bad time string
        // or pattern throws to the caller instead of returning the input.
        return mDateTime.toString(formate);
    }

}
