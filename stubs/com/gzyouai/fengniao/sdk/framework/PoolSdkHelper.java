/*
 * Stand-in for the channel SDK, a sign-in and billing service that no registry serves. It reads its
 * settings from system properties (poolsdk.*, see README) and, as billing, always answers unpaid.
 */
package com.gzyouai.fengniao.sdk.framework;

import android.app.Activity;
import android.content.Intent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PoolSdkHelper {

	private static PoolLogoutListener logoutListener = null;
	private static String userType = "";

	public static void init(Activity activity, PoolSDKCallBackListener listener) {
		if (activity == null) {
			listener.poolSdkCallBack(-11, "init failed: no activity");
		} else {
			listener.poolSdkCallBack(11, "init succeeded");
		}
	}

	public static void setLogoutCallback(PoolLogoutListener listener) {
		logoutListener = listener;
	}

	public static void login(String custom, PoolLoginListener listener) {
		String account = System.getProperty("poolsdk.account", "");
		if (account.isEmpty()) {
			listener.onLoginFailed("login screen closed");
			return;
		}
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		userType = getGameChannelId();
		listener.onLoginSuccess(new PoolLoginInfo(account, userType, timestamp, md5(account + timestamp)));
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getUserType() {
		return userType;
	}

	public static String getGameChannelId() {
		return System.getProperty("poolsdk.channelId", "");
	}

	public static boolean hasSwitchAccount() {
		return Boolean.getBoolean("poolsdk.hasSwitchAccount");
	}

	public static boolean hasLogout() {
		return Boolean.getBoolean("poolsdk.hasLogout");
	}

	public static boolean hasChannelCenter() {
		return Boolean.getBoolean("poolsdk.hasChannelCenter");
	}

	public static boolean hasExitDialog() {
		return Boolean.getBoolean("poolsdk.hasExitDialog");
	}

	public static void logout(Activity activity) {
		System.out.println("PoolSdkHelper.logout");
		userType = "";
		if (logoutListener != null) {
			logoutListener.onLogoutSuccess();
		}
	}

	public static void switchAccount(Activity activity) {
		System.out.println("PoolSdkHelper.switchAccount");
		logout(activity);
	}

	public static void openChannelCenter() {
		System.out.println("PoolSdkHelper.openChannelCenter: user center opened");
	}

	public static void submitRoleData(PoolRoleInfo info, PoolRoleListener listener) {
		System.out.println("PoolSdkHelper.submitRoleData " + info);
		listener.onRoleDataSuccess("role received");
	}

	public static void pay(PoolPayInfo info, PoolPayListener listener) {
		System.out.println("PoolSdkHelper.pay " + info);
		listener.onPayFailed("-1", "unpaid: no billing service here");
	}

	public static void showExitDialog(PoolExitDialogListener listener) {
		listener.onDialogResult(Integer.parseInt(System.getProperty("poolsdk.exitChoice", "1")), "exit dialog closed");
	}

	public static void exitGame(PoolExitListener listener) {
		System.out.println("PoolSdkHelper.exitGame");
		listener.onExitGame();
	}

	public static void onStart() {
		System.out.println("PoolSdkHelper.onStart");
	}

	public static void onStop() {
		System.out.println("PoolSdkHelper.onStop");
	}

	public static void onDestroy() {
		System.out.println("PoolSdkHelper.onDestroy");
	}

	public static void onResume() {
		System.out.println("PoolSdkHelper.onResume");
	}

	public static void onPause() {
		System.out.println("PoolSdkHelper.onPause");
	}

	public static void onRestart() {
		System.out.println("PoolSdkHelper.onRestart");
	}

	public static void onNewIntent(Intent intent) {
		System.out.println("PoolSdkHelper.onNewIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("PoolSdkHelper.onActivityResult " + requestCode + " " + resultCode);
	}
}
