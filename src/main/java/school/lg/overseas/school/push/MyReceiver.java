/*
 * Receives system boot and JPush broadcasts and branches on the intent action. Boot completion
 * launches MainActivity. A received notification whose extra JSON parses to a PushData with an id
 * is stored through PushDbUtil. An opened notification is routed to a screen by its push type.
 * Registration, custom messages, rich-push callbacks, connection changes and unknown actions are
 * only logged. Everything in onReceive runs inside one try, so any exception, such as a null
 * action or bundle, is logged instead of escaping the receiver.
 */
package school.lg.overseas.school.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.JsonUtil;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "[MyReceiver] onReceive - ";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
		Bundle bundle = intent.getExtras();
		// Extras are dumped only when a bundle exists; printBundle expands the JSON extra key by
		// key.
		LogUtils.d(TAG,"[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + (bundle == null ? "" : printBundle(bundle)));

		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			Intent mainIntent = new Intent(context, MainActivity.class);
			// A receiver's context is not an activity, so the new-task flag is needed to start
			// MainActivity from here.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
		} else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			LogUtils.d(TAG,"[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			LogUtils.d(TAG,"[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			LogUtils.d(TAG,"[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			LogUtils.d(TAG,"[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
			// Kept as an unread (status 1) push message for the message list.
			PushData received = JsonUtil.GsonToBean(bundle.getString("cn.jpush.android.EXTRA"), PushData.class);
			// A notification is stored only when the extra parses and carries a non-empty id;
			// anything else is dropped silently.
			if (received != null && !TextUtils.isEmpty(received.getId())) {
				// When the payload has no title, the notification's alert text is used instead.
				if (TextUtils.isEmpty(received.getTitle())) received.setTitle(bundle.getString("cn.jpush.android.ALERT"));
				received.setStatus(1);
				// The receive time is stored as epoch milliseconds in string form.
				received.setRecevieTime(String.valueOf(System.currentTimeMillis()));
				PushDbUtil.getPushMsgManager().insertPushDataModel(received);
			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//点开通知
			String content = bundle.getString("cn.jpush.android.EXTRA");
			LogUtils.d("测试测试通知" + content);
			// An opened notification without extra data just opens the home screen. If the extra
			// does not parse, nothing is opened.
			if (TextUtils.isEmpty(content)){
				MainActivity.start(context);
				return;
			}
			LogUtils.d("测试测试+点开通知" + content);
			PushData pushData = JsonUtil.GsonToBean(content, PushData.class);
			if (pushData == null) return;
			toOther(context, pushData);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			LogUtils.d(TAG,"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			LogUtils.w(TAG,"[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			LogUtils.d(TAG,"[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}catch (Exception e){
			LogUtils.e(TAG, "[MyReceiver] onReceive failed", e);

		}
	}

	/**
	 * 跳转数据
	 * */
	private void toOther(Context context,PushData pushData){
		// Delegates straight to to(), which does the type-based routing.
		to(context,pushData);
	}

	private void to(Context context, PushData pushData) {
		if (pushData == null) return;
		// Routes on the push type string. "1" posts RefreshEvent(609, true) and then opens the
		// home screen. "2" opens online consultation at the SHANG_QIAO address. "3" opens the
		// push's own url as an activity page. "4" and any other value open the home screen. A null
		// type makes the String switch throw, and onReceive's catch logs it.
		switch ( pushData.getType()) {
			case "1":
				EventBus.getDefault().post(new RefreshEvent(609, true));
				MainActivity.start(context);
				break;
			case "2"://跳转在线咨询
				OnlineActivity.start(context,ConstantBySean.SHANG_QIAO,"在线咨询");
				break;
			case "3": //活动
				OnlineActivity.start(context,pushData.getUrl(),"活动");
				break;
			case "4":
				MainActivity.start(context);
				break;
			default://跳转到首页
				MainActivity.start(context);
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra. The notification id is read as an int and the connection flag
		// as a boolean. The JSON extra becomes one line per JSON key. For example,
		// {"type":"3","url":"u"} gives "key:cn.jpush.android.EXTRA, value: [type - 3]" and a
		// second line for url.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty extra adds no line, only an info log.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtils.i(TAG,"This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Extra text that is not valid JSON adds no line; only the error is logged.
					LogUtils.e(TAG,"Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

}
