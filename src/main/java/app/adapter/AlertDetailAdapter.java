/*
 * Shows alert detail rows in a list built on BaseRecyclerAdapter. The constructor hands the base
 * class the shared layout inflater and four text extractors for vehicle number, location,
 * connected entity and ignition type. findTextViews names three of the row's text views for the
 * base class, and bindItem fills each row and chooses a category icon. The stored Context is used
 * only to load that icon drawable.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import app.common.VehicleMarkerIcons;
import app.ui.binding.LayAlertDetailBinding;
import app.ui.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlertDetailAdapter extends BaseRecyclerAdapter<AlertDetailItem, LayAlertDetailBinding> {
    private final Context context;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
            this();
        }
    }

    public AlertDetailAdapter(Context mContext) {
        super(AlertDetailAdapter$Inflater.INSTANCE);
        this.context = mContext;
        addFilters(new AlertDetailAdapter$VehicleNumberExtractor(), new AlertDetailAdapter$LocationExtractor(),
                new AlertDetailAdapter$ConnectedEntityExtractor(), new AlertDetailAdapter$IgnitionTypeExtractor());
    }

    @Override
    public ArrayList<TextView> findTextViews(LayAlertDetailBinding itemView) {
        AppCompatTextView appCompatTextView = itemView.tvLocation;
        AppCompatTextView appCompatTextView2 = itemView.tvVehicleNo;
        AppCompatTextView appCompatTextView3 = itemView.tvAlertTypeAndLocation;
        return CollectionsKt.arrayListOf(new TextView[]{appCompatTextView, appCompatTextView2, appCompatTextView3});
    }

    @Override
    public void bindItem(LayAlertDetailBinding binding, AlertDetailItem item, int position) {
        binding.tvVehicleNo.setText(item.getVehicle_number());
        binding.tvAlertDatetime.setText(item.getAlert_datetime());
        // Joins the two fields with a tab on each side of the dash, so entity "Truck 5" and type
        // "ON" show as "Truck 5\t-\tON".
        binding.tvAlertTypeAndLocation.setText(item.getConnected_entity() + "\t-\t" + item.getIgnition_type());
        binding.tvLocation.setText(item.getLocation());
        // Looks up the icon resource id for the item's category through VehicleMarkerIcons and
        // loads it using the application context of the stored Context.
        binding.ivCategoryIcon.setImageDrawable(ContextCompat.getDrawable(this.context.getApplicationContext(),
                VehicleMarkerIcons.Companion.getAlertIconRes(item.getCategory_id())));
    }
}
