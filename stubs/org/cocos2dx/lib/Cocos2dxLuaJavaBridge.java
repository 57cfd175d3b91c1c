/*
 * Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua VM here. It counts the references
 * that keep a Lua function alive and prints what a call would hand to Lua.
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {

	private static final Map<Integer, Integer> references = new HashMap<Integer, Integer>();

	public static synchronized int retainLuaFunction(int luaFunctionId) {
		Integer count = references.get(luaFunctionId);
		int retained = (count == null ? 0 : count) + 1;
		references.put(luaFunctionId, retained);
		return retained;
	}

	public static synchronized int releaseLuaFunction(int luaFunctionId) {
		Integer count = references.get(luaFunctionId);
		int retained = count == null ? 0 : Math.max(count - 1, 0);
		references.put(luaFunctionId, retained);
		return retained;
	}

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		// Prints instead of calling into Lua, and always returns 0, unlike the engine.
		System.out.println("Lua function " + luaFunctionId + " <- " + value);
		return 0;
	}
}
