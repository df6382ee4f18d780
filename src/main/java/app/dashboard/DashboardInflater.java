/*
 * Adapts StatusDashboardBinding.inflate to the three-argument function that BaseBindingFragment
 * takes, shared as one INSTANCE.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.StatusDashboardBinding;

final class DashboardInflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardInflater INSTANCE = new DashboardInflater();

    DashboardInflater() {
        // Arity, owner class, name and signature are reference metadata only; calls go through
        // invoke.
        super(3, StatusDashboardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AditiDashboardBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the untyped arguments to inflater, parent and attach flag; the Boolean is unboxed,
        // so a null flag throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final StatusDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null here.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return StatusDashboardBinding.inflate(p0, p1, p2);
    }
}
