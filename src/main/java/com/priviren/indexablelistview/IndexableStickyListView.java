/*
 * Stacks several children in a FrameLayout: a ListView of flattened rows, a letter bar on the
 * right edge, a centred overlay showing the touched letter, and a no-results message. Once an
 * adapter is set, a sticky title view is inserted above the list. bindDatas flattens header groups
 * and sorted items into title and item rows and tells the bar where each group starts.
 * searchTextChange swaps the list to a flat filtered copy or back to the full rows, and it and
 * scrolling refresh the sticky title from the first visible row's section. Rows render only after
 * setAdapter.
 */
package com.priviren.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 带右侧字母索引栏、悬停分组标题和搜索过滤的列表。
 * 先显示若干头部分组（如定位城市、热门城市），再显示按拼音首字母分组排序的全部条目。
 * 颜色、尺寸和文字都在代码里定义，不按id取资源。
 */
public class IndexableStickyListView extends FrameLayout {

    public interface OnItemContentClickListener {
        void onItemClick(View v, IndexEntity entity);
    }

    /** 提供分组标题行与条目行的视图 */
    public static abstract class IndexAdapter {
        /**
         * Also called with an empty title and a null convertView to create the sticky header, and
         * later with that same view as convertView to relabel it. The return value is then
         * ignored, so the view passed in must be updated in place.
         */
        public abstract View getTitleView(String title, View convertView, ViewGroup parent);

        public abstract View getItemView(IndexEntity entity, View convertView, ViewGroup parent);
    }

    /** 列表前面的一个分组：索引栏上的字、标题、条目（可为空） */
    public static class IndexHeader {
        final String index;
        final String title;
        /**
         * Iterated directly by bindDatas, so it must not be null; an empty list gives a group made
         * only of its title row.
         */
        final List<? extends IndexEntity> list;

        public IndexHeader(String index, String title, List<? extends IndexEntity> list) {
            this.index = index;
            this.title = title;
            this.list = list;
        }
    }

    /** entity为null时是标题行；section是所在分组的标题 */
    private static class Row {
        /**
         * Null for filtered search rows, which have no title. Otherwise it is the title the sticky
         * header shows while this row is first visible.
         */
        final String section;
        final IndexEntity entity;

        Row(String section, IndexEntity entity) {
            this.section = section;
            this.entity = entity;
        }
    }

    private final ListView mListView;
    private final IndexBar mIndexBar;
    private final TextView mOverlay;
    private final TextView mNoResults;
    private final RowAdapter mRowAdapter = new RowAdapter();
    /**
     * Full list: header groups first, then one title row before each letter group of sorted items.
     */
    private final List<Row> mAllRows = new ArrayList<>();
    /**
     * Sorted items without the header entries. Search filters only these, so header entries never
     * appear in search results.
     */
    private final List<IndexEntity> mItems = new ArrayList<>();
    /**
     * Points at mAllRows when not searching; updateSticky compares by reference to tell browsing
     * from searching.
     */
    private List<Row> mRows = mAllRows;
    private String mQuery = "";
    private View mSticky;
    private IndexAdapter mAdapter;
    private OnItemContentClickListener mListener;

    public IndexableStickyListView(Context context) {
        this(context, null);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mListView = new ListView(context);
        mListView.setAdapter(mRowAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mRows, the same list the row adapter reads. Title rows have
                // no entity and are ignored.
                IndexEntity entity = mRows.get(position).entity;
                if (entity != null && mListener != null) {
                    mListener.onItemClick(view, entity);
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                updateSticky();
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams((int) (24 * dp), LayoutParams.MATCH_PARENT, Gravity.END));

        mOverlay = new TextView(context);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(6 * dp);
        mOverlay.setBackgroundDrawable(bg);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));

        mNoResults = new TextView(context);
        mNoResults.setText("没有找到相关结果");
        mNoResults.setTextColor(0xFF888888);
        mNoResults.setGravity(Gravity.CENTER);
        mNoResults.setPadding(0, (int) (32 * dp), 0, 0);
        mNoResults.setVisibility(GONE);
        addView(mNoResults, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(IndexAdapter adapter) {
        mAdapter = adapter;
        if (mSticky != null) {
            removeView(mSticky);
        }
        mSticky = adapter.getTitleView("", null, this);
        mSticky.setVisibility(GONE);
        // Index 1 places the sticky title just above the list but below the index bar, overlay and
        // no-results text. Any previous sticky view is removed first, so repeated calls do not
        // stack them.
        addView(mSticky, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRowAdapter.notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        mListener = listener;
    }

    /** 设置全部条目与前置分组；正在搜索时按当前关键字重新过滤 */
    public void bindDatas(List<? extends IndexEntity> items, IndexHeader... headers) {
        mAllRows.clear();
        List<String> indexes = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (IndexHeader header : headers) {
            indexes.add(header.index);
            positions.add(mAllRows.size());
            mAllRows.add(new Row(header.title, null));
            for (IndexEntity entity : header.list) {
                mAllRows.add(new Row(header.title, entity));
            }
        }
        mItems.clear();
        mItems.addAll(items);
        // Groups sort by letter with '#' last, then names within a group sort by Chinese
        // collation; for example, indexes B, #, A come out as A, B, #.
        Collections.sort(mItems, new Comparator<IndexEntity>() {
            @Override
            public int compare(IndexEntity a, IndexEntity b) {
                String ia = a.getIndex(), ib = b.getIndex();
                if (!ia.equals(ib)) {
                    return ia.equals("#") ? 1 : ib.equals("#") ? -1 : ia.compareTo(ib);
                }
                return IndexEntity.COLLATOR.compare(a.getName(), b.getName());
            }
        });
        String section = null;
        for (IndexEntity entity : mItems) {
            // Items arrive grouped after sorting, so a title row is added exactly when the index
            // changes, and its row position is recorded for the bar.
            if (!entity.getIndex().equals(section)) {
                section = entity.getIndex();
                indexes.add(section);
                positions.add(mAllRows.size());
                mAllRows.add(new Row(section, null));
            }
            mAllRows.add(new Row(section, entity));
        }
        mIndexBar.set(indexes, positions);
        // Reapplies the current query, so an active search is rebuilt from the new items.
        searchTextChange(mQuery);
    }

    /** 按名称包含关键字或首字母等于关键字过滤；空关键字显示完整分组列表 */
    public void searchTextChange(String text) {
        mQuery = text == null ? "" : text.trim();
        boolean searching = mQuery.length() > 0;
        if (searching) {
            mRows = new ArrayList<>();
            for (IndexEntity entity : mItems) {
                // Name matching is a case-sensitive substring test, while index matching ignores
                // case, so typing 'b' lists every item in group B.
                if (entity.getName().contains(mQuery) || entity.getIndex().equalsIgnoreCase(mQuery)) {
                    mRows.add(new Row(null, entity));
                }
            }
        } else {
            mRows = mAllRows;
        }
        mIndexBar.setVisibility(searching ? GONE : VISIBLE);
        mNoResults.setVisibility(searching && mRows.isEmpty() ? VISIBLE : GONE);
        mRowAdapter.notifyDataSetChanged();
        updateSticky();
    }

    private void updateSticky() {
        if (mSticky == null) {
            return;
        }
        int first = mListView.getFirstVisiblePosition();
        // Hidden while searching, and when the list is empty, since first is then not a valid row.
        boolean show = mRows == mAllRows && first < mRows.size();
        if (show) {
            mAdapter.getTitleView(mRows.get(first).section, mSticky, this);
        }
        mSticky.setVisibility(show ? VISIBLE : GONE);
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows until an adapter is set, so getView never runs with a null
            // mAdapter.
            return mAdapter == null ? 0 : mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, titles 0 and items 1, so the ListView recycles a title view only
            // into a title row and an item view only into an item row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).entity == null ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return mRows.get(position).entity != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = mRows.get(position);
            return row.entity == null ? mAdapter.getTitleView(row.section, convertView, parent)
                    : mAdapter.getItemView(row.entity, convertView, parent);
        }
    }

    /** 右侧索引栏：按下或滑动时跳到对应分组，并在中间显示该字 */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> mIndexes = new ArrayList<>();
        private List<Integer> mPositions = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(0xFF2D8CF0);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
        }

        void set(List<String> indexes, List<Integer> positions) {
            mIndexes = indexes;
            mPositions = positions;
            invalidate();
        }

        private float cell() {
            // Each letter's slot is the bar height split evenly, capped at 1.6 times the text
            // size; Math.max with 1 avoids dividing by zero. Example: height 1000 with 25 letters
            // and text size 36 gives min(40, 57.6) = 40.
            return Math.min(getHeight() / (float) Math.max(mIndexes.size(), 1), mPaint.getTextSize() * 1.6f);
        }

        private float top() {
            // Centres the column of slots. With 5 letters the 57.6 cap applies, so top is (1000 -
            // 288) / 2 = 356.
            return (getHeight() - cell() * mIndexes.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // shift is the offset from the baseline to the text's vertical middle; subtracting it
            // centres each letter in its slot.
            float cell = cell(), top = top(), shift = (mPaint.descent() + mPaint.ascent()) / 2;
            for (int i = 0; i < mIndexes.size(); i++) {
                canvas.drawText(mIndexes.get(i), getWidth() / 2f, top + cell * (i + 0.5f) - shift, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mIndexes.isEmpty()) {
                // With no letters, touches are not consumed and pass to the list below.
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                // The slot is found from y and clamped, so dragging above or below the bar selects
                // the first or last letter. In the 5-letter example, y 400 gives (400 - 356) /
                // 57.6 = 0.76, which is slot 0.
                int i = Math.max(0, Math.min(mIndexes.size() - 1, (int) ((event.getY() - top()) / cell())));
                // Jumps the list to that group's title row, using the positions recorded by
                // bindDatas.
                mListView.setSelection(mPositions.get(i));
                mOverlay.setText(mIndexes.get(i));
                mOverlay.setVisibility(VISIBLE);
                setBackgroundColor(0x22000000);
            } else {
                // Any other action, such as up or cancel, hides the overlay and clears the pressed
                // tint.
                mOverlay.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
            }
            return true;
        }
    }
}
