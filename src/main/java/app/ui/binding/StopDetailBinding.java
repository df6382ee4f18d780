/*
 * Gives typed access to the lay_stopdetail layout, whose resource name differs from the class
 * name. It exposes ten required children, nine TextViews and one AppCompatImageView named
 * stopImage, under a LinearLayout root. Data flows from inflate to bind to the private
 * constructor. bind stops at the first missing child in declared order, so a layout lacking
 * several views reports only the earliest of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class StopDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it must be a LinearLayout, because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a reference found once in bind; since the fields are final,
   * replacing a view in the tree later leaves the field pointing at the old view.
   */
  @NonNull
  public final TextView alertCount;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView parking;

  @NonNull
  public final AppCompatImageView stopImage;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null among the ten views.
   */
  private StopDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCount,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime, @NonNull TextView departureDate,
      @NonNull TextView departureTime, @NonNull TextView distance, @NonNull TextView duration,
      @NonNull TextView location, @NonNull TextView parking,
      @NonNull AppCompatImageView stopImage) {
    this.rootView = rootView;
    this.alertCount = alertCount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.distance = distance;
    this.duration = duration;
    this.location = location;
    this.parking = parking;
    this.stopImage = stopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false), which yields a detached root with
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned root as the layout's own
    // LinearLayout; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.lay_stopdetail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Trace: for a layout missing only R.id.duration, the first six lookups succeed, id is then
    // set to duration, the lookup returns null and the block exits, so the exception below names
    // duration.
    missingId: {
      id = R.id.alertCount;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.parking;
      TextView parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.stopImage;
      AppCompatImageView stopImage = ViewBindings.findChildViewById(rootView, id);
      if (stopImage == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which is alphabetical by id and matches the
      // order of the lookups above.
      return new StopDetailBinding((LinearLayout) rootView, alertCount, arrivalDate, arrivalTime,
          departureDate, departureTime, distance, duration, location, parking, stopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
