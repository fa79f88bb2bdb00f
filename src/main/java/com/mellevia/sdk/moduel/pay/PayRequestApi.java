package com.mellevia.sdk.moduel.pay;

import com.mellevia.sdk.http.HttpUtil;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.moduel.game.RoleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayRequestApi {
	public static void getOrder(GameMoneyInfo moneyInfo,
			final IRequestListener<OrderInfo> listener) {
		SdkSession session = SdkSession.getInstance();
		RoleInfo role = session.getGameInfo();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", session.getCurrentUserId());
		params.put("token", session.getToken());
		params.put("money", String.valueOf(moneyInfo.money));
		params.put("productId", moneyInfo.productId);
		params.put("productName", moneyInfo.productName);
		params.put("roleId", role == null ? null : role.roleId);
		params.put("serverId", role == null ? null : role.serverID);
		HttpUtil.post("order", params, new IRequestListener<JSONObject>() {

			@Override
			public void success(JSONObject data) {
				OrderInfo order = new OrderInfo();
				order.sdkOrder = data.optString("sdkOrder");
				order.payUrl = data.optString("payUrl");
				if (listener != null) {
					listener.success(order);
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
}
