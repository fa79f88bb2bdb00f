package com.mellevia.sdk.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "FjdSdk";

	public static void debugLog(String msg) {
		Log.d(TAG, msg);
	}

	public static void errorLog(String tag, String msg) {
		Log.e(tag, msg);
	}
}
