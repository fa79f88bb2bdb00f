package com.mellevia.sdk.moduel.pay;

/** vivo订单信息 */
public class OrderBean {
	public final String cpOrderNumber;
	public final String extInfo;
	public final String notifyUrl;
	public final String orderAmount;
	public final String orderTitle;
	public final String productId;
	public final RoleInfoBean roleInfoBean;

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
