/*
 * Singleton Kotlin function reference that exposes GarteDorDetailBinding's static
 * inflate(LayoutInflater, ViewGroup, boolean) as a three-argument Function3.
 */
package app.gartedor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarteDorDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class GarteDorDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final GarteDorDetailInflater INSTANCE = new GarteDorDetailInflater();

    GarteDorDetailInflater() {
        // The arity, owner class, name and signature describe the referenced inflate function to
        // Kotlin's reflection support.
        super(3, GarteDorDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/GarteDorDetailBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive as Object, so the casts fail with ClassCastException on other types,
        // and unboxing a null third argument throws NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final GarteDorDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return GarteDorDetailBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
