/*
 * Presents EyesLineDashboardBinding.inflate as a Kotlin three-argument function. Its invoke casts
 * the first two arguments, unboxes the third and forwards them.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EyesLineDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to EyesLineDashboardBinding.inflate, handed to DashboardFragment8's base to inflate its layout (eyesline_dashboard). */
final class DashboardFragment8Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The reference carries no state, so this instance is shared.
     */
    public static final DashboardFragment8Inflater INSTANCE = new DashboardFragment8Inflater();

    DashboardFragment8Inflater() {
        // The arity, owner class, method name and JVM signature describe the referenced method to
        // Kotlin reflection and toString.
        super(3, EyesLineDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/EyeslineDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A third argument that is null or not a Boolean makes this call throw.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final EyesLineDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater throws an exception naming p0, while the parent may be null and is
        // forwarded.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return EyesLineDashboardBinding.inflate(p0, p1, p2);
    }
}
