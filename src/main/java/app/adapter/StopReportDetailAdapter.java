/*
 * Shows stop report detail rows. Arrival and departure date and time, duration, parking, distance,
 * alert count and location are set as text, and the row image is a flag marker that
 * VehicleMarkerIcons draws from the stop number.
 */
package app.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.StopDetailBinding;

import com.taltator.flitrack.vts.models.StopReportDetailItem;

import app.common.VehicleMarkerIcons;
import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StopReportDetailAdapter extends BaseRecyclerAdapter<StopReportDetailItem, StopDetailBinding> {

    /**
     * One marker generator, built from the constructor's context and reused for every row.
     */
    private final VehicleMarkerIcons bitmapGenerator;

    public StopReportDetailAdapter(Context context) {
        super(StopDetailBindingFactory.instance);
        Intrinsics.checkNotNullParameter(context, "context");
        bitmapGenerator = new VehicleMarkerIcons(context);
    }

    @Override
    public void bindItem(StopDetailBinding binding, StopReportDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Every text value is set exactly as the item returns it, with no formatting here.
        binding.arrivalDate.setText(item.getArrivaldate());
        binding.arrivalTime.setText(item.getArrivaltime());
        binding.departureDate.setText(item.getDeparturedate());
        binding.departureTime.setText(item.getDeparturetime());
        binding.duration.setText(item.getDuration());
        binding.parking.setText(item.getParking());
        binding.distance.setText(item.getDistance());
        binding.alertCount.setText(item.getNoofalert());
        binding.location.setText(item.getLocation());
        AppCompatImageView imageView = binding.stopImage;
        VehicleMarkerIcons generator = bitmapGenerator;
        String stopNo = item.getStopno();
        // The stop number must be non-null; it is the only input to the row's marker bitmap.
        Intrinsics.checkNotNullExpressionValue(stopNo, "item.stopno");
        imageView.setImageBitmap(generator.createFlagMarker(stopNo));
    }
}
