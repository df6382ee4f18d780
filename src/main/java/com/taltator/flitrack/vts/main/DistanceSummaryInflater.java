/*
 * Wraps DistanceSummaryBinding.inflate as a one-argument Kotlin function object, whose single
 * instance DistanceSummary passes to the BaseActivity constructor.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DistanceSummaryBinding;

final class DistanceSummaryInflater extends FunctionReferenceImpl implements Function1 {
    public static final DistanceSummaryInflater INSTANCE = new DistanceSummaryInflater();

    DistanceSummaryInflater() {
        super(1, DistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        return invoke((LayoutInflater) p0);
    }

    /**
     * A null inflater is rejected before inflate is called.
     */
    public final DistanceSummaryBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DistanceSummaryBinding.inflate(p0);
    }
}
