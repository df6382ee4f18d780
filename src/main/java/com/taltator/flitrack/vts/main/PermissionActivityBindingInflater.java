package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PermissionBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class PermissionActivityBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, PermissionBinding> {
    public static final PermissionActivityBindingInflater INSTANCE = new PermissionActivityBindingInflater();

    PermissionActivityBindingInflater() {
        super(1, PermissionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPermissionBinding;", 0);
    }

    @Override
    public final PermissionBinding invoke(LayoutInflater inflater) {
        return PermissionBinding.inflate(inflater);
    }
}
