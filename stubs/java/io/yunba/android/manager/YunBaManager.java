// Stand-in for the YunBa push SDK (a push cloud): keeps the subscribed topics in memory; a push reaches
// the app as the broadcast MESSAGE_RECEIVED_ACTION with the JSON in extra MQTT_MSG, sent as the push service would.
package io.yunba.android.manager;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttToken;

public class YunBaManager {
    public static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED_ACTION";
    public static final String MQTT_MSG = "message";

    private static final Set<String> sTopics = new LinkedHashSet<>();
    private static boolean sStarted;

    public static synchronized void start(Context context) {
        sStarted = true;
    }

    public static void subscribe(Context context, String[] topics, IMqttActionListener listener) {
        synchronized (YunBaManager.class) {
            if (sStarted) {
                Collections.addAll(sTopics, topics);
            }
        }
        answer(listener);
    }

    public static void unsubscribe(Context context, String[] topics, IMqttActionListener listener) {
        synchronized (YunBaManager.class) {
            if (sStarted) {
                for (String topic : topics) {
                    sTopics.remove(topic);
                }
            }
        }
        answer(listener);
    }

    private static void answer(IMqttActionListener listener) {
        if (listener == null) {
            return;
        }
        MqttToken token = new MqttToken("YunBa");
        if (sStarted) {
            listener.onSuccess(token);
        } else {
            listener.onFailure(token, new IllegalStateException("YunBaManager 未启动"));
        }
    }
}
