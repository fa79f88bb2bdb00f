package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public interface VivoPayCallback {
	void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
