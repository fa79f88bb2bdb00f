/*
 * Role details for a vivo payment; VivoSign signs them as balance, vip, level, party, roleId,
 * roleName and serverName, leaving out empty ones.
 */
package com.mellevia.sdk.moduel.pay;

public class RoleInfoBean {
	public String accountBalance;
	public String accountVip;
	public String roleLevel;
	public String roleParty;
	public String roleId;
	public String roleName;
	public String serverName;

	public RoleInfoBean(String accountBalance, String accountVip,
			String roleLevel, String roleParty, String roleId, String roleName,
			String serverName) {
		this.accountBalance = accountBalance;
		this.accountVip = accountVip;
		this.roleLevel = roleLevel;
		this.roleParty = roleParty;
		this.roleId = roleId;
		this.roleName = roleName;
		this.serverName = serverName;
	}
}
