/*
 * Singleton three-argument function handed to the BaseRecyclerAdapter constructor of
 * GarviVoDetailAdapter. Invoking it with a LayoutInflater, a parent ViewGroup and an attach flag
 * inflates a GarviVoDetailBinding. INSTANCE is created once, when the class loads.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarviVoDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GarviVoDetailInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final GarviVoDetailInflater INSTANCE;

    /**
     * Passes function-reference metadata to FunctionReferenceImpl: arity 3, owner
     * GarviVoDetailBinding and target method inflate.
     */
    GarviVoDetailInflater() {
        super(3, GarviVoDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayGarviVoDetailBinding;", 0);
    }

    /**
     * Untyped entry point that casts the arguments and delegates. The third argument is unboxed,
     * so a null flag throws NullPointerException.
     */
    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        return this.inflateBinding((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
    }

    /**
     * Rejects a null inflater, but a null parent is passed on to the binding's inflate.
     */
    public final GarviVoDetailBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return GarviVoDetailBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    static {
        INSTANCE = new GarviVoDetailInflater();
    }
}
