package com.mellevia.sdk.moduel.pay;

/** vivo支付需要的角色信息 */
public class RoleInfoBean {
	public final String accountBalance;
	public final String accountVip;
	public final String roleLevel;
	public final String roleParty;
	public final String roleId;
	public final String roleName;
	public final String serverName;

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
