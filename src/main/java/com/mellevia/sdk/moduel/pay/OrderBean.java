/*
 * Order fields that VivoSign turns into signed vivo pay parameters; orderTitle is sent under the
 * name productName, and roleInfoBean must not be null because VivoSign reads its fields directly.
 */
package com.mellevia.sdk.moduel.pay;

public class OrderBean {
	public String cpOrderNumber;
	public String extInfo;
	public String notifyUrl;
	public String orderAmount;
	public String orderTitle;
	public String productId;
	public RoleInfoBean roleInfoBean;

	public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl,
			String orderAmount, String orderTitle, String productId,
			RoleInfoBean roleInfoBean) {
		this.cpOrderNumber = cpOrderNumber;
		this.extInfo = extInfo;
		this.notifyUrl = notifyUrl;
		this.orderAmount = orderAmount;
		this.orderTitle = orderTitle;
		this.productId = productId;
		this.roleInfoBean = roleInfoBean;
	}
}
