package app.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.StopDetailBinding;

import com.taltator.flitrack.vts.models.StopReportDetailItem;

import common.BitmapGenerator;

import app.ui.BaseRecyclerAdapter;

public final class StopReportDetailAdapter extends BaseRecyclerAdapter<StopReportDetailItem, StopDetailBinding> {

    private final BitmapGenerator bitmapGenerator;

    public StopReportDetailAdapter(Context context) {
        super(StopDetailBindingFactory.instance);
        ib.k_2.e(context, "context");
        bitmapGenerator = new BitmapGenerator(context);
    }

    @Override
    public void bindItem(StopDetailBinding binding, StopReportDetailItem item, int position) {
        ib.k_2.e(binding, "binding");
        ib.k_2.e(item, "item");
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
        BitmapGenerator generator = bitmapGenerator;
        String stopNo = item.getStopno();
        ib.k_2.d(stopNo, "item.stopno");
        imageView.setImageBitmap(generator.generateBitmap(stopNo, false));
    }
}
