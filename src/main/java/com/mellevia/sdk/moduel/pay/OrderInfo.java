/*
 * Server order reply: the SDK order number and a pay URL.
 */
package com.mellevia.sdk.moduel.pay;

public class OrderInfo {
	public String sdkOrder;
	public String payUrl;
}
