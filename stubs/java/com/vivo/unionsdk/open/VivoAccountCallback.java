package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public interface VivoAccountCallback {
	void onVivoAccountLogin(String name, String openId, String authToken);

	void onVivoAccountLogout(int resultCode);

	void onVivoAccountLoginCancel();
}
