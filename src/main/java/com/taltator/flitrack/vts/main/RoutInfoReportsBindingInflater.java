package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.RouteInfoReportsBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class RoutInfoReportsBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, RouteInfoReportsBinding> {
    public static final RoutInfoReportsBindingInflater INSTANCE = new RoutInfoReportsBindingInflater();

    RoutInfoReportsBindingInflater() {
        super(1, RouteInfoReportsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityRouteInfoReportsBinding;", 0);
    }

    @Override
    public final RouteInfoReportsBinding invoke(LayoutInflater inflater) {
        return RouteInfoReportsBinding.inflate(inflater);
    }
}
