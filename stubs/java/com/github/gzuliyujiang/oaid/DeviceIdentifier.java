package com.github.gzuliyujiang.oaid;

import android.app.Application;

/** Stand-in: no vendor OAID service here, so OAID is unsupported. */
public class DeviceIdentifier {
	public static void register(Application application) {
	}
}
