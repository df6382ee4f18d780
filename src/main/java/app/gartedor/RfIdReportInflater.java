/*
 * Singleton Function3 that forwards to RfIdReportBinding.inflate; RfIdReportFragment hands
 * INSTANCE to its BaseBindingFragment constructor.
 */
package app.gartedor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RfIdReportBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RfIdReportInflater extends FunctionReferenceImpl implements Function3 {
    public static final RfIdReportInflater INSTANCE = new RfIdReportInflater();

    RfIdReportInflater() {
        // The arity, owner class, name and signature describe the referenced inflate function to
        // Kotlin's reflection support.
        super(3, RfIdReportBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/FragmentRfIdReportBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments and unboxes the flag, so a null third argument throws
        // NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final RfIdReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return RfIdReportBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
