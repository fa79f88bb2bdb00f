/*
 * Exchanges an openid and token for the server's account, stores userName, userId and token in
 * SdkSession, and then passes the data object to the listener as a JSON string.
 */
package com.mellevia.sdk.moduel.login;

import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequestApi {
	public static void loginNormal(String openid, String token, final IRequestListener<String> listener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", openid);
		params.put("token", token);
		HttpUtil.post("login", params, new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject data) {
				SdkSession session = SdkSession.getInstance();
				// optString gives an empty string for a missing key, so a reply without these
				// fields leaves empty, not null, session values.
				session.setUserName(data.optString("userName"));
				session.setCurrentUserId(data.optString("userId"));
				session.setToken(data.optString("token"));
				listener.success(data.toString());
			}

			@Override
			public void failed(int code, String msg) {
				listener.failed(code, msg);
			}
		});
	}
}
