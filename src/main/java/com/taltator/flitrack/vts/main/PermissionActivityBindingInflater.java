/*
 * Exposes PermissionBinding.inflate as a one-argument Kotlin function in a single shared INSTANCE,
 * which PermissionActivity gives to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PermissionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class PermissionActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PermissionActivityBindingInflater INSTANCE = new PermissionActivityBindingInflater();

    PermissionActivityBindingInflater() {
        super(1, PermissionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPermissionBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // Casts the untyped argument to LayoutInflater and forwards to the typed invoke; any other
        // type throws ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final PermissionBinding invoke(LayoutInflater inflater) {
        return PermissionBinding.inflate(inflater);
    }
}
