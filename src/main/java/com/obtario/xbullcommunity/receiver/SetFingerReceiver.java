/*
 * Reacts to YunBa push messages about fingerprint enrollment by showing each message's text as a
 * toast, then choosing a screen by code. Codes 000003 and 000004 open the fingerprint management
 * screen and 000007 opens the error screen. Any other code only produces the toast.
 */
package com.obtario.xbullcommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtario.xbullcommunity.base.MyApplication;
import com.obtario.xbullcommunity.ui.fingermanage.impl.FingerManageActivity;
import com.obtario.xbullcommunity.ui.fingermanage.impl.FingerSettingErrorActivity;
import com.obtario.xbullcommunity.ui.fingermanage.impl.SetFingerActivity;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;

import io.yunba.android.manager.YunBaManager;

public class SetFingerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (YunBaManager.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            String message = intent.getStringExtra(YunBaManager.MQTT_MSG);
            MyApplication.getInstance().isOnBackground();
            HttpUtil.JsonResult nativeJsonResult = HttpUtil.getInstance().fromJson(message, null, false);
            // The toast is shown before the code is checked, so messages whose code matches no
            // case still display their text.
            InterActionManager.shortT(nativeJsonResult.getMessage());

            switch (nativeJsonResult.getCode()){
                case "000003":                           //设置成功
                    Intent intent_setFingerSuccess = new Intent(context,FingerManageActivity.class);
                    // A receiver's context is not an Activity, so starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK. The same flag is added in each case below.
                    intent_setFingerSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_setFingerSuccess);
                    break;
                case "000004":                              //设置成功
                    Intent intent_setFingerSuccess1 = new Intent(context,FingerManageActivity.class);
                    intent_setFingerSuccess1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_setFingerSuccess1);
                    break;
                case "000007":                             //设置失败
                    Intent intent_setFingerError = new Intent(context,FingerSettingErrorActivity.class);
                    intent_setFingerError.putExtra("name", new SetFingerActivity().name);
                    intent_setFingerError.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_setFingerError);
                    break;
            }

        }

    }
}
