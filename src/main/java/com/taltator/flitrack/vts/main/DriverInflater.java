package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.functions.Function1;

import app.collections.FunctionReference;
import app.collections.Checks;

import app.ui.binding.DriverBinding;

final class DriverInflater extends FunctionReference implements Function1<LayoutInflater, DriverBinding> {
    public static final DriverInflater INSTANCE = new DriverInflater();

    DriverInflater() {
        super(1, DriverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDriverBinding;", 0);
    }

    @Override
    public final DriverBinding invoke(LayoutInflater p0) {
        Checks.checkNotNullParameter(p0, "p0");
        return DriverBinding.inflate(p0);
    }
}
