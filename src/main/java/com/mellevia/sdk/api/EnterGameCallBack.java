/*
 * Callback pair through which GameHelper.enterGame reports the role-report outcome.
 */
package com.mellevia.sdk.api;

public interface EnterGameCallBack {
	void success();

	void failed(String msg);
}
