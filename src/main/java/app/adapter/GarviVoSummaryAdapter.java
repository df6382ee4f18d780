/*
 * Shows one card per vehicle, with its number and one PortSummaryView for each port in the item.
 * Each port view reports clicks to an optional PortClickListener along with the bound position.
 * Rows are inflated through GarviVoSummaryInflater. The vehicle number is exposed to the base
 * class in two ways: GarviVoSummaryTextProvider supplies it from the item, and findTextViews
 * supplies the view that shows it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import listeners.PortClickListener;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.GarviVoSummaryHeaderBinding;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;

import garvivo.PortSummaryView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * @see BaseRecyclerAdapter
 * Shows summary cards with vehicle number and a row of port indicators.
 * Clicking a port triggers the {@link PortClickListener} callback.
 */
public final class GarviVoSummaryAdapter
extends BaseRecyclerAdapter<GarviVoSummaryItem, GarviVoSummaryHeaderBinding> {
    /**
     * Needed to construct a new PortSummaryView for every port on every bind.
     */
    private final Context context;
    /**
     * Optional, and null until setPortClickListener is called; clicks are dropped while it is
     * null.
     */
    private PortClickListener portClickListener;

    public GarviVoSummaryAdapter(Context mContext) {
        super(GarviVoSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Registers the provider with the base class's filters, so the base class can read each
        // item's vehicle number as text.
        this.addFilters(new GarviVoSummaryTextProvider());
    }

    /**
     * Reads the listener field at click time, so a listener set after binding still receives
     * clicks on rows that were already bound.
     */
    private static final void onPortClicked(GarviVoSummaryAdapter garviVoSummaryAdapter, int position, GarviVoSummaryItem.Ports ports, View view) {
        Intrinsics.checkNotNullParameter(garviVoSummaryAdapter, "this$0");
        if (garviVoSummaryAdapter.portClickListener != null) {
            PortClickListener portClickListener = garviVoSummaryAdapter.portClickListener;
            Intrinsics.checkNotNull(portClickListener);
            portClickListener.onItemClick(position, ports);
        }
    }

    /**
     * Returns a one-element list holding only the vehicle number view.
     */
    @Override
    public ArrayList<TextView> findTextViews(GarviVoSummaryHeaderBinding garviVoSummaryHeaderBinding) {
        Intrinsics.checkNotNullParameter(garviVoSummaryHeaderBinding, "itemView");
        TextView[] textViews = new TextView[1];
        AppCompatTextView appCompatTextView = garviVoSummaryHeaderBinding.vehicleNoText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemView.tvVehicleNo");
        textViews[0] = appCompatTextView;
        return CollectionsKt.arrayListOf(textViews);
    }

    @Override
    public void bindItem(GarviVoSummaryHeaderBinding garviVoSummaryHeaderBinding, GarviVoSummaryItem garviVoSummaryItem, int position) {
        Intrinsics.checkNotNullParameter(garviVoSummaryHeaderBinding, "binding");
        Intrinsics.checkNotNullParameter(garviVoSummaryItem, "item");
        garviVoSummaryHeaderBinding.vehicleNoText.setText(garviVoSummaryItem.getVehicleNo());
        // A recycled binding still holds port views from its previous item, so the panel is
        // cleared before adding new ones; without this, port views would pile up.
        garviVoSummaryHeaderBinding.panelTripView.removeAllViews();
        ArrayList<GarviVoSummaryItem.Ports> ports = garviVoSummaryItem.getPorts();
        // A null or empty port list leaves the panel empty.
        if (ports != null && ports.size() > 0) {
            for (GarviVoSummaryItem.Ports portDetail : ports) {
                PortSummaryView portSummaryView = new PortSummaryView(this.context);
                Intrinsics.checkNotNullExpressionValue(portDetail, "portDetail");
                portSummaryView.setTripData(portDetail);
                garviVoSummaryHeaderBinding.panelTripView.addView(portSummaryView);
                // The lambda captures the position passed to this bind and the port object, so the
                // callback reports that bind-time position.
                portSummaryView.setOnClickListener(view -> GarviVoSummaryAdapter.onPortClicked(this, position, portDetail, view));
            }
        }
    }

    /**
     * Passing null turns click reporting off.
     */
    public final void setPortClickListener(PortClickListener portClickListener) {
        this.portClickListener = portClickListener;
    }
}
