/*
 * Adapts the device-row binding's static inflate to the three-argument function type the base
 * adapter takes, shared through the single INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DeviceItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GpsDeviceInflater extends FunctionReferenceImpl implements Function3 {
    public static final GpsDeviceInflater INSTANCE = new GpsDeviceInflater();

    GpsDeviceInflater() {
        // Records the referenced function for the Kotlin runtime: arity three, owner class and
        // name.
        super(3, DeviceItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayGpsDeviceItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts each argument to the type inflate needs; an argument of the wrong type throws
        // ClassCastException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DeviceItemBinding.inflate(inflater, parent, attachToParent);
    }
}
