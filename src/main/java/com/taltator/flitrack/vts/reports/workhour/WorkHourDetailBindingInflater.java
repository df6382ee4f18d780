/*
 * A function object that inflates the work-hour detail view binding; WorkHourDetail passes its
 * single shared INSTANCE to the BaseActivity constructor. The untyped invoke casts its argument to
 * LayoutInflater and forwards it to the typed invoke, which calls
 * ActivityWorkHourDetailBinding.inflate.
 */
package com.taltator.flitrack.vts.reports.workhour;

import android.view.LayoutInflater;

import app.ui.binding.ActivityWorkHourDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

final class WorkHourDetailBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final WorkHourDetailBindingInflater INSTANCE = new WorkHourDetailBindingInflater();

   WorkHourDetailBindingInflater() {
      // The arguments give arity 1, the owner class, the method name and its JVM signature string,
      // which together describe which function this object refers to.
      super(1, ActivityWorkHourDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityWorkHourDetailBinding;", 0);
   }

   @Override
   public Object invoke(Object p0) {
      return invoke((LayoutInflater) p0);
   }

   @NotNull
   public final ActivityWorkHourDetailBinding invoke(@NotNull LayoutInflater p0) {
      return ActivityWorkHourDetailBinding.inflate(p0);
   }
}
