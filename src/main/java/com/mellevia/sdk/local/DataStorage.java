/*
 * Keeps three launch values in the private preferences file "fjd_sdk": the agreement flag, the
 * first-start flag and a third-party OAID. Every save uses apply(), so the disk write is
 * asynchronous.
 */
package com.mellevia.sdk.local;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("fjd_sdk", Context.MODE_PRIVATE);
	}

	public static boolean readIsAgreeStartApp(Context context) {
		return sp(context).getBoolean("agree", false);
	}

	/**
	 * Can only set the flag to true; this class has no way to reset it.
	 */
	public static void saveIsAgreeStartApp(Context context) {
		sp(context).edit().putBoolean("agree", true).apply();
	}

	public static boolean readIsFirstStartApp(Context context) {
		// Defaults to true until saveIsFirstStartApp stores false.
		return sp(context).getBoolean("first", true);
	}

	public static void saveIsFirstStartApp(Context context) {
		sp(context).edit().putBoolean("first", false).apply();
	}

	public static String readThirdOaid(Context context) {
		return sp(context).getString("oaid", null);
	}

	public static void saveThirdOaid(Context context, String oaid) {
		sp(context).edit().putString("oaid", oaid).apply();
	}
}
