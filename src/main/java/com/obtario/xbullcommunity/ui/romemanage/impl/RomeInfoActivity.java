/*
 * Shows one member's details from the launching intent's extras and offers edit and delete. Edit
 * starts ChangeRomeInfoActivity with a copy of those extras. When that returns RESULT_OK, the
 * returned values are merged into this activity's own intent and showInfo redraws from it, so the
 * intent acts as the screen's state. Delete sends roomUserId through RomeManagePresenter, and the
 * screen closes on success.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 * 成员信息：修改或删除成员（户主不可删除）
 */
public class RomeInfoActivity extends BaseActivity implements IRomeManageView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.tv_rome_info_type)
    public TextView tvRomeInfoType;
    @Bind(R.id.tv_rome_info_id)
    public TextView tvRomeInfoId;
    @Bind(R.id.tv_rome_info_name)
    public TextView tvRomeInfoName;
    @Bind(R.id.tv_rome_info_knickname)
    public TextView tvRomeInfoNickname;
    @Bind(R.id.tv_rome_info_phone)
    public TextView tvRomeInfoPhone;
    @Bind(R.id.rl_rome_info_id)
    public RelativeLayout rlRomeInfoId;
    @Bind(R.id.btn_delete_rome)
    public Button btnDeleteRome;

    private RomeManagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rome_info);
        ButterKnife.bind(this);
        mPresenter = new RomeManagePresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void showInfo() {
        Intent data = getIntent();
        String type = data.getStringExtra("type");
        String typeName = RomeManageActivity.typeName(this, type);
        String relationship = data.getStringExtra("relationship");
        // The relationship is shown only when it adds something. If it is null, empty or equal to
        // the type name, the type shows alone; otherwise type name X with relationship Y shows
        // "X（Y）".
        boolean same = relationship == null || relationship.equals("") || relationship.equals(typeName);
        tvRomeInfoType.setText(same ? typeName : typeName + "（" + relationship + "）");
        tvRomeInfoId.setText(RomeManageActivity.roomName(SpUtil.getCurrentRoomId()));
        tvRomeInfoName.setText(data.getStringExtra("name"));
        tvRomeInfoNickname.setText(data.getStringExtra("nickname"));
        tvRomeInfoPhone.setText(data.getStringExtra("phone"));
        // Type "1" hides the delete button, so that member cannot be removed from this screen.
        btnDeleteRome.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_delete_rome)
    public void deleteRome(View view) {
        mPresenter.deleteRome(getIntent().getStringExtra("roomUserId"));
    }

    @OnClick(R.id.btn_change_rome)
    public void changeRome(View view) {
        // onActivityResult acts on any RESULT_OK result that carries data, whatever the request
        // code.
        startActivityForResult(new Intent(this, ChangeRomeInfoActivity.class).putExtras(getIntent()), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // putExtras overwrites the returned keys (type, relationship, name, nickname) and
            // keeps phone and roomUserId, so a later edit or delete still has them.
            getIntent().putExtras(data);
            showInfo();
        }
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        InterActionManager.shortT(info);
        if (success) {
            finish();
        }
    }
}
