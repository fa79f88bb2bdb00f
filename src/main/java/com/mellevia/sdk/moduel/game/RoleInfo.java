/*
 * Current game role as public fields, sent with role reports and orders.
 */
package com.mellevia.sdk.moduel.game;

public class RoleInfo {
	public String serverID;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleLevel;
}
