/*
 * Supplies a singleton function object that the base binding fragment calls with an inflater, an
 * optional parent and an attach flag. The generic invoke casts its three arguments and forwards
 * them to the typed inflate, which delegates to the binding class.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.AmbicaDashboardBinding;

/** Function reference to AmbicaDashboardBinding.inflate, handed to the base fragment to inflate its layout. */
final class DashboardBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        // Arity 3 plus the owner class, method name and signature identify the referenced static
        // inflate for this function reference.
        super(3, AmbicaDashboardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AmbicaDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        // Unboxing the third argument throws if it is null.
        return inflate((LayoutInflater) param1, (ViewGroup) param2, (Boolean) param3);
    }

    @NonNull
    public final AmbicaDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return AmbicaDashboardBinding.inflate(inflater, parent, attachToParent);
    }
}
