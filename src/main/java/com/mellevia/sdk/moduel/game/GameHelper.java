/*
 * Reports the session's current role to the server's role action and routes the outcome to
 * whichever callback was given. enterGame and updateLevel differ only in the callback they pass;
 * both send the RoleInfo already stored in SdkSession.
 */
package com.mellevia.sdk.moduel.game;

import android.app.Activity;

import com.mellevia.sdk.api.EnterGameCallBack;
import com.mellevia.sdk.api.UpdateRoleCallBack;
import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;

import java.util.Map;

import org.json.JSONObject;

public class GameHelper {
	public static void enterGame(Activity act, EnterGameCallBack callback, boolean isCreateRole) {
		reportRole(callback, null);
	}

	public static void updateLevel(UpdateRoleCallBack callback) {
		reportRole(null, callback);
	}

	/** 向服务器上报当前角色, 结果告诉传入的回调 */
	private static void reportRole(final EnterGameCallBack enterCallback, final UpdateRoleCallBack updateCallback) {
		SdkSession session = SdkSession.getInstance();
		RoleInfo role = session.getGameInfo();
		// Starts from the login userId and token, so the report is tied to the logged-in account.
		Map<String, String> params = session.loginParams();
		params.put("serverId", role.serverID);
		params.put("serverName", role.serverName);
		params.put("roleId", role.roleId);
		params.put("roleName", role.roleName);
		params.put("roleLevel", role.roleLevel);
		HttpUtil.post("role", params, new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject result) {
				// Each caller passes exactly one non-null callback; the null one is skipped.
				if (enterCallback != null) {
					enterCallback.success();
				}
				if (updateCallback != null) {
					updateCallback.success();
				}
			}

			@Override
			public void failed(int code, String msg) {
				if (enterCallback != null) {
					enterCallback.failed(msg);
				}
				if (updateCallback != null) {
					updateCallback.failed(msg);
				}
			}
		});
	}
}
