/*
 * A zero-argument function that returns the given activity's ViewModelStore. WorkHourDetail gives
 * it to ViewModelLazy so the work-hour view model is stored in, and shared through, that
 * activity's store.
 */
package com.taltator.flitrack.vts.reports.workhour;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class WorkHourDetailStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity activity;

   public WorkHourDetailStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @NotNull
   @Override
   public final ViewModelStore invoke() {
      // Read when invoked rather than at construction, because the activity is still being built
      // when this provider is created.
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
