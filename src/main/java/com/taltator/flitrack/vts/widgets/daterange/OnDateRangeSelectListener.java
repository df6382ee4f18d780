package com.taltator.flitrack.vts.widgets.daterange;

import java.util.Calendar;

/** Hears the date range the user picked in a {@link DateRangeSelectView}. */
public interface OnDateRangeSelectListener {

    /** from: the first day's start (00:00:00); to: the last day's end (23:59:59). Both are the listener's own copies. */
    void onDateRangeSelect(Calendar from, Calendar to);
}
