package app.ui

import android.os.SystemClock
import android.view.View

/** A click listener that takes one click a second, so that a double tap on a row opens its screen once. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}
