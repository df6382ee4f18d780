package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.ActivationImmobilizeBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class ImmobilizeActivityBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivationImmobilizeBinding> {
    public static final ImmobilizeActivityBindingInflater INSTANCE = new ImmobilizeActivityBindingInflater();

    ImmobilizeActivityBindingInflater() {
        super(1, ActivationImmobilizeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivationImmobilizeBinding;", 0);
    }

    @Override
    public final ActivationImmobilizeBinding invoke(LayoutInflater inflater) {
        return ActivationImmobilizeBinding.inflate(inflater);
    }
}
