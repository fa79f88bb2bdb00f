package com.vivo.unionsdk.open;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public class OrderResultInfo {
	private final String transNo;

	public OrderResultInfo(String transNo) {
		this.transNo = transNo;
	}

	public String getTransNo() {
		return transNo;
	}
}
