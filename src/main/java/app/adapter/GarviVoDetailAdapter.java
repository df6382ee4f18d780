/*
 * Fills one row per port event with the event's start and end location, start and end time and
 * duration, and sets a status icon from the event's open flag. Rows are created through
 * GarviVoDetailInflater, which is passed to BaseRecyclerAdapter.
 */
package app.adapter;

import android.content.Context;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.GarviVoDetailBinding;

import com.taltator.flitrack.vts.models.GarviVoDetailItemNew;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see BaseRecyclerAdapter
 * Shows port events with start and end times, locations, duration and an on/off icon.
 */
public final class GarviVoDetailAdapter
extends BaseRecyclerAdapter<GarviVoDetailItemNew.Events, GarviVoDetailBinding> {
    /**
     * The context is checked for null when the adapter is built; binding reads everything it needs
     * from the event item.
     */
    public GarviVoDetailAdapter(Context mContext) {
        super(GarviVoDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    /**
     * Each text is copied from the item unchanged, with no formatting or null handling here, so
     * the view shows whatever the model returns.
     */
    @Override
    public void bindItem(GarviVoDetailBinding garviVoDetailBinding, GarviVoDetailItemNew.Events events, int position) {
        Intrinsics.checkNotNullParameter(garviVoDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(events, "item");
        String startTime = events.getStartTime();
        String endTime = events.getEndTime();
        String startLocation = events.getStartLocation();
        String endLocation = events.getEndLocation();
        garviVoDetailBinding.sourceAddress.setText(startLocation);
        garviVoDetailBinding.sourceDateTime.setText(startTime);
        garviVoDetailBinding.destinationAddress.setText(endLocation);
        garviVoDetailBinding.destinationDateTime.setText(endTime);
        garviVoDetailBinding.portDuration.setText(events.getDuration());
        // The icon is chosen again on every bind, so a recycled row never keeps the previous
        // event's on or off drawable.
        garviVoDetailBinding.statusIcon.setImageResource(events.getIsOpen() ? com.taltator.flyinggps.vts.R.drawable.bg_port_on : com.taltator.flyinggps.vts.R.drawable.bg_port_off);
    }
}
