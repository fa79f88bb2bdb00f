/*
 * Callback for the policy-document request. It stores any private, user and collect documents in
 * SdkSession, then shows AgreenmentDialog, whose runnable re-enters FjdSdk.init. A failed request
 * skips the storing but still shows the dialog, so the agreement step goes ahead whether or not
 * the documents arrived.
 */
package com.mellevia.sdk.api;

import android.app.Activity;

import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.moduel.init.AgreenmentDialog;

import org.json.JSONObject;

class InitDocListener implements IRequestListener<JSONObject> {
    /**
     * The arguments of the original init call, kept unchanged so the re-entered init runs with the
     * same popup choice, orientation and action.
     */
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
	// A JSON error stops the remaining keys, but the dialog below is still shown.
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
	new AgreenmentDialog(this.activity, new Runnable() {
	    @Override
	    public void run() {
		FjdSdk.init(activity, needPop, orientation, action);
	    }
	}).showDialog();
    }

    @Override
    public void failed(int errorCode, String errorInfo) {
	new AgreenmentDialog(this.activity, new Runnable() {
	    @Override
	    public void run() {
		FjdSdk.init(activity, needPop, orientation, action);
	    }
	}).showDialog();
    }
}
