/*
 * Level-update outcome; GameHelper.updateLevel reports the server's success or message here.
 */
package com.mellevia.sdk.api;

public interface UpdateRoleCallBack {
	void success();

	void failed(String msg);
}
