/*
 * Wraps TravelDetailBinding.inflate as a one-argument Kotlin function object. TravelDetail passes
 * the shared INSTANCE to its BaseActivity constructor to create the screen's view binding.
 */
package com.taltator.flitrack.vts.reports.travel;

import android.view.LayoutInflater;

import app.ui.binding.TravelDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TravelDetail$a extends FunctionReferenceImpl implements Function1 {
    public static final TravelDetail$a INSTANCE = new TravelDetail$a();
    
    TravelDetail$a() {
        super(1, TravelDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityTravelDetailBinding;",
                0);
    }
    
    @Override
    public Object invoke(Object p0) {
        // Casts the untyped argument to LayoutInflater; an argument of any other type throws
        // ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final TravelDetailBinding invoke(LayoutInflater p0) {
        return TravelDetailBinding.inflate(p0);
    }
}
