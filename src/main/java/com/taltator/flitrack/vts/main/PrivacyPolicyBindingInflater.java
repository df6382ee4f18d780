package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PrivacyPolicyActivityBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class PrivacyPolicyBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, PrivacyPolicyActivityBinding> {
    public static final PrivacyPolicyBindingInflater INSTANCE = new PrivacyPolicyBindingInflater();

    PrivacyPolicyBindingInflater() {
        super(1, PrivacyPolicyActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/PrivacyPolicyActivityBinding;", 0);
    }

    @Override
    public final PrivacyPolicyActivityBinding invoke(LayoutInflater inflater) {
        return PrivacyPolicyActivityBinding.inflate(inflater);
    }
}
