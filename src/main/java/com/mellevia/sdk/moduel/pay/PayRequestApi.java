/*
 * Requests an order for the current account and role from the server's order action and turns the
 * reply into an OrderInfo. The login params and role come from SdkSession, so a logged-out session
 * sends no userId or token.
 */
package com.mellevia.sdk.moduel.pay;

import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.moduel.game.RoleInfo;

import java.util.Map;

import org.json.JSONObject;

public class PayRequestApi {
	public static void getOrder(GameMoneyInfo moneyInfo, final IRequestListener<OrderInfo> listener) {
		SdkSession session = SdkSession.getInstance();
		RoleInfo role = session.getGameInfo();
		Map<String, String> params = session.loginParams();
		// String.valueOf of a float gives "6.0" for 6.
		params.put("money", String.valueOf(moneyInfo.money));
		params.put("productId", moneyInfo.productId);
		params.put("productName", moneyInfo.productName);
		params.put("roleId", role.roleId);
		params.put("serverId", role.serverID);
		HttpUtil.post("order", params, new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject data) {
				OrderInfo order = new OrderInfo();
				// Missing fields become empty strings, not null.
				order.sdkOrder = data.optString("sdkOrder");
				order.payUrl = data.optString("payUrl");
				listener.success(order);
			}

			@Override
			public void failed(int code, String msg) {
				listener.failed(code, msg);
			}
		});
	}
}
