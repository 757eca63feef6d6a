/*
 * Shows the user's profile and sends each row to its own edit screen, except sex, which is picked
 * in a popup and saved from here. Start values come from intent extras, with null turned into
 * empty strings. After any edit screen returns, all values are reread from the first row of the
 * local user table, since those screens write there on success. finish is overridden so every call
 * to it, including the toolbar back button, returns name, nickname, phone and sex as RESULT_OK.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.city.impl.CityActivity;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的信息：头像、姓名、昵称、手机号、性别、地区。返回时把姓名、昵称、手机号、性别交给MeFragment
 */
public class MyInfoActivity extends BaseActivity implements IMyInfoView {

    /** 性别编码："1" 男，"2" 女 */
    static final List<String> SEX_CODES = Arrays.asList("1", "2");

    @Bind(R.id.tv_my_info_name)
    public TextView tvMyInfoName;
    @Bind(R.id.tv_my_info_area)
    public TextView tvMyInfoArea;
    @Bind(R.id.tv_my_info_sex)
    public TextView tvMyInfoSex;
    @Bind(R.id.tv_my_info_nickname)
    public TextView tvMyInfoNickname;
    @Bind(R.id.tv_my_info_phone)
    public TextView tvMyInfoPhone;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.circle_iv_header)
    public CircleImageView circleIvHeader;

    private MyInfoPresenter mPresenter;
    /**
     * newSex holds the choice sent to the server; sex takes it only once onSetMyInfoResult
     * confirms success.
     */
    private String name, nickname, phone, sex, avatar, newSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        mPresenter = new MyInfoPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        name = value(intent.getStringExtra("name"));
        nickname = value(intent.getStringExtra("nickname"));
        phone = value(intent.getStringExtra("phone"));
        sex = value(intent.getStringExtra("sex"));
        avatar = value(intent.getStringExtra("avatar"));
        showInfo();
    }

    /**
     * Turns null into an empty string so later equals calls and setText never get null.
     */
    private static String value(String s) {
        return s == null ? "" : s;
    }

    private void showInfo() {
        tvMyInfoName.setText(name);
        tvMyInfoNickname.setText(nickname);
        tvMyInfoPhone.setText(phone);
        // The code's position in SEX_CODES indexes the me_sex array: "2" gives index 1, the second
        // label. An unknown or empty code gives -1 and a blank label.
        int i = SEX_CODES.indexOf(sex);
        tvMyInfoSex.setText(i < 0 ? "" : getResources().getStringArray(R.array.me_sex)[i]);
        List<UserInfo> users = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
        // Region comes only from the database, not the intent; an empty table or a null region
        // shows blank.
        tvMyInfoArea.setText(users.isEmpty() ? "" : value(users.get(0).getRegion_name()));
        File header = new File(Environment.getExternalStorageDirectory(), "header.jpg");
        // The picture is shown only when the profile has an avatar value and the header.jpg file
        // that SetHeaderActivity writes exists; otherwise the view keeps its current image.
        if (!avatar.equals("") && header.exists()) {
            circleIvHeader.setImageBitmap(BitmapFactory.decodeFile(header.getPath()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 各设置页成功后已写入本地数据库，这里从数据库重新读取
        List<UserInfo> users = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
        // With an empty table the current values stay and are simply shown again.
        if (!users.isEmpty()) {
            UserInfo user = users.get(0);
            name = value(user.getName());
            nickname = value(user.getNickname());
            phone = value(user.getPhone());
            sex = value(user.getSex());
            avatar = value(user.getAvatar());
        }
        showInfo();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("nickname", nickname);
        data.putExtra("phone", phone);
        data.putExtra("sex", sex);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.rl_my_info_header)
    public void turnToSetHeader(View view) {
        // Request codes 1 to 5 are not checked on return: every result, even a cancel, triggers
        // the reread.
        startActivityForResult(new Intent(this, SetHeaderActivity.class), 1);
    }

    @OnClick(R.id.ll_my_info_name)
    public void turnToSetName(View view) {
        startActivityForResult(new Intent(this, SetNameActivity.class).putExtra("name", name), 2);
    }

    @OnClick(R.id.ll_my_info_nickname)
    public void turnToSetNickname(View view) {
        startActivityForResult(new Intent(this, SetNickNameActivity.class).putExtra("nickname", nickname), 3);
    }

    @OnClick(R.id.ll_my_info_phone)
    public void turnToSetPhone(View view) {
        startActivityForResult(new Intent(this, SetPhoneActivity.class).putExtra("phone", phone), 4);
    }

    @OnClick(R.id.ll_my_info_sex)
    public void setSex(View view) {
        PopupDialog dialog = new PopupDialog(this);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The popup lists the me_sex labels in the same order as SEX_CODES, so the clicked
                // position maps straight to a code.
                newSex = SEX_CODES.get(position);
                mPresenter.requestForSex(newSex);
            }
        });
        dialog.showDialog(Arrays.asList(getResources().getStringArray(R.array.me_sex)));
    }

    @OnClick(R.id.ll_my_info_area)
    public void setArea(View view) {
        startActivityForResult(new Intent(this, CityActivity.class), 5);
    }

    @Override
    public void onUpLoadResult(boolean success, String message) {
    }

    @Override
    public void onSetMyInfoResult(boolean success, String message) {
        InterActionManager.shortT(message);
        if (success) {
            // Field code "5" marks sex in the local record.
            DbUtil.updateMyInfo(DbUtil.getUserId(), newSex, "5");
            sex = newSex;
            showInfo();
        }
    }

    @Override
    public void onGetVerifyResult(boolean success, String message, String code) {
    }
}
