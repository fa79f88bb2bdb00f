package com.mellevia.sdk.api;

import android.app.Activity;

import com.mellevia.sdk.http.IRequestListener2;
import com.mellevia.sdk.local.SdkSession2;
import com.mellevia.sdk.moduel.init.AgreenmentDialog2;

import org.json.JSONObject;

class InitDocListener implements IRequestListener2<JSONObject> {
    public final Activity activity;
    public final boolean needPop;
    public final int orientation;
    public final Runnable action;

    public InitDocListener(Activity activity, boolean needPop, int orientation, Runnable action) {
	this.activity = activity;
	this.needPop = needPop;
	this.orientation = orientation;
	this.action = action;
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
	new AgreenmentDialog2(this.activity, new Runnable() {
	    @Override
	    public void run() {
		FjdSdk.init(InitDocListener.this.activity, InitDocListener.this.needPop, InitDocListener.this.orientation, InitDocListener.this.action);
	    }
	}).showDialog();
    }

    @Override
    public void failed(int errorCode, String errorInfo) {
	new AgreenmentDialog2(this.activity, new Runnable() {
	    @Override
	    public void run() {
		FjdSdk.init(InitDocListener.this.activity, InitDocListener.this.needPop, InitDocListener.this.orientation, InitDocListener.this.action);
	    }
	}).showDialog();
    }
}
