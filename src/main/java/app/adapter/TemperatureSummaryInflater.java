/*
 * Exposes the temperature summary row binding's static inflate as a three-argument function
 * object, which TemperatureSummaryAdapter2 passes to its base class as the row factory through
 * INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayTemperatureSummaryDetailItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TemperatureSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final TemperatureSummaryInflater INSTANCE = new TemperatureSummaryInflater();

    TemperatureSummaryInflater() {
        // Describes the referenced function to the Kotlin runtime by arity, owner class and name.
        super(3, LayTemperatureSummaryDetailItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTemperatureSummaryDetailItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the raw arguments; a null Boolean fails on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayTemperatureSummaryDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayTemperatureSummaryDetailItemBinding.inflate(inflater, parent, attachToParent);
    }
}
