package com.welratec.report.overview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import android.widget.TableLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * A report table whose header row stays fixed while the rows scroll.
 *
 * Its children are its rows, as in a TableLayout: TableRows holding one cell a column, each column as wide as its
 * widest cell. The first row is the header. The table keeps the size of its content and, when that is larger than
 * the view, scrolls both ways by drag and fling; the header scrolls sideways with the columns but stays at the top,
 * drawn over the rows that pass under it (given the theme's background when it has none of its own).
 */
class FixTableLayout(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    private val scroller = OverScroller(context)
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private var velocityTracker: VelocityTracker? = null
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var contentWidth = 0
    private var contentHeight = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        isChildrenDrawingOrderEnabled = true
    }

    // The content is measured at its own size; the view takes what its parent allows of it.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        super.onMeasure(unspecified, unspecified)
        contentWidth = measuredWidth
        contentHeight = measuredHeight
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Rows may have gone: keep the scroll within the content, and the header at the top.
        scrollTo(scrollX.coerceIn(0, maxScrollX()), scrollY.coerceIn(0, maxScrollY()))
        pinHeader()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (indexOfChild(child) == 0 && child.background == null) {
            child.background = ColorDrawable(themeBackground())
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pinHeader()
    }

    // The header is drawn last, over the rows, and so gets the touches on it first.
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        return if (drawingPosition == childCount - 1) 0 else drawingPosition + 1
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                // A touch during a fling stops it and starts a drag.
                dragging = !scroller.isFinished
                scroller.forceFinished(true)
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && isDragStart(ev)) {
                startDrag(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && isDragStart(ev)) {
                    startDrag(ev)
                }
                if (dragging) {
                    val dx = (lastX - ev.x).toInt()
                    val dy = (lastY - ev.y).toInt()
                    scrollTo((scrollX + dx).coerceIn(0, maxScrollX()), (scrollY + dy).coerceIn(0, maxScrollY()))
                    lastX -= dx
                    lastY -= dy
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    fling(-tracker.xVelocity.toInt(), -tracker.yVelocity.toInt())
                }
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun computeHorizontalScrollRange(): Int = contentWidth

    override fun computeVerticalScrollRange(): Int = contentHeight

    private fun isDragStart(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - lastX)
        val dy = abs(ev.y - lastY)
        return (dx > touchSlop && maxScrollX() > 0) || (dy > touchSlop && maxScrollY() > 0)
    }

    private fun startDrag(ev: MotionEvent) {
        dragging = true
        lastX = ev.x
        lastY = ev.y
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun endDrag() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun fling(velocityX: Int, velocityY: Int) {
        if (abs(velocityX) < minFlingVelocity && abs(velocityY) < minFlingVelocity) {
            return
        }
        scroller.fling(scrollX, scrollY, velocityX, velocityY, 0, maxScrollX(), 0, maxScrollY())
        postInvalidateOnAnimation()
    }

    private fun maxScrollX(): Int = max(0, contentWidth - width)

    private fun maxScrollY(): Int = max(0, contentHeight - height)

    // Keeps the header row at the top of the view whatever the vertical scroll; the other rows move with it.
    private fun pinHeader() {
        for (i in 0 until childCount) {
            getChildAt(i).translationY = if (i == 0) scrollY.toFloat() else 0f
        }
    }

    private fun themeBackground(): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        return value.data
    }
}
