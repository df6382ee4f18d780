package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.EyesLineDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
  public static final BindingInflater INSTANCE = new BindingInflater();

  BindingInflater() {
    super(3, EyesLineDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/EyeslineDashboardBinding;", 0);
  }

  @Override
  public Object invoke(Object o, Object o1, Object o2) {
    return inflate((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
  }

  public final EyesLineDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
    return EyesLineDashboardBinding.inflate(p0, p1, p2);
  }
}
