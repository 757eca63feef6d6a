/*
 * Adds a member to a room. The user fills in name, nickname and phone, picks a member type and
 * optionally a room, requests a verification code for that phone, then submits. Two presenters
 * share the screen: MyInfoPresenter only fetches the code and reports through onGetVerifyResult,
 * and RomeManagePresenter sends the member request and reports through onGetRomeResult. The
 * returned code and the phone it was sent for are kept in fields, and submit compares them with
 * the current inputs before anything is uploaded. The room starts as the current room from SpUtil
 * and can be switched to any local room whose stored type is "1".
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.UserType;
import com.obtario.xbullcommunity.dao.user.UserTypeDao;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.ui.myinfo.impl.MyInfoPresenter;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加成员：填写信息，验证码发到成员手机，在本机核对后提交
 */
public class AddRomeInfoActivity extends BaseActivity implements IRomeManageView, IMyInfoView {

    @Bind(R.id.et_change_nickname)
    public EditText etChangeNickname;
    @Bind(R.id.et_change_name)
    public EditText etChangeName;
    @Bind(R.id.et_change_phone)
    public EditText etChangePhone;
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
    @Bind(R.id.et_change_phone_verify_code)
    public EditText etChangePhoneVerifyCode;

    private RomeManagePresenter mPresenter;
    private MyInfoPresenter mCodePresenter;
    /**
     * Room id sent with the request. It starts from SpUtil.getCurrentRoomId and is replaced when a
     * room is chosen in changeRomeId.
     */
    private String roomId;
    /**
     * Stays "" until a type is picked, and submit refuses to send while it is still "".
     */
    private String type = "";
    private String relationship = "";
    /**
     * Phone the last successful code was issued for. It is copied from sentPhone only when the
     * code request succeeds.
     */
    private String codePhone;
    /** 后台返回的验证码，和 codePhone 一起核对输入 */
    String verifyCode;
    /**
     * Phone captured at the moment the code was requested. The field can be edited before the
     * answer arrives, so codePhone must take this value rather than the field's current text.
     */
    private String sentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rome_info);
        ButterKnife.bind(this);
        mPresenter = new RomeManagePresenter(this);
        mCodePresenter = new MyInfoPresenter(this);
        roomId = SpUtil.getCurrentRoomId();
        tvChangeRomeId.setText(RomeManageActivity.roomName(roomId));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached, because each one was given this activity as its view.
        super.onDestroy();
        mPresenter.onDetach();
        mCodePresenter.onDetach();
    }

    /**
     * Example: a code is requested for number A and arrives, then the user changes the field to B.
     * phone no longer equals codePhone, so the wrong-code toast shows even if the typed digits
     * match.
     */
    private void submit() {
        String phone = etChangePhone.getText().toString().trim();
        if (type.equals("")) {
            InterActionManager.shortT(R.string.household_pick_type);
        } else if (verifyCode == null || !phone.equals(codePhone)
                || !verifyCode.equals(etChangePhoneVerifyCode.getText().toString().trim())) {
            InterActionManager.shortT(R.string.household_wrong_code);
        } else {
            // The first argument is empty here, where ChangeRomeInfoActivity passes the member's
            // roomUserId. The type picker sets type and relationship, so they are always sent as a
            // pair.
            mPresenter.requestRome("", roomId, type, relationship, etChangeName.getText().toString().trim(),
                    etChangeNickname.getText().toString().trim(), phone);
        }
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode(View view) {
        // Stored before the request so that onGetVerifyResult can tie the returned code to this
        // exact number.
        sentPhone = etChangePhone.getText().toString().trim();
        mCodePresenter.requestForVerifyCode(sentPhone);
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

    /** 可选户主身份的房间 */
    @OnClick(R.id.rl_change_rome_id)
    public void changeRomeId(View view) {
        // Queries the local user DAO for rooms whose Type is "1". That is the same type value
        // RomeInfoActivity treats as non-deletable.
        final List<UserType> rooms = DbUtil.getUserDaoSession().getUserTypeDao().queryBuilder()
                .where(UserTypeDao.Properties.Type.eq("1")).list();
        final List<String> names = new ArrayList<>();
        for (UserType room : rooms) {
            names.add(room.getBuilding_name() + room.getRoom_name());
        }
        PopupDialog dialog = new PopupDialog(this);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // rooms and names are built in the same order, so one position gives a matching id
                // and label.
                roomId = rooms.get(position).getRoom_id();
                tvChangeRomeId.setText(names.get(position));
            }
        });
        dialog.showDialog(names);
    }

    @Override
    public void onGetVerifyResult(boolean success, String message, String code) {
        InterActionManager.shortT(message);
        if (success) {
            verifyCode = code;
            codePhone = sentPhone;
        }
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        InterActionManager.shortT(info);
        if (success) {
            finish();
        }
    }

    /**
     * Required by IMyInfoView. MyInfoPresenter is used here only for the code, so upload and
     * info-save results are ignored.
     */
    @Override
    public void onUpLoadResult(boolean success, String message) {
    }

    @Override
    public void onSetMyInfoResult(boolean success, String message) {
    }
}
