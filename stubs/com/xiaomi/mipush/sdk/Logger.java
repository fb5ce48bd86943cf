/*
 * Stand-in for Xiaomi's push SDK (not served here): keeps the app's logger, which the SDK logs through.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
	private static LoggerInterface sLogger = null;

	public static void setLogger(Context context, LoggerInterface logger) {
		sLogger = logger;
	}

	static void log(String content) {
		if (sLogger != null) {
			sLogger.log(content);
		}
	}
}
