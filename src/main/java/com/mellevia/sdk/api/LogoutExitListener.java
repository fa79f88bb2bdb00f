/*
 * Finishes an exit after a logout request: success and failure both run reportExit. reportExit
 * calls LogoutRequestApi.exit, logs an AppLog "exit" event with the session user name, and then
 * calls the game's exit callback.
 */
package com.mellevia.sdk.api;

import com.bytedance.applog.AppLog;
import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.moduel.logout.LogoutRequestApi;

import org.json.JSONObject;

class LogoutExitListener implements IRequestListener<String> {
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
	LogoutRequestApi.exit();
	// If building the event fails, an "error" event with an empty object is logged instead, and
	// the exit callback still runs.
	try {
	    JSONObject object = new JSONObject();
	    object.put("account", SdkSession.getInstance().getUserName());
	    AppLog.onEventV3("exit", object);
	} catch (Exception e) {
	    AppLog.onEventV3("error", new JSONObject());
	}
	if (this.exitCallBack != null) {
	    this.exitCallBack.exit();
	}
    }
}
