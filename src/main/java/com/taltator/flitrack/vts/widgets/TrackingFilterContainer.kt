package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LayTrackingFilterBinding

/**
 * One filter of the tracking filter dialog (company, branch, group, object or vehicle): the chosen items and their
 * count, and below them the list to choose from, with a search field and "select all".
 */
class TrackingFilterContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val bindingTracking: LayTrackingFilterBinding =
        LayTrackingFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }
}
