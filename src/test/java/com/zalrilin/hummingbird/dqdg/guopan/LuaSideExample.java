/*
 * Makes one pass through the helper in the order a session uses it and prints every answer without
 * checking any of them. With no -Dpoolsdk settings, the channel SDK answers with its defaults:
 * login fails, there is no channel center, and the exit dialog lets the player leave.
 */
package com.zalrilin.hummingbird.dqdg.guopan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meldelia.sdk.ZalriLinSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and plays the game's Lua scripts: each call into ZalriLinSDKHelper with a callback
 * id or JSON, as Lua makes it. What reaches Lua shows as "Lua function <id> <- <json>".
 * Run: mvn -B -q test -Dtest=LuaSideExample [-Dpoolsdk.account=player1 ...]
 */
@RunWith(RobolectricTestRunner.class)
public class LuaSideExample {

	@Test
	public void playTheLuaSide() {
		// setup runs onCreate through onResume, so the helper already holds the activity and a
		// push token exists before initSDK.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ZalriLinSDKHelper.initSDK();
		System.out.println("getIsInitSDK -> " + ZalriLinSDKHelper.getIsInitSDK());
		// Id 1 gets "{}" only when the SDK logs out, which happens in switchAccount below when
		// poolsdk.hasSwitchAccount or poolsdk.hasLogout is true.
		ZalriLinSDKHelper.setLogoutCallback(1);
		// Without -Dpoolsdk.account the login fails, and Lua function 2 gets a msg with userType
		// "0".
		ZalriLinSDKHelper.sdkLogin(2);
		System.out.println("getGameChannelId -> " + ZalriLinSDKHelper.getGameChannelId());
		System.out.println("getUserType -> " + ZalriLinSDKHelper.getUserType());
		System.out.println("hasChannelCenter -> " + ZalriLinSDKHelper.hasChannelCenter());
		ZalriLinSDKHelper.openChannelCenter();
		ZalriLinSDKHelper.submitRoleData("{\"calltype\":\"enterServer\",\"roleid\":\"10001\",\"serverid\":\"1\","
				+ "\"serverId\":\"1\",\"servername\":\"S1\",\"rolename\":\"Lan\",\"rolelevel\":\"12\","
				+ "\"rolesex\":\"1\",\"rolectime\":\"1700000000\"}");
		ZalriLinSDKHelper.sdkPay("{\"serverid\":\"1\",\"roleid\":\"10001\",\"rolename\":\"Lan\",\"servername\":\"S1\","
				+ "\"rolelevel\":\"12\",\"orderid\":\"A1\",\"amount\":\"6\",\"ratio\":\"10\",\"custom\":\"A1\","
				+ "\"goodsId\":\"d60\",\"goodsName\":\"60 diamonds\"}");
		ZalriLinSDKHelper.openBrowser("{\"openUrl\":\"https://example.com/notice\"}");
		// Robolectric records the VIEW intent instead of opening a browser. getNextStartedActivity
		// gives null if nothing was started, and then the next line throws.
		Intent started = shadowOf(activity).getNextStartedActivity();
		System.out.println("openBrowser started " + started.getAction() + " " + started.getData());
		// With no switch, logout or channel center offered, Lua function 3 itself gets "{}".
		ZalriLinSDKHelper.switchAccount(3);
		System.out.println("isHasExitDialog -> " + ZalriLinSDKHelper.isHasExitDialog());
		// With the default exit choice 1, Lua function 4 gets "{}". Passing -Dpoolsdk.exitChoice=2
		// leaves it uncalled.
		ZalriLinSDKHelper.showExitDialog(4);
		ZalriLinSDKHelper.exitGame(5);
	}
}
