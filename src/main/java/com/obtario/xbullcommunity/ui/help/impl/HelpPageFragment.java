/*
 * A pager page that inflates whatever layout id it was created with.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一个帮助页，显示参数给出的布局
 */
public class HelpPageFragment extends Fragment {

    /**
     * The layout id lives in the arguments bundle, which the framework restores when it recreates
     * the fragment. Create pages only here, since onCreateView reads getArguments without a null
     * check.
     */
    static HelpPageFragment newInstance(int layoutId) {
        HelpPageFragment fragment = new HelpPageFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt("layout"), container, false);
    }
}
