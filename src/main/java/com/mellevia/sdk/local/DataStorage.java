package com.mellevia.sdk.local;

import android.content.Context;
import android.content.SharedPreferences;

/** 本地保存: 是否同意协议, 是否首次启动, 第三方OAID */
public class DataStorage {
	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("fjd_sdk", Context.MODE_PRIVATE);
	}

	public static boolean readIsAgreeStartApp(Context context) {
		return sp(context).getBoolean("is_agree", false);
	}

	public static void saveIsAgreeStartApp(Context context) {
		sp(context).edit().putBoolean("is_agree", true).apply();
	}

	public static boolean readIsFirstStartApp(Context context) {
		return sp(context).getBoolean("is_first", true);
	}

	public static void saveIsFirstStartApp(Context context) {
		sp(context).edit().putBoolean("is_first", false).apply();
	}

	public static String readThirdOaid(Context context) {
		return sp(context).getString("third_oaid", null);
	}

	public static void saveThirdOaid(Context context, String oaid) {
		sp(context).edit().putString("third_oaid", oaid).apply();
	}
}
