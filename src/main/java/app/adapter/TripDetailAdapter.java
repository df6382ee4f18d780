package app.adapter;

import android.content.Intent;
import android.view.View;

import app.common.AppConfig;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TripDetailBinding;

import com.taltator.flitrack.vts.main.playback.PlaybackActivity;
import com.taltator.flitrack.vts.models.TripListItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripDetailAdapter extends BaseRecyclerAdapter<TripListItem.TripData, TripDetailBinding> {

    private static final void openPlayback(TripDetailAdapter adapter, final TripListItem.TripData item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intent intent = new Intent(adapter.getContext(), PlaybackActivity.class);
        intent.putExtra("vehicletype", item.getVehicleType());
        intent.putExtra(" ", item.getSpedUnit());
        intent.putExtra("vehicleId", item.getVehicleId());
        AppConfig config = AppConfig.INSTANCE;
        intent.putExtra(config.getPlaybackFlagKey(), true);
        intent.putExtra(config.getStartMillisKey(), item.getStartMillis());
        intent.putExtra(config.getEndMillisKey(), item.getEndMillis());
        adapter.getContext().startActivity(intent);
    }

    public TripDetailAdapter() {
        super(TripDetailInflater.INSTANCE);
    }

    @Override
    public void bind(TripDetailBinding tripDetailBinding, final TripListItem.TripData tripData, int position) {
        Intrinsics.checkNotNullParameter(tripDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(tripData, "item");
        tripDetailBinding.tripNo.setText(getContext().getString(R.string.trip) + tripData.getTripNo() + " -");
        tripDetailBinding.driver.setText(tripData.getDriverName());
        tripDetailBinding.distanceUnit.setText(tripData.getDistanceUnit());
        tripDetailBinding.dateValue.setText(tripData.getStartDate());
        tripDetailBinding.runningValue.setText(tripData.getRunningTime());
        tripDetailBinding.idleValue.setText(tripData.getIdleTime());
        tripDetailBinding.stopValue.setText(tripData.getParkDuration());
        tripDetailBinding.distance.setText(tripData.getTotalDistance());
        tripDetailBinding.avgValue.setText(tripData.getAvrageSpeed() + " " + tripData.getSpedUnit());
        tripDetailBinding.maxValue.setText(tripData.getMaxSpeed() + " " + tripData.getSpedUnit());
        tripDetailBinding.overSpeedValue.setText(tripData.getOverspeed());
        tripDetailBinding.distanceValue.setText(tripData.getTravelDistance() + " " + tripData.getDistanceUnit());
        tripDetailBinding.alertValue.setText(tripData.getAlerts());
        tripDetailBinding.startLocation.setText(tripData.getStartLocation());
        tripDetailBinding.endLocation.setText(tripData.getEndLocation());
        showStartOdometer((long) Double.parseDouble(tripData.getDayStartOdom()), tripDetailBinding);
        showEndOdometer((long) Double.parseDouble(tripData.getDayEndOdom()), tripDetailBinding);
        View view = tripDetailBinding.distance;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tvDistance");
        view.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        View distanceUnitView = tripDetailBinding.distanceUnit;
        Intrinsics.checkNotNullExpressionValue(distanceUnitView, "binding.tvDistanceUnit");
        distanceUnitView.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        View totalLabelView = tripDetailBinding.totalDistanceLabel;
        Intrinsics.checkNotNullExpressionValue(totalLabelView, "binding.tvTotalDistanceLabel");
        totalLabelView.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        tripDetailBinding.startTime.setText(tripData.getStartDate() + " " + tripData.getStartTime());
        tripDetailBinding.endTime.setText(tripData.getEndDate() + " " + tripData.getEndTime());
        tripDetailBinding.playbackButton.setOnClickListener(clicked -> openPlayback(TripDetailAdapter.this, tripData, clicked));
    }

    // Fills the odometer digit boxes, starting with the least significant digit.
    private void showEndOdometer(long odometer, TripDetailBinding tripDetailBinding) {
        long radix;
        ArrayList arrayList = new ArrayList();
        while (odometer > 0) {
            radix = 10;
            arrayList.add(String.valueOf(odometer % radix));
            odometer /= radix;
        }
        int i = 0;
        for (Object next : arrayList) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) next;
            switch (i) {
                case 0:
                    tripDetailBinding.endValueSeven.setText(str);
                    break;
                case 1:
                    tripDetailBinding.endValueSix.setText(str);
                    break;
                case 2:
                    tripDetailBinding.endValueFive.setText(str);
                    break;
                case 3:
                    tripDetailBinding.endValueFour.setText(str);
                    break;
                case 4:
                    tripDetailBinding.endValueThree.setText(str);
                    break;
                case 5:
                    tripDetailBinding.endValueTwo.setText(str);
                    break;
                case 6:
                    tripDetailBinding.endValueOne.setText(str);
                    break;
            }
            i = nextIndex;
        }
    }

    // Fills the odometer digit boxes, starting with the least significant digit.
    private void showStartOdometer(long odometer, TripDetailBinding tripDetailBinding) {
        long radix;
        ArrayList arrayList = new ArrayList();
        while (odometer > 0) {
            radix = 10;
            arrayList.add(String.valueOf(odometer % radix));
            odometer /= radix;
        }
        int i = 0;
        for (Object next : arrayList) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) next;
            switch (i) {
                case 0:
                    tripDetailBinding.startValueSeven.setText(str);
                    break;
                case 1:
                    tripDetailBinding.startValueSix.setText(str);
                    break;
                case 2:
                    tripDetailBinding.startValueFive.setText(str);
                    break;
                case 3:
                    tripDetailBinding.startValueFour.setText(str);
                    break;
                case 4:
                    tripDetailBinding.startValueThree.setText(str);
                    break;
                case 5:
                    tripDetailBinding.startValueTwo.setText(str);
                    break;
                case 6:
                    tripDetailBinding.startValueOne.setText(str);
                    break;
            }
            i = nextIndex;
        }
    }
}
