/*
 * Exposes DashboardBinding2.inflate as a Kotlin three-argument function. invoke casts the inflater
 * and parent and unboxes the attach flag, then forwards all three.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to DashboardBinding2.inflate, handed to DashboardFragment5's base to inflate its layout (samtracker_dashboard). */
final class DashboardFragment5Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The reference is stateless, so this one instance is reused.
     */
    public static final DashboardFragment5Inflater INSTANCE = new DashboardFragment5Inflater();

    DashboardFragment5Inflater() {
        // Owner class, method name, JVM signature and arity 3 describe the reference to Kotlin
        // reflection and toString.
        super(3, DashboardBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/SamtrackerDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 has to be a non-null Boolean, or unboxing it throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final DashboardBinding2 inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater is rejected with an exception naming p0, while the parent is forwarded
        // even when null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DashboardBinding2.inflate(p0, p1, p2);
    }
}
