/*
 * A function object that inflates the trip detail view binding; TripDetail passes its single
 * shared INSTANCE to the BaseActivity constructor. The untyped invoke casts its argument to
 * LayoutInflater and forwards it to the typed invoke, which calls
 * ActivityTripDetailBinding.inflate.
 */
package com.taltator.flitrack.vts.reports.trip;

import android.view.LayoutInflater;

import app.ui.binding.ActivityTripDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

final class TripDetailBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final TripDetailBindingInflater INSTANCE = new TripDetailBindingInflater();

   TripDetailBindingInflater() {
      super(1, ActivityTripDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityTripDetailBinding;", 0);
   }

   @Override
   public Object invoke(Object p0) {
      // Any argument that is not a LayoutInflater fails here with a ClassCastException.
      return invoke((LayoutInflater) p0);
   }

   @NotNull
   public final ActivityTripDetailBinding invoke(@NotNull LayoutInflater p0) {
      return ActivityTripDetailBinding.inflate(p0);
   }
}
