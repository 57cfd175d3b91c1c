/*
 * Static bridge between the Cocos2d-x Lua layer and the PoolSdkHelper channel SDK. Lua calls the
 * public static methods with JSON strings or integer Lua function ids. parseParams flattens the
 * JSON into a Bundle, whose values are copied into the SDK's role or pay objects. SDK listener
 * callbacks answer Lua by turning a String map into a JSONObject and invoking a Lua function id on
 * the GL thread. setActivity has to run before initSDK, openBrowser or switchAccount, since those
 * read the shared activity; the logout listener registered in initSDK later fires whatever id
 * setLogoutCallback stored.
 */
package com.meldelia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gzyouai.fengniao.sdk.framework.PoolExitDialogListener;
import com.gzyouai.fengniao.sdk.framework.PoolExitListener;
import com.gzyouai.fengniao.sdk.framework.PoolLoginInfo;
import com.gzyouai.fengniao.sdk.framework.PoolLoginListener;
import com.gzyouai.fengniao.sdk.framework.PoolLogoutListener;
import com.gzyouai.fengniao.sdk.framework.PoolPayInfo;
import com.gzyouai.fengniao.sdk.framework.PoolPayListener;
import com.gzyouai.fengniao.sdk.framework.PoolRoleInfo;
import com.gzyouai.fengniao.sdk.framework.PoolRoleListener;
import com.gzyouai.fengniao.sdk.framework.PoolSDKCallBackListener;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.meldelia.dqdg.xgpush.XgPushUtil;
import com.meldelia.lua.Cocos2dxLuaJavaBridgeEx;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalriLinSDKHelper {

	/**
	 * Read by initSDK, openBrowser and switchAccount, and null until setActivity is called.
	 */
	private static Activity activity = null;
	/**
	 * Lua function id for logout notifications; 0 means none is set, and the logout listener then
	 * skips the Lua call.
	 */
	private static int switchCallBack = 0;
	/**
	 * Written only by the init listener: true on code 11, false on -11, unchanged for any other
	 * code.
	 */
	private static Boolean isInit = false;
	/**
	 * Holds the id from the latest sdkLogin, so if a second login starts before the first answers,
	 * both results go to the newer function.
	 */
	private static int loginCallBack = 0;

	public static void setActivity(Activity activity) {
		ZalriLinSDKHelper.activity = activity;
	}

	/**
	 * Each top-level key becomes a Bundle string entry read through getString, so non-string
	 * values arrive as text, e.g. {"roleid":7} gives "roleid" -> "7". Malformed JSON prints the
	 * stack trace and returns null.
	 */
	private static Bundle parseParams (String metaString) {
		try {
			JSONObject jsonObject = new JSONObject(metaString);
			Bundle params = new Bundle();
			JSONArray keys = jsonObject.names();
			String key;
			String value;
			int len = keys.length();

			for (int i =0; i < len; i++) {
				key = keys.getString(i);
				value = jsonObject.getString(key);
				params.putString(key, value);
			}

			return params;
		} catch (JSONException exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * An empty map produces {}; isRunInGLThread selects the GL-thread variant of the extended
	 * bridge, and every caller in this class passes true.
	 */
	private static void callLuaFunctionWithString(int luaFunctionId, HashMap<String, String> mData, boolean isRunInGLThread){

		JSONObject _data = new JSONObject();
		for (Map.Entry<String, String> kv : mData.entrySet()) {
			// A failed put is logged for that entry only, and the loop continues so the other keys
			// still reach Lua.
			try {
				_data.put(kv.getKey(), kv.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(isRunInGLThread){
			Cocos2dxLuaJavaBridgeEx.callLuaFunctionOnGLThread(luaFunctionId, _data);
		}else{
			Cocos2dxLuaJavaBridgeEx.callLuaFunction(luaFunctionId, _data);
		}
	}

	/**
	 * Reported to Lua as the string "true" or "false" rather than a boolean.
	 */
	public static String getIsInitSDK(){
		return isInit ? "true" : "false";
	}

	/**
	 * The logout listener reads switchCallBack only when a logout fires, so setLogoutCallback may
	 * be called before or after this method.
	 */
	public static void initSDK() {
		PoolSdkHelper.init(activity, new PoolSDKCallBackListener() {

			@Override
			public void poolSdkCallBack(int code, String msg) {

				// 11: init succeeded, -11: init failed
				switch (code) {
				case 11: {
					System.out.println("初试化成功");
					isInit = true;
					break;
				}
					case -11: {
						isInit = false;
					break;
				}
				default:
					break;
				}
			}
		});
		PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {

			@Override
			public void onLogoutSuccess() {
				System.out.println("登出成功回调--");

				if(ZalriLinSDKHelper.switchCallBack != 0){

					HashMap<String, String> mydata = new HashMap<String, String>();
					Cocos2dxLuaJavaBridge.retainLuaFunction(switchCallBack);
					callLuaFunctionWithString(switchCallBack,mydata,true);
				}
			}
		});
	}

	/**
	 * Stores the Lua function that the logout listener calls later, and retains it through the
	 * bridge when it is stored.
	 */
	public static void setLogoutCallback(int _callback){
		System.out.println("设置登出回调--");
		switchCallBack = _callback;
		Cocos2dxLuaJavaBridge.retainLuaFunction(switchCallBack);
	}

	/**
	 * Logs in with an empty first argument. On success, Lua gets timestamp, token (taken from the
	 * server sign), openId, userType and three XgPushUtil values. On failure, it gets msg and
	 * userType "0".
	 */
	public static void sdkLogin(final int _loginCallBack){
		System.out.println("java调用登录接口");
		loginCallBack = _loginCallBack;
		PoolSdkHelper.login("",new PoolLoginListener() {

			@Override
			public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {
				String userType = poolLoginInfo.getUserType();
				String timestamp = poolLoginInfo.getTimestamp();
				String token = poolLoginInfo.getServerSign();
				String openID = poolLoginInfo.getOpenID();
				String accessId  = XgPushUtil.getAccessId();
				String secretKey = XgPushUtil.getSecretKey();
				String xingeToken = XgPushUtil.getPushToken();
				HashMap<String, String> mydata = new HashMap<String, String>();
				mydata.put("timestamp",timestamp);
				mydata.put("token",token);
				mydata.put("openId",openID);
				mydata.put("userType",userType);
				mydata.put("accessId",accessId);
				mydata.put("secretKey",secretKey);
				mydata.put("xingeToken",xingeToken);
				Cocos2dxLuaJavaBridge.retainLuaFunction(loginCallBack);
				callLuaFunctionWithString(loginCallBack,mydata,true);

				System.out.println("登录成功"
						+" userType = "+userType
						+"; timestamp = "+timestamp
						+"; openId = "+openID
						+"; accessId = "+accessId);
			}

			@Override
			public void onLoginFailed(String msg) {
				System.out.println("arg0===="+msg);
				System.out.println("登录失败");
				HashMap<String, String> mydata = new HashMap<String, String>();
				mydata.put("msg",msg);
				mydata.put("userType","0");
				callLuaFunctionWithString(loginCallBack,mydata,true);
			}
		});
	}

	/**
	 * The SDK getter is called twice: once for the log line and once for the returned value.
	 */
	public static String getGameChannelId(){

		System.out.println("java 掉用 channelid!!!!=="+PoolSdkHelper.getGameChannelId());
		return PoolSdkHelper.getGameChannelId();
	}

	/**
	 * Expects JSON with an "openUrl" key. The parsed URI goes into a VIEW intent started from the
	 * stored activity, so the system chooses which app handles it.
	 */
	public static void openBrowser(final String jsonStr) {
		Bundle _data = parseParams(jsonStr);
		String url = _data.getString("openUrl");

		Uri uri = Uri.parse(url);
        Intent browserIntent = new Intent();
        browserIntent.setAction("android.intent.action.VIEW");
        browserIntent.setData(uri);
        activity.startActivity(browserIntent);
	}

	/**
	 * Copies role fields from JSON, where "serverid" becomes the server ID and "serverId" becomes
	 * the custom field.
	 */
	public static void submitRoleData(final String jsonStr){
		final Bundle _data = parseParams(jsonStr);

		System.out.println("roleid:"+_data.getString("roleid"));
		System.out.println("serverid:"+_data.getString("serverid"));
		System.out.println("servername:"+_data.getString("servername"));
		System.out.println("serverId:"+_data.getString("serverId"));
		System.out.println("rolename:"+_data.getString("rolename"));
		System.out.println("rolelevel:"+_data.getString("rolelevel"));
		System.out.println("rolesex:"+_data.getString("rolesex"));
		System.out.println("rolectime:"+_data.getString("rolectime"));

		PoolRoleInfo poolRoleInfo = new PoolRoleInfo();
		poolRoleInfo.setCallType(_data.getString("calltype"));//提交用户信息类型
		poolRoleInfo.setRoleID(_data.getString("roleid"));
		poolRoleInfo.setServerID(_data.getString("serverid"));
		poolRoleInfo.setServerName(_data.getString("servername"));
		poolRoleInfo.setCustom(_data.getString("serverId"));
		poolRoleInfo.setRoleName(_data.getString("rolename"));
		poolRoleInfo.setRoleSex(_data.getString("rolesex"));
		poolRoleInfo.setRoleLevel(_data.getString("rolelevel"));
		poolRoleInfo.setDiamond("0");//角色余额
		poolRoleInfo.setPartyName("无");//公会名称
		poolRoleInfo.setRoleType("无");
		poolRoleInfo.setVipLevel("0");
		poolRoleInfo.setMoneyType("钻石");//货币类型
		// rolectime must be a decimal integer string, or Integer.parseInt throws
		// NumberFormatException. The change time divides milliseconds by 1000, e.g. 12,345 ms
		// gives 12 seconds.
		poolRoleInfo.setRoleCTime(Integer.parseInt(_data.getString("rolectime")));//游戏角色创建时间的Unix时间戳
		poolRoleInfo.setRoleChangeTime(System.currentTimeMillis() / 1000);//变更时间的Unix时间戳

		// Only success is logged here; no result is passed back to Lua.
		PoolSdkHelper.submitRoleData(poolRoleInfo,new PoolRoleListener(){

			@Override
			public void onRoleDataSuccess(String arg0) {
				System.out.println("上传角色成功");
			}

		});
	}

	/**
	 * Copies ten JSON string fields into PoolPayInfo unchanged; amount and ratio stay strings, so
	 * parsing them is left to the SDK.
	 */
	public static void sdkPay(final String jsonStr) {
		final Bundle _data = parseParams(jsonStr);

		PoolPayInfo poolPayInfo = new PoolPayInfo();

		String paramServerId = _data.getString("serverid");
		String paramRoleId = _data.getString("roleid");
		String paramRoleName = _data.getString("rolename");
		String paramServerName = _data.getString("servername");
		String paramRoleLevel = _data.getString("rolelevel");
		String myPayAmount = _data.getString("amount");
		String ratio = _data.getString("ratio");
		String custom = _data.getString("custom");
		String goodsId = _data.getString("goodsId");
		String goodsName = _data.getString("goodsName");

		poolPayInfo.setAmount(myPayAmount);
		poolPayInfo.setServerID(paramServerId); // 游戏服务器ID
		poolPayInfo.setServerName(paramServerName); // 游戏服务器名称
		poolPayInfo.setRoleID(paramRoleId); // 游戏角色ID
		poolPayInfo.setRoleName(paramRoleName); // 游戏角色名称
		poolPayInfo.setRoleLevel(paramRoleLevel); // 游戏角色等级
		poolPayInfo.setProductName(goodsName);//游戏道具名称
		poolPayInfo.setProductDesc("钻石");
		poolPayInfo.setExchange(ratio);
		poolPayInfo.setCustom(custom);
		poolPayInfo.setProductID(goodsId);
		System.out.println("调用 poolsdk");
		// Success and failure are only printed, and Lua is not told the outcome of a payment.
		PoolSdkHelper.pay(poolPayInfo,new PoolPayListener(){

			@Override
			public void onPaySuccess(String arg0) {
				System.out.println("pay success");
			}

			@Override
			public void onPayFailed(String arg0, String arg1) {
				System.out.println("pay failed");
				System.out.println("arg0===="+arg0);
				System.out.println("arg1===="+arg1);

			}

		});
	}

	/**
	 * Returns the SDK's primitive result boxed as a Boolean.
	 */
	public static  Boolean hasChannelCenter(){

		boolean needShowChannelCenter = PoolSdkHelper.hasChannelCenter();
		System.out.println("hasChannelCenter=="+needShowChannelCenter);
		return needShowChannelCenter;
	}

	public static void openChannelCenter(){
		System.out.println("打开用户中心");
		PoolSdkHelper.openChannelCenter();
	}

	/**
	 * Tries the SDK's account switch, then its logout, then its channel center, in that order.
	 * Only when none is offered is switchAccountCallBack called directly with empty data. In the
	 * logout branch, Lua hears back through the listener set in initSDK, which uses switchCallBack
	 * rather than this argument.
	 */
	public static void switchAccount(final int switchAccountCallBack){
		System.out.println("switchAccount");

		if(PoolSdkHelper.hasSwitchAccount()){
			PoolSdkHelper.switchAccount(activity);
		}else if (PoolSdkHelper.hasLogout()) {
			PoolSdkHelper.logout(activity);
		}else if(PoolSdkHelper.hasChannelCenter()){
			PoolSdkHelper.openChannelCenter();
		} else {
			HashMap<String, String> mydata = new HashMap<String, String>();
			callLuaFunctionWithString(switchAccountCallBack, mydata, true);
		}
	}

	public static void showExitDialog(final int exitDialogCallback){
		PoolSdkHelper.showExitDialog(new PoolExitDialogListener(){

			@Override
			public void onDialogResult(int code, String msg) {
				// Only result code 1 reaches Lua, with an empty payload; every other code is
				// ignored.
				switch (code) {
				case 1:
					HashMap<String, String> mydata = new HashMap<String, String>();
					callLuaFunctionWithString(exitDialogCallback, mydata, true);
					break;

				default:
					break;
				}

			}

		});
	}

	/**
	 * 退出
	 */
	public static void exitGame(final int exitGameCallBack){

		// The SDK's exit callback only forwards an empty payload to the given Lua function, and
		// this method does not end the process itself.
		PoolSdkHelper.exitGame(new PoolExitListener() {
			@Override
			public void onExitGame() {

				System.out.println("调用lua游戏退出");
				HashMap<String, String> data = new HashMap<String, String>();
				callLuaFunctionWithString(exitGameCallBack, data, true);
			}
		});
	}

	/**
	 * onStart through onActivityResult each pass the same-named Activity event and its arguments
	 * straight to the SDK.
	 */
	public static void onStart(){
		PoolSdkHelper.onStart();
	}

	public static void onStop(){
		PoolSdkHelper.onStop();
	}

	public static void onDestroy(){
		PoolSdkHelper.onDestroy();
	}

	public static void onResume(){
		PoolSdkHelper.onResume();
	}

	public static void onPause(){
		PoolSdkHelper.onPause();
	}

	public static void onRestart(){
		PoolSdkHelper.onRestart();
	}

	public static void onNewIntent(Intent intent){
		PoolSdkHelper.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode,int resultCode, Intent data){
		PoolSdkHelper.onActivityResult(requestCode,resultCode,data);
	}

	/**
	 * 获取usertype
	 */
	public static String getUserType(){
		// Queries the SDK twice: once for the log and once for the returned value.
		System.out.println("usertype = "+PoolSdkHelper.getUserType());
		return PoolSdkHelper.getUserType();
	}

	/**
	 * Uses the same "true"/"false" string convention as getIsInitSDK.
	 */
	public static String isHasExitDialog(){
		return PoolSdkHelper.hasExitDialog() ? "true" : "false";
	}

}
