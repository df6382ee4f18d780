/*
 * Inflates MachineReportBinding for BaseBindingFragment, passing the inflater, the optional parent
 * and the attach flag unchanged.
 */
package app.gartedor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MachineReportBinding

internal object MachineReportInflater : Function3<LayoutInflater, ViewGroup?, Boolean, MachineReportBinding> {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup? , attachToParent: Boolean): MachineReportBinding {
            return MachineReportBinding.inflate(inflater, container , attachToParent)
        }
    }
