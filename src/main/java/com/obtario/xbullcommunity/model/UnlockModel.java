/*
 * Shares one boolean, saved with SpUtil.setUnlockNoticeRedPoint, with registered listeners, and
 * sends open requests for a device. setUnlockResultState saves the flag, then posts onUnlockResult
 * to the main looper for each listener still alive. Listeners are held through weak references and
 * deduplicated by hashCode in hashList, and references whose listener is gone are pruned on each
 * notify or remove. unlockGateway follows the request pattern of the other models but accepts a
 * null callback and does nothing when the stored sid is empty.
 */
package com.obtario.xbullcommunity.model;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.LogUtils;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UnlockModel {
    private static UnlockModel instance;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * calls setUnlockResultState.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Hash codes of registered listeners; a listener whose hashCode is already here is not added
     * again.
     */
    private List<Integer> hashList = new ArrayList<>();
    /**
     * Scratch list shared by setUnlockResultState and removeOnUnlockResultListener; it is cleared
     * before and after each use, so it is empty between calls.
     */
    private List<WeakReference> removeList = new ArrayList<>();

    /**
     * Weak references do not keep listeners alive; a listener referenced only here can be
     * collected and is then dropped on the next pass.
     */
    private List<WeakReference<OnUnlockResultListener>> referenceList = new ArrayList<>();

    private UnlockModel() {

    }

    public static UnlockModel getInstance() {
        if (instance == null) {
            instance = new UnlockModel();
        }
        return instance;
    }

    public void setUnlockResultState(final boolean read) {
        SpUtil.setUnlockNoticeRedPoint(read);

        removeList.clear();
        // Dead references are collected first and removed after the loop, because removing from
        // referenceList while iterating it would throw ConcurrentModificationException.
        for (WeakReference<OnUnlockResultListener> reference : referenceList) {
            // The final local keeps a strong reference, so the listener cannot be collected
            // between this null check and the posted run.
            final OnUnlockResultListener listener = reference.get();
            if (listener == null) {
                removeList.add(reference);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUnlockResult(read);
                    }
                });
            }
        }
        for (WeakReference reference : removeList) {
            if (referenceList.contains(reference)) {
                referenceList.remove(reference);
            }
        }
        removeList.clear();
    }

    public void addOnUnlockResultListener(OnUnlockResultListener listener) {
        // Any listener with the same hashCode as a registered one is ignored here.
        if (!hashList.contains(listener.hashCode())) {
            hashList.add(listener.hashCode());
            referenceList.add(new WeakReference<>(listener));
        }
    }

    public void removeOnUnlockResultListener(OnUnlockResultListener listener) {
        // Acts only if the hash was registered; besides the matching listener, it also drops every
        // reference whose listener is gone.
        if (hashList.contains(listener.hashCode())) {
            removeList.clear();
            for (WeakReference<OnUnlockResultListener> reference : referenceList) {
                OnUnlockResultListener mListener = reference.get();
                if (mListener == null) {
                    removeList.add(reference);
                } else {
                    // Matching is by hashCode, so any live listener with an equal hash is removed
                    // as well.
                    if (mListener.hashCode() == listener.hashCode()) {
                        removeList.add(reference);
                    }
                }
            }
            for (WeakReference reference : removeList) {
                if (referenceList.contains(reference)) {
                    referenceList.remove(reference);
                }
            }
            removeList.clear();
            // Integer.valueOf selects remove(Object); passing the int would call remove(int) and
            // treat the hash as an index.
            hashList.remove(Integer.valueOf(listener.hashCode()));
        }
    }


    /**
     * callBack may be null, so every notification below is guarded.
     */
    public void unlockGateway(String gatewayId,@Nullable final ICallBack callBack) {
        LogUtils.i("gatewayId = " + gatewayId);
        // When DbUtil.getSid() returns an empty string, no request is sent and callBack is never
        // called.
        if (DbUtil.getSid().equals("")) {
            return;
        }
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("device_id", gatewayId);
        params.put("open_type", "7");
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if (result.isResultValid()) {
                    if (callBack!=null){
                        callBack.onSuccess(result.getMessage(), null);
                    }
                } else {
                    if (callBack!=null){
                        callBack.onFailed(result.getMessage());
                    }
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/requestOpenFromApp", params, callback);
    }


    /**
     * Called on the main thread via mHandler with the value passed to setUnlockResultState.
     */
    public interface OnUnlockResultListener {
        void onUnlockResult(boolean read);
    }



}
