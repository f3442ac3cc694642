/*
 * Shows Toasty-styled toasts of five kinds, keeping at most one toast from this class alive at a
 * time. The static currentToast holds the latest toast: each constructor call cancels and replaces
 * it, and the static cancel clears it. The static helpers build an instance and show it at once.
 * Call show right after construction, because it shows whatever currentToast holds at that moment.
 */
package Helpers;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class MyToasty {

    public enum TOASTY_TYPE {INFO, WARNING, ERROR, SUCCESS, NORMAL}

    /**
     * Shared by every instance and the static methods. If a second MyToasty is built before show
     * is called on the first, that first show displays the second toast.
     */
    private static Toast currentToast = null;

    public MyToasty(Context context, String message, int duration, TOASTY_TYPE toastyType) {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }

        switch (toastyType) {
            case INFO:
                currentToast = Toasty.info(context, message, duration);
                break;
            case WARNING:
                currentToast = Toasty.warning(context, message, duration);
                break;
            case ERROR:
                currentToast = Toasty.error(context, message, duration);
                break;
            case SUCCESS:
                currentToast = Toasty.success(context, message, duration);
                break;
            case NORMAL:
                currentToast = Toasty.normal(context, message, duration);
                break;
            // Not reached with the five enum values, since all of them are handled above. A null
            // toastyType throws from the switch instead.
            default:
                currentToast = Toasty.normal(context, message, duration);
        }
    }

    public void show() {
        currentToast.show();
    }

    public static void cancel() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public static void info(Context context, String message) {
        // Passes 0, the value of Toast.LENGTH_SHORT, as the duration. The other two-argument
        // helpers do the same.
        info(context, message, 0);
    }

    public static void info(Context context, String message, int duration) {
        MyToasty toasty = new MyToasty(context, message, duration, TOASTY_TYPE.INFO);
        toasty.show();
    }

    public static void warning(Context context, String message) {
        warning(context, message, 0);
    }

    public static void warning(Context context, String message, int duration) {
        MyToasty toasty = new MyToasty(context, message, duration, TOASTY_TYPE.WARNING);
        toasty.show();
    }

    public static void error(Context context, String message) {
        error(context, message, 0);
    }

    public static void error(Context context, String message, int duration) {
        MyToasty toasty = new MyToasty(context, message, duration, TOASTY_TYPE.ERROR);
        toasty.show();
    }

    public static void success(Context context, String message) {
        success(context, message, 0);
    }

    public static void success(Context context, String message, int duration) {
        MyToasty toasty = new MyToasty(context, message, duration, TOASTY_TYPE.SUCCESS);
        toasty.show();
    }

    public static void normal(Context context, String message, int duration) {
        MyToasty toasty = new MyToasty(context, message, duration, TOASTY_TYPE.NORMAL);
        toasty.show();
    }
}
