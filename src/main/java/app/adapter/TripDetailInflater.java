/*
 * A single shared function object that exposes TripDetailBinding.inflate as a three-argument
 * function. TripDetailAdapter passes it to its base adapter, which uses it to create a binding for
 * each trip card. invoke casts the untyped arguments and calls inflate.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TripDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TripDetailInflater extends FunctionReferenceImpl implements Function3 {

    public static final TripDetailInflater INSTANCE = new TripDetailInflater();

    TripDetailInflater() {
        // Supplies arity 3 and the target's owner, name and signature. invoke does not consult
        // them.
        super(3, TripDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTripdetailBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A null or non-Boolean third argument fails on the cast or unboxing.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public final TripDetailBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // The parent is not checked and may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return TripDetailBinding.inflate(p0, p1, p2);
    }
}
