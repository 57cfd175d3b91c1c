/*
 * Delivers a JSON result from Java to a Lua callback named by its function id, either on the
 * calling thread or queued through the engine's activity onto its GL thread.
 */
package com.meldelia.lua;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class Cocos2dxLuaJavaBridgeEx {

	/**
	 * Hands the JSON's text to Lua, then releases the function id: a caller whose function must live
	 * on retains it first.
	 */
	public static void callLuaFunction(int luaFunctionId, JSONObject data) {
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, data.toString());
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
	}

	/**
	 * The cast needs the engine's context to be a Cocos2dxActivity whose onCreate has run. The
	 * JSON is turned into text only when the task runs.
	 */
	public static void callLuaFunctionOnGLThread(final int luaFunctionId, final JSONObject data) {
		((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {

			@Override
			public void run() {
				callLuaFunction(luaFunctionId, data);
			}
		});
	}
}
