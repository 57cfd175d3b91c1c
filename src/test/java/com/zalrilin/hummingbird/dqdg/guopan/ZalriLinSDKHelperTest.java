/*
 * Checks the helper by capturing everything printed to System.out. output swaps in a buffer while
 * one step runs, and lua picks out the JSON that a given Lua function id received. Each test picks
 * how the channel SDK answers by setting poolsdk.* system properties. clearSettings removes all of
 * them after every test so they cannot leak into the next one. The helper keeps static state, such
 * as the activity and the logout callback, so each test sets what it relies on before acting.
 */
package com.zalrilin.hummingbird.dqdg.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.meldelia.sdk.ZalriLinSDKHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Drives ZalriLinSDKHelper as the game's Lua does, with the activity that the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ZalriLinSDKHelperTest {

	/**
	 * Created and resumed before each test. Its onCreate hands this activity to the helper, which
	 * is the activity openBrowser starts its intent from.
	 */
	private ActivityController<AppActivity> controller;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void clearSettings() {
		// The name set is not backed by the properties, so clearing entries inside the loop does
		// not disturb the iteration.
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("poolsdk.")) {
				System.clearProperty(name);
			}
		}
	}

	private static String output(Runnable step) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush is on, and the finally block restores the real stream even when the step
		// throws, so later tests still print normally.
		System.setOut(new PrintStream(bytes, true));
		try {
			step.run();
		} finally {
			System.setOut(out);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** What the Lua function with this id received, or null when it was not called. */
	private static JSONObject lua(String output, int id) throws Exception {
		String prefix = "Lua function " + id + " <- ";
		// Only the first matching line counts. The trailing " <- " in the prefix keeps id 1 from
		// matching "Lua function 10 <- ".
		for (String line : output.split("\n")) {
			if (line.startsWith(prefix)) {
				return new JSONObject(line.substring(prefix.length()));
			}
		}
		return null;
	}

	@Test
	public void startForwardsEveryLifecycleCallbackToTheSdk() {
		String out = output(() -> {
			// A second activity goes through pause, stop, restart and a new intent, and then
			// onActivityResult(3, 4) is called on it directly. The activity from start is then
			// paused, stopped and destroyed so that onDestroy gets printed too.
			Robolectric.buildActivity(AppActivity.class).setup().pause().stop().restart()
					.newIntent(new Intent()).get().onActivityResult(3, 4, null);
			controller.pause().stop().destroy();
		});
		for (String callback : new String[] { "onStart", "onResume", "onPause", "onStop", "onRestart",
				"onNewIntent", "onActivityResult 3 4", "onDestroy" }) {
			// Each name is found as a substring of the log, for example
			// "PoolSdkHelper.onActivityResult 3 4".
			assertTrue(callback, out.contains("PoolSdkHelper." + callback));
		}
	}

	@Test
	public void initReportsWhetherTheSdkStarted() {
		ZalriLinSDKHelper.initSDK();
		assertEquals("true", ZalriLinSDKHelper.getIsInitSDK());

		// With no activity, the SDK's init reports failure, and getIsInitSDK turns that into
		// "false".
		ZalriLinSDKHelper.setActivity(null);
		ZalriLinSDKHelper.initSDK();
		assertEquals("false", ZalriLinSDKHelper.getIsInitSDK());
	}

	@Test
	public void loginHandsLuaTheAccountAndPushCredentialsOrTheFailure() throws Exception {
		System.setProperty("poolsdk.account", "player1");
		System.setProperty("poolsdk.channelId", "42");
		// A login with an account gives Lua function 7 the openId and userType, a 32-character
		// token, the push access id and key, and the device's push token as xingeToken.
		JSONObject success = lua(output(() -> ZalriLinSDKHelper.sdkLogin(7)), 7);
		assertEquals("player1", success.getString("openId"));
		assertEquals("42", success.getString("userType"));
		assertEquals(32, success.getString("token").length());
		// The timestamp is in seconds, so it must lie within 5 of the current time in seconds.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - success.getLong("timestamp")) < 5);
		assertFalse(success.getString("accessId").isEmpty());
		assertFalse(success.getString("secretKey").isEmpty());
		assertFalse(success.getString("xingeToken").isEmpty());
		assertEquals("42", ZalriLinSDKHelper.getUserType());
		assertEquals("42", ZalriLinSDKHelper.getGameChannelId());

		System.clearProperty("poolsdk.account");
		// With no account the SDK calls onLoginFailed, and Lua gets a non-empty msg with userType
		// "0".
		JSONObject failure = lua(output(() -> ZalriLinSDKHelper.sdkLogin(8)), 8);
		assertFalse(failure.getString("msg").isEmpty());
		assertEquals("0", failure.getString("userType"));
	}

	@Test
	public void everySdkLogoutCallsTheLogoutCallbackUntilItIsCleared() throws Exception {
		System.setProperty("poolsdk.hasLogout", "true");
		ZalriLinSDKHelper.initSDK();
		ZalriLinSDKHelper.setLogoutCallback(9);
		for (int logout = 0; logout < 2; logout++) {
			// The callback stays registered after it fires: both logouts reach id 9 with an empty
			// object.
			assertEquals("{}", lua(output(() -> ZalriLinSDKHelper.switchAccount(5)), 9).toString());
		}

		// Setting id 0 drops the callback, so a logout prints no Lua line at all.
		ZalriLinSDKHelper.setLogoutCallback(0);
		assertFalse(output(() -> ZalriLinSDKHelper.switchAccount(5)).contains("Lua function"));
	}

	@Test
	public void switchAccountPrefersSwitchThenLogoutThenChannelCenterThenLua() throws Exception {
		ZalriLinSDKHelper.initSDK();
		// Id 0 keeps a logout from printing a Lua line that the id 5 checks below could be
		// confused by.
		ZalriLinSDKHelper.setLogoutCallback(0);
		System.setProperty("poolsdk.hasSwitchAccount", "true");
		System.setProperty("poolsdk.hasLogout", "true");
		System.setProperty("poolsdk.hasChannelCenter", "true");
		// switchAccount tries the SDK's switch first, then its logout, then its channel center,
		// and only as a last resort calls Lua directly with "{}".
		assertTrue(output(() -> ZalriLinSDKHelper.switchAccount(5)).contains("PoolSdkHelper.switchAccount"));

		System.clearProperty("poolsdk.hasSwitchAccount");
		String out = output(() -> ZalriLinSDKHelper.switchAccount(5));
		assertTrue(out.contains("PoolSdkHelper.logout"));
		assertFalse(out.contains("openChannelCenter"));

		System.clearProperty("poolsdk.hasLogout");
		assertTrue(ZalriLinSDKHelper.hasChannelCenter());
		out = output(() -> ZalriLinSDKHelper.switchAccount(5));
		assertTrue(out.contains("PoolSdkHelper.openChannelCenter"));
		// When the channel center is opened instead, Lua function 5 is never called.
		assertNull(lua(out, 5));

		System.clearProperty("poolsdk.hasChannelCenter");
		assertFalse(ZalriLinSDKHelper.hasChannelCenter());
		assertEquals("{}", lua(output(() -> ZalriLinSDKHelper.switchAccount(5)), 5).toString());
	}

	@Test
	public void submitRoleDataHandsTheRoleToTheSdk() {
		String out = output(() -> ZalriLinSDKHelper.submitRoleData("{\"calltype\":\"enterServer\",\"roleid\":\"r1\","
				+ "\"serverid\":\"s1\",\"serverId\":\"c1\",\"servername\":\"One\",\"rolename\":\"Lan\","
				+ "\"rolelevel\":3,\"rolesex\":\"1\",\"rolectime\":1700000000}"));
		// The helper maps Lua's lower-case keys onto the SDK's setters. Note that custom takes
		// "serverId" (c1), not "serverid" (s1), and that numeric JSON values such as rolelevel 3
		// are accepted.
		assertTrue(out, out.contains("callType=enterServer, roleID=r1, serverID=s1, serverName=One, custom=c1,"
				+ " roleName=Lan, roleSex=1, roleLevel=3"));
		// rolectime arrives as the int 1700000000 that setRoleCTime takes.
		assertTrue(out.contains("roleCTime=1700000000"));
		assertTrue(out.contains("上传角色成功"));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndEndsUnpaid() {
		String out = output(() -> ZalriLinSDKHelper.sdkPay("{\"serverid\":\"s1\",\"roleid\":\"r1\",\"rolename\":\"Lan\","
				+ "\"servername\":\"One\",\"rolelevel\":\"3\",\"orderid\":\"o1\",\"amount\":6,\"ratio\":\"10\","
				+ "\"custom\":\"o1\",\"goodsId\":\"g1\",\"goodsName\":\"60 diamonds\"}"));
		// A numeric amount of 6 is accepted. ratio becomes exchange, goodsId becomes productID and
		// goodsName becomes productName, while productDesc is a fixed text that the helper sets.
		assertTrue(out, out.contains("{amount=6, serverID=s1, serverName=One, roleID=r1, roleName=Lan, roleLevel=3,"
				+ " productName=60 diamonds, productDesc=钻石, exchange=10, custom=o1, productID=g1}"));
		// The pay listener reports failure in this setup, so this checks the helper's failure
		// path.
		assertTrue(out.contains("pay failed"));
	}

	@Test
	public void exitDialogReachesLuaOnlyWhenThePlayerLeaves() throws Exception {
		System.setProperty("poolsdk.hasExitDialog", "true");
		assertEquals("true", ZalriLinSDKHelper.isHasExitDialog());
		// Choice 1, the default, means the player leaves, and Lua gets "{}".
		assertEquals("{}", lua(output(() -> ZalriLinSDKHelper.showExitDialog(10)), 10).toString());

		System.setProperty("poolsdk.exitChoice", "2");
		// Any other choice, such as 2, keeps the player in the game and leaves Lua uncalled.
		assertNull(lua(output(() -> ZalriLinSDKHelper.showExitDialog(10)), 10));
	}

	@Test
	public void exitGameReachesLuaOnceTheSdkConfirms() throws Exception {
		// Lua is reached only through the SDK's onExitGame callback, which fires here straight
		// away.
		assertEquals("{}", lua(output(() -> ZalriLinSDKHelper.exitGame(11)), 11).toString());
	}

	@Test
	public void openBrowserStartsAViewIntentForTheUrl() {
		ZalriLinSDKHelper.openBrowser("{\"openUrl\":\"https://example.com/news\"}");
		// Robolectric records the started intent: ACTION_VIEW with the parsed URL as its data.
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/news"), started.getData());
	}
}
