package com.mellevia.sdk.utils;

import android.text.TextUtils;

import com.mellevia.sdk.moduel.pay.OrderBean;
import com.mellevia.sdk.moduel.pay.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** vivo支付参数与签名 */
public class VivoSign {
	private static final String SIGNATURE = "vivoSignature";

	public static VivoPayInfo createPayInfo(String openId, OrderBean order,
			String appId, String appKey) {
		RoleInfoBean role = order.roleInfoBean;
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appId", appId);
		params.put("openId", openId);
		params.put("cpOrderNumber", order.cpOrderNumber);
		params.put("extInfo", order.extInfo);
		params.put("notifyUrl", order.notifyUrl);
		params.put("orderAmount", order.orderAmount);
		params.put("productName", order.orderTitle);
		params.put("productId", order.productId);
		params.put("balance", role.accountBalance);
		params.put("vip", role.accountVip);
		params.put("level", role.roleLevel);
		params.put("party", role.roleParty);
		params.put("roleId", role.roleId);
		params.put("roleName", role.roleName);
		params.put("serverName", role.serverName);
		params.put(SIGNATURE, sign(params, appKey));
		return new VivoPayInfo(params);
	}

	/** 非空参数按名排序, k=v以&连接, 加上&md5(appKey)后取md5 */
	private static String sign(Map<String, String> params, String appKey) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (TextUtils.isEmpty(entry.getValue())
					|| SIGNATURE.equals(entry.getKey())) {
				continue;
			}
			text.append(entry.getKey()).append('=').append(entry.getValue())
					.append('&');
		}
		return md5(text.append(md5(appKey)).toString());
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(
					text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
