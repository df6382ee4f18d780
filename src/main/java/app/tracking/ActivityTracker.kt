package app.tracking

import android.app.Activity
import android.util.Log

/** Notes in the log each screen the user opens. */
object ActivityTracker {
    private const val TAG = "ActivityTracker"

    @JvmStatic
    fun track(activity: Activity) {
        Log.i(TAG, "opened " + activity.javaClass.simpleName)
    }
}
