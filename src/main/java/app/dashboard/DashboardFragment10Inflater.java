/*
 * Adapts DashboardBinding.inflate to Kotlin's three-argument function type by casting and unboxing
 * the untyped arguments of invoke and passing them on unchanged.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to DashboardBinding.inflate, handed to DashboardFragment10's base to inflate its layout (dashboard). */
final class DashboardFragment10Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless instance serves every caller.
     */
    public static final DashboardFragment10Inflater INSTANCE = new DashboardFragment10Inflater();

    DashboardFragment10Inflater() {
        // Arity 3, the owning class, the method name and its JVM signature describe the referenced
        // method to Kotlin reflection and toString.
        super(3, DashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument must be a non-null Boolean, or unboxing throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final DashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater throws an exception naming p0, while a null parent is passed through.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DashboardBinding.inflate(p0, p1, p2);
    }
}
