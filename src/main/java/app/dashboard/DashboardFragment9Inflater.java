/*
 * Wraps TracknsyncDashboardBinding.inflate as a Kotlin three-argument function that casts and
 * unboxes the untyped arguments of invoke before delegating.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TracknsyncDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to TracknsyncDashboardBinding.inflate, handed to DashboardFragment9's base to inflate its layout (tracknsync_dashboard). */
final class DashboardFragment9Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single stateless instance serves all callers.
     */
    public static final DashboardFragment9Inflater INSTANCE = new DashboardFragment9Inflater();

    DashboardFragment9Inflater() {
        // Arity 3, owner class, method name and JVM signature let Kotlin reflection and toString
        // describe this reference.
        super(3, TracknsyncDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/TracknsyncDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument must be a non-null Boolean, or unboxing it throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final TracknsyncDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is required: a null one throws an exception naming p0, and a null
        // parent is passed through.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return TracknsyncDashboardBinding.inflate(p0, p1, p2);
    }
}
