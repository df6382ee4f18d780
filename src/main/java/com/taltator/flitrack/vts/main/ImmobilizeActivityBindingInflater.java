/*
 * Wraps the static ActivationImmobilizeBinding.inflate method as a one-argument Kotlin function
 * object. The function is exposed through the single shared INSTANCE, so code that takes a
 * Function1 from LayoutInflater to a binding can build this view binding.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.ActivationImmobilizeBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ImmobilizeActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ImmobilizeActivityBindingInflater INSTANCE = new ImmobilizeActivityBindingInflater();

    ImmobilizeActivityBindingInflater() {
        super(1, ActivationImmobilizeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivationImmobilizeBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument to LayoutInflater before delegating to the
        // typed overload, so any other argument type fails with ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final ActivationImmobilizeBinding invoke(LayoutInflater inflater) {
        return ActivationImmobilizeBinding.inflate(inflater);
    }
}
