/*
 * Stand-in for Xiaomi's push SDK and its server (neither can be had here): keeps the registration,
 * aliases, topics and accept time, and answers each command with a MiPushCommandMessage broadcast
 * to the app's own package, as the push service would.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
	public static final String COMMAND_REGISTER = "registerPush";
	public static final long ERROR_INVALID_ARGUMENT = 1;

	private static final Set<String> sAliases = new HashSet<String>();
	private static final Set<String> sTopics = new HashSet<String>();
	private static String sRegId = null;
	private static String sAcceptTime = null;

	public static void registerPush(Context context, String appID, String appKey) {
		String source = appID + "/" + appKey + "/" + context.getPackageName();
		sRegId = UUID.nameUUIDFromBytes(source.getBytes()).toString();
		answer(context, COMMAND_REGISTER, 0, null, null, sRegId);
	}

	public static String getRegId(Context context) {
		return sRegId;
	}

	public static void setAlias(Context context, String alias, String category) {
		change(context, "setAlias", sAliases, true, alias, category);
	}

	public static void unsetAlias(Context context, String alias, String category) {
		change(context, "unsetAlias", sAliases, false, alias, category);
	}

	public static void subscribe(Context context, String topic, String category) {
		change(context, "subscribe", sTopics, true, topic, category);
	}

	public static void unsubscribe(Context context, String topic, String category) {
		change(context, "unsubscribe", sTopics, false, topic, category);
	}

	public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin,
			String category) {
		sAcceptTime = String.format("%02d:%02d-%02d:%02d", startHour, startMin, endHour, endMin);
		answer(context, "setAcceptTime", 0, null, category, sAcceptTime);
	}

	public static void reportMessageClicked(Context context, String msgid) {
		Logger.log("message clicked: " + msgid);
	}

	private static void change(Context context, String command, Set<String> names, boolean add, String name,
			String category) {
		if (TextUtils.isEmpty(name)) {
			answer(context, command, ERROR_INVALID_ARGUMENT, "empty argument", category, name);
			return;
		}
		if (add) {
			names.add(name);
		} else {
			names.remove(name);
		}
		answer(context, command, 0, null, category, name);
	}

	private static void answer(Context context, String command, long resultCode, String reason, String category,
			String argument) {
		Logger.log(command + " " + argument + ": " + resultCode);
		MiPushCommandMessage message = new MiPushCommandMessage(command, Arrays.asList(argument), resultCode,
				reason, category);
		context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
				.setPackage(context.getPackageName()).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
	}
}
