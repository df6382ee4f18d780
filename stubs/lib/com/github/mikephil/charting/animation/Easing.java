// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: the easing curves of a chart's animation.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {
    }

    /** An easing curve, usable as the interpolator of an animator. */
    public enum EasingOption implements TimeInterpolator {
        /** Speeds up through the first half, slows down through the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                return input < 0.5f ? 2f * input * input : -1f + (4f - 2f * input) * input;
            }
        }
    }
}
