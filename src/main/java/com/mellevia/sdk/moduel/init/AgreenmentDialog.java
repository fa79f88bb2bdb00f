/*
 * Shows a dialog with the session's user agreement, privacy and collection texts and acts on the
 * answer. Agreeing stores the flag and then runs the given action; the other button finishes the
 * activity.
 */
package com.mellevia.sdk.moduel.init;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mellevia.sdk.local.DataStorage;
import com.mellevia.sdk.local.SdkSession;

public class AgreenmentDialog implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final Runnable onAgree;

	public AgreenmentDialog(Activity activity, Runnable onAgree) {
		this.activity = activity;
		this.onAgree = onAgree;
	}

	public void showDialog() {
		SdkSession session = SdkSession.getInstance();
		StringBuilder message = new StringBuilder();
		for (String doc : new String[] { session.getUserDoc(), session.getPrivateDoc(), session.getCollectDoc() }) {
			// Null or empty texts are skipped, and trim removes the trailing blank lines.
			if (!TextUtils.isEmpty(doc)) {
				message.append(doc).append("\n\n");
			}
		}
		// Not cancelable, so back or outside taps cannot close it without an answer.
		new AlertDialog.Builder(activity).setTitle("用户协议与隐私政策").setMessage(message.toString().trim())
				.setCancelable(false).setPositiveButton("同意", this).setNegativeButton("不同意", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			DataStorage.saveIsAgreeStartApp(activity);
			onAgree.run();
		} else {
			activity.finish();
		}
	}
}
