/*
 * Wraps StopDetailBinding.inflate as a three-argument Kotlin function object, shared through one
 * static instance that StopReportDetailAdapter passes to its base adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StopDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class StopDetailBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final StopDetailBindingFactory instance = new StopDetailBindingFactory();

    StopDetailBindingFactory() {
        // Arity 3 and the name inflate describe the referenced method to the function-reference
        // base.
        super(3, StopDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayStopdetailBinding;", 0);
    }

    /**
     * Casts the untyped arguments and delegates; unboxing a null third argument fails.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final StopDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return StopDetailBinding.inflate(inflater, parent, attachToParent);
    }
}
