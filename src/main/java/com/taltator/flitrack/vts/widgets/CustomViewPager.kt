package com.taltator.flitrack.vts.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off: while it is disabled (`isEnabled = false`, or
 * `android:enabled="false"`) a swipe does not change the page; the pages themselves stay usable, and the page can
 * still be set from code (e.g. by its tabs).
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isEnabled && super.onTouchEvent(ev)
    }
}
