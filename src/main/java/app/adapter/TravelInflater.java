/*
 * Packages the travel row binding's static inflate as a three-argument function object, which
 * TravelAdapter gives to its base class as the row factory through INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TravelDetailBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TravelInflater extends FunctionReferenceImpl implements Function3 {
    public static final TravelInflater INSTANCE = new TravelInflater();

    TravelInflater() {
        // Names the referenced function for the Kotlin runtime: arity three, owner class and name.
        super(3, TravelDetailBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTraveldetailBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Each argument is cast; a null third argument throws on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final TravelDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TravelDetailBinding2.inflate(inflater, parent, attachToParent);
    }
}
