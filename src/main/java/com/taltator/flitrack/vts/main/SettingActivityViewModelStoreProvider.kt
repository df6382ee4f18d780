/*
 * Wraps an activity as a function that returns its ViewModelStore, read at the moment of each
 * call.
 */
package com.taltator.flitrack.vts.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
