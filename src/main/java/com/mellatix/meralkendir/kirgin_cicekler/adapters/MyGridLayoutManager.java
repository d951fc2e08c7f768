package com.mellatix.meralkendir.kirgin_cicekler.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

/**
 * Grid whose vertical scrolling is off until a caller turns it on, as a grid inside a scrolling
 * layout lets that layout scroll.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = false;

    public MyGridLayoutManager(Context context, int spanCount, List<?> items) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
