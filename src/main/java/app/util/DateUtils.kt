package app.util

import android.view.View
import app.data.ApiResult
import app.data.LoadingView
import java.io.IOException
import java.util.Locale

/**
 * Small helpers of the report screens. The one class the code names app.util.DateUtils, utils.DateUtils and
 * l8.DateUtils; handleFailure is also what it calls util.handleFailure, extension.showError, extensions.showFailure
 * and DateUtils.handleError, and toVisibility what it calls app.utils.noDataVisibility. Kotlin imports the members
 * (import app.util.DateUtils.handleFailure); Java calls them as DateUtils.x(...).
 */
object DateUtils {

    /** A voltage as the port panel shows it, "12.46V"; a value that is no number ("NA") as it comes. */
    @JvmStatic
    fun formatValue(value: String): String {
        val volts = value.trim().toDoubleOrNull() ?: return value
        return String.format(Locale.ENGLISH, "%.2fV", volts)
    }

    /** The visibility of a "no data" text under a list of [count] rows. */
    @JvmStatic
    fun toVisibility(count: Int): Int = if (count == 0) View.VISIBLE else View.GONE

    /** Ends the loader and tells the user why the request failed (the server, when it can't be reached). */
    @JvmStatic
    fun ApiResult.Failure<*>.handleFailure(view: LoadingView) {
        view.showError(if (exception is IOException) "" else message)
    }
}
