package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.functions.Function1;

import app.collections.FunctionReference;
import app.collections.Checks;

import app.ui.binding.DistanceSummaryBinding;

final class DistanceSummaryInflater extends FunctionReference implements Function1<LayoutInflater, DistanceSummaryBinding> {
    public static final DistanceSummaryInflater INSTANCE = new DistanceSummaryInflater();

    DistanceSummaryInflater() {
        super(1, DistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override
    public final DistanceSummaryBinding invoke(LayoutInflater p0) {
        Checks.checkNotNullParameter(p0, "p0");
        return DistanceSummaryBinding.inflate(p0);
    }
}
