package com.taltator.flitrack.vts.reports.travel;

import android.view.LayoutInflater;

import databinding.ActivityTravelDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TravelDetail$a extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityTravelDetailBinding> {
    public static final TravelDetail$a INSTANCE = new TravelDetail$a();
    
    TravelDetail$a() {
        super(1, ActivityTravelDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityTravelDetailBinding;",
                0);
    }
    
    @Override
    public final ActivityTravelDetailBinding invoke(LayoutInflater p0) {
        return ActivityTravelDetailBinding.inflate(p0);
    }
}
