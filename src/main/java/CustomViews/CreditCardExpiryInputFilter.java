/*
 * Restricts an expiry field to the MM/YY form, typed one character at a time at the end of the
 * text. Month digits are checked as they arrive, a slash is appended after the second month digit,
 * and the year may not be earlier than the current two-digit year.
 */
package CustomViews;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreditCardExpiryInputFilter implements InputFilter {

    String TAG = "CreditCardExpiryInputFilter";

    /**
     * Two-digit year, fixed once when the filter is created.
     */
    private final String currentYearLastTwoDigits = new SimpleDateFormat("yy", Locale.US)
            .format(new Date());

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Five characters is a complete "MM/YY", so every further insertion is dropped.
        Boolean filled = dest != null & dest.toString().length() == 5;
        if (filled) return "";

        // Inserts of more than one character, and edits away from the end of the text, are
        // dropped. An empty source, which is a deletion, passes unchanged.
        if (source.length() > 1) return "";

        if (dest.length() > 0 && dstart != dest.length()) return "";

        if (source.length() == 0) return source;

        char char0 = source.charAt(0);

        if (dstart == 0 && char0 > '1') return "";

        // Example: with dest "1", typing "3" is rejected, but typing "2" returns "2/", giving
        // "12/". With dest "0", typing "0" is rejected.
        if (dstart == 1) {
            char char1 = dest.charAt(0);
            if (char1 == '0' && char0 == '0') return "";
            if (char1 == '1' && char0 > '2') return "";
            return source.toString().concat("/");
        }

        if (dstart == 2 && char0 < currentYearLastTwoDigits.charAt(0)) return "";

        // The previous character and the new digit form a two-digit year. For equal-length strings
        // of digits, string comparison matches numeric order.
        if (dstart == 4) {
            String year = dest.charAt(dest.length() - 1) + source.toString();
            if (year.compareTo(currentYearLastTwoDigits) < 0) return "";
        }

        return source;
    }
}
