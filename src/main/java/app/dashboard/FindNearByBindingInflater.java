/*
 * Wraps FindNearByBinding.inflate(LayoutInflater, ViewGroup, boolean) as a Kotlin three-argument
 * function object, shared through the INSTANCE singleton. Code that takes an inflater function can
 * use it to build this binding.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FindNearByBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FindNearByBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FindNearByBindingInflater INSTANCE = new FindNearByBindingInflater();

    FindNearByBindingInflater() {
        // Arity 3, the owner class, method name and JVM signature describe the referenced inflate
        // method to the Kotlin runtime.
        super(3, FindNearByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/FindNearByBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object z) {
        // Casts the untyped arguments and unboxes the Boolean before delegating.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) z);
    }

    public final FindNearByBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FindNearByBinding.inflate(layoutInflater, viewGroup, z);
    }
}
