/*
 * Supplies the inflater function that creates the main screen's view binding.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.MainBinding

internal object MainBindingFactory : (LayoutInflater) -> MainBinding {
    override fun invoke(inflater: LayoutInflater): MainBinding {
        return MainBinding.inflate(inflater)
    }
}
