/*
 * Adapts GarviVoDetailBinding3.inflate to a Kotlin three-argument function. Its one shared
 * INSTANCE is what GarviVoDetailFragment passes to the BaseBindingFragment constructor as the way
 * to build its binding.
 */
package garvivo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarviVoDetailBinding3;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the binding's static inflate method.
final class DetailBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final DetailBindingInflater INSTANCE = new DetailBindingInflater();

    DetailBindingInflater() {
        super(3, GarviVoDetailBinding3.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/FragmentGarviVoDetailBinding;", 0);
    }

    public final GarviVoDetailBinding3 inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return GarviVoDetailBinding3.inflate(p0, p1, p2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast in order and the Boolean is unboxed, so a null third argument throws
        // NullPointerException and a wrong argument type throws ClassCastException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
