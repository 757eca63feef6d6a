/*
 * Shows four help pages in a ViewPager with one radio button per page. The loop builds the
 * fragments in list and wires button i to page i. Only then are the pager adapter and the
 * page-change listener attached with this activity. The first button is checked at start to match
 * the initial page.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助：四个帮助页，页面和单选按钮互相同步
 */
public class HelpsActivity extends BaseActivity {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.viewPager_help)
    public ViewPager viewPagerHelp;
    @Bind(R.id.r_btn1)
    public RadioButton radioButton1;
    @Bind(R.id.r_btn2)
    public RadioButton radioButton2;
    @Bind(R.id.r_btn3)
    public RadioButton radioButton3;
    @Bind(R.id.r_btn4)
    public RadioButton radioButton4;

    /**
     * Filled in page order, so index i is the page for buttons[i]. It is complete before
     * setAdapter is called.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helps);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new HelpsFinishClickListener(this));
        int[] pages = {R.layout.fragment_help_unlock, R.layout.fragment_help_secret,
                R.layout.fragment_help_property, R.layout.fragment_help_me};
        RadioButton[] buttons = {radioButton1, radioButton2, radioButton3, radioButton4};
        for (int i = 0; i < pages.length; i++) {
            list.add(HelpPageFragment.newInstance(pages[i]));
            // A final copy of i, because the anonymous listener can capture only final locals.
            final int page = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPagerHelp.setCurrentItem(page);
                }
            });
        }
        viewPagerHelp.setAdapter(new HelpsPagerAdapter(this, getSupportFragmentManager()));
        viewPagerHelp.addOnPageChangeListener(new HelpsPageChangeListener(this));
        // Checks the first button so the buttons start in step with page 0.
        radioButton1.setChecked(true);
    }
}
