/*
 * Supplies the inflater function that creates the settings screen's view binding.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.SettingActivityBinding

internal object SettingBindingFactory : (LayoutInflater) -> SettingActivityBinding {
    override fun invoke(inflater: LayoutInflater): SettingActivityBinding {
        return SettingActivityBinding.inflate(inflater)
    }
}
