/*
 * Adapts ReportsHomeBinding.inflate to the three-argument function that BaseBindingFragment takes,
 * shared as one INSTANCE.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ReportsHomeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ReportsHomeInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReportsHomeInflater INSTANCE = new ReportsHomeInflater();

    ReportsHomeInflater() {
        // Arity, owner class, name and signature are reference metadata only; calls go through
        // invoke.
        super(3, ReportsHomeBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/ReportsHomeBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the untyped arguments to inflater, parent and attach flag; the Boolean is unboxed,
        // so a null flag throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final ReportsHomeBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null here.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ReportsHomeBinding.inflate(p0, p1, p2);
    }
}
