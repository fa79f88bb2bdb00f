/*
 * Reads fjd_config.properties from assets as UTF-8; on any error it prints the stack trace and
 * returns an empty or partly loaded set.
 */
package com.mellevia.sdk.utils;

import android.content.Context;

import com.mellevia.sdk.moduel.account.ChannelInfo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class FileUtil {
	public static Properties readConfig(Context context) {
		Properties config = new Properties();
		try {
			InputStream in = context.getAssets().open("fjd_config.properties");
			config.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	public static ChannelInfo getChannelInfo(Context context) {
		ChannelInfo info = new ChannelInfo();
		// Reads the whole file again on each call.
		info.channelId = readConfig(context).getProperty("channelId");
		return info;
	}
}
