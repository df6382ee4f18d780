package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.taltator.flyinggps.vts.R
import app.ui.binding.LayTrackingFilterBinding

/**
 * One filter of the tracking filter dialog (company, branch, group, object or vehicle): the chosen items and their
 * count, and below them the list to choose from, with a search field and "select all". Its title is its android:tag.
 */
class TrackingFilterContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val bindingTracking: LayTrackingFilterBinding =
        LayTrackingFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        findViewById<TextView>(R.id.tvFilterTitle).text = tag as? CharSequence
    }
}
