/*
 * Singleton three-argument function passed to the BaseRecyclerAdapter constructor of
 * WorkHourSummaryAdapter. Invoking it with an inflater, a parent and an attach flag inflates a
 * WorkhourSummaryBinding. INSTANCE is built once, during class initialisation.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.WorkhourSummaryBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class WorkHourSummaryInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final WorkHourSummaryInflater INSTANCE;

    /**
     * Passes function-reference metadata to FunctionReferenceImpl: arity 3, owner
     * WorkhourSummaryBinding and target method inflate.
     */
    WorkHourSummaryInflater() {
        super(3, WorkhourSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayWorkhourSummaryBinding;", 0);
    }

    /**
     * Untyped entry point that casts the arguments and delegates. A null third argument fails
     * while it is unboxed.
     */
    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        return this.inflateBinding((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
    }

    /**
     * Only the inflater is null-checked; the parent may be null.
     */
    public final WorkhourSummaryBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return WorkhourSummaryBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    static {
        INSTANCE = new WorkHourSummaryInflater();
    }
}
