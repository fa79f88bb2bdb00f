package com.vivo.unionsdk.open;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public interface VivoPayCallback {
	void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
