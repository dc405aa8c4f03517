package com.bumptech.glide.manager;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and the project's view helpers, under the one name that the code calls them by.
 */
public final class g_2 {

    private g_2() {
    }

    public static void r(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void o(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void X(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int u(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void Y(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void F(View view) {
        view.setVisibility(View.GONE);
    }

    public static void H(View view) {
        view.setVisibility(View.GONE);
    }

    public static void K(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
