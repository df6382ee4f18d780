/*
 * Wraps StopDetailFragmentBinding.inflate as a one-argument Kotlin function object. StopDetail
 * passes the shared INSTANCE to its BaseActivity constructor to create the screen's view binding.
 */
package com.taltator.flitrack.vts.reports.stoppage;

import android.view.LayoutInflater;

import app.ui.binding.StopDetailFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StopDetail$a extends FunctionReferenceImpl implements Function1 {
    public static final StopDetail$a INSTANCE = new StopDetail$a();
    
    StopDetail$a() {
        super(1, StopDetailFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/StopDetailFragmentBinding;", 0);
    }
    
    @Override
    public Object invoke(Object p0) {
        // Casts the untyped argument to LayoutInflater; an argument of any other type throws
        // ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final StopDetailFragmentBinding invoke(LayoutInflater p0) {
        return StopDetailFragmentBinding.inflate(p0);
    }
}
