/*
 * A single shared function object that wraps TripSummaryBinding2.inflate as a three-argument
 * function. TripSummaryAdapter gives it to its base adapter, which uses it to build each summary
 * card's binding. invoke casts the untyped arguments and passes them on.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TripSummaryBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TripSummaryInflater extends FunctionReferenceImpl implements Function3 {

    public static final TripSummaryInflater INSTANCE = new TripSummaryInflater();

    TripSummaryInflater() {
        // Arity 3 with the target's owner, name and signature. invoke calls inflate directly
        // without using them.
        super(3, TripSummaryBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTripsummaryBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The third argument must be a non-null Boolean, or the cast or unboxing throws.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public final TripSummaryBinding2 inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked; the parent may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return TripSummaryBinding2.inflate(p0, p1, p2);
    }
}
