/*
 * Adapts LayTemperatureSummaryDetailItemBinding.inflate to a three-argument function object so
 * TemperatureDetailAdapter can pass it to its base constructor; every TemperatureDetailAdapter
 * uses the same static INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayTemperatureSummaryDetailItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TemperatureDetailAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final TemperatureDetailAdapter$Inflater INSTANCE = new TemperatureDetailAdapter$Inflater();

    TemperatureDetailAdapter$Inflater() {
        super(3, LayTemperatureSummaryDetailItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTemperatureSummaryDetailItemBinding;", 0);
    }

    /**
     * Receives untyped arguments, casts them to LayoutInflater and ViewGroup, and unboxes the
     * Boolean attach flag before delegating; a null flag throws.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayTemperatureSummaryDetailItemBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return LayTemperatureSummaryDetailItemBinding.inflate(layoutinflater, viewgroup, z);
    }
}
