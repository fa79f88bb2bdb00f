/*
 * Single-method callback, so a lambda can implement it.
 */
package com.mellevia.sdk.api;

public interface ExitCallBack {
	void exit();
}
