package com.vivo.unionsdk.open;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public interface VivoAccountCallback {
	void onVivoAccountLogin(String name, String openId, String authToken);

	void onVivoAccountLogout(int resultCode);

	void onVivoAccountLoginCancel();
}
