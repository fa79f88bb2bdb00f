package com.mellevia.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.utils.LogUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/** 向SDK服务器发送表单请求, 在主线程回调 */
public class HttpUtil {
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void post(final String action, final Map<String, String> params,
			final IRequestListener<JSONObject> listener) {
		final SdkSession session = SdkSession.getInstance();
		params.put("appId", String.valueOf(session.getAppId()));
		params.put("channelId", session.getChannelInfo() == null ? null
				: session.getChannelInfo().channelId);
		params.put("oaid", session.getThirdOaid());
		new Thread(new Runnable() {

			@Override
			public void run() {
				JSONObject json = null;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> entry : params.entrySet()) {
						if (entry.getValue() != null) {
							body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
									.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
						}
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(
							session.getServer() + action).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
					Scanner in = new Scanner(conn.getInputStream(), "UTF-8");
					json = new JSONObject(in.useDelimiter("\\A").next());
					in.close();
				} catch (Exception e) {
					LogUtil.errorLog("HttpUtil", action + ":" + e);
				}
				final JSONObject result = json;
				HANDLER.post(new Runnable() {

					@Override
					public void run() {
						if (listener == null) {
							return;
						}
						if (result == null) {
							listener.failed(-1, "网络异常");
						} else if (result.optInt("code", -1) == 0) {
							JSONObject data = result.optJSONObject("data");
							listener.success(data == null ? new JSONObject() : data);
						} else {
							listener.failed(result.optInt("code"), result.optString("msg"));
						}
					}
				});
			}
		}).start();
	}
}
