/*
 * Wraps RouteInfoDashboardBinding.inflate as a Kotlin three-argument function whose invoke casts
 * and unboxes its untyped arguments before forwarding them.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RouteInfoDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to RouteInfoDashboardBinding.inflate, handed to DashboardFragment3's base to inflate its layout (route_info_dashboard). */
final class DashboardFragment3Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance, since the reference holds no state.
     */
    public static final DashboardFragment3Inflater INSTANCE = new DashboardFragment3Inflater();

    DashboardFragment3Inflater() {
        // The arity, owner class, name and JVM signature let Kotlin reflection and toString
        // describe the referenced inflate method.
        super(3, RouteInfoDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/RouteInfoDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null or non-Boolean attach flag makes the cast or unboxing throw.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final RouteInfoDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked, and a null one throws an exception naming p0. The parent
        // may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return RouteInfoDashboardBinding.inflate(p0, p1, p2);
    }
}
