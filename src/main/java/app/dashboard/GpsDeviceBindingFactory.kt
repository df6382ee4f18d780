package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGpsDeviceBinding

/**
 * Inflates the GPS Device overview binding for the fragment base class.
 */
object GpsDeviceBindingFactory : kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, FragmentGpsDeviceBinding> {

    /**
     * Creates the GPS Device overview binding.
     *
     * @param inflater Layout inflater provided by the fragment lifecycle.
     * @param container Parent container for the inflated view.
     * @param attachToParent True when the binding should be attached immediately.
     * @return Inflated GPS overview binding.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentGpsDeviceBinding {

        // Matches the (inflater, container, attach) function shape, so this single object can be
        // passed to the base fragment constructor without a lambda.
        return FragmentGpsDeviceBinding.inflate(inflater, container, attachToParent)
    }
}
