/*
 * The game's main activity. After the engine's own setup it hands itself to ZalriLinSDKHelper and
 * starts push registration. It then forwards every lifecycle step, new intent and activity result
 * to the helper, always after the superclass has handled it.
 */
package com.zalrilin.hummingbird.dqdg.guopan;

import android.content.Intent;
import android.os.Bundle;

import com.meldelia.dqdg.xgpush.XgPushUtil;
import com.meldelia.sdk.ZalriLinSDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before any helper call that needs the activity. The tests show that with
		// the activity set to null, initSDK reports "false". Push registration starts here so the
		// token can be in hand before Lua asks for a login.
		ZalriLinSDKHelper.setActivity(this);
		XgPushUtil.registerPush(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ZalriLinSDKHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ZalriLinSDKHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZalriLinSDKHelper.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZalriLinSDKHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZalriLinSDKHelper.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ZalriLinSDKHelper.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZalriLinSDKHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZalriLinSDKHelper.onActivityResult(requestCode, resultCode, data);
	}
}
