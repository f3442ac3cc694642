package helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text both ways. Text for display is written in the app's locale (set by LocaleHelper);
 * text from the server or built in code is read in English. Null or unparseable input gives null.
 */
public class DateHelper {

    public static String formatDate(Date date, String format) {
        return formatDate(date, format, Locale.getDefault());
    }

    public static String formatDate(Date date, String format, Locale locale) {
        if (date == null) return null;
        return new SimpleDateFormat(format, locale).format(date);
    }

    public static Date stringToDate(String dateString, String format) {
        return stringToDate(dateString, format, Locale.ENGLISH);
    }

    public static Date stringToDate(String dateString, String format, Locale locale) {
        if (dateString == null) return null;
        try {
            return new SimpleDateFormat(format, locale).parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    public static String reformatDateString(String dateString, String fromFormat, String toFormat) {
        return reformatDateString(dateString, fromFormat, toFormat, false, true);
    }

    /**
     * The flags say whether the input is read, and the output written, in the app's locale rather
     * than in English.
     */
    public static String reformatDateString(String dateString, String fromFormat, String toFormat, boolean localizedInput, boolean localizedOutput) {
        Date date = stringToDate(dateString, fromFormat, localizedInput ? Locale.getDefault() : Locale.ENGLISH);
        return formatDate(date, toFormat, localizedOutput ? Locale.getDefault() : Locale.ENGLISH);
    }

    public static boolean isSameDay(Date first, Date second) {
        return isSameYear(first, second) && get(first, Calendar.DAY_OF_YEAR) == get(second, Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date first, Date second) {
        return isSameYear(first, second) && get(first, Calendar.MONTH) == get(second, Calendar.MONTH);
    }

    public static boolean isSameYear(Date first, Date second) {
        return get(first, Calendar.YEAR) == get(second, Calendar.YEAR);
    }

    /**
     * Calendar months from the first date to the second, ignoring the days: Jan 31 to Feb 1 is 1,
     * and a second date before the first gives a negative count.
     */
    public static int getMonthsDifference(Date first, Date second) {
        return (get(second, Calendar.YEAR) - get(first, Calendar.YEAR)) * 12
                + get(second, Calendar.MONTH) - get(first, Calendar.MONTH);
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
