/*
 * Inflates FuelGraphBinding by passing the inflater, the optional parent and the attach flag
 * straight through.
 */
package app.gartedor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FuelGraphBinding

internal object FuelGraphInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FuelGraphBinding> {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup? , attachToParent: Boolean): FuelGraphBinding {
            return FuelGraphBinding.inflate(inflater, container , attachToParent)
        }
    }
