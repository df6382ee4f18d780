package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PrivacyPolicyActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes PrivacyPolicyActivityBinding.inflate as a one-argument Kotlin function through one
 * shared INSTANCE, which PrivacyPolicy passes to BaseActivity.
 */
final class PrivacyPolicyBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PrivacyPolicyBindingInflater INSTANCE = new PrivacyPolicyBindingInflater();

    PrivacyPolicyBindingInflater() {
        super(1, PrivacyPolicyActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/PrivacyPolicyActivityBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // The generic invoke casts its argument to LayoutInflater and calls the typed overload, so
        // an argument of another type throws ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final PrivacyPolicyActivityBinding invoke(LayoutInflater inflater) {
        return PrivacyPolicyActivityBinding.inflate(inflater);
    }
}
