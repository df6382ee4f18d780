/*
 * Turns TalveBexBinding.inflate into a three-argument function object that TalveBexAdapter passes
 * to its base adapter; the shared static INSTANCE serves every TalveBexAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TalveBexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TalveBexAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final TalveBexAdapter$Inflater INSTANCE = new TalveBexAdapter$Inflater();

    TalveBexAdapter$Inflater() {
        super(3, TalveBexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelSummaryBinding;", 0);
    }

    /**
     * Unboxes the third argument as the attach flag, so passing null or a non-Boolean there throws
     * rather than inflating.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final TalveBexBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return TalveBexBinding.inflate(layoutinflater, viewgroup, z);
    }
}
