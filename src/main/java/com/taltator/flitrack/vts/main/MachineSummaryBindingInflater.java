package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import databinding.ActivityDistanceSummaryBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class MachineSummaryBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityDistanceSummaryBinding> {
    public static final MachineSummaryBindingInflater INSTANCE = new MachineSummaryBindingInflater();

    MachineSummaryBindingInflater() {
        super(1, ActivityDistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override
    public final ActivityDistanceSummaryBinding invoke(LayoutInflater inflater) {
        return ActivityDistanceSummaryBinding.inflate(inflater);
    }
}
