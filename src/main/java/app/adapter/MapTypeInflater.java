/*
 * Singleton three-argument function given to the BaseRecyclerAdapter constructor of
 * MapTypeAdapter. Invoking it with an inflater, a parent and an attach flag inflates a
 * MapProviderItemBinding. INSTANCE is created once, at class load.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MapProviderItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class MapTypeInflater
extends FunctionReferenceImpl
implements Function3 {
    public static final MapTypeInflater INSTANCE;

    /**
     * Passes function-reference metadata to FunctionReferenceImpl: arity 3, owner
     * MapProviderItemBinding and target method inflate.
     */
    MapTypeInflater() {
        super(3, MapProviderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/ItemMapProviderBinding;", 0);
    }

    /**
     * Untyped entry point that casts the arguments and delegates. A null third argument fails
     * while it is unboxed.
     */
    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        return this.inflateBinding((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
    }

    /**
     * A null inflater is rejected; a null parent passes through to inflate.
     */
    public final MapProviderItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MapProviderItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    static {
        INSTANCE = new MapTypeInflater();
    }
}
