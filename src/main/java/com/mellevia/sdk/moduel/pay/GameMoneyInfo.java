package com.mellevia.sdk.moduel.pay;

public class GameMoneyInfo {
	/** 金额(元) */
	public float money;
	public String productId;
	public String productName;
}
