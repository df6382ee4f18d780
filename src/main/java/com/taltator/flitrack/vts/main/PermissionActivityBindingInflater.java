package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import databinding.ActivityPermissionBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class PermissionActivityBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityPermissionBinding> {
    public static final PermissionActivityBindingInflater INSTANCE = new PermissionActivityBindingInflater();

    PermissionActivityBindingInflater() {
        super(1, ActivityPermissionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPermissionBinding;", 0);
    }

    @Override
    public final ActivityPermissionBinding invoke(LayoutInflater inflater) {
        return ActivityPermissionBinding.inflate(inflater);
    }
}
