/*
 * Stand-in for Xiaomi's push SDK (not served here): the receiver that hands what the push service
 * broadcasts to the app's callbacks.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
	public static final String EXTRA_MESSAGE = "message";

	@Override
	public void onReceive(Context context, Intent intent) {
		Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
		if (message instanceof MiPushCommandMessage) {
			MiPushCommandMessage command = (MiPushCommandMessage) message;
			if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
				onReceiveRegisterResult(context, command);
			} else {
				onCommandResult(context, command);
			}
		} else if (message instanceof MiPushMessage) {
			MiPushMessage pushMessage = (MiPushMessage) message;
			if (pushMessage.getPassThrough() == 1) {
				onReceivePassThroughMessage(context, pushMessage);
			} else {
				onNotificationMessageArrived(context, pushMessage);
			}
		}
	}

	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
	}

	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
	}

	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
	}

	public void onCommandResult(Context context, MiPushCommandMessage message) {
	}

	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
	}
}
