/*
 * Keeps a local list of push topics and mirrors it to the YunBa push service. initYunBaPush must
 * run first: it stores the application context, creates the topic list and the two listeners, and
 * starts the manager, and every other method relies on those fields. subscribe replaces the list,
 * addSubscribe appends to it, and both send the full list. removeAllTopic unsubscribes everything
 * and then empties the list. The listeners only log the result, so the local list changes whether
 * or not the service call succeeds.
 */
package com.obtario.xbullcommunity.thirdparty.yunba;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtario.xbullcommunity.utils.LogUtils;

import io.yunba.android.manager.YunBaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * @desc ： 推送
 */

public class YunBaPush {
    private Context mContext;
    /**
     * Topics this client last asked to subscribe to; both restartSubscribeTopic and getTopic read
     * it.
     */
    private List<String> mTopic;
    private MyAddIMqttActionListener addListener;
    private MyRemoveIMqttActionListener removeListener;

    private static YunBaPush mInstance;

    private YunBaPush(){}

    public static YunBaPush getInstance(){
        if(mInstance == null)
            mInstance = new YunBaPush();
        return mInstance;
    }

    /**
     * 初始化 云巴推送
     * @param appContext 上下文
     */
    public void initYunBaPush(@NonNull Context appContext){
        LogUtils.i("云巴 初始化");
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a short-lived component.
        mContext = appContext.getApplicationContext();
        mTopic = new ArrayList<>();
        addListener = new MyAddIMqttActionListener();
        removeListener =new MyRemoveIMqttActionListener();
        YunBaManager.start(mContext);
    }

    /**
     * 重新 订阅Topic
     */
    public void restartSubscribeTopic(){
        // Sends the stored topics again; subscribe replaces the list, so nothing is appended.
        subscribe(mTopic.toArray(new String[mTopic.size()]));
    }

    /**
     * 添加默认 Topic
     */
    public void addDefaultTopic(){
        // Appends to the topics already stored; duplicates are not filtered, so two calls list
        // "ObtarioCommunity" twice.
        addSubscribe(new String[]{"ObtarioCommunity"});
    }

    public String[] getTopic(){
        // Returns a fresh array, so changing it does not touch the stored list.
        return mTopic.toArray(new String[mTopic.size()]);
    }

    /**
     * 订阅Topic
     * @param topics Topic
     */
    public void subscribe(@NonNull String[] topics){
        // Clearing first makes the stored list equal exactly the topics passed in.
        mTopic.clear();
        Collections.addAll(mTopic,topics);
        YunBaManager.subscribe(mContext, mTopic.toArray(new String[mTopic.size()]),addListener);
    }

    /**
     * 增加订阅Topic
     * @param topics Topic
     */
    public void addSubscribe(@NonNull String[] topics){
        Collections.addAll(mTopic, topics);
        // Sends the whole stored list, not only the newly added topics.
        YunBaManager.subscribe(mContext, mTopic.toArray(new String[mTopic.size()]),addListener);
    }

    /**
     * 取消所有订阅的Topic
     */
    public void removeAllTopic(){
        // The array is taken before clearing, so the unsubscribe request still carries every
        // topic.
        YunBaManager.unsubscribe(mContext, mTopic.toArray(new String[mTopic.size()]),removeListener);
        mTopic.clear();
    }

    /**
     * Subscribe results are only logged; nothing is retried and the stored list is not rolled
     * back.
     */
    private class MyAddIMqttActionListener implements IMqttActionListener {

        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            LogUtils.i("云巴 注册Topic成功");
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            LogUtils.i("云巴 注册Topic失败");
        }
    }

    private class MyRemoveIMqttActionListener implements IMqttActionListener{

        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            LogUtils.i("云巴 注销Topic成功");
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            LogUtils.i("云巴 注销Topic失败");
        }
    }
}
