/*
 * Binds the fifteen text views of the travel summary layout to final fields. inflate builds the
 * tree from R.layout.lay_travel_summary and passes its root to bind. bind looks up each id in the
 * order the fields are declared and returns a binding only when every view is present. It throws a
 * NullPointerException naming the first id it could not find. Once built, the binding keeps the
 * same views for its lifetime, and getRoot returns the LinearLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/** The view binding of R.layout.lay_travel_summary: one vehicle of the travel summary. */
public final class LayTravelSummaryBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the root it is given to LinearLayout, so the layout
   * must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvStartOdometer;

  @NonNull
  public final TextView tvEndOdometer;

  /**
   * Private, so bind is the only way to get an instance. All fifteen parameters are TextViews, so
   * a swapped argument in the call from bind would still compile but wire a view to the wrong
   * field; keep the order in step with that call.
   */
  private LayTravelSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVehicle,
      @NonNull TextView tvCompany,
      @NonNull TextView tvDate,
      @NonNull TextView tvDistance,
      @NonNull TextView tvRunning,
      @NonNull TextView tvIdle,
      @NonNull TextView tvStop,
      @NonNull TextView tvInactive,
      @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvAlert,
      @NonNull TextView tvStartLocation,
      @NonNull TextView tvEndLocation,
      @NonNull TextView tvStartOdometer,
      @NonNull TextView tvEndOdometer) {
    this.rootView = rootView;
    this.tvVehicle = tvVehicle;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvRunning = tvRunning;
    this.tvIdle = tvIdle;
    this.tvStop = tvStop;
    this.tvInactive = tvInactive;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlert = tvAlert;
    this.tvStartLocation = tvStartLocation;
    this.tvEndLocation = tvEndLocation;
    this.tvStartOdometer = tvStartOdometer;
    this.tvEndOdometer = tvEndOdometer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, typed more narrowly than the
    // interface requires.
    return rootView;
  }

  @NonNull
  public static LayTravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. false keeps the
    // inflated root, not the parent, as the result, so bind gets the right view.
    View root = inflater.inflate(R.layout.lay_travel_summary, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTravelSummaryBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    // Example: with tvIdle missing, the lookups for tvVehicle through tvRunning succeed, the break
    // leaves id as R.id.tvIdle, and the nine ids after it are never searched.
    missingId: {
      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvStartOdometer;
      TextView tvStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometer == null) {
        break missingId;
      }

      id = R.id.tvEndOdometer;
      TextView tvEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayTravelSummaryBinding((LinearLayout) rootView, tvVehicle, tvCompany, tvDate, tvDistance, tvRunning, tvIdle, tvStop, tvInactive, tvAvgSpeed, tvMaxSpeed, tvAlert, tvStartLocation, tvEndLocation, tvStartOdometer, tvEndOdometer);
    }
    // getResourceName maps the numeric id to a package:type/entry name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
