package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** Stand-in for the vivo union SDK (sign-in, billing): answers at once, as a test set it. */
public class VivoUnionSDK {
	public static String appId;
	public static VivoPayInfo lastPayInfo;
	public static VivoRoleInfo lastRoleInfo;
	private static String[] account;
	private static int payResult = -1;
	private static VivoAccountCallback accountCallback;

	/** A test's own calls: no openId cancels sign-in; pay is unpaid (-1) until set. */
	public static void setAccount(String name, String openId, String authToken) {
		account = openId == null ? null : new String[] { name, openId, authToken };
	}

	public static void setPayResult(int result) {
		payResult = result;
	}

	public static void initSdk(Context context, String vivoAppId, boolean debug, VivoConfigInfo config) {
		appId = vivoAppId;
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	/**
	 * Answers at once on the calling thread, unlike the vivo SDK, whose login shows its own
	 * account screens and answers later.
	 */
	public static void login(Activity activity) {
		if (account == null) {
			accountCallback.onVivoAccountLoginCancel();
		} else {
			accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
		}
	}

	/**
	 * Confirms at once; the vivo SDK first shows an exit dialog.
	 */
	public static void exit(Activity activity, VivoExitCallback callback) {
		callback.onExitConfirm();
	}

	public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
		lastPayInfo = payInfo;
		callback.onVivoPayResult(payResult, new OrderResultInfo("vivo" + payInfo.params.get("cpOrderNumber")));
	}

	public static void reportOrderComplete(List<String> transNos, boolean debug) {
	}

	public static void reportRoleInfo(VivoRoleInfo roleInfo) {
		lastRoleInfo = roleInfo;
	}
}
