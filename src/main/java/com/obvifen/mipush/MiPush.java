/*
 * Lazy singleton that wraps MiPushClient for the game's script layer. Init registers with the push
 * service only in the main process, installs a log bridge and creates the shared message handler.
 * Script requests arrive through CallSDKFuncDispatcher as an id plus JSON params. Incoming
 * messages and command results are converted to JSON and sent back to the script functions whose
 * handles were stored earlier; a handle of 0 means no callback.
 */
package com.obvifen.mipush;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.cocos2dx.lib.PlatformHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class MiPush {

	/**
	 * Lowest id routed here; the dispatcher accepts ids 100 to 199.
	 */
	public static final int MIPUSH_SDK_ID = 100;
	public static String PackageName;

	public static MiPush instance = null;
	public static final String TAG = MiPush.class.getName();

	public static final String APP_ID = MiPushConfig.MiPushAppID;
	public static final String APP_KEY = MiPushConfig.MiPushAppKey;
	public static final String APP_SECRET = MiPushConfig.MiPushAppSecret;

	/**
	 * Shared by all callers and null until Init runs, so id 101 before Init throws and is only
	 * logged.
	 */
	private static MiPushMessageReceiver.MipushHandler handler = null;

	public Context mContext = null;
	/**
	 * Script function handles; while either is 0 the matching callback sends nothing.
	 */
	private int messageCallBackHandle = 0;
	private int commandCallBackHandle = 0;

	private MiPush() {
	}

	public static MiPush getInstance() {
		// Creates the object on the first call; later calls return the same one.
		if (instance == null) {
			instance = new MiPush();

		}
		return instance;
	}

	public void OnResume(Context context) {
	}

	public void OnPause(Context context) {
	}

	public MiPushMessageReceiver.MipushHandler getHandler(){
		return MiPush.handler;
	}

	public void CallSDKFuncDispatcher(int sdkId, String params, int handler) {
		// Ids outside 100 to 199 are ignored, and any exception inside, including bad JSON, is
		// logged and dropped.
		if (sdkId >= MIPUSH_SDK_ID && sdkId < 200) {
			try {
				// Id 100 stores the handle named by params; a handle of 0 or an unknown name
				// changes nothing.
				if (sdkId == MIPUSH_SDK_ID && handler != 0) {
					if (params.equals("setMessageCallBackHandle")) {
						messageCallBackHandle = handler;
					} else if (params.equals("setCommandCallBackHandle")) {
						commandCallBackHandle = handler;
					}
				}else if(sdkId==101 && handler != 0){
					// Id 101 passes the script handle to the handler as arg1 of a message with
					// what = 3.
					Message msg = MiPush.handler.obtainMessage();
					msg.what = 3;
					msg.arg1 = handler;
					MiPush.handler.sendMessage(msg);
				}else if (sdkId == 102) {
					JSONObject jObject = new JSONObject(params);
					String alias = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "alias");
					String category = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "category");
					this.setAlias(alias, category);
				}else if (sdkId == 103) {
					JSONObject jObject = new JSONObject(params);
					String alias = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "alias");
					String category = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "category");
					this.unsetAlias(alias, category);
				}else if (sdkId == 104) {
					JSONObject jObject = new JSONObject(params);
					String topic = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "topic");
					String category = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "category");
					this.subscribe(topic, category);
				}else if (sdkId == 105) {
					JSONObject jObject = new JSONObject(params);
					String topic = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "topic");
					String category = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "category");
					this.unsubscribe(topic, category);
				}else if (sdkId == 106) {
					JSONObject jObject = new JSONObject(params);
					String startHour = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "startHour");
					String startMin = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "startMin");
					String endHour = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "endHour");
					String endMin = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "endMin");
					String category = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "category");
					// Integer.valueOf throws on a missing field, so {"startHour":"8"} alone fails
					// at startMin and lands in the catch.
					this.setAcceptTime(
							Integer.valueOf(startHour),
							Integer.valueOf(startMin),
							Integer.valueOf(endHour),
							Integer.valueOf(endMin),
							category
							);
				}else if (sdkId == 107) {
					JSONObject jObject = new JSONObject(params);
					String msgId = jObjectGetStringValueByNameReturnNullIfNotExists(jObject, "msgId");
					this.reportMessageClicked(msgId);
				}
			} catch (Exception ex) {
				Log.w(TAG, ex.getMessage());
			}
		}
	}

	private String jObjectGetStringValueByNameReturnNullIfNotExists(JSONObject jObject,String name){
		// getString throws when the name is absent, so each missing key is logged and returned as
		// null.
		String r = null;
		try{
			r = jObject.getString(name);
		}catch(Exception ex){
			Log.w(TAG, ex.getMessage());
		}
		return r;
	}

	public void Init(Context context) {
		// Only in the main process, where the process name equals the package, are mContext set
		// and registration done; elsewhere mContext stays null for all later client calls.
		if (shouldInit(context)) {
			mContext = context;
			this.registerPush(context, APP_ID, APP_KEY);
		}
		this.PackageName = context.getPackageName();
		//打开Log
		LoggerInterface newLogger = new LoggerInterface() {

			@Override
			public void setTag(String tag) {
				// ignore
			}

			@Override
			public void log(String content, Throwable t) {
				Log.d(TAG, content, t);
			}

			@Override
			public void log(String content) {
				Log.d(TAG, content);
			}
		};
		Logger.setLogger(context, newLogger);

		// Created on every Init, even outside the main process, with whatever mContext holds then.
		handler = new MiPushMessageReceiver.MipushHandler(mContext);
	}

	private boolean shouldInit(Context context) {
		ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = context.getPackageName();
		int myPid = android.os.Process.myPid();
		// True only if a running process has this pid and the package name; no match gives false.
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 初始化MIPUSH需要调用函数
	 */
	public void registerPush(Context context, String appID, String appKey) {
		MiPushClient.registerPush(context, appID, appKey);
	}

	/**
	 * 设置帐号
	 */
	public void setAlias(String alias, String category) {
		MiPushClient.setAlias(mContext, alias, category);
	}

	/**
	 * 取消帐号设置
	 */
	public void unsetAlias(String alias, String category) {
		MiPushClient.unsetAlias(mContext, alias, category);
	}

	public void subscribe(String topic, String category) {
		MiPushClient.subscribe(mContext, topic, category);
	}

	public void unsubscribe(String topic, String category) {
		MiPushClient.unsubscribe(mContext, topic, category);
	}

	/**
	 * 设置接收消息的时间
	 */
	public void setAcceptTime(int startHour, int startMin, int endHour, int endMin, String category) {
		MiPushClient.setAcceptTime(mContext, startHour, startMin, endHour, endMin, category);
	}

	/**
	 * 点击触发统计
	 */
	public void reportMessageClicked(String msgid) {
		MiPushClient.reportMessageClicked(mContext, msgid);
	}

	/**
	 * 获取 RegId
	 */
	public String getRegId() {
		return MiPushClient.getRegId(mContext);
	}

	/**
	 * 推送regID到游戏层脚本
	 */
	public void pushRegIdToScriptFunc(int handler){
		// Sends regId, app id, app key and package name as one JSON string to the given script
		// handle.
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("regId", getRegId());
			jObject.put("appId", APP_ID);
			jObject.put("appKey", APP_KEY);
			jObject.put("packageName",this.PackageName);
			PlatformHelper.callScriptFunc(handler, jObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 收到推送消息回调函数
	 */
	public void onReceiveMessageCallback(MiPushMessage message){
		// Skipped while no handle is set; otherwise each message field is copied under a key of
		// the same name.
		if (this.messageCallBackHandle!= 0) {
			JSONObject jObject = new JSONObject();
			try {
				jObject.put("title", message.getTitle());
				jObject.put("topic", message.getTopic());
				jObject.put("alias", message.getAlias());
				jObject.put("messageType", message.getMessageType());
				jObject.put("messageId", message.getMessageId());
				jObject.put("content", message.getContent());
				jObject.put("passThrough", message.getPassThrough());
				jObject.put("isNotified", message.isNotified());
				jObject.put("notifyType", message.getNotifyType());
				jObject.put("description", message.getDescription());
				jObject.put("extra", message.getExtra());
				jObject.put("category", message.getCategory());
				PlatformHelper.callScriptFunc(this.messageCallBackHandle, jObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 收到命令消息回调函数
	 */
	public void onCommandMessageCallBack(MiPushCommandMessage message){
		// Skipped while no handle is set; otherwise the command, its arguments, result code,
		// reason and category go to the script.
		if (this.commandCallBackHandle!= 0) {
			JSONObject jObject = new JSONObject();
			try {
				jObject.put("command", message.getCommand());
				jObject.put("commandArguments", message.getCommandArguments());
				jObject.put("resultCode", message.getResultCode());
				jObject.put("reason", message.getReason());
				jObject.put("category", message.getCategory());
				PlatformHelper.callScriptFunc(this.commandCallBackHandle, jObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置消息回调函数
	 */
	public void setMessageCallBackHandle(int handle){
		// Same effect as dispatcher id 100 with "setMessageCallBackHandle", but a handle of 0 is
		// stored too.
		this.messageCallBackHandle = handle;
	}

	/**
	 * 设置命令消息回调函数
	 */
	public void setCommandMessageCallBackHandle(int handle){
		// Same effect as dispatcher id 100 with "setCommandCallBackHandle", but a handle of 0 is
		// stored too.
		this.commandCallBackHandle = handle;
	}
}
