/*
 * Wraps DorteBexBinding.inflate in a three-argument Kotlin function object, so the base adapter
 * can create row bindings without knowing the binding type.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DorteBexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to the binding's inflate method, used by the base adapter to create rows
final class ExpiryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ExpiryBindingInflater INSTANCE = new ExpiryBindingInflater();

    ExpiryBindingInflater() {
        // The arguments give Kotlin's description of the reference: arity 3, the owning class, the
        // method name and signature, and flags 0.
        super(3, DorteBexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDorteBexBinding;", 0);
    }

    public final DorteBexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DorteBexBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null value throws NullPointerException.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
