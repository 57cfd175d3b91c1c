/*
 * Registers this device for XG push and keeps the token that the success callback delivers in a
 * static field, next to the app's fixed access id and key. getPushToken returns null until
 * onSuccess has run, so callers should read it only after registerPush has answered.
 */
package com.meldelia.dqdg.xgpush;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

public class XgPushUtil {

	/**
	 * This app's XG push settings, the pair with which the game server pushes to the device.
	 * Placeholders: the app's own go here.
	 */
	private static final String ACCESS_ID = "2100000000";
	private static final String SECRET_KEY = "00000000000000000000000000000000";
	/**
	 * Only onSuccess sets this. It stays null after a failed registration, and a later successful
	 * registration overwrites it.
	 */
	private static String pushToken = null;

	public static void registerPush(Context context) {
		XGPushManager.registerPush(context, new XGIOperateCallback() {

			@Override
			public void onSuccess(Object data, int flag) {
				// String.valueOf turns a null data into the text "null", so a success always
				// leaves a non-null token.
				pushToken = String.valueOf(data);
				System.out.println("信鸽注册成功 token = " + pushToken);
			}

			@Override
			public void onFail(Object data, int errCode, String msg) {
				System.out.println("信鸽注册失败 errCode = " + errCode + "; msg = " + msg);
			}
		});
	}

	public static String getAccessId() {
		return ACCESS_ID;
	}

	public static String getSecretKey() {
		return SECRET_KEY;
	}

	public static String getPushToken() {
		return pushToken;
	}
}
