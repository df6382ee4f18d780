/*
 * Supplies the inflater function that FindMyVehicleDetail passes to its base map fragment to
 * create its view binding.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.FindMyVehicleDetailBinding

internal object FindMyVehicleDetailBindingFactory : (LayoutInflater) -> FindMyVehicleDetailBinding {
    override fun invoke(inflater: LayoutInflater): FindMyVehicleDetailBinding {
        return FindMyVehicleDetailBinding.inflate(inflater)
    }
}
