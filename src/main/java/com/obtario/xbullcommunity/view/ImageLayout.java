/*
 * Shows a list of image URLs as a three-column grid of square thumbnails. A tap opens them in a
 * full-screen, swipeable viewer that starts at the tapped image. The view owns urlList and refills
 * it in place through setList; the grid adapter and the viewer both read that same list, because
 * showImage hands the list object itself to the viewer. Clicks go from the thumbnail adapter to
 * showImage and then to the optional OnItemClickListener. The viewer is a DialogFragment holding a
 * ViewPager of zoomable PhotoViews, which are recycled between pages and dismissed by a tap on or
 * off the photo.
 */
package com.obtario.xbullcommunity.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用于显示图片的
 *
 */
public class ImageLayout extends RecyclerView {
    /*
     * -----------------------------------------------------------------------------------------------------------
     * 内部类
     * -----------------------------------------------------------------------------------------------------------
     */

    public interface OnItemClickListener{
        /**
         * Receives the full URL list and the tapped position after the viewer has been asked to
         * open.
         */
        void onOnItemClick(ArrayList<String> urls, int index);
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * ImageFragment
     * -----------------------------------------------------------------------------------------------------------
     */
    public static class ImageFragment extends DialogFragment {

        /**
         * Page to open first. It is kept here because setData can run before the pager exists.
         */
        private int index = 0;
        private Context context;
        private ArrayList<String> urlList;
        private ViewPager viewPager;
        private MyPagerAdapter myPagerAdapter;

        /**
         * Starts with an empty list so getCount works even if setData never runs.
         */
        public ImageFragment() {
            urlList = new ArrayList<>();
            myPagerAdapter = new MyPagerAdapter();
        }

        @Override
        public void onAttach(Context context) {
            // Both onAttach overloads store the host, so context is set whichever one the platform
            // calls.
            super.onAttach(context);
            this.context = context;
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            this.context = activity;
        }

        @Override
        public void onDetach() {
            context = null;
            super.onDetach();
            try {
                // After detaching, sets the framework Fragment's private child-manager field to
                // null through reflection. If the field is absent or not accessible, detaching
                // throws a RuntimeException.
                Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
                childFragmentManager.setAccessible(true);
                childFragmentManager.set(this, null);

            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set in onCreate so the style is in place before the dialog is built. The theme makes
            // the viewer full screen with no title bar.
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            viewPager = new MyViewPager(context);
            viewPager.setBackgroundColor(getResources().getColor(R.color.black_100_2a));
            return viewPager;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewPager.setAdapter(myPagerAdapter);
            // Applies the index stored by setData when setData ran before the view existed.
            viewPager.setCurrentItem(index);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Frees Glide's memory cache when the viewer closes. context stays null until the next
            // attach.
            Glide.get(context).clearMemory();
            context = null;
        }

        public void setData(ArrayList<String> list, int index){
            // Stores the caller's list object itself, so later in-place changes to it show up
            // here.
            urlList = list;
            this.index = index;
            // Refreshes only when the pager already exists; otherwise onViewCreated applies the
            // data.
            if (viewPager != null){
                myPagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(index);
            }
        }

        private class MyPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
            /**
             * Stack of page views removed by destroyItem and reused by instantiateItem.
             */
            private ArrayList<View> cacheList = new ArrayList<>();

            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView imageView;
                // A new PhotoView gets the tap listener once; a reused one still has it from when
                // it was created.
                if (cacheList.size() == 0) {
                    imageView = new PhotoView(context);
                    imageView.setOnPhotoTapListener(this);
                }else{
                    imageView = (PhotoView) cacheList.get(cacheList.size()-1);
                    cacheList.remove(cacheList.size()-1);
                }
                // Loads a half-size thumbnail first, skips the memory cache, and shows the photo
                // icon on error.
                Glide.with(ImageFragment.this).load(urlList.get(position)).thumbnail(0.5f).skipMemoryCache(true).error(R.drawable.ic_photo).crossFade().into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View contentView = (View) object;
                container.removeView(contentView);
                // Parked for reuse instead of being discarded.
                cacheList.add(contentView);
            }


            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Any tap on or outside the photo closes the viewer.
                dismiss();
            }

            @Override
            public void onOutsidePhotoTap() {
                dismiss();
            }
        }

    }


    /*
     * -----------------------------------------------------------------------------------------------------------
     * ImageFragment end
     * -----------------------------------------------------------------------------------------------------------
     */
    /*
     * -----------------------------------------------------------------------------------------------------------
     * MyAdapter
     * -----------------------------------------------------------------------------------------------------------
     */
    private class MyAdapter extends Adapter<MyAdapter.ViewHolder> implements View.OnClickListener {

        /**
         * Maps each thumbnail view to the position it was last bound to. Rebinding a recycled view
         * overwrites its entry, so the map never holds more entries than there are holder views.
         */
        private Map<View, Integer> map = new HashMap<>();

        /** 创建 */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One square image per cell, and the adapter itself is the click listener for every
            // cell.
            ViewHolder viewHolder = new ViewHolder(new SquareImage(getContext()));
            viewHolder.imageView.setOnClickListener(this);
            return viewHolder;
        }

        /** 循环利用*/
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            //预先下载原图
            Glide.with(getContext()).load(urlList.get(position)).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // Thumbnail at half the cell size, center-cropped, with a placeholder. The
            // downloadOnly call above passes Integer.MIN_VALUE, Glide's original-size marker,
            // which fetches the full image into the disk cache for the viewer.
            Glide.with(getContext())
                    .load(urlList.get(position))
                    .centerCrop()
                    .thumbnail(0.5f)
                    .sizeMultiplier(0.5f)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_photo)
                    .crossFade()
                    .into(holder.imageView);
            // Records the position for onClick to look up.
            map.put(holder.imageView, position);
        }

        @Override
        public int getItemCount() {
            return urlList.size();
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Integer index = map.get(v);
            // The viewer is opened before the listener is told.
            showImage(index);
            if (mListener != null){
                mListener.onOnItemClick(urlList, index);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /** 容器 */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
            }
        }
    }


    /*
     * -----------------------------------------------------------------------------------------------------------
     * 对外接口
     * -----------------------------------------------------------------------------------------------------------
     */
    /**
     * 设置显示的图片列表
     *
     */
    public void setList(@Nullable List<String> list){
        // Cleared and refilled in place rather than replaced, so the viewer, which holds this same
        // list object, sees the new contents too. A null argument leaves the list empty.
        urlList.clear();
        if (list != null) {
            urlList.addAll(list);
        }
        myAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }


    /*
     * -----------------------------------------------------------------------------------------------------------
     * 私有方法
     * -----------------------------------------------------------------------------------------------------------
     */
    /** 初始化view */
    private void initView(Context context){
        setNestedScrollingEnabled(false);
        urlList = new ArrayList<>();
        myAdapter = new MyAdapter();
        setAdapter(myAdapter);
        // Three columns. The list and adapter are created in initView because their fields have no
        // initializers.
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void showImage(int index){
        Context context = getContext();
        // Only an Activity context provides the fragment manager needed to show the viewer; with
        // any other context the call does nothing.
        if (context instanceof Activity) {
            // One viewer instance is created lazily and reused for later taps.
            if (imageFragment == null){
                imageFragment = new ImageFragment();
            }
            // A viewer that is already added is left alone, so quick repeated taps do not show it
            // twice.
            if (!imageFragment.isAdded()) {
                imageFragment.setData(urlList, index);
                imageFragment.show(((Activity) context).getFragmentManager(), "");
            }
        }
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * 构造器
     * -----------------------------------------------------------------------------------------------------------
     */
    public ImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * 全局变量
     * -----------------------------------------------------------------------------------------------------------
     */
    private ArrayList<String> urlList;
    /**
     * Null until setOnItemClickListener is called, and onClick checks for that.
     */
    private OnItemClickListener mListener;
    private MyAdapter myAdapter;
    /**
     * Null until the first showImage call made with an Activity context.
     */
    private ImageFragment imageFragment;
}
