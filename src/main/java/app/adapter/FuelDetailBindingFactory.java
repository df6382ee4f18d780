/*
 * Wraps FuelDetailBinding.inflate as a three-argument Kotlin function object, shared through one
 * static instance that FuelDetailAdapter gives its base adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelDetailBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final FuelDetailBindingFactory instance = new FuelDetailBindingFactory();

    FuelDetailBindingFactory() {
        // Arity 3 and the name inflate tell the function-reference base which method this stands
        // for.
        super(3, FuelDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelDetailBinding;", 0);
    }

    /**
     * Casts the untyped arguments and delegates; a null third argument fails when unboxed to
     * boolean.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FuelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FuelDetailBinding.inflate(inflater, parent, attachToParent);
    }
}
