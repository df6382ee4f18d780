/*
 * Exposes DistanceSummaryBinding.inflate as a one-argument Kotlin function through a single shared
 * INSTANCE, which MachineSummary passes to BaseActivity to create its binding.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.DistanceSummaryBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MachineSummaryBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final MachineSummaryBindingInflater INSTANCE = new MachineSummaryBindingInflater();

    MachineSummaryBindingInflater() {
        super(1, DistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // The generic invoke casts its argument to LayoutInflater and calls the typed overload, so
        // another argument type throws ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final DistanceSummaryBinding invoke(LayoutInflater inflater) {
        return DistanceSummaryBinding.inflate(inflater);
    }
}
