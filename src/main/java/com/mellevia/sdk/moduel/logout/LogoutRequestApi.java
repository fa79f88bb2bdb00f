/*
 * logout posts the session's userId and token to the logout action and passes the result to an
 * optional listener without touching the session; exit clears the local account instead.
 */
package com.mellevia.sdk.moduel.logout;

import android.app.Activity;

import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;

import org.json.JSONObject;

public class LogoutRequestApi {
	public static void logout(Activity activity, final IRequestListener<String> listener) {
		HttpUtil.post("logout", SdkSession.getInstance().loginParams(), new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject data) {
				if (listener != null) {
					listener.success(data.toString());
				}
			}

			@Override
			public void failed(int code, String msg) {
				if (listener != null) {
					listener.failed(code, msg);
				}
			}
		});
	}

	/** 清除本地登录信息 */
	public static void exit() {
		// With userId and token cleared, later loginParams carry no login.
		SdkSession session = SdkSession.getInstance();
		session.setUserName(null);
		session.setCurrentUserId(null);
		session.setToken(null);
	}
}
