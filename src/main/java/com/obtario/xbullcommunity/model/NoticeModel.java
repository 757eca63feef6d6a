/*
 * Tracks whether unread notices exist, and fetches and marks notices on the server. The unread
 * flag is persisted through SpUtil and pushed to registered listeners, which are held only by weak
 * reference, so a collected listener drops out on the next broadcast or removal.
 * notifyCheckNoticeState asks the server for the unread count of the chosen community and feeds
 * the answer into setNewNoticeState. getNoticeList and notifyNoticeRead are plain request wrappers
 * reporting through ICallBack. Listener methods are synchronized because they share referenceList,
 * hashList and the scratch removeList.
 */
package com.obtario.xbullcommunity.model;

import android.os.Handler;
import android.os.Looper;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.dao.user.CommunityInfo;
import com.obtario.xbullcommunity.jbean.JNoticeBean;
import com.obtario.xbullcommunity.jbean.JNoticeRecodeBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.HttpUtil;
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

public class NoticeModel {
    private static NoticeModel instance;

    /**
     * Bound to the main looper, so listener callbacks from setNewNoticeState run on the UI thread
     * even when the server answer arrives on another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 需要加到列表  看是否存在跳过 防止重复添加
    private List<Integer> hashList = new ArrayList<>();
    /**
     * Scratch list filled while iterating referenceList, so entries are removed after the loop;
     * removing inside a for-each over an ArrayList would throw ConcurrentModificationException.
     */
    private List<WeakReference> removeList = new ArrayList<>();
    /**
     * A reference whose get() returns null means its listener was garbage collected; such entries
     * are pruned lazily.
     */
    private List<WeakReference<OnNewNoticeStateChangerListener>> referenceList = new ArrayList<>();

    private NoticeModel(){}

    public static NoticeModel getInstance(){
        if(instance == null){
            instance = new NoticeModel();
        }
        return instance;
    }

    /**
     * 设置最新的公告状态
     * @param isHasNotice 是否有公告,true有, false没有
     */
    public synchronized void setNewNoticeState(final boolean isHasNotice){
        // Stored before notifying, so a listener registered later with getImmediate reads the new
        // value.
        SpUtil.setNoticeRedPoint(isHasNotice);

        removeList.clear();
        for(WeakReference<OnNewNoticeStateChangerListener> reference : referenceList){
            final OnNewNoticeStateChangerListener listener = reference.get();
            if(listener != null){
                // Posting instead of calling directly moves the callback to the main thread and
                // out of this synchronized method.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoticeChanger(isHasNotice);
                    }
                });
            }else{
                removeList.add(reference);
            }
        }
        for (WeakReference reference : removeList) {
            if(referenceList.contains(reference)){
                referenceList.remove(reference);
            }
        }
        removeList.clear();
    }

    /**
     * 添加监听
     */
    public synchronized void addOnNewNoticeStateChangerListener(OnNewNoticeStateChangerListener listener){
        // Deduplication is by hashCode, so two distinct listeners with equal hash codes count as
        // one and the second is not added.
        if(!hashList.contains(listener.hashCode())){
            hashList.add(listener.hashCode());
            // Registers the listener and reports the stored state at once, on the calling thread
            // rather than through mHandler.
            addOnNewNoticeStateChangerListener(listener, true);
        }
    }

    /**
     * This overload does not consult hashList, so calling it directly can register the same
     * listener more than once.
     */
    public synchronized void addOnNewNoticeStateChangerListener(OnNewNoticeStateChangerListener listener, boolean getImmediate){
        WeakReference<OnNewNoticeStateChangerListener> reference = new WeakReference<OnNewNoticeStateChangerListener>(listener);
        referenceList.add(reference);

        if(getImmediate)
            listener.onNoticeChanger(SpUtil.getNoticeRedPointState());
    }

    /**
     * 删除监听
     */
    public synchronized void removeOnNewNoticeStateChangerListener(OnNewNoticeStateChangerListener listener){
        // Listeners added only through the two-argument overload are not in hashList and return
        // here unchanged.
        if(listener == null || !hashList.contains(listener.hashCode()))
            return;

        hashList.remove(Integer.valueOf(listener.hashCode()));
        removeList.clear();
        for(WeakReference<OnNewNoticeStateChangerListener> reference : referenceList){
            OnNewNoticeStateChangerListener mListener = reference.get();
            if(mListener == null){
                removeList.add(reference);//垃圾数据
                continue;
            }

            // Matches by hashCode, the same identity hashList uses.
            if(mListener.hashCode() == listener.hashCode()){
                removeList.add(reference);
            }
        }
        for (WeakReference reference : removeList) {
            if(referenceList.contains(reference)){
                referenceList.remove(reference);
            }
        }
        removeList.clear();
    }

    /**
     * 通知检查最新公告的接口,不需要回调
     */
    public void notifyCheckNoticeState(){
        //获取一下默认的小区id
        List<CommunityInfo> communityInfo = DbUtil.getUserDaoSession().getCommunityInfoDao().loadAll();
        // With no stored communities there is no id to send, so no request is made and the flag
        // keeps its value.
        if(communityInfo == null || communityInfo.size() == 0){
            return;
        }

        // Example: with stored ids ["7", "9"], a current community of "9" sends 9, while a current
        // community of "4" falls back to 7, the first stored entry.
        String sCommunity = null;
        String currentCommunity = SpUtil.getCurrentCommunity();
        for (CommunityInfo community : communityInfo) {
            if(community.getId().equals(currentCommunity)){
                sCommunity = currentCommunity;
                break;
            }
        }
        if(sCommunity == null){
            sCommunity = communityInfo.get(0).getId();
        }

        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("community_id", sCommunity);

        Callback callback = new Callback() {
            // Failures are ignored, and the previous flag stays in effect.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JNoticeRecodeBean> result = HttpUtil.getInstance().fromJson(json, JNoticeRecodeBean.class);
                if(result.isResultValid()){
                    // count is compared as a string: "0" clears the flag, and any other value such
                    // as "3" sets it.
                    setNewNoticeState(!result.getResult().result.count.equals("0"));
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/getNoticesHasNotRead", params, callback);
    }

    /**
     * index and count are sent unchanged as limit_start and limit_count, so 20 and 10 become "20"
     * and "10". onSuccess receives the inner result of JNoticeBean.
     */
    public void getNoticeList(String communityId, int index, int count, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("community_id", communityId);
        params.put("limit_start", String.valueOf(index));
        params.put("limit_count", String.valueOf(count));

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JNoticeBean> result = HttpUtil.getInstance().fromJson(json, JNoticeBean.class);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/getNoticesAndInfo", params, callback);
    }

    /**
     * Sends the notice id with a fixed status value of 2, and success returns only the message.
     * This method does not change the unread flag.
     */
    public void notifyNoticeRead(String id, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", id);
        params.put("status", "2");

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/setNoticeStatus", params, callback);
    }

    public interface OnNewNoticeStateChangerListener{
        /**
         * 公告发生了变化
         * @param isHasNotice true存在未读公告
         */
        void onNoticeChanger(boolean isHasNotice);
    }
}
