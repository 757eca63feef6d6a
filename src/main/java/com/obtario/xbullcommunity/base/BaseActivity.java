/*
 * Gives every screen that extends it a shared lifecycle and a blocking loading dialog. onCreate
 * registers the activity with MyApplication and onDestroy removes it, so the application can later
 * finish all open screens. onResume and onPause are forwarded to MobclickAgent. showLoading and
 * hideLoading add and remove one ProgressFragment, found by its class-name tag, and the isAdd flag
 * stops repeated showLoading calls from stacking dialogs.
 */
package com.obtario.xbullcommunity.base;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.obtario.xbullcommunity.R;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Set by showLoading and cleared by hideLoading; while it is true, further showLoading calls
     * do nothing. It is set before the transaction runs, so an exception leaves it true until
     * hideLoading is called.
     */
    private boolean isAdd = false;
    /**
     * One dialog instance per activity, reused each time the dialog is shown again.
     */
    private ProgressFragment mProgress = new ProgressFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the decor view's window background, so only the content's own backgrounds are
        // drawn.
        getWindow().getDecorView().setBackground(null);
        MyApplication.getInstance().addActivity(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the application's list no longer holds this activity
        // once it is being torn down.
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (!isAdd) {
            try {
                isAdd = true;
                FragmentManager fm = getFragmentManager();
                // The tag lookup finds a ProgressFragment already held by the manager, so a second
                // one is not added.
                Fragment progress = fm.findFragmentByTag(ProgressFragment.class.getName());
                if (null == progress)
                    fm.beginTransaction()
                            .add(mProgress, ProgressFragment.class.getName())
                            .commitAllowingStateLoss();
                // The add is done at once, so a hideLoading right after this finds the dialog.
                fm.executePendingTransactions();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        try {
            FragmentManager fm = getFragmentManager();
            Fragment progress = fm.findFragmentByTag(ProgressFragment.class.getName());
            // The removal is committed without executePendingTransactions, so the dialog goes away
            // only when the main thread runs the transaction, while isAdd is reset at once.
            if (null != progress)
                fm.beginTransaction().remove(progress).commitAllowingStateLoss();
            isAdd = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the first child of the content view between bg_none_data (isShow true) and the
     * gary_100_f2 colour. With no content view or no children it does nothing.
     */
    public void setNoneDataBackground(boolean isShow) {
        ViewGroup contentView = findViewById(android.R.id.content);
        if (null != contentView && contentView.getChildCount() > 0) {
            if (isShow)
                contentView.getChildAt(0).setBackgroundResource(R.drawable.bg_none_data);
            else
                contentView.getChildAt(0).setBackgroundResource(R.color.gary_100_f2);
        }
    }

    /**
     * Static nested so the framework can recreate it. It inflates dialog_progress in a dialog with
     * no title and no window background that a touch outside cannot dismiss.
     */
    public static class ProgressFragment extends DialogFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getDecorView().setBackground(null);
            getDialog().setCanceledOnTouchOutside(false);
            return inflater.inflate(R.layout.dialog_progress, container, false);
        }
    }
}
