/*
 * Asks for storage and phone-state permissions, then calls FjdSdk.reInit and closes.
 */
package com.mellevia.sdk.moduel.web;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.mellevia.sdk.api.FjdSdk;

public class CWRequestPermisionActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE }, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Grant results are ignored, so reInit runs even when permissions are denied.
		FjdSdk.reInit();
		finish();
	}
}
