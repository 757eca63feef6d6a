/*
 * Application object that starts the app's shared services and tracks its open activities.
 * onCreate stores the singleton first, then initializes the utilities, push topics, YunZhiXun,
 * ALiYunOSS, BaiduLocation and analytics in that order, so getInstance is already set while they
 * run. BaseActivity adds and removes itself in activityList. backToLoginActivity uses that list to
 * reset push topics, wipe local data and return to LoginActivity. isOnBackground asks
 * ActivityManager whether this package's process is in the foreground.
 */
package com.obtario.xbullcommunity.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.obtario.xbullcommunity.thirdparty.aliyun.ALiYunOSS;
import com.obtario.xbullcommunity.thirdparty.baidu.BaiduLocation;
import com.obtario.xbullcommunity.thirdparty.yunba.YunBaPush;
import com.obtario.xbullcommunity.thirdparty.yunzhixun.YunZhiXun;
import com.obtario.xbullcommunity.ui.login.impl.LoginActivity;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.LogUtils;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Activities in registration order as added by BaseActivity; nothing removes duplicates.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    private static MyApplication instance;

    public static MyApplication getInstance() {

        return instance;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        LogUtils.i("==================================== App Start ====================================");
        instance = this;
        initUtils();
        initPushService();
        initYunZhiXun();
        initALiYun();
        initBaiduLocation();
        initMob();
    }

    public boolean isOnBackground() {

        // Starts as true, so a null process list also counts as background.
        boolean isOnBackground = true;

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

        if (processes != null) {

            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process whose name equals the package name and whose importance is
                // IMPORTANCE_FOREGROUND counts; any lower importance counts as background.
                if (process.processName.equals(getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isOnBackground = false;
                    break;
                }
            }
        }

        return isOnBackground;
    }

    /**
     * Each utility is given the application context or its resources rather than an activity.
     * SpUtil, set up here, is what BaseFragment.isAuthenticated reads.
     */
    private void initUtils() {
        //init interaction manager
        InterActionManager.init(getApplicationContext());

        //init DbUtil
        DbUtil.init(getApplicationContext());

        //init SharedPreferences
        SpUtil.init(getApplicationContext());

        //init ResourceUtils
        ResourceUtils.init(getResources());

        //init VersionUtils
        VersionUtils.getInstance().init(getApplicationContext());
    }

    private void initPushService() {
        YunBaPush.getInstance().initYunBaPush(getApplicationContext());

        // Subscribes to the default topic at startup; backToLoginActivity restores this same state
        // after removing all topics.
        YunBaPush.getInstance().addDefaultTopic();
    }

    private void initYunZhiXun() {
        YunZhiXun.getInstance().init(getApplicationContext());
    }

    private void initALiYun() {

        ALiYunOSS.getInstance().init(getApplicationContext());
    }

    private void initBaiduLocation() {

        BaiduLocation.getInstance().init(getApplicationContext());
    }

    private void initMob(){

        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public void addActivity(Activity activity) {

        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {

        // remove drops only the first matching entry, so an activity added twice keeps one entry.
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    public void backToLoginActivity() {

        LogUtils.i("返回登录界面");
        YunBaPush.getInstance().removeAllTopic();
        YunBaPush.getInstance().addDefaultTopic();

        // With no registered activity only the topics are reset: no data is wiped and no login
        // screen is started.
        if (activityList.size() > 0) {

            // Walks a copy, so removeActivity calls made while activities finish cannot change the
            // list being iterated.
            List<Activity> temp = new ArrayList<>(activityList);
            for (int i = 0; i < temp.size(); i++) {
                Activity activity = temp.get(i);
                // The last entry is the most recently added activity. It wipes the database and
                // preferences and starts LoginActivity from its own context before it is finished.
                // Example: for [Main, Detail], Main is finished first, then Detail wipes the data,
                // starts the login screen and finishes.
                if (i == temp.size() - 1) {
                    DbUtil.cleanDataBase();
                    SpUtil.cleanSharedPreferences();
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                // A LoginActivity already in the list stays open; every other entry is finished.
                if (!(activity instanceof LoginActivity)) {
                    activity.finish();
                }
            }
        }
    }
    /**
     * Lazily created singleton. Calling init installs it as the default uncaught-exception handler
     * for every thread.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {

        private static CrashHandler instance;

        private CrashHandler() {

        }

        public static CrashHandler getInstance() {
            if (null == instance) {
                instance = new CrashHandler();
            }
            return instance;
        }

        public void init() {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {

            e.printStackTrace();
        }
    }
}
