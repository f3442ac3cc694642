/*
 * Independent static helpers with no shared state: pairing primitive consumers, building
 * standalone month-name tables, overflow-checked long arithmetic, floor division and modulus,
 * null-rejecting entries and lists, and a set-once field write through Unsafe. The arithmetic
 * methods throw ArithmeticException instead of wrapping, and the month builder fills a map owned
 * by the caller, keyed by TextStyle.
 */
package j$.com.android.tools.r8;

import j$.time.format.TextStyle;
import j$.util.Objects;
import j$.util.function.b;
import j$.util.function.e;
import j$.util.function.f;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

import sun.misc.Unsafe;

public abstract class a_2 {
    // Chains two DoubleConsumers
    public static b a(DoubleConsumer first, DoubleConsumer second) {
        // Only the second consumer is null-checked here before both are handed to b.
        Objects.requireNonNull(second);
        return new b(first, second);
    }

    // Chains two IntConsumers
    public static e b(IntConsumer first, IntConsumer second) {
        Objects.requireNonNull(second);
        return new e(first, second);
    }

    // Chains two LongConsumers
    public static f c(LongConsumer first, LongConsumer second) {
        Objects.requireNonNull(second);
        return new f(first, second);
    }

    // Fills the full, narrow and short standalone month names for the locale
    public static void d(HashMap styleMap, DateFormatSymbols dateFormatSymbols, Locale locale) {
        // With the usual thirteen-element array, keys 1 to 12 get month names and key 13 gets
        // empty strings after the loop.
        String[] months = dateFormatSymbols.getMonths();
        int length = months.length;
        LinkedHashMap fullNames = new LinkedHashMap();
        LinkedHashMap narrowNames = new LinkedHashMap();
        LinkedHashMap shortNames = new LinkedHashMap();
        for (int month = 1; month < length; month++) {
            SimpleDateFormat fullFormat = new SimpleDateFormat("LLLL", locale);
            fullFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar instance = Calendar.getInstance();
            // Day 0 of a zero-based month rolls back to the last day of the month before in the
            // lenient calendar, so month 1 formats as January under key 1.
            instance.set(0, month, 0);
            String format = fullFormat.format(instance.getTime());
            long key = month;
            fullNames.put(Long.valueOf(key), format);
            // The narrow form keeps the first code point, taking two chars when it is a surrogate
            // pair.
            narrowNames.put(Long.valueOf(key), format.substring(0, Character.charCount(format.codePointAt(0))));
            SimpleDateFormat shortFormat = new SimpleDateFormat("LLL", locale);
            shortFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar shortInstance = Calendar.getInstance();
            shortInstance.set(0, month, 0);
            shortNames.put(Long.valueOf(key), shortFormat.format(shortInstance.getTime()));
        }
        if (length > 0) {
            long lastKey = length;
            fullNames.put(Long.valueOf(lastKey), "");
            narrowNames.put(Long.valueOf(lastKey), "");
            shortNames.put(Long.valueOf(lastKey), "");
            styleMap.put(TextStyle.FULL_STANDALONE, fullNames);
            styleMap.put(TextStyle.NARROW_STANDALONE, narrowNames);
            styleMap.put(TextStyle.SHORT_STANDALONE, shortNames);
        }
    }

    // Narrows a long to an int, throwing on overflow
    public static int e(long value) {
        // Example: 1L << 31 casts to Integer.MIN_VALUE, which differs from the input, so it
        // throws.
        int result = (int) value;
        if (value == result) {
            return result;
        }
        throw new ArithmeticException();
    }

    // Adds two longs, throwing on overflow
    public static long f(long x, long y) {
        long result = x + y;
        // Overflow needs both operands to share a sign and the sum to differ from x in sign; e.g.
        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
        if (((y ^ x) < 0) | ((x ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException();
    }

    public static AbstractMap.SimpleImmutableEntry g(String key, String value) {
        return new AbstractMap.SimpleImmutableEntry(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    // Copies the elements into an unmodifiable list, rejecting nulls
    public static List h(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            list.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(list);
    }

    // Sets the field only if it is still null
    public static boolean i(Unsafe unsafe, Object target, long offset, Object value) {
        // Retries when the swap fails yet the field still reads null, and returns false once
        // another value is seen; true means this call stored the value.
        while (!unsafe.compareAndSwapObject(target, offset, null, value)) {
            if (unsafe.getObject(target, offset) != null) {
                return false;
            }
        }
        return true;
    }

    // Floor modulus of two longs
    public static long j(long dividend, long divisor) {
        long remainder = dividend % divisor;
        if (remainder == 0) {
            return 0L;
        }
        // ((a ^ b) >> 63) | 1 is -1 when the signs differ and 1 otherwise; e.g. -7 % 3 is -1, the
        // signs differ, so the result is -1 + 3 = 2.
        return (((dividend ^ divisor) >> 63) | 1) <= 0 ? remainder + divisor : remainder;
    }

    // Floor division of two longs
    public static long k(long dividend, long divisor) {
        long quotient = dividend / divisor;
        if (dividend - (divisor * quotient) == 0) {
            return quotient;
        }
        // The truncated quotient is stepped down when the signs differ; e.g. -7 / 3 is -2 with a
        // nonzero remainder, giving -3.
        return (((dividend ^ divisor) >> 63) | 1) < 0 ? quotient - 1 : quotient;
    }

    // Multiplies two longs, throwing on overflow
    public static long l(long x, long y) {
        int leadingZerosX = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
        int leadingZerosY = Long.numberOfLeadingZeros(y);
        int leadingZeros = leadingZerosY + Long.numberOfLeadingZeros(~y) + leadingZerosX;
        // Above 65 combined leading zeros the product always fits, e.g. 3 * 4 gives 62 + 61 = 123;
        // below 64 it always overflows, e.g. 2^32 * 2^32 gives 31 + 31 = 62 and throws.
        if (leadingZeros > 65) {
            return x * y;
        }
        // In the borderline band the product is checked by division; a negative x with
        // Long.MIN_VALUE is excluded because -1 * MIN_VALUE wraps to MIN_VALUE and the division
        // check would pass it.
        if (leadingZeros >= 64 && ((y != Long.MIN_VALUE) | (x >= 0))) {
            long product = x * y;
            if (x == 0 || product / x == y) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    // Subtracts two longs, throwing on overflow
    public static long m(long x, long y) {
        long result = x - y;
        // Overflow needs operands of opposite sign and a result whose sign differs from x; e.g.
        // Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
        if (((x ^ y) >= 0) | ((x ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException();
    }
}
