/*
 * Channel identifier that FileUtil.getChannelInfo fills from the config's channelId.
 */
package com.mellevia.sdk.moduel.account;

public class ChannelInfo {
	public String channelId;
}
