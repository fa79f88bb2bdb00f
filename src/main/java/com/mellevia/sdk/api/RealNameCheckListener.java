/*
 * Continues a payment after a real-name check. Success starts FjdSdk.onlinePay with the stored
 * activity, money info and pay callback. Failure reports a real-name-incomplete message to the pay
 * callback when one is set, and no order is created.
 */
package com.mellevia.sdk.api;

import android.app.Activity;

import com.mellevia.sdk.moduel.pay.GameMoneyInfo;
import com.mellevia.sdk.moduel.pay.RealNameCallback;

class RealNameCheckListener implements RealNameCallback {
    public final Activity activity;
    public final GameMoneyInfo moneyInfo;
    public final PayCallBack payCallBack;

    public RealNameCheckListener(Activity activity, GameMoneyInfo gameMoneyInfo, PayCallBack payCallBack) {
	this.activity = activity;
	this.moneyInfo = gameMoneyInfo;
	this.payCallBack = payCallBack;
    }

    @Override
    public void success() {
	FjdSdk.onlinePay(this.activity, this.moneyInfo, this.payCallBack);
    }

    @Override
    public void failed() {
	if (this.payCallBack != null) {
	    this.payCallBack.failed("未完成实名认证");
	}
    }
}
