/*
 * Calls the server's init action and runs the action only on success; on failure the server's
 * message is shown as a toast and the action never runs.
 */
package com.mellevia.sdk.moduel.init;

import android.app.Activity;

import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.widget.CWToast;

import org.json.JSONObject;

public class InitMgr {
	public static void init(final Activity activity, int orientation, final Runnable action) {
		InitRequestApi.init(new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject result) {
				if (action != null) {
					action.run();
				}
			}

			@Override
			public void failed(int code, String msg) {
				CWToast.show(activity, msg);
			}
		});
	}
}
