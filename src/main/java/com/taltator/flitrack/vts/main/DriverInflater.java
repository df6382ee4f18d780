/*
 * Wraps DriverBinding.inflate as a one-argument Kotlin function object, whose single instance
 * DriverActivity passes to the BaseActivity constructor.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DriverBinding;

final class DriverInflater extends FunctionReferenceImpl implements Function1 {
    public static final DriverInflater INSTANCE = new DriverInflater();

    DriverInflater() {
        super(1, DriverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDriverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument to LayoutInflater, so an argument of any
        // other type fails with ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final DriverBinding invoke(LayoutInflater p0) {
        // A null inflater is rejected before inflate is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DriverBinding.inflate(p0);
    }
}
