package com.mellevia.sdk.api;

import com.bytedance.applog.AppLog;
import com.mellevia.sdk.http.IRequestListener2;
import com.mellevia.sdk.local.SdkSession2;
import com.mellevia.sdk.moduel.logout.LogoutRequestApi2;

import org.json.JSONObject;

class LogoutExitListener implements IRequestListener2<String> {
    public final ExitCallBack exitCallBack;

    public LogoutExitListener(ExitCallBack exitCallBack) {
	this.exitCallBack = exitCallBack;
    }

    @Override
    public void success(String result) {
	reportExit();
    }

    @Override
    public void failed(int errorCode, String errorInfo) {
	reportExit();
    }

    private void reportExit() {
	LogoutRequestApi2.exit();
	try {
	    JSONObject object = new JSONObject();
	    object.put("account", SdkSession2.getInstance().getUserName());
	    AppLog.onEventV3("exit", object);
	} catch (Exception e) {
	    AppLog.onEventV3("error", new JSONObject());
	}
	if (this.exitCallBack != null) {
	    this.exitCallBack.exit();
	}
    }
}
