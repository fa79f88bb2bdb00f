package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public class VivoConfigInfo {
	public void setPassPrivacy(boolean passPrivacy) {
	}
}
