/*
 * Wraps the static LayAlertDetailBinding.inflate as a three-argument function object so
 * AlertDetailAdapter can pass it to its base adapter's constructor. The single shared INSTANCE is
 * used by every AlertDetailAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAlertDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AlertDetailAdapter$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertDetailAdapter$Inflater INSTANCE = new AlertDetailAdapter$Inflater();

    AlertDetailAdapter$Inflater() {
        super(3, LayAlertDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayAlertDetailBinding;", 0);
    }

    /**
     * Casts the first two arguments and unboxes the third as the attach-to-parent flag; a null or
     * non-Boolean value there throws instead of inflating.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayAlertDetailBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean z) {
        return LayAlertDetailBinding.inflate(layoutinflater, viewgroup, z);
    }
}
