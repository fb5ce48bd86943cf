/*
 * Shows each pushed message as a system notification by overriding the base service's hook;
 * tapping it opens ShushanMainActivity.
 */
package com.obvifen.game;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.obvifen.pushservice.QdPushService;
import com.vtcmobile.mangahuyenthoai.R;

/**
 * Description: 定制化推送服务
 */
public class PushService extends QdPushService {
    /**
     * 自定义消息推送 NotificationManager
     */
    @Override
    protected void popNotificationNow(int msgId, String title, String msg) {
        Notification msgNotification = new Notification();
        // Lights, auto-cancel on tap, and all default sound, vibration and light settings.
        msgNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        msgNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        msgNotification.defaults = Notification.DEFAULT_ALL;
        msgNotification.icon = R.drawable.icon;
        msgNotification.when = System.currentTimeMillis();

        Intent msgIntent = new Intent(this, ShushanMainActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a copy.
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, msgIntent, 0);

        msgNotification.contentIntent = pendingIntent;
        msgNotification.extras.putString(Notification.EXTRA_TITLE, title);
        msgNotification.extras.putString(Notification.EXTRA_TEXT, msg);
        // msgId is the notification id, so a later message with the same id replaces the earlier
        // one.
        getNotificationManager().notify(msgId, msgNotification);
    }
}
