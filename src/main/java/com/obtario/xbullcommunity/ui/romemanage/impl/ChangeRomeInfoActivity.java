/*
 * Edits an existing member of the current room. The launching intent supplies type, relationship,
 * name, nickname, phone and roomUserId, and these prefill the form. Name, nickname and type can
 * change, while the phone is shown as plain text and tapping the room only shows a notice. The
 * toolbar button sends everything through RomeManagePresenter.requestRome. On success,
 * onGetRomeResult returns the edited values in a RESULT_OK intent so the caller can redisplay
 * them.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * 修改成员：姓名、昵称、类型可改，手机号只读；保存后把新值带回成员信息
 */
public class ChangeRomeInfoActivity extends BaseActivity implements IRomeManageView {

    @Bind(R.id.et_change_nickname)
    public EditText etChangeNickname;
    @Bind(R.id.et_change_name)
    public EditText etChangeName;
    @Bind(R.id.tv_change_phone)
    public TextView tvChangePhone;
    @Bind(R.id.rl_change_rome_id)
    public RelativeLayout rlChangeRomeId;
    @Bind(R.id.tv_change_rome_id)
    public TextView tvChangeRomeId;
    @Bind(R.id.tv_change_rome_type)
    public TextView tvChangeRomeType;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.tv_change_rome_tips)
    public TextView tvChangeRomeTips;

    private RomeManagePresenter mPresenter;
    /**
     * type and relationship start from the intent and are overwritten together by the type picker,
     * so the pair stays consistent when sent and when returned.
     */
    private String type;
    private String relationship;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_rome_info);
        ButterKnife.bind(this);
        mPresenter = new RomeManagePresenter(this);
        Intent data = getIntent();
        type = data.getStringExtra("type");
        relationship = data.getStringExtra("relationship");
        etChangeName.setText(data.getStringExtra("name"));
        etChangeNickname.setText(data.getStringExtra("nickname"));
        tvChangePhone.setText(data.getStringExtra("phone"));
        // The type code is mapped to its display name through RomeManageActivity.typeName. A
        // missing or unknown code shows "".
        tvChangeRomeType.setText(RomeManageActivity.typeName(this, type));
        tvChangeRomeId.setText(RomeManageActivity.roomName(SpUtil.getCurrentRoomId()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and roomUserId are read from the intent rather than from views, so the
                // request carries the original values. The room id is read again from SpUtil at
                // click time.
                mPresenter.requestRome(data.getStringExtra("roomUserId"),
                        SpUtil.getCurrentRoomId(), type, relationship, etChangeName.getText().toString().trim(),
                        etChangeNickname.getText().toString().trim(), data.getStringExtra("phone"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.rl_change_rome_type)
    public void changeRomeType(View view) {
        RomeManageActivity.pickType(this, new RomeManageActivity.OnPickListener<String>() {
            @Override
            public void onPick(String item, String name) {
                type = item;
                relationship = name;
                tvChangeRomeType.setText(relationship);
            }
        });
    }

    @OnClick(R.id.rl_change_rome_id)
    public void changeRomeId(View view) {
        // An existing member's room cannot be changed here, so tapping the room only shows a
        // notice.
        InterActionManager.shortT(R.string.household_room_fixed);
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        InterActionManager.shortT(info);
        if (success) {
            // These keys match the ones RomeInfoActivity.showInfo reads after it merges this
            // intent into its own extras. Phone and roomUserId are not returned because they
            // cannot change on this screen.
            setResult(RESULT_OK, new Intent().putExtra("type", type).putExtra("relationship", relationship)
                    .putExtra("name", etChangeName.getText().toString().trim())
                    .putExtra("nickname", etChangeNickname.getText().toString().trim()));
            finish();
        }
    }
}
