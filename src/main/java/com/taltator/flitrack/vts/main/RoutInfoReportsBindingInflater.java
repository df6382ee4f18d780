package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import databinding.ActivityRouteInfoReportsBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class RoutInfoReportsBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityRouteInfoReportsBinding> {
    public static final RoutInfoReportsBindingInflater INSTANCE = new RoutInfoReportsBindingInflater();

    RoutInfoReportsBindingInflater() {
        super(1, ActivityRouteInfoReportsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityRouteInfoReportsBinding;", 0);
    }

    @Override
    public final ActivityRouteInfoReportsBinding invoke(LayoutInflater inflater) {
        return ActivityRouteInfoReportsBinding.inflate(inflater);
    }
}
