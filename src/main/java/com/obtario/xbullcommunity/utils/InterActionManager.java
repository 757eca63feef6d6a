/*
 * Shows toasts and system notifications for the app. Toast calls from any thread set text and an
 * optional vertical offset on one shared runnable and post it to a main-thread handler, which
 * replaces any toast still showing with a new centered one. init must be called first, because the
 * runnable and the resource overload use the stored application context. Notifications open
 * HomeActivity by default, or a given intent stacked above a fresh HomeActivity task.
 */
package com.obtario.xbullcommunity.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.widget.Toast;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.ui.home.HomeActivity;

import java.util.Random;

/**
 * Toast统一管理类
 */
public class InterActionManager {
   /**
    * A runnable whose text and offset are set before each post; run reads them whenever the main
    * thread reaches it.
    */
   public interface MyRunnable extends Runnable{
       void setMessage(CharSequence s);
       void  setOffset(int offset);
   }
   /**
    * Bound to the main looper, so toasts are created and shown on the UI thread whichever thread
    * calls shortT.
    */
   private static Handler mHandler = new Handler(Looper.getMainLooper());
   /**
    * One instance serves every call, so pending posts all show the latest message. For example,
    * shortT("a") then shortT("b") before the main thread runs shows "b" twice, the second
    * replacing the first.
    */
   private static MyRunnable mRunnable=new MyRunnable() {
      private CharSequence message;
      private int offset;
      @Override
      public void run() {
        if(message==null||message.equals("")){
           return;
        }
         // Cancelling the previous toast keeps messages from queuing one after another.
         if(current!=null){
            current.cancel();
         }
         current=Toast.makeText(appContext,message,Toast.LENGTH_SHORT);
         // The offset is cleared after use, so it applies to one toast only and later shortT calls
         // center again.
         if(offset!=0) {
            current.setGravity(Gravity.CENTER, 0, offset);
            offset = 0;
         }else
         current.setGravity(Gravity.CENTER, 0, 0);
         current.show();
      }

      @Override
      public void setMessage(CharSequence s) {
          this.message=s;
      }

      @Override
      public void setOffset(int offset) {
         this.offset = offset;
      }
   };
    private static Context appContext;
    private static Toast current;

    public static void init(Context context){
        appContext = context.getApplicationContext();
    }

    public static void shortT(@StringRes int msg){
       shortT(appContext.getResources().getString(msg));
    }
    public static void shortT(CharSequence msg){
        mRunnable.setMessage(msg);
        mHandler.post(mRunnable);
    }
    public  static void shortTOffset(CharSequence msg,int offset){
       mRunnable.setMessage(msg);
       mRunnable.setOffset(offset);
       mHandler.post(mRunnable);
    }
    /**
     * Uses HomeActivity as the target when no intent is given.
     */
    public static boolean showNotification(Context context,String title,String info){
        Intent resultIntent = new Intent(context, HomeActivity.class);
        return showNotification(context,title,info,resultIntent);
    }
    public static boolean showNotification(Context context,String title,
                                        String info,Intent resultIntent){
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The vibrate pattern alternates off and on at 500 ms each: wait, vibrate, wait.
            final NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(info)
                            .setSound(alarmSound)
                            .setVibrate(new long[]{500,500,500})
                            .setAutoCancel(true);
            // A random request code with FLAG_CANCEL_CURRENT gives each notification its own
            // PendingIntent, so it carries the intent passed in this time.
            if(resultIntent!=null) {
                // HomeActivity is placed below the target activity as back stack
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivities(context, new Random().nextInt(),
                                new Intent[]{Intent.makeRestartActivityTask(new ComponentName(context, HomeActivity.class)), resultIntent},
                                PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
            }
            // notify uses a random id, so a new notification normally appears beside earlier ones
            // instead of replacing them. The method always returns true.
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Builds the notification and issues it.
            mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
        return true;
    }
}
