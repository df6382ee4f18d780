package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, DashboardBinding2> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, DashboardBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/SamtrackerDashboardBinding;", 0);
    }

    @Override
    public DashboardBinding2 invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final DashboardBinding2 inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DashboardBinding2.inflate(p0, parent, attachToParent);
    }
}
