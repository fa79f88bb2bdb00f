package com.vivo.unionsdk.open;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
