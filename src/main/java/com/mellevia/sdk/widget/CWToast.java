/*
 * Shows msg as a short toast; InitMgr calls it from HttpUtil's main-thread callbacks.
 */
package com.mellevia.sdk.widget;

import android.content.Context;
import android.widget.Toast;

public class CWToast {
	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
