/*
 * A single shared function object that turns FilterDialogItemBinding.inflate into a three-argument
 * function. CompanyFilterAdapter hands it to its base adapter to create row bindings. invoke casts
 * the untyped arguments and forwards them to inflate.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CompanyFilterInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Stateless, so one instance serves every adapter.
     */
    public static final CompanyFilterInflater INSTANCE = new CompanyFilterInflater();

    CompanyFilterInflater() {
        // Records arity 3 plus the target's owner, name and signature. invoke below calls inflate
        // directly and does not read these values.
        super(3, FilterDialogItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The third argument must be a non-null Boolean. Null fails when unboxed, and wrong
        // argument types throw ClassCastException.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public final FilterDialogItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked; the parent argument may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterDialogItemBinding.inflate(p0, p1, p2);
    }
}
