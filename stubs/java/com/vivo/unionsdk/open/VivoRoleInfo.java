package com.vivo.unionsdk.open;

/** Stand-in: vivo union SDK */
public class VivoRoleInfo {
	public final String roleLevel;

	/**
	 * This stub keeps only roleLevel and ignores the other four arguments, unlike the vivo SDK's
	 * role info, which holds all five.
	 */
	public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
		this.roleLevel = roleLevel;
	}
}
