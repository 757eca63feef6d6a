/*
 * Lists the fingerprints already enrolled, through a FingerManagePresenter, and opens
 * SetFingerActivity from the toolbar button. The list is fetched in onResume rather than onCreate.
 * It therefore loads on first show and again each time the user returns, e.g. after the enrolment
 * screens close. Each successful result replaces the whole list.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.fingermanage.IFingerManageView;
import com.obtario.xbullcommunity.ui.fingermanage.bean.FingerBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 指纹管理：当前房间已录入的指纹，右上角录入新指纹
 */
public class FingerManageActivity extends BaseActivity implements IFingerManageView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.lv_finger_manage)
    public ListView lvFingerManage;

    private final List<FingerBean> fingers = new ArrayList<>();
    private FingerManagePresenter mPresenter;
    private FingerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_manage);
        ButterKnife.bind(this);
        mPresenter = new FingerManagePresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FingerManageActivity.this, SetFingerActivity.class));
            }
        });
        mAdapter = new FingerAdapter(fingers);
        lvFingerManage.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which is why onCreate does not request the
        // list itself.
        mPresenter.getFingerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onGetFingerResult(boolean success, String msg, List<FingerBean> list) {
        if (!success) {
            InterActionManager.shortT(msg);
            return;
        }
        // Replaced rather than appended because every resume fetches the list again; appending
        // would duplicate rows.
        fingers.clear();
        fingers.addAll(list);
        mAdapter.notifyDataSetChanged();
        setNoneDataBackground(fingers.isEmpty());
    }

    /**
     * Required by IFingerManageView. This screen never calls requestFinger, so there is nothing to
     * handle.
     */
    @Override
    public void onRequestResult(boolean success, String msg) {
    }
}
