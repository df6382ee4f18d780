package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A filled circle, as the coloured dot beside a status count. Its colour is the colour given as its
 * `android:background` (the circle replaces that square), else the theme's accent colour. With wrap_content it is
 * 12dp wide; a larger box holds the largest circle that fits, centred.
 */
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val colour = background
        paint.color = if (colour is ColorDrawable) {
            background = null
            colour.color
        } else {
            accentColour(context)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = (DEFAULT_DIAMETER_DP * resources.displayMetrics.density).roundToInt()
        setMeasuredDimension(
            resolveSize(diameter + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(diameter + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val boxWidth = width - paddingLeft - paddingRight
        val boxHeight = height - paddingTop - paddingBottom
        val radius = min(boxWidth, boxHeight) / 2f
        if (radius > 0f) {
            canvas.drawCircle(paddingLeft + boxWidth / 2f, paddingTop + boxHeight / 2f, radius, paint)
        }
    }

    companion object {
        private const val DEFAULT_DIAMETER_DP = 12

        private fun accentColour(context: Context): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
                value.data
            } else {
                Color.GRAY
            }
        }
    }
}
