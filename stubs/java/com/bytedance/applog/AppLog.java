package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in: no AppLog analytics here; events are only logged. */
public class AppLog {
	public static void onEventV3(String event, JSONObject params) {
		Log.i("AppLog", event + " " + params);
	}
}
