package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
