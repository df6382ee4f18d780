/*
 * Wraps the filter-row binding's static inflate as a three-argument function object, which
 * FilterDialogAdapter passes to its base class as the row factory through the single INSTANCE.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FilterDialogInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterDialogInflater INSTANCE = new FilterDialogInflater();

    FilterDialogInflater() {
        // Describes the referenced function to the Kotlin runtime: three parameters, the binding
        // class as owner, and the name inflate.
        super(3, FilterDialogItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments; a null third argument fails when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterDialogItemBinding.inflate(inflater, parent, attachToParent);
    }
}
