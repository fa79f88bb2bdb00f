package com.mellevia.sdk.api;

import com.mellevia.sdk.http.IRequestListener2;
import com.mellevia.sdk.local.SdkSession2;

import org.json.JSONObject;

class DocSaveListener implements IRequestListener2<JSONObject> {
    public DocSaveListener() {
    }

    @Override
    public void success(JSONObject obj) {
	try {
	    if (obj.has("private")) {
		SdkSession2.getInstance().setPrivateDoc(obj.getString("private"));
	    }
	    if (obj.has("user")) {
		SdkSession2.getInstance().setUserDoc(obj.getString("user"));
	    }
	    if (obj.has("collect")) {
		SdkSession2.getInstance().setCollectDocDoc(obj.getString("collect"));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void failed(int errorCode, String errorInfo) {
    }
}
