/*
 * Scrolls itself with a Runnable that reposts itself about every 16 ms on the view's message
 * queue. startScroll removes any pending step before posting, so only one chain runs at a time.
 * Clearing autoScrollEnabled ends the chain at its next step, and after enabling it again
 * startScroll has to be called.
 */
package com.draterel.maker.icon.creator.template.design.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls by itself, scrollSpeed pixels a frame, down or (reverseScroll) up; with loop
 * on it starts over at the end.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    public int scrollSpeed = 2;
    public boolean reverseScroll;
    public boolean autoScrollEnabled;
    public boolean loopEnabled;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting is what stops the loop.
            if (!autoScrollEnabled) {
                return;
            }
            int direction = reverseScroll ? -1 : 1;
            // At the edge, with loop on, the list jumps to the first item when scrolling down or
            // to the last when reversed. With loop off it keeps polling every frame without
            // moving.
            if (canScrollVertically(direction)) {
                // With scrollSpeed 2, that is about 125 pixels a second at 16 ms per step.
                scrollBy(0, direction * scrollSpeed);
            } else if (loopEnabled && getAdapter() != null && getAdapter().getItemCount() > 0) {
                scrollToPosition(reverseScroll ? getAdapter().getItemCount() - 1 : 0);
            }
            postDelayed(this, 16);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the items out again in the scroll direction. */
    public void refreshLayoutManager() {
        // Must be called again after reverseScroll changes, because the manager reads the flag
        // only when it is built.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setReverseLayout(reverseScroll);
        setLayoutManager(manager);
    }

    public void startScroll() {
        removeCallbacks(scrollStep);
        post(scrollStep);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }
}
