package com.vivo.unionsdk.open;

import java.util.Map;

/** Stand-in: the vivo union SDK (sign-in, billing) is not had here. */
public class VivoPayInfo {
	public final Map<String, String> params;

	public VivoPayInfo(Map<String, String> params) {
		this.params = params;
	}
}
