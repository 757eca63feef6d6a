/*
 * Shows the authenticated user's profile, current address and role icon on the me tab, and routes
 * its rows to other screens. Widgets are bound in onCreateView, the presenter and list are built
 * in onViewCreated, and user data is requested on resume or on a visibility change. Results come
 * back through the IMeView callbacks, which copy values into the string fields and widgets. Those
 * string fields are shared state: the row handlers read name and type to decide whether to open a
 * screen, and turnToMyInfo passes them on. Choosing an address in the popup writes the community
 * and room ids to SpUtil and updates the shown address and role.
 */
package com.obtario.xbullcommunity.ui.me.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseFragment;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.about.AboutActivity;
import com.obtario.xbullcommunity.ui.cardmanage.impl.CardManageActivity;
import com.obtario.xbullcommunity.ui.fingermanage.impl.FingerManageActivity;
import com.obtario.xbullcommunity.ui.help.impl.HelpActivity;
import com.obtario.xbullcommunity.ui.keymanage.impl.KeyManageActivity;
import com.obtario.xbullcommunity.ui.me.IMeView;
import com.obtario.xbullcommunity.ui.myinfo.impl.MyInfoActivity;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManageActivity;
import com.obtario.xbullcommunity.ui.setting.impl.SettingActivity;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeFragment extends BaseFragment implements IMeView {

    /**
     * Request code passed when opening MyInfoActivity.
     */
    public static int REQUEST_MY_INFO = 101;
    private MePresenter mPresenter;
    /**
     * Address texts shown in the popup; it is rebuilt on each onDialogShow so its indexes match
     * addresses.
     */
    private List<String> dataList;
    private List<Map<String,String>> addresses;
    private PopupDialog dialog;
    /**
     * These start as empty strings so the equals checks in the row handlers and in onUserResult
     * work before any user data arrives; onUserResult and onActivityResult overwrite them, and
     * str_address is kept once it is non-empty.
     */
    private String type = "", name = "",id = "", nickname = "", phone = "", sex = "", avatar = "",str_address = "";
    /**
     * Both onUserResult and onHeaderPicResult decode the header image from this one path in the
     * external storage root.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), "header.jpg");
    /**
     * This is cleared after the first avatar request and never set again here, so each fragment
     * instance asks for the picture at most once.
     */
    private boolean fetchHeaderPic = true;

    @Bind(R.id.toolbar_me_fragment)
    public CustomToolbar toolbar;
    @Bind(R.id.rl_me_changeaddress)
    public RelativeLayout rlMeChangeAddress;
    @Bind(R.id.rl_me_keymanage)
    public RelativeLayout rl_me_keymanage;
    @Bind(R.id.rl_me_housemanage)
    public RelativeLayout rlMeRomeManage;
    @Bind(R.id.rl_me_fingermanage)
    public RelativeLayout rlMeFingerManage;
    @Bind(R.id.rl_me_cardmanage)
    public RelativeLayout rlMeCardManage;

    @Bind(R.id.tv_me_fragment_name)
    public TextView tvMeFragmentName;
    @Bind(R.id.tv_me_fragment_phone)
    public TextView tvMeFragmentPhone;
    @Bind(R.id.tv_me_fragment_address)
    public TextView tvMeFragmentAddress;
    @Bind(R.id.iv_me_fragment_type)
    public ImageView ivMeFragmentType;
    @Bind(R.id.iv_me_fragment_header)
    public ImageView ivMeFragmentHeader;
    @Bind(R.id.tv_perfect_my_info)
    public TextView tvPerfectMyInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding here fills the @Bind fields before onViewCreated and onResume use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the presenter and list here, after binding and before onResume, which calls the
        // presenter.
        initFragment();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unauthenticated users get the app name as the address, the default name, and the phone
        // of the first stored UserInfo row; with no rows the phone text keeps whatever it showed
        // before.
        if(isAuthenticated()){
            mPresenter.getUserData();//数据更新
        }else{
            tvMeFragmentAddress.setText(R.string.app_name);
            tvMeFragmentName.setText(R.string.user_default_name);
            List<UserInfo> list = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
            if (list.size() > 0) {
                tvMeFragmentPhone.setText(list.get(0).getPhone());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so a fragment being hidden still requests user data or
        // resets the texts.
        if(isAuthenticated()){
            mPresenter.getUserData();//数据更新
        }else{
            tvMeFragmentAddress.setText(R.string.app_name);
            tvMeFragmentName.setText(R.string.user_default_name);
            List<UserInfo> list = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
            if (list.size() > 0) {
                tvMeFragmentPhone.setText(list.get(0).getPhone());
            }
        }
    }

    @Override
    public void onUserResult(Map<String, String> usermap) {
        // A null or empty map leaves all fields and widgets unchanged.
        if (usermap == null || usermap.size() == 0) {
            return;
        }

        type = usermap.get("type");
        id = usermap.get("id");
        name = usermap.get("name");
        nickname = usermap.get("nickname");
        phone = usermap.get("phone");
        sex = usermap.get("sex");
        avatar = usermap.get("avatar");
        // The address is taken from user data only while none is set, so an address chosen in the
        // popup is not replaced by later refreshes.
        if (str_address.equals("")) {
            str_address = usermap.get("str_address");
        }
        // The prompt to complete the profile shows when any of name, nickname or sex is empty.
        if (name.equals("") || nickname.equals("") || sex.equals("")) {
            tvPerfectMyInfo.setVisibility(View.VISIBLE);
        } else {
            tvPerfectMyInfo.setVisibility(View.GONE);
        }
        // The shown name is picked in this order: nickname, then name, then the default string;
        // for example, nickname "" with name "abc" shows abc.
        if (nickname.equals("")) {
            if (name.equals("")) {
                tvMeFragmentName.setText("小牛");
                tvMeFragmentName.setText(R.string.user_default_name);
            } else {
                tvMeFragmentName.setText(name);
            }
        } else {
            tvMeFragmentName.setText(nickname);
        }
        tvMeFragmentPhone.setText(phone);
        tvMeFragmentAddress.setText(str_address);
        // With an avatar, the first call requests the picture once and then decodes whatever
        // tempFile holds at that moment; onHeaderPicResult redraws it after a successful fetch. A
        // missing file is caught as an IOException and only logged.
        if (!avatar.equals("")) {
            // fetch the header picture only once
            while (fetchHeaderPic) {
                mPresenter.getHeaderPic(avatar);
                fetchHeaderPic = false;
            }
            try {
                FileInputStream fis = new FileInputStream(tempFile);
                ivMeFragmentHeader.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeStream(fis));
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Role icon by type: 1 owner, 2 family, 3 friend, 4 renter, 5 other; any other value
        // leaves the previous icon in place.
        if (type.equals("1")) {

            ivMeFragmentType.setImageResource(R.drawable.ic_type_owner);
        } else {
            switch (type) {
                case "2":

                    ivMeFragmentType.setImageResource(R.drawable.ic_type_family);
                    break;
                case "3":

                    ivMeFragmentType.setImageResource(R.drawable.ic_type_friend);
                    break;
                case "4":

                    ivMeFragmentType.setImageResource(R.drawable.ic_type_renter);
                    break;
                case "5":

                    ivMeFragmentType.setImageResource(R.drawable.ic_type_other);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, is read as the profile extras; an empty
        // nickname falls back to name, and avatar, type and id keep their values.
        if (resultCode == Activity.RESULT_OK) {
            name = data.getStringExtra("name");
            nickname = data.getStringExtra("nickname");
            phone = data.getStringExtra("phone");
            sex = data.getStringExtra("sex");
            if (nickname.equals("")) {
                tvMeFragmentName.setText(name);
            } else {
                tvMeFragmentName.setText(nickname);
            }
            tvMeFragmentPhone.setText(phone);
        }
    }


    @Override
    public void onDialogShow(List<Map<String, String>> addressList) {
        // Keeps the list so the click handler can index it by the same position as the dialog
        // rows.
        addresses = addressList;
        dialog = new PopupDialog(getActivity());
        // Cleared first so reopening the dialog does not append the previous addresses; one text
        // is added per map in order, which keeps positions aligned with addresses.
        dataList.clear();
        for (Map<String, String> pair : addressList) {
            dataList.add(pair.get("address"));
        }
        dialog.showDialog(dataList);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item handling is bracketed by the trace engine's enter and exit calls.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Map<String, String> pair = addresses.get(position);
                // The chosen community and room ids are saved through SpUtil, and the row's
                // address and type replace the shown ones, using the same icon mapping as
                // onUserResult.
                SpUtil.setCurrentCommunity(pair.get("communityId"));
                SpUtil.setCurrentRoomId(pair.get("roomId"));
                str_address = pair.get("address");
                tvMeFragmentAddress.setText(str_address);
                type = pair.get("type");
                if (type.equals("1")) {
                    ivMeFragmentType.setImageResource(R.drawable.ic_type_owner);
                } else {
                    switch (type) {
                        case "2":
                            ivMeFragmentType.setImageResource(R.drawable.ic_type_family);
                            break;
                        case "3":

                            ivMeFragmentType.setImageResource(R.drawable.ic_type_friend);
                            break;
                        case "4":

                            ivMeFragmentType.setImageResource(R.drawable.ic_type_renter);
                            break;
                        case "5":

                            ivMeFragmentType.setImageResource(R.drawable.ic_type_other);
                            break;
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    @Override
    public void onHeaderPicResult(boolean isSuccess, String message) {
        // On failure the current header image stays. The image is always read from tempFile;
        // message is not used.
        if (isSuccess) {
            try {
                FileInputStream fis = new FileInputStream(tempFile);
                ivMeFragmentHeader.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeStream(fis));
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onViewCreated; onResume, onHiddenChanged and changeAddress all use mPresenter,
     * and onDialogShow uses dataList, so both must exist first.
     */
    private void initFragment() {
        mPresenter = new MePresenter(this);
        dataList = new ArrayList<>();
    }

    @OnClick(R.id.rl_me_myinfo)
    public void turnToMyInfo() {
        //判断用户是否已登录
        if (isAuthenticated()) {
            // Passes the cached profile strings so the info screen starts with current values; its
            // OK result is read in onActivityResult.
            Intent intent = new Intent(getActivity(), MyInfoActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("nickname", nickname);
            intent.putExtra("phone", phone);
            intent.putExtra("sex", sex);
            intent.putExtra("avatar", avatar);
            startActivityForResult(intent, REQUEST_MY_INFO);
        }
    }

    @OnClick(R.id.rl_me_keymanage)
    public void turnToKeyMange() {
        if (isAuthenticated()) {
            Intent intent = new Intent(getActivity(), KeyManageActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_me_housemanage)
    public void turnToRomeManage() {
        // Checks run in order: an empty name shows a prompt to complete the profile, then
        // authentication is checked, then type 1 is required. For example, name "abc" with type
        // "3" shows the not-head-of-household message. A null name skips the prompt.
        if ("".equals(name)) {
            InterActionManager.shortT("请完善个人信息");
        } else {
            //判断用户是否已登录
            if (isAuthenticated()) {
                if (type != null && type.equals("1")) {
                    Intent intent = new Intent(getActivity(), RomeManageActivity.class);
                    startActivity(intent);
                } else {
                    InterActionManager.shortT(getString(R.string.not_the_head_of_the_household));
                }
            }
        }
    }

    @OnClick(R.id.rl_me_fingermanage)
    public void turnToFingerManage() {
        // Same order as turnToRomeManage; the extra null check does not change the result, since
        // "".equals(null) is false too.
        if (name != null && "".equals(name)) {
            InterActionManager.shortT("请完善个人信息");
        } else {
            //判断用户是否已登录
            if (isAuthenticated()) {
                if (type != null && type.equals("1")) {
                    Intent intent = new Intent(getActivity(), FingerManageActivity.class);
                    startActivity(intent);
                } else {
                    InterActionManager.shortT(getString(R.string.not_the_head_of_the_household));
                }
            }
        }
    }

    @OnClick(R.id.rl_me_cardmanage)
    public void turnToCardManage() {
        // Same checks as the finger and room rows, opening the card screen.
        if (name != null && "".equals(name)) {
            InterActionManager.shortT("请完善个人信息");
        } else {
            //判断用户是否已登录
            if (isAuthenticated()) {
                if (type != null && type.equals("1")) {
                    Intent intent = new Intent(getActivity(), CardManageActivity.class);
                    startActivity(intent);
                } else {
                    InterActionManager.shortT(getString(R.string.not_the_head_of_the_household));
                }
            }
        }
    }

    @OnClick(R.id.rl_me_setting)
    public void turnToSetting() {
        // Settings, help and about open without an authentication check.
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_me_help)
    public void turnToHelp() {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_me_about)
    public void turnToAbout() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_me_changeaddress)
    public void changeAddress() {
        //判断用户是否已登录
        if (isAuthenticated()) {
            // Only authenticated users trigger the address request; onDialogShow displays whatever
            // list it is given.
            mPresenter.getAddressList();
        }
    }

}
