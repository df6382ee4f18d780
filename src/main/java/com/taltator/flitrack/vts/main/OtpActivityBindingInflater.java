package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.ActivityOtpVerifyBinding;
import functions.Function1;
import internal.FunctionReferenceImpl;

final class OtpActivityBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityOtpVerifyBinding> {
    public static final OtpActivityBindingInflater INSTANCE = new OtpActivityBindingInflater();

    OtpActivityBindingInflater() {
        super(1, ActivityOtpVerifyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityOtpVerifyBinding;", 0);
    }

    @Override
    public final ActivityOtpVerifyBinding invoke(LayoutInflater inflater) {
        return ActivityOtpVerifyBinding.inflate(inflater);
    }
}
