/*
 * Shows a list of per-vehicle distance totals, each row with the vehicle number, an icon for its
 * vehicle type and the distance followed by a smaller unit. The base recycler adapter receives an
 * inflater function for row bindings and a text extractor, and calls bindItem for each row it
 * shows. setItems sorts new data by distance, largest first, then hands it over with submitList
 * and forces a full refresh.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.flitrack.vts.models.DistanceSummaryItem;

import java.util.ArrayList;

import app.common.MapSettings;
import app.common.VehicleMarkerIcons;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayDistanceSummaryBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceSummaryAdapter extends BaseRecyclerAdapter<DistanceSummaryItem, LayDistanceSummaryBinding> {

    private final Context context;
    /**
     * One icon loader per adapter, built from the constructor's context and reused for every bound
     * row.
     */
    private final VehicleMarkerIcons vehicleIconLoader;

    public DistanceSummaryAdapter(Context mContext) {
        super(DistanceSummaryItemInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        vehicleIconLoader = new VehicleMarkerIcons(mContext);
        // Registers the vehicle number as the text the base class's filters work on.
        addFilters(new VehicleNoLabeler());
    }

    /**
     * Gives the base class the text of an item to match against; the number is returned unchanged,
     * and a null number fails the not-null check instead of being returned.
     */
    public static final class VehicleNoLabeler implements BaseRecyclerAdapter.TextExtractor<DistanceSummaryItem> {
        VehicleNoLabeler() {
        }

        @Override
        public String extractText(DistanceSummaryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            String vehicleNo = item.getVehicleNo();
            Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
            return vehicleNo;
        }
    }

    private static final int setItems$compareByDistance(DistanceSummaryItem left,
                                                        DistanceSummaryItem right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        // The arguments are swapped so the order is descending: with distances 3.0 and 7.5, the
        // item with 7.5 comes first.
        return Double.compare(right.getDistanceInDouble(), left.getDistanceInDouble());
    }

    private final void setDistanceText(TextView textView, String value, String unit) {
        Spannable span = new SpannableString(value + unit);
        // Only the unit part, from value.length() to the end, gets the absolute size that
        // MapSettings.Companion.toPixels returns for 10, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        // For example, value "12.5" and unit "km" give "12.5km", with the span covering indices 4
        // to 6, which is "km".
        span.setSpan(new AbsoluteSizeSpan(MapSettings.Companion.toPixels(context, 10)), value.length(), span.length(), 33);
        textView.setText(span);
    }

    public final void setItems(ArrayList<DistanceSummaryItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // sortWith sorts the caller's list in place, so the caller sees the new order too.
        CollectionsKt.sortWith(items, (left, right) -> setItems$compareByDistance(left, right));
        submitList(items);
        // Forces every visible row to rebind in the new order.
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<TextView> findTextViews(LayDistanceSummaryBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Only the vehicle-number view is returned, so it is the one text view the base class gets
        // for this row.
        TextView[] views = new TextView[]{(TextView) itemView.tvVehicleNo};
        return CollectionsKt.arrayListOf(views);
    }

    @Override
    public void bindItem(
            LayDistanceSummaryBinding binding,
            DistanceSummaryItem item,
            int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        VehicleMarkerIcons iconLoader = vehicleIconLoader;
        AppCompatImageView ivVehicle = binding.ivVehicle;
        Intrinsics.checkNotNullExpressionValue(ivVehicle, "binding.ivVehicle");
        String vehicleType = item.getVehicleType();
        Intrinsics.checkNotNullExpressionValue(vehicleType, "item.vehicleType");
        // The state passed is the literal "running", so the icon here depends only on the vehicle
        // type.
        iconLoader.applyVehicleIcon(ivVehicle, vehicleType, "running");
        AppCompatTextView tvTotalDistance = binding.tvTotalDistance;
        Intrinsics.checkNotNullExpressionValue(tvTotalDistance, "binding.tvTotalDistance");
        String distance = item.getDistance();
        Intrinsics.checkNotNullExpressionValue(distance, "item.distance");
        String distanceUnit = item.getDistanceUnit();
        Intrinsics.checkNotNullExpressionValue(distanceUnit, "item.distanceUnit");
        // Distance and unit arrive as strings and are shown as they are, while sorting uses
        // getDistanceInDouble instead.
        setDistanceText(tvTotalDistance, distance, distanceUnit);
    }

    /**
     * Wraps LayDistanceSummaryBinding.inflate(LayoutInflater, ViewGroup, boolean) as a
     * three-argument Kotlin function so the base adapter can create row bindings. A single shared
     * instance is built in the static block.
     */
    static final class DistanceSummaryItemInflater extends FunctionReferenceImpl implements Function3 {

        public static final DistanceSummaryItemInflater INSTANCE;

        DistanceSummaryItemInflater() {
            super(3, LayDistanceSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDistanceSummaryBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // The arguments are cast back to their real types, so a null third argument fails when
            // the Boolean is unboxed.
            return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public final LayDistanceSummaryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayDistanceSummaryBinding.inflate(p0, p1, p2);
        }

        static {
            DistanceSummaryItemInflater instance = new DistanceSummaryItemInflater();
            INSTANCE = instance;
        }
    }
}
