/*
 * Single-method callback that SwitchAccountMgr.doSwitch calls when one is given.
 */
package com.mellevia.sdk.api;

public interface SwitchAccountCallBack {
	void finish();
}
