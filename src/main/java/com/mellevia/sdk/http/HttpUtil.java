/*
 * Posts a form-encoded request to the session's server on a new thread and delivers the outcome to
 * the listener on the main thread. appId, channelId and oaid from SdkSession are added to every
 * request, so the session must be loaded before the first call and the caller's map must be
 * mutable.
 */
package com.mellevia.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.mellevia.sdk.local.SdkSession;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class HttpUtil {
	public static void post(final String action, final Map<String, String> params,
			final IRequestListener<JSONObject> listener) {
		final SdkSession session = SdkSession.getInstance();
		params.put("appId", String.valueOf(session.getAppId()));
		params.put("channelId", session.getChannelInfo() == null ? null : session.getChannelInfo().channelId);
		params.put("oaid", session.getThirdOaid());
		new Thread(new Runnable() {

			@Override
			public void run() {
				JSONObject json = null;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> entry : params.entrySet()) {
						// Null values are skipped, so an absent channelId, oaid or login field is
						// simply not sent.
						if (entry.getValue() != null) {
							body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"))
									.append('&');
						}
					}
					URLConnection conn = new URL(session.getServer() + action).openConnection();
					conn.setDoOutput(true);
					conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
					Scanner in = new Scanner(conn.getInputStream(), "UTF-8");
					// The \\A delimiter makes next() return the whole reply as one token.
					json = new JSONObject(in.useDelimiter("\\A").next());
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final JSONObject result = json;
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						// A failure to connect, read or parse leaves result null, which is
						// reported as code -1.
						if (result == null) {
							listener.failed(-1, "网络异常");
						} else if (result.optInt("code", -1) == 0) {
							listener.success(result.optJSONObject("data"));
						} else {
							listener.failed(result.optInt("code"), result.optString("msg"));
						}
					}
				});
			}
		}).start();
	}
}
