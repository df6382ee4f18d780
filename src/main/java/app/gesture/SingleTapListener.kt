/*
 * Marks each single tap-up as consumed, and other gestures keep the default handling.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean = true
}
