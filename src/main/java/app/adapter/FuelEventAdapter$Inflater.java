/*
 * Packages LayFuelSummaryEventDetailBinding.inflate as a three-argument function object for
 * FuelEventAdapter's base constructor; the static INSTANCE is shared by every FuelEventAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayFuelSummaryEventDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FuelEventAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelEventAdapter$Inflater INSTANCE = new FuelEventAdapter$Inflater();

    FuelEventAdapter$Inflater() {
        super(3, LayFuelSummaryEventDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelSummaryEventDetailBinding;", 0);
    }

    /**
     * Casts the first two arguments to LayoutInflater and ViewGroup and unboxes the third; a wrong
     * type or a null flag throws before any inflation.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayFuelSummaryEventDetailBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return LayFuelSummaryEventDetailBinding.inflate(layoutinflater, viewgroup, z);
    }
}
