/*
 * Presents TemperatureDetailItemBinding.inflate as a three-argument function object that
 * TemperatureSummaryAdapter hands to its base adapter; the one static INSTANCE is shared by all of
 * them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TemperatureDetailItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TemperatureSummaryAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final TemperatureSummaryAdapter$Inflater INSTANCE = new TemperatureSummaryAdapter$Inflater();

    TemperatureSummaryAdapter$Inflater() {
        super(3, TemperatureDetailItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTemperatureDetailItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    /**
     * Called from invoke after the untyped arguments are cast and the attach flag unboxed; it
     * delegates straight to the binding's static inflate.
     */
    public final TemperatureDetailItemBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return TemperatureDetailItemBinding.inflate(layoutinflater, viewgroup, z);
    }
}
