/*
 * Shows a list of strings as a dialog anchored to the screen bottom, with an extra trailing "取消"
 * row. The constructor builds the list view, adapter, click handling, gravity and animation once.
 * Callers then fill the data through setDataList, addDataList or showDialog(list), and register a
 * listener for item clicks. A click on a data row goes to that listener, and every click,
 * including the cancel row, dismisses the dialog.
 */
package com.obtario.xbullcommunity.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ： 自定义Item 的 屏幕底部 Dialog
 */

public class PopupDialog {
    private AlertDialog alertDialog;
    /**
     * The adapter reads this list directly; after each change, notifyDataSetChanged must be called
     * to refresh the rows.
     */
    List<String> dataList; //MyAdapter 适配器所用的数据
    MyAdapter mAdapter;
    AdapterView.OnItemClickListener mListener;
    private Activity mActivity;

    /**
     * 初始化Dialog
     * @param activity 上下文
     */
    public PopupDialog(Activity activity){
        mActivity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dataList = new ArrayList<>();
        mAdapter = new MyAdapter();
        ListView view = new ListView(activity);
        view.setDividerHeight(2);
        view.setAdapter(mAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //避让取消按钮
                if(position != dataList.size() && mListener != null){
                    mListener.onItemClick(parent,view,position,id);
                }
                // Dismisses on every click, including when no listener is set.
                alertDialog.dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        // The window exists once create() has run, so gravity and animation are set here before
        // any show.
        Window window = alertDialog.getWindow();
        //设置 Dialog 居底
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog动画
        window.setWindowAnimations(R.style.MyDialogStyle);
    }

    public void showDialog(){
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }
    }

    /**
     * Replaces the data and then shows the dialog if it is not already visible.
     */
    public void showDialog(List<String> list){
        dataList.clear();
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }
    }

    public void hideDialog(){
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    /**
     * 设置Dialog 数据
     * @param list 列表数据
     */
    public void setDataList(List<String> list){
        // When visible, the dialog is dismissed, refilled and shown again; otherwise only the data
        // is refilled.
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
            dataList.clear();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
            alertDialog.show();
        }else{
            dataList.clear();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 在原有列表数据上 添加数据
     * @param list 需添加的列表
     */
    public void addDataList(List<String> list){
        // Appends to the existing rows, so the cancel row moves to the new end.
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
            alertDialog.show();
        }else {
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置 Item 点击事件监听器
     * @param listener listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.mListener = listener;
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * Converts 20dp to pixels with rounding; for example, density 2.0 gives 40.5, which
         * truncates to 40, and 1.5 gives 30.
         */
        int padding = (int) (mActivity.getResources().getDisplayMetrics().density * 20 + 0.5F);

        @Override
        public int getCount() {
            //防止最后一项被取消按钮遮盖
            return dataList.size()+1;
        }

        @Override
        public Object getItem(int position) {
            // The click handler works from position and dataList, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Styling runs only for new views; recycled views keep it, and the text is set again
            // on every call.
            if(convertView == null)
            {
                convertView = new TextView(mActivity);
                TextView tv = (TextView) convertView;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv.setPadding(0,padding,0,padding);
            }
            TextView tv = (TextView) convertView;
            if(position == dataList.size()){
                tv.setText("取消");
            } else {
                // The tag holds the row's string so a listener can read it from the clicked view.
                convertView.setTag(dataList.get(position));
                tv.setText(dataList.get(position));
            }
            return tv;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
