/*
 * Thin wrappers over android.util.Log; debug messages use the fixed tag FjdSdk.
 */
package com.mellevia.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void debugLog(String msg) {
		Log.d("FjdSdk", msg);
	}

	public static void errorLog(String tag, String msg) {
		Log.e(tag, msg);
	}
}
