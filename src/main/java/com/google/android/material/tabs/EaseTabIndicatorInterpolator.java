/*
 * Tab indicator interpolator that moves the indicator's left and right edges between two tabs on
 * separate sine easing curves, leaving the indicator's top and bottom unchanged.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

public class EaseTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float positionOffset, Drawable indicator) {
        // Each rectangle is the indicator's extent when it sits under that tab.
        RectF startRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);

        // The leading edge eases out and the trailing edge eases in, so the indicator stretches while moving
        final float left, right;
        // isWidening is true when moving toward a tab further right; the left edge then uses
        // ease-in and the right uses sin, and moving left swaps them. At offset 0.5, ease-in gives
        // about 0.29 and sin about 0.71.
        final boolean isWidening = startRectF.left < endRectF.left;
        if(isWidening) {
            left = easeInSine(positionOffset);
            right = (float) Math.sin(positionOffset * Math.PI / 2f);
        } else {
            left = (float) Math.sin(positionOffset * Math.PI / 2f);
            right = easeInSine(positionOffset);
        }

        // Both curves map 0 to 0 and 1 to 1, so offset 0 gives the start tab's edges and offset 1
        // gives the end tab's.
        indicator.setBounds(AnimationUtils.lerp((int) startRectF.left, (int) endRectF.left, left),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRectF.right, (int) endRectF.right, right),
                indicator.getBounds().bottom);
    }
    /**
     * Computes 1 − cos(x·π/2), which rises slowly near 0 and quickly near 1.
     */
    public static float easeInSine(float input) {return (float) (1f - Math.cos(input * Math.PI / 2f));}
}
