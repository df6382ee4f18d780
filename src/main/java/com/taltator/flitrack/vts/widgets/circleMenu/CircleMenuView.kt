/*
 * Places each child on a circle around the view's centre and reports taps on a child, by position,
 * to one listener. Click handlers are set only when setEventListener runs, so children added later
 * get none from this view.
 */
package com.taltator.flitrack.vts.widgets.circleMenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A menu whose buttons (its child views) stand on a circle, the first at the top; a tap reports the button's index. */
class CircleMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(view: CircleMenuView, index: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setEventListener(listener: OnItemClickListener?) {
        this.listener = listener
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { this.listener?.onItemClick(this, i) }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val cx = (right - left) / 2
        val cy = (bottom - top) / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Keeps each child inside the view: a 300×200 view has cx 150 and cy 100, so a 40px
            // child sits on a radius of 100 − 20 = 80.
            val radius = min(cx, cy) - maxOf(child.measuredWidth, child.measuredHeight) / 2
            // Starting at −π/2 puts index 0 at the top, and with y pointing down the steps go
            // clockwise.
            val angle = 2 * Math.PI * i / childCount - Math.PI / 2
            val x = cx + (radius * cos(angle)).toInt() - child.measuredWidth / 2
            val y = cy + (radius * sin(angle)).toInt() - child.measuredHeight / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
