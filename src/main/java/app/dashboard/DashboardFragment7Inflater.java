/*
 * Turns EasySecureDashboardBinding.inflate into a Kotlin three-argument function, where invoke
 * casts and unboxes its untyped arguments and passes them straight through.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EasySecureDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Function reference to EasySecureDashboardBinding.inflate, handed to DashboardFragment7's base to inflate its layout (easy_secure_dashboard). */
final class DashboardFragment7Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless instance is shared by every caller.
     */
    public static final DashboardFragment7Inflater INSTANCE = new DashboardFragment7Inflater();

    DashboardFragment7Inflater() {
        // Arity 3, owning class, method name and JVM signature describe the referenced method to
        // Kotlin reflection and toString.
        super(3, EasySecureDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/EasySecureDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The attach flag must arrive as a non-null Boolean, or unboxing throws.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final EasySecureDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is null-checked, throwing an exception named after p0. A null parent
        // is allowed.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return EasySecureDashboardBinding.inflate(p0, p1, p2);
    }
}
