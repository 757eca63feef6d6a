package com.obtario.xbullcommunity.base;

import android.os.Handler;
import android.os.Looper;

public abstract class IBasePresenter<T> {

    private T view;
    /**
     * Bound to the main looper, so posted runnables always run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public IBasePresenter(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void onDetach() {
        // After this, new posts are dropped and runnables already queued never run.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        view = null;
    }

    public void postHandler(Runnable mRunnable) {
        if (null != mHandler) {
            mHandler.post(mRunnable);
        }
    }

    public void postHandlerDelayed(Runnable mRunnable, long mLong) {
        if (null != mHandler) {
            mHandler.postDelayed(mRunnable, mLong);
        }
    }
}
