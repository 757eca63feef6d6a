/*
 * Handles YunBa push messages by parsing the MQTT payload once without a result type to read its
 * code, then reparsing it into a typed bean where a case needs one. Depending on the code, it
 * updates shared model flags, shows a toast or a system notification, or sends the user back to
 * login. Codes 000001 (unlock result), 000002 (new notice), 000005 (logged in elsewhere) and
 * 000006 (token expired) are handled, and any other code is ignored.
 */
package com.obtario.xbullcommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.MyApplication;
import com.obtario.xbullcommunity.jbean.JPushNoticeBean;
import com.obtario.xbullcommunity.jbean.JPushUnlockBean;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.model.UnlockModel;
import com.obtario.xbullcommunity.ui.login.impl.LoginActivity;
import com.obtario.xbullcommunity.ui.notice.impl.NoticeActivity;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;

import io.yunba.android.manager.YunBaManager;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (YunBaManager.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            String message = intent.getStringExtra(YunBaManager.MQTT_MSG);
            MyApplication.getInstance().isOnBackground();
            // Passing null as the result class reads only the code and message. Each case that
            // needs the body parses the same string again with its own bean class.
            HttpUtil.JsonResult nativeJsonResult = HttpUtil.getInstance().fromJson(message, null, false);
            switch (nativeJsonResult.getCode()) {
                //开锁结果事件通知
                case "000001":
                    HttpUtil.JsonResult<JPushUnlockBean> unlockJsonResult = HttpUtil.getInstance().fromJson(message,
                            JPushUnlockBean.class, false);
                    // The unlock flag is set whatever the open_type is. Only the toast depends on
                    // the app being in the foreground and open_type being "7".
                    UnlockModel.getInstance().setUnlockResultState(true);
                    //处于前台且open_type为7时弹toast
                    if (!MyApplication.getInstance().isOnBackground()
                            && unlockJsonResult.getResult().result.open_type.equals("7"))
                        InterActionManager.shortT(unlockJsonResult.getMessage());
                    break;
                //新通知消息
                case "000002":
                    HttpUtil.JsonResult<JPushNoticeBean> noticeJsonResult = HttpUtil.getInstance().fromJson(message,
                            JPushNoticeBean.class, false);
                    Intent noticeIntent = new Intent(context, NoticeActivity.class);
                    //通知广播接收器，有新的通知信息，需要进行红点提示
                    NoticeModel.getInstance().setNewNoticeState(true);
                    // Here the payload's message is the first text argument and the notice title
                    // the second. This is the reverse of the app-name-first order used for codes
                    // 000005 and 000006.
                    InterActionManager.showNotification(context, noticeJsonResult.getMessage(),
                            noticeJsonResult.getResult().result.sendMessage.title, noticeIntent);
                    break;
                //在其他地方登陆通知
                case "000005":
                    Intent reLoginIntent = new Intent(context, LoginActivity.class);
                    // The ReLogin extra marks this intent. The token-expired case below builds the
                    // same intent without it.
                    reLoginIntent.putExtra("ReLogin", true);
                    InterActionManager.showNotification(context, context.getString(R.string.app_name),
                            nativeJsonResult.getMessage(), reLoginIntent);
                    break;
                //Token失效通知
                case "000006":
                    // Unlike 000005, token expiry both posts a notification and immediately forces
                    // navigation back to the login screen.
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    InterActionManager.showNotification(context, context.getString(R.string.app_name),
                            nativeJsonResult.getMessage(), loginIntent);
                    //直接回到登陆界面
                    MyApplication.getInstance().backToLoginActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
