/*
 * Turns the fuel-report binding's static inflate into a three-argument function object, which
 * TalveBexAdapter2 hands to its base class as the row factory through INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TalveBexDetailBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TalveBexInflater extends FunctionReferenceImpl implements Function3 {
    public static final TalveBexInflater INSTANCE = new TalveBexInflater();

    TalveBexInflater() {
        // Tells the Kotlin runtime which function this object refers to: three parameters, owner
        // class and name.
        super(3, TalveBexDetailBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTalveBexDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent argument throws when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final TalveBexDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TalveBexDetailBinding2.inflate(inflater, parent, attachToParent);
    }
}
