/*
 * Shows whether the gesture lock is on and routes changes. Turning the lock on, or changing the
 * gesture, opens FingerLockActivity; turning it off is a direct request. The toggle and the change
 * button are redrawn from the stored gesture status, including on every return to this screen.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 安全设置：手势密码开关与修改
 */
public class SafeSetActivity extends BaseActivity implements ISettingView {

    @Bind(R.id.btn_change_finger_lock)
    public Button btnChangeFingerLock;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.t_btn_finger_lock)
    public ToggleButton tBtnFingerLock;

    private SettingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_set);
        ButterKnife.bind(this);
        mPresenter = new SettingPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here picks up whatever FingerLockActivity saved before it finished.
        showGesture();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void showGesture() {
        boolean on = "1".equals(DbUtil.getUserGestureData().get("gestureStatus"));
        tBtnFingerLock.setChecked(on);
        btnChangeFingerLock.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.t_btn_finger_lock)
    public void turnToFingerLock(View view) {
        if (tBtnFingerLock.isChecked()) {
            // The toggle is reset at once; it shows on only after a gesture is saved and onResume
            // redraws it.
            tBtnFingerLock.setChecked(false);
            startActivity(new Intent(this, FingerLockActivity.class));
        } else {
            // Turning the lock off sends status "0" with an empty pattern; onRequestResult stores
            // exactly that on success.
            mPresenter.requestGesture("0", "");
        }
    }

    @OnClick(R.id.btn_change_finger_lock)
    public void changeGesturePassword(View view) {
        // In the change flow the current gesture must be matched before a new one is drawn.
        startActivity(new Intent(this, FingerLockActivity.class).putExtra(FingerLockActivity.EXTRA_VERIFY, true));
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            DbUtil.updateUserGestureData("0", "");
        }
        // On failure this puts the toggle back to the stored status.
        showGesture();
    }

    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
    }
}
