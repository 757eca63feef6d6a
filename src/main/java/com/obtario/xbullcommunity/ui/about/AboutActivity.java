/*
 * Shows the about screen and fills the version text from the installed package's versionName; the
 * toolbar navigation button closes it.
 */
package com.obtario.xbullcommunity.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 关于：应用图标和版本名
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.iv_about)
    public ImageView ivInfo;
    @Bind(R.id.tv_about_version_name)
    public TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // If the lookup throws NameNotFoundException, the stack trace is printed and the
            // version view keeps whatever text the layout gave it.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The version name is passed as the format argument of the me_about_version string
            // resource.
            tvVersion.setText(getString(R.string.me_about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
