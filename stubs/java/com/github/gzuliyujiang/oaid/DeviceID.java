package com.github.gzuliyujiang.oaid;

import android.content.Context;

/** Stand-in: OAID library, no vendor service here */
public class DeviceID {
	public static boolean supportedOAID(Context context) {
		return false;
	}

	public static String getOAID() {
		return null;
	}
}
