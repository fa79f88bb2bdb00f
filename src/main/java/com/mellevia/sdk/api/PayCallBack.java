/*
 * Payment outcome: the SDK order number, or a failure message.
 */
package com.mellevia.sdk.api;

public interface PayCallBack {
	void success(String sdkOrder);

	void failed(String msg);
}
