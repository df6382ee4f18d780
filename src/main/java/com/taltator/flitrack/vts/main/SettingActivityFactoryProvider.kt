/*
 * Wraps an activity as a function that returns its default ViewModel factory. The factory is
 * looked up only when the function is invoked.
 */
package com.taltator.flitrack.vts.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SettingActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
