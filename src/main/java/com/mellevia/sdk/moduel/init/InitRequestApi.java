/*
 * Posts the doc and init actions with empty maps, so the server receives only the appId, channelId
 * and oaid that HttpUtil adds.
 */
package com.mellevia.sdk.moduel.init;

import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;

import java.util.HashMap;

import org.json.JSONObject;

public class InitRequestApi {
	public static void getDocInfo(IRequestListener<JSONObject> listener) {
		HttpUtil.post("doc", new HashMap<String, String>(), listener);
	}

	public static void init(IRequestListener<JSONObject> listener) {
		HttpUtil.post("init", new HashMap<String, String>(), listener);
	}
}
