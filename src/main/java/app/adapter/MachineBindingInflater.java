/*
 * Wraps LayMachineItemBinding.inflate in a three-argument Kotlin function object that the base
 * adapter calls to create machine rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayMachineItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to the binding's inflate method, used by the base adapter to create rows
final class MachineBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MachineBindingInflater INSTANCE = new MachineBindingInflater();

    MachineBindingInflater() {
        // Arity 3, owning class, method name, signature and flags 0 describe the referenced
        // inflate method to Kotlin.
        super(3, LayMachineItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayMachineItemBinding;", 0);
    }

    public final LayMachineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LayMachineItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped arguments are cast back; a null third argument throws NullPointerException
        // when unboxed.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
