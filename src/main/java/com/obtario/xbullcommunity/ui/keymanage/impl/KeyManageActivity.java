/*
 * Lists the user's keys grouped under title rows and lets the user edit a normal key's remark in a
 * dialog. The presenter loads the list and reports back through onGetKeyData, which replaces the
 * contents of keyList in place. The adapter holds that same list, so notifying it is enough to
 * redraw. A remark change is sent with the key id, and the bean being edited is remembered so
 * onChangeRemarkResult can update its nick locally when the change succeeds.
 */
package com.obtario.xbullcommunity.ui.keymanage.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.keymanage.IKeyManageView;
import com.obtario.xbullcommunity.ui.keymanage.bean.KeyManagerBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙管理：按小区列出钥匙，点击钥匙修改备注
 */
public class KeyManageActivity extends BaseActivity implements IKeyManageView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.lv_key_manage_container)
    public ListView lvContainer;

    private KeyManagePresenter mPresenter;
    /**
     * The adapter reads this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<KeyManagerBean> keyList = new ArrayList<>();
    private KeyManageAdapter mAdapter;
    /**
     * Key whose remark was last submitted. It is null until the first submit, and then a result is
     * only toasted.
     */
    private KeyManagerBean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_manage);
        ButterKnife.bind(this);
        mPresenter = new KeyManagePresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new KeyManageAdapter(keyList);
        lvContainer.setAdapter(mAdapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyManagerBean bean = keyList.get(position);
                // Title rows have no remark to edit, so clicks on them do nothing; the adapter
                // also reports them as disabled.
                if (bean.type == KeyManagerBean.TYPE_NORMAL) showRemarkDialog(bean);
            }
        });
        mPresenter.getKeyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void showRemarkDialog(KeyManagerBean bean) {
        final EditText editText = new EditText(this);
        editText.setText(bean.nick);
        editText.setHint(R.string.me_key_remark_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.me_key_remark_title)
                .setView(editText)
                .setNegativeButton(R.string.me_cancel, null)
                .setPositiveButton(R.string.me_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recorded only when OK is pressed, so cancelling a dialog keeps the
                        // previous target.
                        editing = bean;
                        // The remark is trimmed before it is sent; an empty result is sent as it
                        // is.
                        mPresenter.changeKeyRemark(bean.id, editText.getText().toString().trim());
                    }
                })
                .show();
    }

    @Override
    public void onGetKeyData(List<KeyManagerBean> keyDatas) {
        keyList.clear();
        keyList.addAll(keyDatas);
        mAdapter.notifyDataSetChanged();
        // Tells the base activity whether the list came back with no rows.
        setNoneDataBackground(keyList.isEmpty());
    }

    @Override
    public void onChangeRemarkResult(boolean isSuccess, String msg, String remark) {
        InterActionManager.shortT(msg);
        if (isSuccess && editing != null) {
            // Uses the remark value handed back with the result and redraws, without reloading the
            // list.
            editing.nick = remark;
            mAdapter.notifyDataSetChanged();
        }
    }
}
