/*
 * Base for presenters that hold a view of type T and post work to the main thread through a
 * Handler on the main Looper. onDetach ends that life: it clears queued callbacks and drops both
 * the handler and the view. After that, getView returns null and both post methods do nothing.
 */
package com.obtario.xbullcommunity.base;

import android.os.Handler;
import android.os.Looper;

public abstract class IBasePresenter<T> {

    private T view;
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

    public void postHandler(Runnable runnable) {
        if (null != mHandler) {
            mHandler.post(runnable);
        }
    }

    public void postHandlerDelayed(Runnable runnable, long delayMillis) {
        if (null != mHandler) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }
}
