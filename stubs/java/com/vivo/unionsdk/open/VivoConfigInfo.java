package com.vivo.unionsdk.open;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public class VivoConfigInfo {
	public void setPassPrivacy(boolean passPrivacy) {
	}
}
