package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public class OrderResultInfo {
	private final String transNo;

	public OrderResultInfo(String transNo) {
		this.transNo = transNo;
	}

	public String getTransNo() {
		return transNo;
	}
}
