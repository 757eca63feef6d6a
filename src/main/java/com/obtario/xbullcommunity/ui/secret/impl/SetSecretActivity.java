package com.obtario.xbullcommunity.ui.secret.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.secret.ISetSecretView;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 获取钥匙：勾选门禁，选择有效期（小时）和可用次数
 */
public class SetSecretActivity extends BaseActivity implements ISetSecretView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.lv_set_secret_container)
    public ListView lvContainer;

    private RadioGroup rgTime;
    private RadioGroup rgTimes;
    private SetSecretPresenter mPresenter;
    private List<String> mDeviceIds = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_secret);
        ButterKnife.bind(this);
        rgTime = findViewById(R.id.rg_set_secret_time);
        rgTimes = findViewById(R.id.rg_set_secret_times);
        mAdapter = new ArrayAdapter<>(this, R.layout.item_set_secret_device);
        lvContainer.setAdapter(mAdapter);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selected = new ArrayList<>();
                SparseBooleanArray checked = lvContainer.getCheckedItemPositions();
                for (int i = 0; i < mDeviceIds.size(); i++) {
                    if (checked.get(i)) selected.add(mDeviceIds.get(i));
                }
                // 没选门禁时presenter不发请求，这里只提示
                if (selected.isEmpty()) {
                    InterActionManager.shortT(R.string.secret_choose_device);
                }
                mPresenter.getSecret(checkedTag(rgTime), checkedTag(rgTimes), selected);
            }
        });
        mPresenter = new SetSecretPresenter(this);
        mPresenter.getGatewayData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private String checkedTag(RadioGroup group) {
        return findViewById(group.getCheckedRadioButtonId()).getTag().toString();
    }

    @Override
    public void onGatewayDataResult(boolean isSuccess, Map<String, String> map) {
        mDeviceIds.clear();
        mAdapter.clear();
        // 按名称排序显示
        TreeMap<String, String> byName = new TreeMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            byName.put(entry.getValue() + "\u0000" + entry.getKey(), entry.getKey());
        }
        for (Map.Entry<String, String> entry : byName.entrySet()) {
            mDeviceIds.add(entry.getValue());
            mAdapter.add(map.get(entry.getValue()));
        }
        lvContainer.clearChoices();
    }

    @Override
    public void onSecretSuccessResult(boolean isSuccess, String message, String secretKeyId) {
        InterActionManager.shortT(message);
        if (isSuccess) {
            startActivity(new Intent(this, SecretDetailActivity.class).putExtra("id", secretKeyId));
            finish();
        }
    }
}
