/*
 * Wraps ActivityFuelSummaryEventDetailBinding.inflate as a one-argument Kotlin function object.
 * TalveBexEventDetail passes the shared INSTANCE to its BaseActivity constructor as the way to
 * create the screen's view binding.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.view.LayoutInflater;

import app.ui.binding.ActivityFuelSummaryEventDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TalveBexEventDetail$a extends FunctionReferenceImpl implements Function1 {
    public static final TalveBexEventDetail$a INSTANCE = new TalveBexEventDetail$a();

    TalveBexEventDetail$a() {
        super(1, ActivityFuelSummaryEventDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityFuelSummaryEventDetailBinding;",
                0);
    }

    @Override
    public Object invoke(Object p0) {
        // Untyped entry point: it casts the argument to LayoutInflater, so an argument of any
        // other type throws ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final ActivityFuelSummaryEventDetailBinding invoke(LayoutInflater p0) {
        return ActivityFuelSummaryEventDetailBinding.inflate(p0);
    }
}
