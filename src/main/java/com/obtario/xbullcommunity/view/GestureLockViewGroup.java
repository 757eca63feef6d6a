/*
 * Draws a 3x3 grid of dots centred in the largest square that fits, and records the dots the
 * finger passes over in touch order. Each touch event stores the finger position, updates the
 * selection and invalidates. onDraw then draws lines between selected dots, a trailing line to the
 * finger while pressed, and rings and dots coloured by selection. On lift, the selection becomes a
 * string of dot numbers 1-9 that is sent to the listener.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：3x3的点，手指依次连接，抬起时报告连接顺序（点编号1-9组成的字符串）
 */
public class GestureLockViewGroup extends View {

    public interface OnGestureListener {
        void onGestureFinished(String pattern);
    }

    /**
     * Dot indices 0-8, row-major, in selection order. They are kept after the finger lifts, so the
     * pattern stays drawn until the next press clears it.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureListener listener;
    private float cell, left, top, fingerX, fingerY;
    private boolean touching;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 300x600 view gives cell 100, left 0 and top 150, so dot 4, the centre dot,
        // sits at (150, 300).
        cell = Math.min(w, h) / 3f;
        left = (w - cell * 3) / 2;
        top = (h - cell * 3) / 2;
    }

    private float cx(int i) {
        return left + (i % 3 + 0.5f) * cell;
    }

    private float cy(int i) {
        return top + (i / 3 + 0.5f) * cell;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                touching = true;
                // fall through: the first point is hit-tested like a move
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    // A dot joins when the finger is within 0.3 cell of its centre, the same
                    // radius as its drawn ring. Dots already in the list are skipped, so each dot
                    // appears at most once.
                    if (!selected.contains(i) && Math.hypot(fingerX - cx(i), fingerY - cy(i)) < cell * 0.3f) {
                        selected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!selected.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int i : selected) {
                        // Indices are shifted by one, so the top-left to bottom-right diagonal
                        // reports '159'.
                        pattern.append(i + 1);
                    }
                    listener.onGestureFinished(pattern.toString());
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#ff2d8cf0"));
        for (int k = 1; k < selected.size(); k++) {
            int a = selected.get(k - 1), b = selected.get(k);
            canvas.drawLine(cx(a), cy(a), cx(b), cy(b), paint);
        }
        if (touching && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(cx(last), cy(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setColor(Color.parseColor(on ? "#ff2d8cf0" : "#ffbbbbbb"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx(i), cy(i), cell * 0.3f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx(i), cy(i), cell * (on ? 0.12f : 0.06f), paint);
        }
    }
}
