/*
 * Exposes ActivityOtpVerifyBinding.inflate as a Kotlin Function1 held in one shared INSTANCE,
 * which OtpActivity hands to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.ActivityOtpVerifyBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OtpActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final OtpActivityBindingInflater INSTANCE = new OtpActivityBindingInflater();

    OtpActivityBindingInflater() {
        super(1, ActivityOtpVerifyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityOtpVerifyBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p0) {
        // Casts the untyped argument to LayoutInflater and delegates to the typed invoke; a
        // non-inflater argument throws ClassCastException.
        return invoke((LayoutInflater) p0);
    }

    public final ActivityOtpVerifyBinding invoke(LayoutInflater inflater) {
        return ActivityOtpVerifyBinding.inflate(inflater);
    }
}
