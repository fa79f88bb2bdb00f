/*
 * Holds the SDK's process-wide state in one lazily created instance: config values, agreement
 * texts, OAID, channel, the logged-in account and the current role. init loads the config, and
 * clear drops the instance so the next getInstance starts empty. Request classes read the account
 * through loginParams and the role through getGameInfo.
 */
package com.mellevia.sdk.local;

import android.content.Context;

import com.mellevia.sdk.api.FjdException;
import com.mellevia.sdk.moduel.account.ChannelInfo;
import com.mellevia.sdk.moduel.game.RoleInfo;
import com.mellevia.sdk.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SdkSession {
	private static SdkSession instance;

	private int appId;
	private String appKey;
	private String server;
	private String privateDoc;
	private String userDoc;
	private String collectDoc;
	private String thirdOaid;
	private ChannelInfo channelInfo;
	private String userName;
	private String currentUserId;
	private String token;
	/**
	 * Starts as an empty RoleInfo, not null, so a role report before any role is set sends no role
	 * fields instead of throwing.
	 */
	private RoleInfo gameInfo = new RoleInfo();

	/**
	 * orientation plays no part here; calling init again reloads the config into the same
	 * instance.
	 */
	public static void init(Context context, int orientation) {
		getInstance().loadDataFromResource(context);
	}

	public static SdkSession getInstance() {
		if (instance == null) {
			instance = new SdkSession();
		}
		return instance;
	}

	/**
	 * After clear, appId is 0 and server null until init runs again.
	 */
	public static void clear() {
		instance = null;
	}

	public static void isContextNull(Context ctx) {
		if (ctx == null) {
			throw new FjdException("context can't be null");
		}
	}

	private void loadDataFromResource(Context context) {
		Properties config = FileUtil.readConfig(context);
		// Throws NumberFormatException when appId is missing or not an integer, which includes the
		// case where readConfig could not read the file.
		appId = Integer.parseInt(config.getProperty("appId"));
		appKey = config.getProperty("appKey");
		server = config.getProperty("server");
	}

	/**
	 * Builds a new map on each call, so callers may add their own parameters; when logged out both
	 * values are null and HttpUtil leaves them out.
	 */
	public Map<String, String> loginParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", currentUserId);
		params.put("token", token);
		return params;
	}

	public int getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getServer() {
		return server;
	}

	public String getPrivateDoc() {
		return privateDoc;
	}

	public void setPrivateDoc(String privateDoc) {
		this.privateDoc = privateDoc;
	}

	public String getUserDoc() {
		return userDoc;
	}

	public void setUserDoc(String userDoc) {
		this.userDoc = userDoc;
	}

	public String getCollectDoc() {
		return collectDoc;
	}

	public void setCollectDoc(String collectDoc) {
		this.collectDoc = collectDoc;
	}

	public String getThirdOaid() {
		return thirdOaid;
	}

	public void setThirdOaid(String thirdOaid) {
		this.thirdOaid = thirdOaid;
	}

	public ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public void setChannelInfo(ChannelInfo channelInfo) {
		this.channelInfo = channelInfo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public RoleInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(RoleInfo gameInfo) {
		this.gameInfo = gameInfo;
	}
}
