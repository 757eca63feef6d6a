/*
 * Runs a small state machine over gestures drawn on GestureLockViewGroup: it can first verify the
 * stored gesture, then takes a new one twice and sends it through SettingPresenter. verifying,
 * firstPattern and newPattern hold the current stage. onRequestResult uses newPattern to tell a
 * set request apart from a forgot-password reset, which sends the login password hash with "0". On
 * success the stored gesture data is rewritten and the activity finishes with RESULT_OK.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
import com.obtario.xbullcommunity.utils.AnimationUtil;
import com.obtario.xbullcommunity.utils.CodingUtil;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.GestureLockViewGroup;

/**
 * 绘制手势密码：两次一致后开启；EXTRA_VERIFY时先验证原手势密码；EXTRA_UNLOCK时只验证，通过即返回RESULT_OK；
 * 忘记手势密码用登录密码关闭
 */
public class FingerLockActivity extends BaseActivity implements ISettingView {

    public static final String EXTRA_VERIFY = "verify";
    public static final String EXTRA_UNLOCK = "unlock";

    @Bind(R.id.btn_forget_password)
    public Button btnForgetPassword;
    @Bind(R.id.id_gestureLockViewGroup)
    public GestureLockViewGroup mGestureLockViewGroup;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.tv_finger_lock)
    public TextView tvFingerLock;

    private SettingPresenter mPresenter;
    /**
     * verifying stays true while the stored gesture still has to be matched. unlocking means a
     * match ends the screen instead of moving on to drawing a new gesture.
     */
    private boolean verifying, unlocking;
    private String firstPattern, newPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_lock);
        ButterKnife.bind(this);
        mPresenter = new SettingPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        unlocking = getIntent().getBooleanExtra(EXTRA_UNLOCK, false);
        // Unlock mode implies verification, and the forgot-password button appears only while
        // verifying. The old-gesture prompt appears only when verifying outside unlock mode.
        verifying = unlocking || getIntent().getBooleanExtra(EXTRA_VERIFY, false);
        btnForgetPassword.setVisibility(verifying ? View.VISIBLE : View.GONE);
        tvFingerLock.setText(verifying && !unlocking ? R.string.setting_gesture_old : R.string.setting_gesture_draw);
        mGestureLockViewGroup.setOnGestureListener(new GestureLockViewGroup.OnGestureListener() {
            @Override
            public void onGestureFinished(String pattern) {
                onGesture(pattern);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void prompt(int text, boolean wrong) {
        tvFingerLock.setText(text);
        if (wrong) {
            AnimationUtil.shakeAnimation(tvFingerLock);
        }
    }

    private void onGesture(String pattern) {
        if (verifying) {
            // A match clears verifying; a wrong gesture leaves it set, so the user can keep trying
            // with no limit.
            verifying = !pattern.equals(DbUtil.getUserGestureData().get("gesturePassword"));
            if (unlocking && !verifying) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            prompt(verifying ? R.string.setting_gesture_wrong : R.string.setting_gesture_draw, verifying);
        } else if (pattern.length() < 4) {
            prompt(R.string.setting_gesture_short, true);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            prompt(R.string.setting_gesture_again, false);
        } else if (firstPattern.equals(pattern)) {
            // Stored so that onRequestResult can save the exact pattern that was sent.
            newPattern = pattern;
            mPresenter.requestGesture("1", pattern);
        } else {
            firstPattern = null;
            prompt(R.string.setting_gesture_mismatch, true);
        }
    }

    @OnClick(R.id.btn_forget_password)
    public void reSetGesturePassword(View view) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.setting_login_password_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.setting_gesture_forget)
                .setView(editText)
                .setNegativeButton(R.string.setting_cancel, null)
                .setPositiveButton(R.string.setting_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared so the result is handled as a reset: a success turns the gesture
                        // off and blanks the stored pattern.
                        newPattern = null;
                        mPresenter.resetGesture("0", CodingUtil.toMD5(editText.getText().toString().trim()));
                    }
                })
                .show();
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            DbUtil.updateUserGestureData(newPattern == null ? "0" : "1", newPattern == null ? "" : newPattern);
            setResult(RESULT_OK);
            finish();
        } else if (newPattern != null) {
            firstPattern = null;
            prompt(R.string.setting_gesture_draw, false);
        }
    }

    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
    }
}
