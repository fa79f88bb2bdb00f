/*
 * Stores the private, user and collect document strings from a JSON response in the SdkSession
 * singleton. Only keys that are present are set, and a failed request does nothing.
 */
package com.mellevia.sdk.api;

import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;

import org.json.JSONObject;

class DocSaveListener implements IRequestListener<JSONObject> {
    @Override
    public void success(JSONObject obj) {
	// An exception from any key stops the keys after it and is only printed.
	try {
	    if (obj.has("private")) {
		SdkSession.getInstance().setPrivateDoc(obj.getString("private"));
	    }
	    if (obj.has("user")) {
		SdkSession.getInstance().setUserDoc(obj.getString("user"));
	    }
	    if (obj.has("collect")) {
		SdkSession.getInstance().setCollectDoc(obj.getString("collect"));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void failed(int errorCode, String errorInfo) {
    }
}
