/*
 * Logging helpers that prefix every tag with TRuntime. and check Log.isLoggable before formatting,
 * so a disabled level skips String.format; levels 3, 4 and 6 are DEBUG, INFO and ERROR.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class Logger2 {
	
	public static void debug(final String str, final String str2, final Object obj) {
		final String makeTag = makeTag(str);
		if (Log.isLoggable(makeTag, 3)) {
			Log.d(makeTag, String.format(str2, obj));
		}
	}
	
	public static void logi(final String str, final Object obj) {
		// logi takes no tag from the caller and always logs at INFO under the tag made from
		// CctTransportBackend.
		final String tag = makeTag("CctTransportBackend");
		if (Log.isLoggable(tag, 4)) {
			Log.i(tag, String.format(str, obj));
		}
	}
	
	// tags are limited to 23 characters before API 26
	public static String makeTag(final String str) {
		if (Build.VERSION.SDK_INT < 26) {
			final StringBuilder sb = new StringBuilder();
			sb.append("TRuntime.");
			sb.append(str);
			final String sb2 = sb.toString();
			// The prefix takes 9 characters, leaving 14 for str; for example,
			// TRuntime.CctTransportBackend (28 characters) becomes TRuntime.CctTransportBa.
			if (sb2.length() > 23) {
				return sb2.substring(0, 23);
			}
			return sb2;
		} else {
			final StringBuilder sb3 = new StringBuilder();
			sb3.append("TRuntime.");
			sb3.append(str);
			return sb3.toString();
		}
	}
	

	public static void debugArgs(final String str, final String str2, final Object... objArr) {
		final String makeTag = makeTag(str);
		if (Log.isLoggable(makeTag, 3)) {
			Log.d(makeTag, String.format(str2, objArr));
		}
	}
	
	public static void error(final String str, final String str2, final Throwable t) {
		final String makeTag = makeTag(str);
		if (Log.isLoggable(makeTag, 6)) {
			Log.e(makeTag, str2, t);
		}
	}
}
