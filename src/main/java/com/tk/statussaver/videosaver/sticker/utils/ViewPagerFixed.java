/*
 * Wraps both touch entry points of ViewPager in a catch of IllegalArgumentException. When that
 * exception is caught, the event is reported as not handled and not intercepted (false), so the
 * gesture goes on to the child pages instead of crashing.
 */
package com.tk.statussaver.videosaver.sticker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores the IllegalArgumentException ("pointerIndex out of range") that zoomable
 * pages raise while a pinch ends.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one used when the pager is inflated from a layout.
     */
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
