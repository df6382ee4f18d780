/*
 * Supplies the activity's ViewModelStore on demand. TalveBexEventDetail hands it to ViewModelLazy,
 * so EstimateFuelViewModel is kept in, and reused from, that activity's store.
 */
package com.taltator.flitrack.vts.reports.fuel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TalveBexEventDetail$c extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public TalveBexEventDetail$c(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
