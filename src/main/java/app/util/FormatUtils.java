/*
 * Static helpers that turn seconds into clock-style or Chinese-unit durations, convert timestamps
 * to and from strings chosen by a numeric type code, and format numbers as short decimal strings
 * using BigDecimal for exact arithmetic. The two shared DecimalFormat fields feed the number
 * helpers. The one-line methods at the end only forward to formatDuration, formatDate, parseDate,
 * formatNumber or divideToString and add no behavior. The date helpers build a new
 * SimpleDateFormat on each call, so they use the device's default time zone and locale.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    /**
     * Rounds to at most two fraction digits and drops trailing fraction zeros. English symbols
     * keep '.' as the decimal separator whatever the device locale. Used by formatNumber and
     * divideToString.
     */
    private static NumberFormat decimalFormat = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));// 先获取一个格式化对象

    /**
     * Always prints exactly two fraction digits and at least one integer digit, so 5 becomes
     * "5.00"; used only by multiplyToString.
     */
    private static NumberFormat twoDecimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));// 先获取一个格式化对象

    /*
    hh:mm:ss    例 07:20:55
    不足一小时  mm : ss
     */
    public static String formatDuration(long sec) {
        // Splits seconds into hours, minutes and seconds, and whole days are dropped from the
        // output: 90061 (one day, one hour, one minute, one second) gives "01:01:01". With no
        // hours the result is "mm : ss" with spaces around the colon, so 125 gives "02 : 05".
        long h = 0;
        long m = 0;
        long s = 0;
        long extr_sec = sec % 86400;
        // extr_min is the seconds past the last full hour. A day is a whole number of hours, so it
        // equals the same remainder taken from the leftover after whole days, which lets both the
        // day and the hour branches use it.
        long extr_min = sec % 3600;
        if (sec >= 86400){//超过1天
            //计算有几个完整的一天
            long d = sec / 86400;
            if (extr_sec == 0) {
                //刚好一天
                h = 0;
                m = 0;
                s = 0;
            }else{
                // Same value as extr_sec; it only selects the hour or minute branch below.
                long day_extr_sec = (sec - 24 * d * 60 * 60);//一天内的秒数
                if (day_extr_sec >= 3600 && day_extr_sec < 86400) {
                    //计算小时
                    h = day_extr_sec / 3600;
                    if (extr_min == 0) {
                        //刚好一小时
                        m = 0;
                        s = 0;
                    }else {
                        if (extr_min < 3600){
                            //一小时内
                            if (extr_min >= 60) {
                                //超过1分钟
                                //计算有几分钟
                                m = extr_min / 60;
                                //计算秒
                                s = extr_min % 60;
                                if (s == 0) {
                                    //刚好一分钟
                                    s = 0;
                                }
                            }else if(extr_min < 60){
                                //60秒内
                                s = extr_min;
                            }
                        }
                    }
                }else if(day_extr_sec < 3600){
                    m = day_extr_sec / 60;
                    s = day_extr_sec % 60;
                    if (s == 0) {
                        //刚好一分钟
                        s = 0;
                    }
                }
            }
        }else if (sec >= 3600 && sec < 86400) {
            //计算小时
            h = sec / 3600;
            if (extr_min == 0) {
                //刚好一小时
                m = 0;
                s = 0;
            }else {
                if (extr_min < 3600){
                    //一小时内
                    if (extr_min >= 60) {
                        //超过1分钟
                        //计算有几分钟
                        m = extr_min / 60;
                        //计算秒
                        s = extr_min % 60;
                        if (s == 0) {
                            //刚好一分钟
                            s = 0;
                        }
                    }else if(extr_min < 60){
                        //60秒内
                        s = extr_min;
                    }
                }
            }
        }else if (sec < 3600){
            m = sec / 60;
            s = sec % 60;
            if (s == 0) {
                //刚好一分钟
                s = 0;
            }
        }
        String time = "";
        // Hours are shown only when nonzero. Each part is zero-padded to two digits, and h is
        // below 24 here, so it never needs more.
        if (h > 0) {
            time = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
        } else {
            time = (m < 10 ? "0" + m : m) + " : " + (s < 10 ? "0" + s : s);
        }
        return time;
    }

    //相除，按scale位小数舍去多余位数
    public static String divideToString(float before, float behind, int scale) {
        // The float is converted through its shortest decimal string, so 0.7f is 0.7 and 0.7f / 1
        // with scale 1 gives "0.7".
        BigDecimal decimal1 = new BigDecimal(String.valueOf(before));
        BigDecimal decimal2 = new BigDecimal(String.valueOf(behind));
        // The quotient is truncated toward zero at scale decimals, so 2 / 3 with scale 2 is 0.66
        // before formatting. It then passes through a double and decimalFormat, which keeps at
        // most two decimals, so a scale above two is cut back. A zero divisor makes BigDecimal
        // throw ArithmeticException.
        return decimalFormat.format(decimal1.divide(decimal2, scale, BigDecimal.ROUND_DOWN).doubleValue());
    }

    /**
     * Types 0 to 5 use the same patterns as formatDate, but 6, 7 and 8 differ: 6 here is the plain
     * full date-time, and 7 and 8 are ISO-style with a 'T'. So text from formatDate(t, 6) cannot
     * be read back with type 6. For type 2, "10:00:00.5" is cut to "10:00:00" before parsing.
     */
    public static long parseDate(String dateStr, int type) {
        // Except for type 0, whose pattern uses '.' as the date separator, everything from the
        // first '.' on is cut off, so a fractional-seconds tail such as ".123" never reaches the
        // pattern.
        if (type != 0 && !TextUtils.isEmpty(dateStr) && dateStr.contains("."))
            dateStr = dateStr.split("\\.")[0];
        // This default pattern stays in effect for any type the switch does not list, such as 9 or
        // -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        switch (type) {
            case 0:
                format = new SimpleDateFormat("yyyy.MM.dd");
                break;
            case 1:
                format = new SimpleDateFormat("MM-dd HH:mm:ss");
                break;
            case 2:
                format = new SimpleDateFormat("HH:mm:ss");
                break;
            case 3:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 4:
                format = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 5:
                format = new SimpleDateFormat("HH:mm");
                break;
            case 6:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 7:
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                break;
            case 8:
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                break;
        }
        // Parse errors are caught and leave the result at 0, so a 0 return is the only sign of
        // failure. SimpleDateFormat is lenient by default and may roll out-of-range fields over
        // instead of rejecting them.
        long result = 0;
        try {
            result = format.parse(dateStr).getTime();
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Type 6 puts a line break and extra spaces into the output, and type 17 a line break. Types
     * 15 and 16 use Chinese unit characters instead of colons.
     */
    public static String formatDate(long time, int type) {
        SimpleDateFormat format = null;
        String date = null;
        switch (type) {
            case 0:
                format = new SimpleDateFormat("yyyy.MM.dd");
                break;
            case 1:
                format = new SimpleDateFormat("MM-dd HH:mm:ss");
                break;
            case 2:
                format = new SimpleDateFormat("HH:mm:ss");
                break;
            case 3:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 4:
                format = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 5:
                format = new SimpleDateFormat("HH:mm");
                break;
            case 6:
                format = new SimpleDateFormat("yyyy-MM-dd \n HH:  mm:  ss");
                break;
            case 7:
                format = new SimpleDateFormat("MM-dd HH:mm");
                break;
            case 8:
                format = new SimpleDateFormat("HH:mm MM/dd");
                break;
            case 9:
                format = new SimpleDateFormat("mm:ss");
                break;
            case 10:
                format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                break;
            case 11:
                format = new SimpleDateFormat("MM/dd HH:mm");
                break;
            case 12:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case 13:
                format = new SimpleDateFormat("yyyy");
                break;
            case 14:
                format = new SimpleDateFormat("MM-dd");
                break;
            case 15:
                format = new SimpleDateFormat("mm分ss秒");
                break;
            case 16:
                format = new SimpleDateFormat("HH时mm分ss秒");
                break;
            case 17:
                format = new SimpleDateFormat("MM-dd\nHH:mm");
                break;
        }
        // format stays null for a type outside 0 to 17, and null is then returned.
        if (format != null) {
            date = format.format(new Date(time));
        }
        return date;
    }

    //相乘：结果保留两位小数
    public static String multiplyToString(String before, String behind) {
        // Empty or null inputs count as zero; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        if (TextUtils.isEmpty(before)) before = "0";
        if (TextUtils.isEmpty(behind)) behind = "0";
        BigDecimal decimal1 = new BigDecimal(before);
        BigDecimal decimal2 = new BigDecimal(behind);
        // The exact product is truncated, not rounded, to two decimals before formatting: "1.999"
        // times "3" is 5.997, which gives "5.99".
        return twoDecimalFormat.format(decimal1.multiply(decimal2).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
    }

    /*
    14时10分50秒
     */
    public static String formatDurationCn(long time) {
        // Same split as formatDuration, but it keeps the whole-day count and always shows hours:
        // 90061 gives "01天01时01分01秒" and 125 gives "00时02分05秒".
        long day = 0;
        long h = 0;
        long m = 0;
        long s = 0;
        long extr_sec = time % 86400;
        long extr_min = time % 3600;
        if (time >= 86400){//超过1天
            //计算有几个完整的一天
            long d = time / 86400;
            day = d;
            if (extr_sec == 0) {
                //刚好一天倍数
                h = 0;
                m = 0;
                s = 0;
            }else{
                //除去完整天数外剩余时间
                long day_extr_sec = (time - 24 * d * 60 * 60);//一天内的秒数
                if (day_extr_sec >= 3600 && day_extr_sec < 86400) {
                    //计算小时
                    h = day_extr_sec / 3600;
                    if (extr_min == 0) {
                        //刚好一小时
                        m = 0;
                        s = 0;
                    }else {
                        if (extr_min < 3600){
                            //一小时内
                            if (extr_min >= 60) {
                                //超过1分钟
                                //计算有几分钟
                                m = extr_min / 60;
                                //计算秒
                                s = extr_min % 60;
                                if (s == 0) {
                                    //刚好一分钟
                                    s = 0;
                                }
                            }else if(extr_min < 60){
                                //60秒内
                                s = extr_min;
                            }
                        }
                    }
                }else if(day_extr_sec < 3600){
                    m = day_extr_sec / 60;
                    s = day_extr_sec % 60;
                    if (s == 0) {
                        //刚好一分钟
                        s = 0;
                    }
                }
            }
        }else if (time >= 3600 && time < 86400) {
            //计算小时
            h = time / 3600;
            if (extr_min == 0) {
                //刚好一小时
                m = 0;
                s = 0;
            }else {
                if (extr_min < 3600){
                    //一小时内
                    if (extr_min >= 60) {
                        //超过1分钟
                        //计算有几分钟
                        m = extr_min / 60;
                        //计算秒
                        s = extr_min % 60;
                        if (s == 0) {
                            //刚好一分钟
                            s = 0;
                        }
                    }else if(extr_min < 60){
                        //60秒内
                        s = extr_min;
                    }
                }
            }
        }else if (time < 3600){
            m = time / 60;
            s = time % 60;
            if (s == 0) {
                //刚好一分钟
                s = 0;
            }
        }
        String str = "";
        // The day part appears only when at least one whole day exists. Padding only adds a zero
        // below 10, so 100 days prints as "100天".
        if (day > 0) {
            str = (day < 10 ? "0" + day : day) + "天" + (h < 10 ? "0" + h : h) + "时" + (m < 10 ? "0" + m : m) + "分" + (s < 10 ? "0" + s : s)+ "秒";
        } else {
            str = (h < 10 ? "0" + h : h) + "时" + (m < 10 ? "0" + m : m) + "分" + (s < 10 ? "0" + s : s)+ "秒";
        }
        return str;
    }

    // 数字：最多两位小数，去掉末尾的 0
    public static String formatNumber(double value) {
        // Rounds to at most two decimals and drops trailing zeros, so 2.50 gives "2.5" and 3.0
        // gives "3".
        return decimalFormat.format(value);
    }

    /**
     * Overloads matter here. An int or long argument picks format(long), which formats a duration,
     * so format(5) gives "00 : 05"; pass a double such as 5.0 to get "5".
     */
    public static String format(double value) {
        return formatNumber(value);
    }

    public static String formatPrice(double value) {
        return formatNumber(value);
    }

    public static String formatAmount(double value) {
        return formatNumber(value);
    }

    public static String divide(float before, float behind, int scale) {
        return divideToString(before, behind, scale);
    }

    public static String formatDivide(float before, float behind, int scale) {
        return divideToString(before, behind, scale);
    }

    /**
     * Each Float goes through its shortest decimal string, so 0.1f plus 0.2f gives exactly "0.3",
     * and toPlainString avoids exponent notation. A null argument becomes the text "null" and
     * fails to parse.
     */
    public static String add(Float before, Float behind) {
        return new BigDecimal(String.valueOf(before)).add(new BigDecimal(String.valueOf(behind))).toPlainString();
    }

    /**
     * Subtracts the same way, so 0.3f minus 0.1f gives "0.2".
     */
    public static String subtract(Float before, Float behind) {
        return new BigDecimal(String.valueOf(before)).subtract(new BigDecimal(String.valueOf(behind))).toPlainString();
    }

    // 倒计时（秒），同 formatDuration
    public static String formatCountdown(long sec) {
        return formatDuration(sec);
    }

    public static String formatCountDown(long sec) {
        return formatDuration(sec);
    }

    /**
     * Despite the name it takes seconds, exactly like formatDuration.
     */
    public static String formatMillis(long sec) {
        return formatDuration(sec);
    }

    public static String format(long sec) {
        return formatDuration(sec);
    }

    // 时间戳按 type 格式化，同 formatDate
    public static String format(long time, int type) {
        return formatDate(time, type);
    }

    public static String formatTime(long time, int type) {
        return formatDate(time, type);
    }

    /**
     * Here the argument is epoch milliseconds, unlike formatMillis(long), which takes seconds.
     */
    public static String formatMillis(long time, int type) {
        return formatDate(time, type);
    }

    public static String millisToString(long time, int type) {
        return formatDate(time, type);
    }

    // 按 type 解析为时间戳，同 parseDate
    public static long parse(String dateStr, int type) {
        return parseDate(dateStr, type);
    }

    public static long parseTime(String dateStr, int type) {
        return parseDate(dateStr, type);
    }

    public static long parseMillis(String dateStr, int type) {
        return parseDate(dateStr, type);
    }

    public static long stringToMillis(String dateStr, int type) {
        return parseDate(dateStr, type);
    }
}
