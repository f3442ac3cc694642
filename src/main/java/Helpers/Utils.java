/*
 * Stateless static helpers for an Android app, covering colour and pixel conversion, null
 * defaults, password character checks, duration formatting, HTML-to-text handling, Picasso image
 * loading, number formatting, hashing and URL query parsing. Methods share no mutable state; the
 * only field is the log tag passed to CLog.e when a lookup or parse fails. Several helpers build
 * on each other: the shorter loadImage overloads all delegate to the six-argument one,
 * numberToString relies on isInteger and round, and localizeNumbers formats each digit through
 * localizeNumber(Integer).
 */
package Helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Tag passed to CLog.e by the methods that catch and log exceptions.
     */
    private static String TAG = "Utils";

    public static @ColorInt
    int adjustColorAlpha(@ColorInt int color, float factor) {
        // Only the alpha channel is scaled and rounded; RGB is kept, e.g. alpha 200 with factor
        // 0.5 becomes 100.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Returns null or empty input unchanged; uppercasing uses the default locale.
     */
    public static String capitalizeFirstLetter(String capMe) {
        if (capMe == null || capMe.isEmpty()) {
            return capMe;
        }
        return capMe.substring(0, 1).toUpperCase() + capMe.substring(1);
    }

    public static Float checkNull(Float value, Float defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Double checkNull(Double value, Double defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Integer checkNull(Integer value, Integer defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String checkNull(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Boolean checkNull(Boolean value, Boolean defaultValue) {
        if (value == null) return defaultValue;
        return value;
    }

    /**
     * Whitespace-only or null input yields "", not null.
     */
    public static String cleanHtmlInput(String html) {

        if (html == null || html.trim().isEmpty()) {
            return "";
        }

        // Only exact lowercase <p> and </p> are handled: opening tags vanish and closing tags
        // become newlines, so "<p>a</p><p>b</p>" becomes "a\nb\n".
        html = html.replace("<p>", "");
        html = html.replace("</p>", "\n");

        return html;
    }

    /**
     * These checks use find(), so a single matching character anywhere is enough; the letter
     * classes cover ASCII letters only.
     */
    public static boolean containsAtLeastOneDigit(String password) {
        Pattern pattern;
        Matcher matcher;
        final String DIGIT_PATTERN = "\\d";
        pattern = Pattern.compile(DIGIT_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.find();
    }

    public static boolean containsAtLeastOneLetter(String password) {
        Pattern pattern;
        Matcher matcher;
        final String LETTER_PATTERN = "[a-zA-Z]";
        pattern = Pattern.compile(LETTER_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.find();
    }

    public static boolean containsAtLeastOneLowerLetter(String password) {
        Pattern pattern;
        Matcher matcher;
        final String LOWERCASE_LETTER_PATTERN = "[a-z]";
        pattern = Pattern.compile(LOWERCASE_LETTER_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.find();
    }

    public static boolean containsAtLeastOneUpperLetter(String password) {
        Pattern pattern;
        Matcher matcher;
        final String UPPERCASE_LETTER_PATTERN = "[A-Z]";
        pattern = Pattern.compile(UPPERCASE_LETTER_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.find();
    }

    public static void copyToClipboard(Context context, String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used both as the clip label and as its content.
        ClipData clip = ClipData.newPlainText(str, str);
        clipboard.setPrimaryClip(clip);
    }

    public static int dpToPx(Context context, float dp) {
        // Density scaling is rounded to the nearest pixel, unlike spToPx, which truncates.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Splits the total into day, hour, minute and second parts by subtracting the next larger
     * unit, e.g. 90061 gives "1 day(s), 1 hrs, 1 mins and 1 secs". The largest non-zero unit picks
     * the format, and smaller zero units are still printed.
     */
    public static String formatSecsToString(int seconds) {
        String r = "";

        int rDays = (int) TimeUnit.SECONDS.toDays(seconds);
        long rHours = TimeUnit.SECONDS.toHours(seconds) -
                TimeUnit.SECONDS.toDays(seconds) * 24;
        long rMinutes = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.SECONDS.toHours(seconds) * 60;
        long rSeconds = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.SECONDS.toMinutes(seconds) * 60;

        if (rDays != 0) {
            r = String.format("%d day(s), %d hrs, %d mins and %d secs", rDays, rHours, rMinutes, rSeconds);
        } else if (rHours != 0) {
            r = String.format("%d hrs, %d mins and %d secs", rHours, rMinutes, rSeconds);
        } else if (rMinutes != 0) {
            r = String.format("%d mins and %d secs", rMinutes, rSeconds);
        } else {
            r = String.format("%d secs", rSeconds);
        }

        return r;
    }

    public static String formatSecsToHoursMinsSecs(int seconds) {
        // Hours are not wrapped at 24, e.g. 3725 gives "01:02:05" and 90000 gives "25:00:00".
        int rHours = seconds / 3600;
        int rMinutes = (seconds % 3600) / 60;
        int rSeconds = seconds % 60;
        return String.format("%02d:%02d:%02d", rHours, rMinutes, rSeconds);
    }

    public static String formatSecsToMinsSecs(int seconds) {
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        int rMinutes = seconds / 60;
        int rSeconds = (seconds % 60) % 60;
        return String.format("%02d:%02d", rMinutes, rSeconds);
    }

    public static Spanned fromHtml(String htmlText) {
        // On API 24 and above the legacy mode is requested so both branches parse the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(htmlText);
    }

    public static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            // A missing package or a null versionName both leave the result as "".
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (appVersionName == null) appVersionName = "";
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        return appVersionName;
    }

    public static String getBase64(String str) {
        try {
            // Bytes come from the platform default charset; NO_WRAP keeps the output on one line,
            // and any exception (such as null input) yields null.
            return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {

        }
        return null;
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static Typeface getFont(Context context, int fontId) {
        Typeface font = null;

        // API 26 and above reads the font from Resources directly; older versions go through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            font = context.getResources().getFont(fontId);
        } else {
            font = ResourcesCompat.getFont(context, fontId);
        }

        return font;
    }

    public static String getHexColor(int rgb) {
        // The mask drops the alpha byte, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF & rgb);
    }

    /**
     * Each element is prefixed with the delimiter and the first occurrence is then removed, e.g.
     * ["a","b"] with "," builds ",a,b" and returns "a,b". Pattern.quote stops the delimiter being
     * read as a regex; a null or empty list gives "".
     */
    public static String joinArray(ArrayList<String> strings, String delimiter) {
        if (strings == null) return "";
        String res = "";
        for (String str : strings) {
            res += delimiter + str;
        }
        return res.replaceFirst(Pattern.quote(delimiter), "");
    }

    /**
     * Same prefix-then-strip joining as joinArray, with each Integer turned into text by string
     * concatenation.
     */
    public static String joinIntegerArray(ArrayList<Integer> ids, String delimiter) {
        if (ids == null) return "";
        String res = "";
        for (Integer id : ids) {
            res += delimiter + id;
        }
        return res.replaceFirst(Pattern.quote(delimiter), "");
    }

    public static void loadImage(String imageUrl, ImageView output, int placeHolder, int errorHolder) {
        loadImage(imageUrl, output, placeHolder, errorHolder, false, null);
    }

    public static void loadImage(String imageUrl, ImageView output, int placeHolder, int errorHolder, Target target) {
        loadImage(imageUrl, output, placeHolder, errorHolder, false, target);
    }

    public static void loadImage(String imageUrl, ImageView output, int placeHolder, int errorHolder, boolean centerInside) {
        loadImage(imageUrl, output, placeHolder, errorHolder, centerInside, null);
    }

    /**
     * A zero placeholder or error resource means none is set on the request. When a Target is
     * given the bitmap goes to it and both the ImageView and centerInside are ignored; otherwise
     * fit() scales the image to the view's size.
     */
    public static void loadImage(String imageUrl, ImageView output, int placeHolder, int errorHolder, boolean centerInside, Target target) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestCreator requestCreator = Picasso.get().load(imageUrl);
            if (placeHolder != 0) requestCreator.placeholder(placeHolder);
            if (errorHolder != 0) requestCreator.error(errorHolder);

            if (target != null) {
                requestCreator.into(target);
            } else {
                if (centerInside) {
                    requestCreator.fit().centerInside().into(output);
                } else {
                    requestCreator.fit().into(output);
                }
            }
        } else {
            // For a null or empty URL no request is made and the placeholder resource is set on
            // the view directly.
            output.setImageResource(placeHolder);
        }
    }

    public static void loadImageCenterTop(String imageUrl, ImageView output, int placeHolder, int errorHolder) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Placeholder and error are always applied here, and the image is cropped to fill the
            // view while keeping its top edge.
            Picasso.get().load(imageUrl).placeholder(placeHolder).error(errorHolder).fit().centerCrop(Gravity.TOP).into(output);
        } else {
            output.setImageResource(placeHolder);
        }
    }

    public static void loadImageFitCenter(String imageUrl, ImageView output, int placeHolder, int errorHolder) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Without fit() the image is loaded at its own size and scaling is left to the
            // ImageView.
            Picasso.get().load(imageUrl).placeholder(placeHolder).error(errorHolder).into(output);
        } else {
            output.setImageResource(placeHolder);
        }
    }

    public static String localizeNumber(Float c) {
        if (c == null) return null;
        // Uses the default-locale NumberFormat, so grouping and decimal marks follow the device,
        // e.g. 1234567 gives "1,234,567" in an English locale; null input gives null.
        return NumberFormat.getInstance().format(c);
    }

    public static String localizeNumber(Integer c) {
        if (c == null) return null;
        return NumberFormat.getInstance().format(c);
    }

    public static String localizeNumber(Double c) {
        if (c == null) return null;
        return NumberFormat.getInstance().format(c);
    }

    /**
     * Each character Character.isDigit accepts is replaced by its numeric value formatted in the
     * default locale; any other character is copied unchanged.
     */
    public static String localizeNumbers(String s) {

        if (s == null) return null;

        String r = "";

        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                r += Utils.localizeNumber(Character.getNumericValue(s.charAt(i)));
            } else {
                r += s.charAt(i);
            }
        }

        return r;
    }

    public static String md5(String str) {
        try {

            MessageDigest mdigest = null;
            mdigest = MessageDigest.getInstance("MD5");
            mdigest.update(str.getBytes());
            // MD5 yields 16 bytes, each masked to 0..255 and written as two lowercase hex digits,
            // for a 32-character string; the input bytes use the default charset.
            byte[] data = mdigest.digest();

            StringBuffer hash = new StringBuffer();
            for (int bt : data) {
                hash.append(String.format("%02x", 0xFF & bt));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Whole values drop the fraction, so 3.0 gives "3"; others are rounded to two places, so 2.456
     * gives "2.46".
     */
    public static String numberToString(double f) {
        if (isInteger(f)) {
            return String.valueOf((long) f);
        } else {
            return String.valueOf(round(f, 2));
        }
    }

    /**
     * Text that does not parse as a double is returned unchanged.
     */
    public static String numberToString(String s) {
        try {
            return numberToString(Double.parseDouble(s));
        } catch (Exception e) {

        }
        return s;
    }

    public static String removeHtmlStyle(String str) {
        // The non-greedy match removes each style block separately, so text between two blocks
        // survives; the remaining HTML is then turned into plain text.
        Pattern p = Pattern.compile("<style([\\s\\S]+?)</style>");
        str = p.matcher(str).replaceAll("");
        str = Html.fromHtml(str).toString();
        return str;
    }

    /**
     * The second argument is matched as plain text, not as a pattern, and only its last occurrence
     * is replaced.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int pos = text.lastIndexOf(regex);
        if (pos == -1) {
            return text;
        }
        return text.substring(0, pos) + replacement
               + text.substring(pos + regex.length());
    }

    public static double round(double value, int decimalPlace) {
        if (decimalPlace < 0)
            throw new IllegalArgumentException();
        // BigDecimal.valueOf uses the double's shortest decimal form, so HALF_UP rounds 2.345 to
        // 2.35 at two places.
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Below API 26 nothing changes; otherwise the light-navigation-bar flag is set when lightIcons
     * is true and cleared when it is false, and the other visibility flags are kept.
     */
    public static void setNavigationBarColors(AppCompatActivity context, int colors, boolean lightIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = context.getWindow().getDecorView();
            int decorFlags = decor.getSystemUiVisibility();
            if (lightIcons) {
                decorFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                decorFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decor.setSystemUiVisibility(decorFlags);
            // Applied after the flag update, in the same API 26 and above branch.
            context.getWindow().setNavigationBarColor(colors);
        }
    }

    /**
     * Same read-modify-write of the decor flags as setNavigationBarColors, applied to the
     * light-status-bar flag and the status bar colour.
     */
    public static void setStatusBarColors(AppCompatActivity context, int colors, boolean lightIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = context.getWindow().getDecorView();
            int decorFlags = decor.getSystemUiVisibility();
            if (lightIcons) {
                decorFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                decorFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(decorFlags);
            context.getWindow().setStatusBarColor(colors);
        }
    }

    public static void setTextViewFromHtml(TextView textView, String text) {
        setTextViewFromHtml(textView, text, true);
    }

    public static void setTextViewFromHtml(TextView textView, String text, boolean fitLinks) {
        if (textView == null) return;
        // Null or empty text clears the view rather than keeping old content; a null view is
        // ignored.
        if (text == null || text.isEmpty()) {
            textView.setText("");
            return;
        }
        // Raw newlines collapse to spaces when HTML is parsed, so they are turned into <br> first
        // to keep the line breaks.
        String linedString = text.replace("\n", "<br>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the separator flags used here set how headings, lists, list
            // items, blockquotes, divs and paragraphs are separated; older versions use the
            // default parsing.
            textView.setText(Html.fromHtml(linedString, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            textView.setText(Html.fromHtml(linedString));
        }

        // Makes links in the spanned text respond to taps and colours them blue.
        if (fitLinks) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setLinkTextColor(Color.BLUE);
        }
    }

    public static int spToPx(Context context, float sp) {
        // Truncates toward zero, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Unparseable or null input is caught and gives null, so callers should pair this with
     * checkNull.
     */
    public static Float stringToFloat(String str) {
        Float result = null;

        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        return result;
    }

    public static Integer stringToInteger(String str) {
        Integer result = null;

        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        return result;
    }

    public static Boolean stringToBoolean(String str) {
        Boolean result = null;

        try {
            // Boolean.parseBoolean does not throw; it returns true only for "true" in any case, so
            // null or other text gives false, not null.
            result = Boolean.parseBoolean(str);
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        return result;
    }

    /**
     * Strips every repeated copy from both ends, e.g. "--a--" with "-" gives "a". The empty-string
     * guard matters because an empty value matches at both ends forever and the loops would never
     * finish.
     */
    public static String trim(String source, String toTrimStr) {
        if (source == null || toTrimStr == null || toTrimStr.isEmpty()) return source;
        while (source.startsWith(toTrimStr)) {
            source = source.substring(toTrimStr.length());
        }
        while (source.endsWith(toTrimStr)) {
            source = source.substring(0, source.length() - toTrimStr.length());
        }
        return source;
    }

    public static Map<String, String> getQueryKeyValueMap(Uri uri) {
        Map<String, String> results = new HashMap<>();

        if (uri == null) return results;

        Set<String> keys = uri.getQueryParameterNames();
        // For a repeated key Uri.getQueryParameter returns the first value, so later values are
        // lost; a null Uri gives an empty map.
        for (String key : keys) {
            results.put(key, uri.getQueryParameter(key));
        }
        return results;
    }

    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            // Only the text between the first and second "?" is read as the query; a URL without
            // "?" gives an empty map.
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    // Keys and values are URL-decoded and values are grouped under their key, e.g.
                    // "a=1&a=2&b" gives {a:[1,2], b:[""]}.
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }

            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always supported, so this catch exists only to satisfy the checked
            // exception.
            throw new AssertionError(ex);
        }
    }

    public static boolean isRTL(String languageCode) {
        // The direction comes from a Locale built from the code alone, so Arabic or Hebrew codes
        // give true.
        return TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(languageCode)) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isInteger(double value) {
        // True only when there is no fractional part, e.g. 4.0 but not 4.5.
        return (value % 1) == 0;
    }

    public static boolean isValidEmail(String target) {
        // The whole string must match Android's email pattern, not just a substring of it.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
