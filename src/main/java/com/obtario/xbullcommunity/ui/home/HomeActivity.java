/*
 * Hosts the three bottom tabs (unlock, property and me) as fragments in one container, and shows a
 * red dot when the notice model reports new notices. Checking a radio button runs showTab. The
 * first time a tab is checked, showTab adds its fragment; after that it only shows that fragment
 * and hides the others, so each fragment keeps its state. The notice listener is registered in
 * onCreate and removed in onDestroy.
 */
package com.obtario.xbullcommunity.ui.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.ui.me.impl.MeFragment;
import com.obtario.xbullcommunity.ui.property.impl.PropertyFragment;
import com.obtario.xbullcommunity.ui.unlock.impl.UnlockFragment;

/**
 * 首页：开锁、物业、我的三个tab
 */
public class HomeActivity extends BaseActivity {

    // 物业tab上的新通知红点
    @Bind(R.id.v_home_red_point)
    public View redPoint;
    @Bind(R.id.rg_home_tabbar)
    public RadioGroup rgTabBar;
    @Bind(R.id.rb_home_unlock)
    public RadioButton rbHomeUnlock;

    /**
     * Order in which showTab walks the tabs. Each id's decimal string is also its fragment tag, so
     * the same id always finds the same fragment.
     */
    private static final int[] TABS = {R.id.rb_home_unlock, R.id.rb_home_property, R.id.rb_home_me};

    // NoticeModel只保存弱引用，这里保存监听
    private NoticeModel.OnNewNoticeStateChangerListener mNoticeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The listener is set before the unlock button is checked, so the setChecked call below
        // already fires showTab and adds the first fragment.
        rgTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        rbHomeUnlock.setChecked(true);
        mNoticeListener = new NoticeModel.OnNewNoticeStateChangerListener() {
            @Override
            public void onNoticeChanger(boolean isHasNotice) {
                redPoint.setVisibility(isHasNotice ? View.VISIBLE : View.GONE);
            }
        };
        NoticeModel.getInstance().addOnNewNoticeStateChangerListener(mNoticeListener);
        NoticeModel.getInstance().notifyCheckNoticeState();
    }

    @Override
    protected void onDestroy() {
        NoticeModel.getInstance().removeOnNewNoticeStateChangerListener(mNoticeListener);
        super.onDestroy();
    }

    /**
     * 每个tab只添加一次，之后只显示/隐藏（各fragment在onHiddenChanged里刷新）
     */
    private void showTab(int checkedId) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // All three tabs change in one transaction. For example, checking property when unlock
        // exists and me was never opened hides unlock, adds property under its id tag, and leaves
        // me alone because it has no fragment yet.
        for (int id : TABS) {
            Fragment fragment = fm.findFragmentByTag(String.valueOf(id));
            if (id != checkedId) {
                if (fragment != null) ft.hide(fragment);
            } else if (fragment != null) {
                ft.show(fragment);
            } else {
                ft.add(R.id.fl_home_container, newTab(id), String.valueOf(id));
            }
        }
        // Lets the switch commit even after the activity's state was saved, at the cost that this
        // change may not be restored.
        ft.commitAllowingStateLoss();
    }

    private Fragment newTab(int id) {
        switch (id) {
            case R.id.rb_home_property:
                return new PropertyFragment();
            case R.id.rb_home_me:
                return new MeFragment();
            // Any id other than property or me, including unlock, yields the unlock fragment.
            default:
                return new UnlockFragment();
        }
    }
}
