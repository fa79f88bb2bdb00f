/*
 * Purchase request; PayRequestApi sends money, productId and productName to the order action.
 */
package com.mellevia.sdk.moduel.pay;

public class GameMoneyInfo {
	public float money;
	public String productId;
	public String productName;
}
