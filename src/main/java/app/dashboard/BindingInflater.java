/*
 * Wraps the generated binding's static inflate method as a three-argument function object. The
 * single shared INSTANCE is what DashboardFragment4 passes to its base constructor, so the
 * dashboard layout can be built from an inflater, a parent and an attach flag.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AnsDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final BindingInflater INSTANCE = new BindingInflater();

   BindingInflater() {
      super(3, AnsDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AnsDashboardBinding;", 0);
   }

   public final AnsDashboardBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
      return AnsDashboardBinding.inflate(p0, p1, p2);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // The untyped Function3 entry point casts each argument and unboxes the flag, so a null or
      // non-Boolean third argument throws before any inflation happens.
      return this.invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
   }
}
