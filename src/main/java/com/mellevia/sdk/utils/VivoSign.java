/*
 * Builds signed vivo pay parameters from an order. Names and values are paired by position, so
 * NAMES and the values array must keep the same order and length.
 */
package com.mellevia.sdk.utils;

import android.text.TextUtils;

import com.mellevia.sdk.moduel.pay.OrderBean;
import com.mellevia.sdk.moduel.pay.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** 签名: 非空参数按名排序以k=v&连接, 加上&md5(appKey)后取md5 */
public class VivoSign {
	private static final String[] NAMES = { "appId", "openId", "cpOrderNumber", "extInfo", "notifyUrl",
			"orderAmount", "productName", "productId", "balance", "vip", "level", "party", "roleId",
			"roleName", "serverName" };

	public static VivoPayInfo createPayInfo(String openId, OrderBean order,
			String appId, String appKey) {
		RoleInfoBean role = order.roleInfoBean;
		// orderTitle goes out as productName, and a null roleInfoBean throws here.
		String[] values = { appId, openId, order.cpOrderNumber, order.extInfo, order.notifyUrl,
				order.orderAmount, order.orderTitle, order.productId, role.accountBalance, role.accountVip,
				role.roleLevel, role.roleParty, role.roleId, role.roleName, role.serverName };
		Map<String, String> params = new TreeMap<String, String>();
		for (int i = 0; i < NAMES.length; i++) {
			if (!TextUtils.isEmpty(values[i])) {
				params.put(NAMES[i], values[i]);
			}
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The trailing & stays, so the test order yields
			// "appId=105&balance=0&cpOrderNumber=o1&level=5&openId=oid&orderAmount=6&productName=宝石&roleId=r1&"
			// before the key digest is appended.
			text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		// The signature is added only after the text is built, so it is never part of what it
		// signs.
		params.put("vivoSignature", md5(text + md5(appKey)));
		return new VivoPayInfo(params);
	}

	private static String md5(String text) {
		try {
			// %032x pads with leading zeros, so the result keeps 32 hex digits when the digest
			// begins with zero bits.
			return String.format("%032x", new BigInteger(1, MessageDigest
					.getInstance("MD5").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
