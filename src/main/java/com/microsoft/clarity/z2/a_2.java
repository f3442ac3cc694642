/*
 * Holds static methods that take a Coil Target and a Drawable. a, b and c have empty bodies and
 * are marked for the main thread, while d, e and f forward to a, b and c respectively, so no call
 * changes the target.
 */
package com.microsoft.clarity.z2;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import coil.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class a_2 {
    @MainThread
    public static void a(Target target, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void b(Target target, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void c(Target target, @NotNull Drawable drawable) {
    }

    public static void d(Target target, Drawable drawable) {
        a(target, drawable);
    }

    public static void e(Target target, Drawable drawable) {
        b(target, drawable);
    }

    public static void f(Target target, Drawable drawable) {
        c(target, drawable);
    }
}
