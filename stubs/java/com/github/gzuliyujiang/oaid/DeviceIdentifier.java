package com.github.gzuliyujiang.oaid;

import android.app.Application;

/** Stand-in: OAID library, no vendor service here */
public class DeviceIdentifier {
	public static void register(Application application) {
	}
}
