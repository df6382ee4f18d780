package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.DistanceSummaryBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class MachineSummaryBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, DistanceSummaryBinding> {
    public static final MachineSummaryBindingInflater INSTANCE = new MachineSummaryBindingInflater();

    MachineSummaryBindingInflater() {
        super(1, DistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override
    public final DistanceSummaryBinding invoke(LayoutInflater inflater) {
        return DistanceSummaryBinding.inflate(inflater);
    }
}
