/*
 * Wraps DriverBinding2.inflate as a three-argument Kotlin function object, shared through one
 * static instance that PhoneNumberAdapter hands to its base adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DriverBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PhoneBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final PhoneBindingFactory instance = new PhoneBindingFactory();

    PhoneBindingFactory() {
        // Arity 3 and the name inflate identify the referenced method to the base class.
        super(3, DriverBinding2.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDriverBinding;", 0);
    }

    /**
     * Casts the untyped arguments and delegates; the third must be a non-null Boolean.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DriverBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DriverBinding2.inflate(inflater, parent, attachToParent);
    }
}
