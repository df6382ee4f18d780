/*
 * Handles the confirm button of an alert shown from LoginActivity, acting on the action string
 * passed in. "UPDATE" opens the store listing and then closes the activity. "BLOCK" only closes
 * it. "ALERT" continues to the main screen or to the terms, depending on forceMain. Any other
 * action leaves confirm with no effect.
 */
package com.taltator.flitrack.vts.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.dialog.AlertDialogHelper

class LoginActionHandler internal constructor(
    private val action: String,
    private val activity: LoginActivity,
    private val forceMain: Boolean
) : AlertDialogHelper.AlertDialogCallback {
    override fun onConfirm() {
        when (action) {
            "UPDATE" -> {
                try {
                    // The market scheme needs a store app on the device; when none can handle it,
                    // the web listing is opened instead.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.taltator.flyinggps.vts")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.taltator.flyinggps.vts")
                        )
                    )
                }
                // Runs after either store link, so the login screen closes whether or not the
                // update is made.
                activity.finish()
            }
            "BLOCK" -> activity.finish()
            "ALERT" -> {
                if (forceMain || !"com.taltator.flyinggps.vts".contains("iactrackmatrics")) {
                   LoginActivity.goToMainActivity(activity)
                } else {
                    LoginActivity.showTermsFromStatic(activity)
                }
            }
        }
    }
}
