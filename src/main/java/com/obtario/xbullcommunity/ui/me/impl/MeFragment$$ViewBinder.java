/*
 * Connects MeFragment's layout to its fields and click handlers. bind looks up each required view
 * by id in source, casts it to the field's type and stores it. On clickable rows it also sets a
 * debounced listener that calls the matching fragment method. Five rows are both stored and
 * clickable, four rows only get a listener, and the toolbar, texts and images are only stored.
 * unbind sets the twelve stored fields back to null but leaves the listeners on the views. bind
 * has to run before the fragment touches any of these fields, and MeFragment.onCreateView triggers
 * it through ButterKnife.bind.
 */
package com.obtario.xbullcommunity.ui.me.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * T is bounded by MeFragment so the binder can write the fragment's public fields and call its
 * public click methods directly; those members must stay public for this to compile.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the given description in its message when the id is
     * missing from source, so binding stops at the first missing id and views bound before it stay
     * assigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target, not view, so the
        // reuse does not change which method a click runs.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_me_changeaddress, "field 'rlMeChangeAddress' and method 'changeAddress'");
        target.rlMeChangeAddress = (RelativeLayout) finder.castView(view, R.id.rl_me_changeaddress, "field 'rlMeChangeAddress'");
        // DebouncingOnClickListener drops further clicks until its posted reset runs on the main
        // thread, so a quick double tap runs changeAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAddress();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_me_keymanage, "field 'rl_me_keymanage' and method 'turnToKeyMange'");
        target.rl_me_keymanage = (RelativeLayout) finder.castView(view, R.id.rl_me_keymanage, "field 'rl_me_keymanage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToKeyMange();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_me_housemanage, "field 'rlMeRomeManage' and method 'turnToRomeManage'");
        target.rlMeRomeManage = (RelativeLayout) finder.castView(view, R.id.rl_me_housemanage, "field 'rlMeRomeManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToRomeManage();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_me_fingermanage, "field 'rlMeFingerManage' and method 'turnToFingerManage'");
        target.rlMeFingerManage = (RelativeLayout) finder.castView(view, R.id.rl_me_fingermanage, "field 'rlMeFingerManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToFingerManage();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_me_cardmanage, "field 'rlMeCardManage' and method 'turnToCardManage'");
        target.rlMeCardManage = (RelativeLayout) finder.castView(view, R.id.rl_me_cardmanage, "field 'rlMeCardManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToCardManage();
            }
        });

        // The toolbar is only stored; no click handling is attached here.
        view = (View) finder.findRequiredView(source, R.id.toolbar_me_fragment, "field 'toolbar'");
        target.toolbar = (CustomToolbar) finder.castView(view, R.id.toolbar_me_fragment, "field 'toolbar'");

        // These six display views are stored only; MeFragment fills them from user data and from
        // address choices.
        view = (View) finder.findRequiredView(source, R.id.tv_me_fragment_name, "field 'tvMeFragmentName'");
        target.tvMeFragmentName = (TextView) finder.castView(view, R.id.tv_me_fragment_name, "field 'tvMeFragmentName'");
        view = (View) finder.findRequiredView(source, R.id.tv_me_fragment_phone, "field 'tvMeFragmentPhone'");
        target.tvMeFragmentPhone = (TextView) finder.castView(view, R.id.tv_me_fragment_phone, "field 'tvMeFragmentPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_me_fragment_address, "field 'tvMeFragmentAddress'");
        target.tvMeFragmentAddress = (TextView) finder.castView(view, R.id.tv_me_fragment_address, "field 'tvMeFragmentAddress'");
        view = (View) finder.findRequiredView(source, R.id.iv_me_fragment_type, "field 'ivMeFragmentType'");
        target.ivMeFragmentType = (ImageView) finder.castView(view, R.id.iv_me_fragment_type, "field 'ivMeFragmentType'");
        view = (View) finder.findRequiredView(source, R.id.iv_me_fragment_header, "field 'ivMeFragmentHeader'");
        target.ivMeFragmentHeader = (ImageView) finder.castView(view, R.id.iv_me_fragment_header, "field 'ivMeFragmentHeader'");
        view = (View) finder.findRequiredView(source, R.id.tv_perfect_my_info, "field 'tvPerfectMyInfo'");
        target.tvPerfectMyInfo = (TextView) finder.castView(view, R.id.tv_perfect_my_info, "field 'tvPerfectMyInfo'");

        // The next four rows get a click listener but have no matching field in the fragment.
        view = (View) finder.findRequiredView(source, R.id.rl_me_myinfo, "method 'turnToMyInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.turnToMyInfo();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_me_setting, "method 'turnToSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.turnToSetting();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_me_help, "method 'turnToHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.turnToHelp();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_me_about, "method 'turnToAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.turnToAbout();
            }
        });
    }

    /**
     * Only the stored fields are cleared, so the fragment drops its view references; the listeners
     * set in bind stay on the views and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.rlMeChangeAddress = null;
        target.rl_me_keymanage = null;
        target.rlMeRomeManage = null;
        target.rlMeFingerManage = null;
        target.rlMeCardManage = null;

        target.toolbar = null;
        target.tvMeFragmentName = null;
        target.tvMeFragmentPhone = null;
        target.tvMeFragmentAddress = null;
        target.ivMeFragmentType = null;
        target.ivMeFragmentHeader = null;
        target.tvPerfectMyInfo = null;
    }
}
