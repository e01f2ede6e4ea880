/*
 * Turns off the top fading edge by always reporting zero strength, so the top of this list never
 * fades while other edges keep RecyclerView's default behaviour.
 */
package com.tk.statussaver.videosaver.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {


    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }

}
