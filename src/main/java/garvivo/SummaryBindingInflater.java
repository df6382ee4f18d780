/*
 * Adapts GarviVoSummaryBinding.inflate to a Kotlin three-argument function. Its one shared
 * INSTANCE is what PortSummaryFragment passes to the BaseBindingFragment constructor as the way to
 * build its binding.
 */
package garvivo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarviVoSummaryBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the binding's static inflate method.
final class SummaryBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final SummaryBindingInflater INSTANCE = new SummaryBindingInflater();

    SummaryBindingInflater() {
        super(3, GarviVoSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/GarviVoSummaryFragmentBinding;", 0);
    }

    public final GarviVoSummaryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return GarviVoSummaryBinding.inflate(p0, p1, p2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast in order and the Boolean is unboxed, so a null third argument throws
        // NullPointerException and a wrong argument type throws ClassCastException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
