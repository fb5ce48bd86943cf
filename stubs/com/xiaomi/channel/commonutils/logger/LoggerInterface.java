/*
 * Stand-in for Xiaomi's push SDK (not served here): the logger that the app hands to the SDK.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
	void setTag(String tag);

	void log(String content, Throwable t);

	void log(String content);
}
