package com.bytedance.applog;

import org.json.JSONObject;

/** Stand-in: AppLog analytics, events go nowhere */
public class AppLog {
	public static void onEventV3(String event, JSONObject params) {
	}
}
