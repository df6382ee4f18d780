package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.RouteInfoReportsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes RouteInfoReportsBinding.inflate as a Kotlin Function1 in a single shared INSTANCE, which
 * RoutInfoReportsActivity hands to BaseActivity.
 */
final class RoutInfoReportsBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final RoutInfoReportsBindingInflater INSTANCE = new RoutInfoReportsBindingInflater();

    RoutInfoReportsBindingInflater() {
        super(1, RouteInfoReportsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityRouteInfoReportsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // Casts the untyped argument to LayoutInflater and delegates to the typed invoke; other
        // argument types throw ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final RouteInfoReportsBinding invoke(LayoutInflater inflater) {
        return RouteInfoReportsBinding.inflate(inflater);
    }
}
