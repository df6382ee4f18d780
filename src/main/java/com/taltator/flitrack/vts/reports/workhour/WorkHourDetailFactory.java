/*
 * A zero-argument function that returns the given activity's default ViewModelProvider.Factory.
 * WorkHourDetail hands it to ViewModelLazy, which calls it only when the view model is first
 * needed.
 */
package com.taltator.flitrack.vts.reports.workhour;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class WorkHourDetailFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   public WorkHourDetailFactory(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @NotNull
   @Override
   public final ViewModelProvider.Factory invoke() {
      // Looked up on each call rather than cached, so it reflects the activity at the moment the
      // view model is created.
      return activity.getDefaultViewModelProviderFactory();
   }
}
