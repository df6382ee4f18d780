/*
 * Renders one trip-detail card per TripData row, including two seven-box odometer readouts. The
 * base adapter receives TripDetailInflater to create bindings and calls bindItem for each row.
 * bindItem copies the item's text fields into views and splits the day start and end odometer
 * values into digits. It also hides the total-distance group when that text is empty and wires the
 * playback button. The button starts PlaybackActivity for the vehicle, limited to the trip's own
 * start and end times.
 */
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

    /**
     * Builds the playback intent. The speed unit, custom-range flag and from/to keys come from
     * AppConfig, and the other two keys are literals. The range flag is always true and the bounds
     * are the trip's start and end millis, so playback covers that trip only.
     */
    private static final void openPlayback(TripDetailAdapter adapter, final TripListItem.TripData item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intent intent = new Intent(adapter.getContext(), PlaybackActivity.class);
        intent.putExtra("vehicletype", item.getVehicleType());
        intent.putExtra(AppConfig.INSTANCE.speedUnitKey(), item.getSpedUnit());
        intent.putExtra("vehicleId", item.getVehicleId());
        AppConfig config = AppConfig.INSTANCE;
        intent.putExtra(config.getExtraCustomDateRange(), true);
        intent.putExtra(config.fromDateKey(), item.getStartMillis());
        intent.putExtra(config.toDateKey(), item.getEndMillis());
        adapter.getContext().startActivity(intent);
    }

    public TripDetailAdapter() {
        super(TripDetailInflater.INSTANCE);
    }

    @Override
    public void bindItem(TripDetailBinding tripDetailBinding, final TripListItem.TripData tripData, int position) {
        Intrinsics.checkNotNullParameter(tripDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(tripData, "item");
        // Joins the trip label string, the trip number and " -" with no separator added between
        // label and number.
        tripDetailBinding.tvTripNo.setText(getContext().getString(R.string.trip) + tripData.getTripNo() + " -");
        tripDetailBinding.tvDriver.setText(tripData.getDriverName());
        tripDetailBinding.tvDistanceUnit.setText(tripData.getDistanceUnit());
        tripDetailBinding.tvDateValue.setText(tripData.getStartDate());
        tripDetailBinding.tvRunningValue.setText(tripData.getRunningTime());
        tripDetailBinding.tvIdleValue.setText(tripData.getIdleTime());
        tripDetailBinding.tvStopValue.setText(tripData.getParkDuration());
        tripDetailBinding.tvDistance.setText(tripData.getTotalDistance());
        // Average and maximum speeds are each followed by a space and the speed unit.
        tripDetailBinding.tvAvgValue.setText(tripData.getAvrageSpeed() + " " + tripData.getSpedUnit());
        tripDetailBinding.tvMaxValue.setText(tripData.getMaxSpeed() + " " + tripData.getSpedUnit());
        tripDetailBinding.tvOverSpeedValue.setText(tripData.getOverspeed());
        tripDetailBinding.tvDistanceValue.setText(tripData.getTravelDistance() + " " + tripData.getDistanceUnit());
        tripDetailBinding.tvAlertValue.setText(tripData.getAlerts());
        tripDetailBinding.tvStartLocation.setText(tripData.getStartLocation());
        tripDetailBinding.tvEndLocation.setText(tripData.getEndLocation());
        // The odometer strings are parsed as doubles and then truncated: "12345.9" becomes 12345.
        // Text that is not a number throws NumberFormatException and aborts the bind.
        showStartOdometer((long) Double.parseDouble(tripData.getDayStartOdom()), tripDetailBinding);
        showEndOdometer((long) Double.parseDouble(tripData.getDayEndOdom()), tripDetailBinding);
        View view = tripDetailBinding.tvDistance;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tvDistance");
        // 0 is VISIBLE and 8 is GONE. The total distance, its unit and its label all appear only
        // when the total-distance text is non-empty.
        view.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        View distanceUnitView = tripDetailBinding.tvDistanceUnit;
        Intrinsics.checkNotNullExpressionValue(distanceUnitView, "binding.tvDistanceUnit");
        distanceUnitView.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        View totalLabelView = tripDetailBinding.tvTotalDistanceLabel;
        Intrinsics.checkNotNullExpressionValue(totalLabelView, "binding.tvTotalDistanceLabel");
        totalLabelView.setVisibility(tripData.getTotalDistance().length() > 0 ? 0 : 8);
        // Start and end are each shown as date, a space, then time.
        tripDetailBinding.tvStartTime.setText(tripData.getStartDate() + " " + tripData.getStartTime());
        tripDetailBinding.tvEndTime.setText(tripData.getEndDate() + " " + tripData.getEndTime());
        // Reset on every bind, so a recycled card opens the trip it currently shows.
        tripDetailBinding.btnPlayback.setOnClickListener(clicked -> openPlayback(TripDetailAdapter.this, tripData, clicked));
    }

    // Fills the odometer digit boxes, starting with the least significant digit.
    private void showEndOdometer(long odometer, TripDetailBinding tripDetailBinding) {
        long radix;
        ArrayList arrayList = new ArrayList();
        // Collects digits least significant first: 1234 gives "4","3","2","1". Zero or a negative
        // value adds nothing here.
        while (odometer > 0) {
            radix = 10;
            arrayList.add(String.valueOf(odometer % radix));
            odometer /= radix;
        }
        // Pads to seven entries: 1234 becomes 4,3,2,1,0,0,0, and zero becomes all "0".
        while (arrayList.size() < 7) {
            arrayList.add("0");
        }
        int i = 0;
        for (Object next : arrayList) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) next;
            // Index 0 goes to box Seven and index 6 to box One, so boxes One to Seven read
            // 0001234. Digits past the seventh match no case, so 12345678 shows only 2345678.
            switch (i) {
                case 0:
                    tripDetailBinding.tvEndValueSeven.setText(str);
                    break;
                case 1:
                    tripDetailBinding.tvEndValueSix.setText(str);
                    break;
                case 2:
                    tripDetailBinding.tvEndValueFive.setText(str);
                    break;
                case 3:
                    tripDetailBinding.tvEndValueFour.setText(str);
                    break;
                case 4:
                    tripDetailBinding.tvEndValueThree.setText(str);
                    break;
                case 5:
                    tripDetailBinding.tvEndValueTwo.setText(str);
                    break;
                case 6:
                    tripDetailBinding.tvEndValueOne.setText(str);
                    break;
            }
            i = nextIndex;
        }
    }

    // Fills the odometer digit boxes, starting with the least significant digit.
    private void showStartOdometer(long odometer, TripDetailBinding tripDetailBinding) {
        long radix;
        ArrayList arrayList = new ArrayList();
        // Same digit split as showEndOdometer, applied to the day start value: 905 gives
        // "5","0","9".
        while (odometer > 0) {
            radix = 10;
            arrayList.add(String.valueOf(odometer % radix));
            odometer /= radix;
        }
        // Padding makes sure all seven boxes are written, so a recycled card never keeps older
        // digits.
        while (arrayList.size() < 7) {
            arrayList.add("0");
        }
        int i = 0;
        for (Object next : arrayList) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) next;
            // Box Seven gets the ones digit and box One the millions digit. Any eighth or later
            // digit is dropped.
            switch (i) {
                case 0:
                    tripDetailBinding.tvStartValueSeven.setText(str);
                    break;
                case 1:
                    tripDetailBinding.tvStartValueSix.setText(str);
                    break;
                case 2:
                    tripDetailBinding.tvStartValueFive.setText(str);
                    break;
                case 3:
                    tripDetailBinding.tvStartValueFour.setText(str);
                    break;
                case 4:
                    tripDetailBinding.tvStartValueThree.setText(str);
                    break;
                case 5:
                    tripDetailBinding.tvStartValueTwo.setText(str);
                    break;
                case 6:
                    tripDetailBinding.tvStartValueOne.setText(str);
                    break;
            }
            i = nextIndex;
        }
    }
}
