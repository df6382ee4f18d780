/*
 * Shows one device port as a RelativeLayout that inflates its own binding layout when constructed.
 * setPort writes a localised port label, colours that label by the port's status and sets the port
 * icon. Port names and statuses are matched against fixed lowercase keys regardless of case. An
 * unknown name gives a blank label, and an unknown status gives the no-data colour.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.taltator.flyinggps.vts.R;

import app.ui.binding.PortLiveTrackingBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PortStatusView2 extends RelativeLayout {
    /**
     * Assigned once in the constructor and read three times by setPort.
     */
    private PortLiveTrackingBinding binding;
    /**
     * Kept so port names can be resolved to localised strings.
     */
    private Context context;

    public PortStatusView2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Passing true as attachToParent adds the inflated layout as a child of this view.
        PortLiveTrackingBinding inflate = PortLiveTrackingBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context),this,true)");
        this.binding = inflate;
    }

    private final String translatePortName(String input) {
        String portName;
        // Locale.ROOT keeps lowercasing stable across device locales. Under a Turkish locale, for
        // example, "IGNITION" would otherwise not become "ignition" and would miss its case.
        String lowerCase = input.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        switch (lowerCase) {
            case "ignition":
                portName = this.context.getString(R.string.ignition);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.ignition)");
                break;
            case "ac":
                portName = this.context.getString(R.string.ac);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.ac)");
                break;
            case "gps":
                portName = this.context.getString(R.string.gps);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.gps)");
                break;
            case "door":
                portName = this.context.getString(R.string.door);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.door)");
                break;
            case "fuel":
                portName = this.context.getString(R.string.fuel_port);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.fuel_port)");
                break;
            case "power":
                portName = this.context.getString(R.string.power);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.power)");
                break;
            case "seatbelt":
                portName = this.context.getString(R.string.seatbelt);
                Intrinsics.checkNotNullExpressionValue(portName, "mContext.getString(R.string.seatbelt)");
                break;
            // Any other key, for example "fan", returns empty text rather than the raw name.
            default:
                return "";
        }
        return portName;
    }

    /**
     * Returns a colour resource id, not a colour value. setPort resolves it through
     * ContextCompat.getColor.
     */
    private final int statusColorRes(String str) {
        int lowerCase;
        String lowerCase2 = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
        if (Intrinsics.areEqual(lowerCase2, "on")) {
            lowerCase = R.color.running;
        } else {
            // Any status other than on or off, for example "unknown", maps to nodata.
            lowerCase = Intrinsics.areEqual(lowerCase2, "off") ? R.color.stop : R.color.nodata;
        }
        return lowerCase;
    }

    public final void setPort(String portName, String portStatus, Drawable drawable) {
        Intrinsics.checkNotNullParameter(portName, "portName");
        Intrinsics.checkNotNullParameter(portStatus, "portStatus");
        // Any exception during the update is caught and printed, so a failed call can leave the
        // label updated while the icon stays unchanged.
        try {
            PortLiveTrackingBinding portLiveTrackingBinding = this.binding;
            PortLiveTrackingBinding portLiveTrackingBinding2 = null;
            if (portLiveTrackingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                portLiveTrackingBinding = null;
            }
            portLiveTrackingBinding.tvPortName.setText(translatePortName(portName));
            PortLiveTrackingBinding portLiveTrackingBinding3 = this.binding;
            if (portLiveTrackingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                portLiveTrackingBinding3 = null;
            }
            // The status is shown only through the label's text colour: "ON" gives running and
            // "Off" gives stop.
            portLiveTrackingBinding3.tvPortName.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), statusColorRes(portStatus)));
            PortLiveTrackingBinding portLiveTrackingBinding4 = this.binding;
            if (portLiveTrackingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                portLiveTrackingBinding2 = portLiveTrackingBinding4;
            }
            // A null drawable clears the image.
            portLiveTrackingBinding2.imgPort.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
