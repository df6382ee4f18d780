package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.collections.Checks;
import app.collections.FunctionReference;
import app.functions.Function3;

import app.ui.binding.DashboardBinding;

final class DashboardBindingInflater extends FunctionReference implements Function3 {
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        super(3, DashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DashboardBinding;", 0);
    }

    public final DashboardBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Checks.checkNotNullParameter(inflater, "p0");
        return DashboardBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return this.invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
