/*
 * Only calls the callback's finish, when one is given; no request is made.
 */
package com.mellevia.sdk.moduel.init;

import android.app.Activity;

import com.mellevia.sdk.api.SwitchAccountCallBack;

public class SwitchAccountMgr {
	public static void doSwitch(Activity activity, SwitchAccountCallBack callback) {
		if (callback != null) {
			callback.finish();
		}
	}
}
