/*
 * Wraps LayDriverInfoBinding.inflate as a three-argument Kotlin function object, shared through
 * one static instance that DriverAdapter passes to its base adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayDriverInfoBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DriverBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final DriverBindingFactory instance = new DriverBindingFactory();

    DriverBindingFactory() {
        // Arity 3 and the name inflate describe the referenced method to the function-reference
        // base.
        super(3, LayDriverInfoBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDriverInfoBinding;", 0);
    }

    /**
     * Untyped entry point that casts its arguments and delegates; the third must be a non-null
     * Boolean, or unboxing it fails.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayDriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayDriverInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
