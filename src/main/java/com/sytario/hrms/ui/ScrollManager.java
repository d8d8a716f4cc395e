package com.sytario.hrms.ui;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the views (toolbars) that are to scroll away in a direction, and the offset to start from.
 * No screen attaches it to a scrolling view, so it keeps what it is given and moves nothing.
 */
public class ScrollManager {

    public enum Direction {
        UP
    }

    private final Map<View, Direction> views = new LinkedHashMap<>();
    private int initialOffset;

    public void addView(View view, Direction direction) {
        views.put(view, direction);
    }

    public void setInitialOffset(int initialOffset) {
        this.initialOffset = initialOffset;
    }
}
