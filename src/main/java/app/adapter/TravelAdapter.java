/*
 * Binds travel detail items to rows of text fields and two seven-digit odometer displays, one for
 * the day's start reading and one for its end. The distance unit comes from the constructor and is
 * the same in every row. bindItem sets the text fields directly. It then splits each odometer
 * reading into decimal digits and writes one digit per view, starting with the units digit.
 */
package app.adapter;

import android.widget.TextView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TravelDetailBinding2;

import com.taltator.flitrack.vts.models.TravelItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TravelAdapter extends BaseRecyclerAdapter<TravelItem, TravelDetailBinding2> {
    /**
     * Shown unchanged in every row's distance unit view.
     */
    private final String distanceUnit;

    public TravelAdapter(String distanceUnit2) {
        super(TravelInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(distanceUnit2, "distanceUnit");
        this.distanceUnit = distanceUnit2;
    }

    @Override
    public void bindItem(TravelDetailBinding2 binding, TravelItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.company.setText(item.getCOMPANY());
        binding.distanceUnit.setText(this.distanceUnit);
        binding.date.setText(item.getDate());
        binding.running.setText(item.getRunning());
        binding.idle.setText(item.getIdle());
        binding.stop.setText(item.getStop());
        binding.inactive.setText(item.getInactive());
        binding.avg.setText(item.getAvg());
        binding.max.setText(item.getMax());
        binding.distance.setText(item.getDistance());
        binding.alert.setText(item.getAlert());
        binding.startLocation.setText(item.getStartLocation());
        binding.endLocation.setText(item.getEndLocation());
        // Both odometer values must be non-null. longValue drops any fraction, so 1234.9 becomes
        // 1234.
        Number number = item.getDayStartOdom();
        Intrinsics.checkNotNullExpressionValue(number, "item.dayStartOdom");
        bindStartOdometer(number.longValue(), binding);
        Number number2 = item.getDayEndOdom();
        Intrinsics.checkNotNullExpressionValue(number2, "item.dayEndOdom");
        bindEndOdometer(number2.longValue(), binding);
    }

    /**
     * Fills startDigit0 through startDigit6 with the reading's digits, putting the units digit in
     * startDigit0.
     */
    private final void bindStartOdometer(long startOdometer, TravelDetailBinding2 binding) {
        List<String> digits = new ArrayList<>();
        long value = startOdometer;
        // Takes the lowest digit on each pass and continues until the value is used up and at
        // least seven digits exist, so short readings get leading zeros: 12345 gives 5, 4, 3, 2,
        // 1, 0, 0.
        while (value > 0 || digits.size() < 7) {
            long m = value % 10L;
            digits.add(String.valueOf(m));
            value /= 10;
        }
        int i = 0;
        for (Object obj : digits) {
            int index = i + 1;
            TextView textView = null;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digit = (String) obj;
            // Indexes 0 to 6 map to the seven views. A reading longer than seven digits, such as
            // 123456789, has its eighth and ninth digits find no view, so they are dropped and the
            // display shows 3456789.
            switch (i) {
                case 0:
                    textView = binding.startDigit0;
                    break;
                case 1:
                    textView = binding.startDigit1;
                    break;
                case 2:
                    textView = binding.startDigit2;
                    break;
                case 3:
                    textView = binding.startDigit3;
                    break;
                case 4:
                    textView = binding.startDigit4;
                    break;
                case 5:
                    textView = binding.startDigit5;
                    break;
                case 6:
                    textView = binding.startDigit6;
                    break;
            }
            if (textView != null) {
                textView.setText(digit);
            }
            i = index;
        }
    }

    /**
     * Uses the same digit split as bindStartOdometer but writes to endDigit0 through endDigit6.
     */
    private final void bindEndOdometer(long endOdometer, TravelDetailBinding2 binding) {
        List<String> digits = new ArrayList<>();
        long value = endOdometer;
        // A zero reading still yields seven "0" digits, because the size condition alone keeps the
        // loop running.
        while (value > 0 || digits.size() < 7) {
            long m = value % 10L;
            digits.add(String.valueOf(m));
            value /= 10;
        }
        int i = 0;
        for (Object obj : digits) {
            int index = i + 1;
            TextView textView = null;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digit = (String) obj;
            switch (i) {
                case 0:
                    textView = binding.endDigit0;
                    break;
                case 1:
                    textView = binding.endDigit1;
                    break;
                case 2:
                    textView = binding.endDigit2;
                    break;
                case 3:
                    textView = binding.endDigit3;
                    break;
                case 4:
                    textView = binding.endDigit4;
                    break;
                case 5:
                    textView = binding.endDigit5;
                    break;
                case 6:
                    textView = binding.endDigit6;
                    break;
            }
            if (textView != null) {
                textView.setText(digit);
            }
            i = index;
        }
    }
}
