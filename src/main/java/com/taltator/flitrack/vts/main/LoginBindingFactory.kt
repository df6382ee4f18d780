/*
 * Supplies the inflater function that creates the login screen's view binding.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.LoginActivityBinding

internal object LoginBindingFactory : (LayoutInflater) -> LoginActivityBinding {
    override fun invoke(inflater: LayoutInflater): LoginActivityBinding {
        return LoginActivityBinding.inflate(inflater)
    }
}
