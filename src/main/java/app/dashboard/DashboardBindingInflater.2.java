package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RouteInfoDashboardBinding;

import hb.q_2;
import app.collections.j_2;

final class DashboardBindingInflater extends j_2 implements q_2
{
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        super(3, RouteInfoDashboardBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/RouteInfoDashboardBinding;",
                0);
    }

    public final RouteInfoDashboardBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return RouteInfoDashboardBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object h(Object o, Object o1, Object o2) {
        return invoke((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
