/*
 * Singleton Function3 that forwards to VehicleServiceInfoBinding.inflate; VehicleServiceFragment
 * passes INSTANCE to its BaseBindingFragment constructor.
 */
package app.gartedor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.VehicleServiceInfoBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class VehicleServiceInfoInflater extends FunctionReferenceImpl implements Function3 {
    public static final VehicleServiceInfoInflater INSTANCE = new VehicleServiceInfoInflater();

    VehicleServiceInfoInflater() {
        // The arity, owner class, name and signature describe the referenced inflate function to
        // Kotlin's reflection support.
        super(3, VehicleServiceInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/VehicleServiceInfoBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Wrong argument types fail with ClassCastException, and a null attach flag throws
        // NullPointerException when unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final VehicleServiceInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return VehicleServiceInfoBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
