/*
 * Shows the unlock screen. On view creation, on every resume and whenever it is unhidden, it asks
 * UnlockPresenter for the community list. When the community remembered in SpUtil is in that list,
 * it requests that community's gate and unit-door maps, each keyed by device id with a display
 * name. Results fill two horizontal scroll rows with buttons tagged by device id, and tapping one
 * calls unlockGateway and plays a sound with vibration. checkGatewayData uses the radio-group mode
 * and whether either map has entries to decide which rows or key panel show. initFragment must run
 * before any presenter result arrives, because it creates the maps and listeners.
 */
package com.obtario.xbullcommunity.ui.unlock.impl;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseFragment;
import com.obtario.xbullcommunity.model.UnlockModel;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.record.impl.RecordActivity;
import com.obtario.xbullcommunity.ui.secret.impl.SecretListActivity;
import com.obtario.xbullcommunity.ui.secret.impl.SetSecretActivity;
import com.obtario.xbullcommunity.ui.unlock.IUnlockView;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.Utils;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.HorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开锁Fragment
 */
public class UnlockFragment extends BaseFragment implements IUnlockView{

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    // 手机开锁和手机钥匙选择
    @Bind(R.id.rg_unlock_state_switch)
    public RadioGroup rgSwitcher;
    // 门禁容器
    @Bind(R.id.ll_unlock_container)
    public LinearLayout llContainer;
    // 大门容器
    @Bind(R.id.hsv_unlock_gate_container)
    public HorizontalScrollView hsvGateContainer;
    /**
     * Row of unit-door buttons; its page size is reset for each result in onDoorResult.
     */
    @Bind(R.id.hsv_unlock_door_container)
    public HorizontalScrollView hsvDoorContainer;
    // 获取钥匙容器
    @Bind(R.id.fl_unlock_get_secret_container)
    public FrameLayout flSecretContainer;
    /**
     * Key-list button, shown only in key mode and only when the current community has at least one
     * gate or door.
     */
    @Bind(R.id.btn_unlock_secret_list)
    public Button btnSecretList;

    // 钥匙新消息红点
    @Bind(R.id.v_unlock_red_point)
    public View vUnlockRedPoint;

    /**
     * Id of the selected community. It is re-read from SpUtil on resume and on unhide, and written
     * back by changeCommunity.
     */
    private String communityCurrent;
    /**
     * Fragment-side copies of the presenter results, each mapping an id to a display name. They
     * are created in initFragment and cleared or refilled by the result callbacks, and
     * checkGatewayData reads the gate and door sizes.
     */
    private Map<String, String> communityMap;
    private Map<String, String> gateMap;
    private Map<String, String> doorMap;

    /**
     * Community picker, created on the first title tap and reused afterward; null until then.
     */
    private PopupDialog mPopup;
    private MyOnClickListener mClickListener;
    // 开锁音乐
    private SoundPool soundPool;
    /**
     * Sound id returned by load and used by every play; streamId holds the last played stream so
     * the next tap can pause it.
     */
    private int musicId;
    private int streamId;
    private Vibrator vibrator;// 震动器

    private UnlockPresenter mPresenter;
    // 是否有新通知
    private UnlockModel.OnUnlockResultListener mUnlockResultListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unlock, container, false);
        // Binding happens here, before onViewCreated, so initFragment can use the bound toolbar,
        // radio group and rows.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFragment creates the presenter, so it must run before the first getCommunityData
        // call. Because onResume also fetches, the first display requests communities twice.
        initFragment();
        mPresenter.getCommunityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored community is re-read so that a selection changed elsewhere applies before the
        // list is reloaded.
        communityCurrent = SpUtil.getCurrentCommunity();
        mPresenter.getCommunityData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            communityCurrent = SpUtil.getCurrentCommunity();
            mPresenter.getCommunityData();

            // The red point state is read from SpUtil here, while the model listener updates it as
            // notices arrive.
            isShowRedPoint(SpUtil.getUnlockNoticeRedPointState());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPopup != null){
            mPopup.hideDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated makes a new sound pool and notice listener.
        soundPool.release();
        UnlockModel.getInstance().removeOnUnlockResultListener(mUnlockResultListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mPresenter.onDetach();
        UnlockModel.getInstance().removeOnUnlockResultListener(mUnlockResultListener);
        super.onDetach();
    }

    // <editor-fold defaultstate="collapsed" desc="IUnlockView接口实现方法">

    // 获取小区结果
    @Override
    public void onCommunityResult(Map<String, String> result) {
        // A null or empty community list skips every update below, so the title and any earlier
        // gate and door rows stay as they were; only visibility is recomputed.
        if(result != null && result.size() !=0){
            // The map is cleared and refilled rather than replaced, so the picker's name lookups
            // read the newest list.
            communityMap.clear();
            for(String id: result.keySet()){
                communityMap.put(id, result.get(id));
            }
            // If the stored community is not among the results, no gate or door request is made.
            if(communityMap.containsKey(communityCurrent)){
                mToolbar.getCustomTitle().setText(communityMap.get(communityCurrent));
                mPresenter.getGateData(communityCurrent);
                mPresenter.getDoorData(communityCurrent);
            }
            // The picker arrow and title click are added only when there is a choice. With one
            // community the title stays plain, and once added they are not removed by a later
            // single-community result.
            if(result.size() > 1){
                mToolbar.getCustomTitle().setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_arrow_bottom), null);
                mToolbar.getCustomTitle().setCompoundDrawablePadding(10);
                mToolbar.getCustomTitle().setOnClickListener(mClickListener);
            }
        }else{
            // 没有可用数据
            checkGatewayData();
        }
    }

    // 获取大门结果
    @Override
    public void onGateResult(Map<String, String> result) {
        // 清空数据
        gateMap.clear();
        // Old buttons are removed first, so a null result (sent by the presenter for an unknown
        // community) leaves the row empty.
        hsvGateContainer.removeAllChildView();

        if(result != null && result.size() != 0){
            for(String id: result.keySet()){
                gateMap.put(id, result.get(id));
            }
            // Each gate becomes one inflated item whose button carries the device id as its tag;
            // MyOnClickListener reads that tag to unlock.
            for(String id: result.keySet()){
                View pageView = View.inflate(getActivity(), R.layout.item_gate_2, null);
                // 设置name名
                TextView tvName = pageView.findViewById(R.id.tv_item_gate_name);
                tvName.setText(result.get(id));
                // 设置button
                View ibGate = pageView.findViewById(R.id.ib_item_gate_button);
                ibGate.setTag(id);
                ibGate.setOnClickListener(mClickListener);

                hsvGateContainer.addChildView(pageView);
            }
        }
        // Visibility is recomputed after every gate or door result, so the rows and background
        // match whichever result arrived last.
        checkGatewayData();
    }

    // 获取单元门数据
    @Override
    public void onDoorResult(Map<String, String> result) {
        // 清空数据
        doorMap.clear();
        hsvDoorContainer.removeAllChildView();

        if(result != null && result.size() != 0){
            // One door fills a page; more doors show two per page, as initFragment sets.
            hsvDoorContainer.setPageViewCount(result.size()==1 ? 1 : 2);
            for(String id: result.keySet()){
                doorMap.put(id, result.get(id));
            }
            // Example: three doors give a page count of 2 and three items, in the key order of the
            // result map.
            for(String id: result.keySet()){
                View pageView = View.inflate(getActivity(), R.layout.item_door_2, null);
                // 设置name名
                TextView tvName = pageView.findViewById(R.id.tv_item_door_name);
                tvName.setText(result.get(id));
                // 设置button
                View ibDoor = pageView.findViewById(R.id.ib_item_door_button);
                ibDoor.setTag(id);
                ibDoor.setOnClickListener(mClickListener);

                hsvDoorContainer.addChildView(pageView);
            }

        }
        checkGatewayData();
    }

    @Override
    public void onOpenGatewayResult(boolean isSuccess, String result) {
    }

    // </editor-fold>

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The presenter is recreated on each view creation, so its results go to this fragment
        // instance.
        mPresenter = new UnlockPresenter(this);
        // 初始化小区数据
        communityCurrent = SpUtil.getCurrentCommunity();
        communityMap = new HashMap<>();
        // 初始化大门，单元门数据
        gateMap = new HashMap<>();
        doorMap = new HashMap<>();

        mClickListener = new MyOnClickListener();
        // 初始化开门音乐,震动
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        musicId = soundPool.load(getActivity(), R.raw.opendoor_7, 1);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // 注册为toolbar按钮控件点击事件和选组测试事件
        mToolbar.getCustomButton().setOnClickListener(mClickListener);
        rgSwitcher.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

        // Default of two door items per page; onDoorResult lowers it to one when only a single
        // door exists.
        hsvDoorContainer.setPageViewCount(2);

        // 注册新钥匙消息
        mUnlockResultListener = new UnlockModel.OnUnlockResultListener() {
            @Override
            public void onUnlockResult(boolean isShow) {
                isShowRedPoint(isShow);
            }
        };
        // Registered here and removed in both onDestroyView and onDetach, so each view creation
        // adds exactly one listener.
        UnlockModel.getInstance().addOnUnlockResultListener(mUnlockResultListener);
    }

    /**
     * 添加小区切换列表
     */
    private class MyOnClickListener implements  View.OnClickListener{

        /**
         * Both are created with the popup on the first title tap; nameList is the list the popup
         * shows, so a row position indexes into it.
         */
        private AdapterView.OnItemClickListener listener;
        private List<String> nameList;

        @Override
        public void onClick(View v) {
            // Clicks that Utils.isFastDoubleClick reports as too close together are dropped in all
            // three branches.
            if(Utils.isFastDoubleClick()){
                return;
            }
            // The branches handle the community title, the toolbar button and any ImageButton
            // item; a view of another type that reaches this listener does nothing.
            if(v == mToolbar.getCustomTitle()){
                if(mPopup == null){
                    mPopup = new PopupDialog(getActivity());
                    nameList = new ArrayList<>();
                    listener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A picked name is matched back to ids by value. If two communities
                            // share a name, changeCommunity runs for each match and the last one
                            // in iteration order ends up selected.
                            for(Map.Entry<String, String> entries : communityMap.entrySet()){
                                if(entries.getValue().equals(nameList.get(position))){
                                    // 获取数据
                                    changeCommunity(entries.getKey());
                                }
                            }
                        }
                    };
                    mPopup.setOnItemClickListener(listener);
                }
                // The name list is rebuilt from communityMap on every open, so it reflects the
                // latest community result.
                nameList.clear();
                for(String id: communityMap.keySet()){
                    nameList.add(communityMap.get(id));
                }
                mPopup.showDialog(nameList);

            }else if(v == mToolbar.getCustomButton()){
                // An unauthenticated tap leaves the red point and its stored state unchanged.
                if(!isAuthenticated()){
                    return;
                }
                // 将红点状态设置为false
                SpUtil.setUnlockNoticeRedPoint(false);
                vUnlockRedPoint.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), RecordActivity.class);
                startActivity(intent);
            }else if(v instanceof ImageButton){
                // 开门操作
                mPresenter.unlockGateway(v.getTag().toString());
                // 播放声音,震动
                soundPool.pause(streamId);
                // The previous stream is paused before the sound plays again, and the new stream
                // id is kept for the next tap; the vibration lasts 600 ms.
                streamId = soundPool.play(musicId, 1, 1, 0, 0, 1);
                vibrator.vibrate(600l);
            }
        }
    }

    /**
     * 开锁方式监听器
     */
    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Switching between phone unlock and key mode only changes visibility; no data is
            // reloaded.
            checkGatewayData();
        }
    }

    /**
     * 选择显示哪一种开锁列表
     */
    private void checkGatewayData(){
        // Example: in phone mode with two gates and no doors, the gate row shows, the door row
        // hides and the background is cleared. In key mode with the same data, both rows hide and
        // the key panel and list button show. A checked id that matches neither case leaves
        // visibility unchanged and only updates the background.
        int checkId = rgSwitcher.getCheckedRadioButtonId();
        switch (checkId){
            case R.id.rb_unlock_phone:
                flSecretContainer.setVisibility(View.GONE);
                btnSecretList.setVisibility(View.GONE);
                if(gateMap.size() == 0){
                    hsvGateContainer.setVisibility(View.GONE);
                }else{
                    hsvGateContainer.setVisibility(View.VISIBLE);
                }
                if(doorMap.size() == 0){
                    hsvDoorContainer.setVisibility(View.GONE);
                }else{
                    hsvDoorContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_unlock_secret:
                // 如果小区没有钥匙可开，需要先隐藏容器
                hsvGateContainer.setVisibility(View.GONE);
                hsvDoorContainer.setVisibility(View.GONE);
                if(gateMap.size() == 0 && doorMap.size() == 0){
                    flSecretContainer.setVisibility(View.GONE);
                    btnSecretList.setVisibility(View.GONE);
                }else{
                    flSecretContainer.setVisibility(View.VISIBLE);
                    btnSecretList.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The empty background appears only when both maps are empty, in either mode.
        if(gateMap.size() ==0 && doorMap.size() ==0){
            llContainer.setBackgroundResource(R.drawable.bg_unlock_none);
        }else{
            llContainer.setBackground(null);
        }
    }

    /**
     * 获取钥匙
     */
    @OnClick(R.id.btn_unlock_get_secret)
    public void onGetSecret(View view){
        // Both key buttons apply the same fast-click and authentication checks before opening
        // their screen.
        if(Utils.isFastDoubleClick()){
            return;
        }
        if(!isAuthenticated()){
            return;
        }
        Intent intent = new Intent(getActivity(), SetSecretActivity.class);
        startActivity(intent);
    }

    /**
     * 钥匙列表
     */
    @OnClick(R.id.btn_unlock_secret_list)
    public void onSecretList(View view){
        if(Utils.isFastDoubleClick()){
            return;
        }
        if(!isAuthenticated()){
            return;
        }
        Intent intent = new Intent(getActivity(), SecretListActivity.class);
        startActivity(intent);
    }

    // 切换小区
    private void changeCommunity(String communityId){
        // Picking the current community again does nothing. Otherwise the title, both list
        // requests and the stored choice are updated together, and the requests run before their
        // results return.
        if(!communityCurrent.equals(communityId)){
            mToolbar.getCustomTitle().setText(communityMap.get(communityId));
            mPresenter.getGateData(communityId);
            mPresenter.getDoorData(communityId);
            SpUtil.setCurrentCommunity(communityId);
            communityCurrent = communityId;
        }
    }

    /**
     * Applies the notice state to the red point; called from the model listener and when the
     * fragment is unhidden.
     */
    private void isShowRedPoint(boolean isShow){
        if(isShow){
            vUnlockRedPoint.setVisibility(View.VISIBLE);
        }else{
            vUnlockRedPoint.setVisibility(View.GONE);
        }

    }

}
