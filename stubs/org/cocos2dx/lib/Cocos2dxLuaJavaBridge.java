/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's Lua scripts, which live in the native
 * library: a call to a script function is logged as "<id>: <value>".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d(TAG, luaFunctionId + ": " + value);
		// Always 0, unlike the engine, whose method is a native call.
		return 0;
	}
}
