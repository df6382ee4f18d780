/*
 * Wraps StopReportBinding.inflate as a three-argument Kotlin function object, shared through one
 * static instance that StoppageSummaryAdapter hands to its base adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StopReportBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class StoppageSummaryBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final StoppageSummaryBindingFactory instance = new StoppageSummaryBindingFactory();

    StoppageSummaryBindingFactory() {
        // Arity 3 and the name inflate tell the function-reference base which method this
        // represents.
        super(3, StopReportBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayStopreportBinding;", 0);
    }

    /**
     * Casts the untyped arguments and delegates; the third must be a non-null Boolean to unbox.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final StopReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return StopReportBinding.inflate(inflater, parent, attachToParent);
    }
}
