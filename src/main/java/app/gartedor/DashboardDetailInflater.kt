/*
 * Inflates DashboardDetailBinding for BaseBindingFragment, passing the inflater, the optional
 * parent and the attach flag straight through.
 */
package app.gartedor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DashboardDetailBinding

internal object DashboardDetailInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, DashboardDetailBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DashboardDetailBinding {
        return DashboardDetailBinding.inflate(inflater, container, attachToParent)
    }
}
