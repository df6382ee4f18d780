package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EasySecureDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DashboardBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, EasySecureDashboardBinding> {
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        super(3, EasySecureDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/EasySecureDashboardBinding;", 0);
    }

    @Override
    public EasySecureDashboardBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return invoke(inflater, parent, attachToParent.booleanValue());
    }

    public final EasySecureDashboardBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return EasySecureDashboardBinding.inflate(inflater, parent, attachToParent);
    }
}
