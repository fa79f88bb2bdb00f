package com.github.gzuliyujiang.oaid;

import android.content.Context;

/** Stand-in: no vendor OAID service here, so OAID is unsupported. */
public class DeviceID {
	public static boolean supportedOAID(Context context) {
		return false;
	}

	public static String getOAID() {
		return null;
	}
}
