package com.mellevia.sdk.utils;

import android.content.Context;

import com.mellevia.sdk.moduel.account.ChannelInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/** 读取 assets/fjd_config.properties */
public class FileUtil {
	public static Properties readConfig(Context context) throws IOException {
		Properties config = new Properties();
		InputStream in = context.getAssets().open("fjd_config.properties");
		try {
			config.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		return config;
	}

	public static ChannelInfo getChannelInfo(Context context) {
		ChannelInfo info = new ChannelInfo();
		try {
			info.channelId = readConfig(context).getProperty("channelId");
		} catch (IOException e) {
			LogUtil.errorLog("FileUtil", "getChannelInfo:" + e);
		}
		return info;
	}
}
