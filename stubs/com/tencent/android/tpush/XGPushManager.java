/*
 * Stand-in for Tencent's XG push SDK, whose servers can't be reached here: registering issues the
 * device a new random token.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {

	public static void registerPush(Context context, XGIOperateCallback callback) {
		// Answers at once; XG calls back later.
		callback.onSuccess(UUID.randomUUID().toString().replace("-", ""), 0);
	}
}
