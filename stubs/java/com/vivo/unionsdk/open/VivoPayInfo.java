package com.vivo.unionsdk.open;

import java.util.Map;

/** Stand-in: vivo union SDK */
public class VivoPayInfo {
	public final Map<String, String> params;

	public VivoPayInfo(Map<String, String> params) {
		this.params = params;
	}
}
