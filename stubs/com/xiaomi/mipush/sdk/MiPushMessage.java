/*
 * Stand-in for Xiaomi's push SDK (not served here): a pushed message, with the getters the app reads
 * and setters for the sender's side.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {
	private String messageId;
	private int messageType;
	private String content;
	private String alias;
	private String topic;
	private int passThrough;
	private int notifyType;
	private boolean notified;
	private String description;
	private String title;
	private String category;
	private Map<String, String> extra;

	public String getMessageId() {
		return messageId;
	}

	public int getMessageType() {
		return messageType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAlias() {
		return alias;
	}

	public String getTopic() {
		return topic;
	}

	public int getPassThrough() {
		return passThrough;
	}

	public void setPassThrough(int passThrough) {
		this.passThrough = passThrough;
	}

	public int getNotifyType() {
		return notifyType;
	}

	public boolean isNotified() {
		return notified;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public Map<String, String> getExtra() {
		return extra;
	}
}
