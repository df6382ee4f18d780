/*
 * Looks up the ten views of the trip_playback_item layout, nine TextViews and one ImageView, and
 * keeps them in public fields. inflate builds the tree from the layout and passes it to bind,
 * which can also wrap an existing tree. bind checks the ids one by one in name order; the first
 * one missing ends the search with a NullPointerException that names it. When all are present, the
 * private constructor stores them together with the root LinearLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * Every field is final and non-null once constructed, because only bind creates instances, and
 * only after all ten lookups succeed.
 */
public final class TripPlaybackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCount;

  @NonNull
  public final TextView avgSpeed;

  /**
   * The only view that is not a TextView; bind looks this id up as an ImageView, so in the layout
   * it must name an ImageView or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView detailButton;

  @NonNull
  public final TextView driverInfo;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView tripNumber;

  @NonNull
  public final TextView tripTime;

  /**
   * Stores the views without checking them; the argument order must match the order in which bind
   * passes them.
   */
  private TripPlaybackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCount,
      @NonNull TextView avgSpeed, @NonNull ImageView detailButton, @NonNull TextView driverInfo,
      @NonNull TextView endLocation, @NonNull TextView startLocation,
      @NonNull TextView totalDistance, @NonNull TextView totalDuration,
      @NonNull TextView tripNumber, @NonNull TextView tripTime) {
    this.rootView = rootView;
    this.alertCount = alertCount;
    this.avgSpeed = avgSpeed;
    this.detailButton = detailButton;
    this.driverInfo = driverInfo;
    this.endLocation = endLocation;
    this.startLocation = startLocation;
    this.totalDistance = totalDistance;
    this.totalDuration = totalDuration;
    this.tripNumber = tripNumber;
    this.tripTime = tripTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_playback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding all ten ids, whether or not inflate
   * built it.
   */
  @NonNull
  public static TripPlaybackItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.alertCount;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.avgSpeed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.detailButton;
      ImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.driverInfo;
      TextView driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.endLocation;
      TextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.startLocation;
      TextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.tripNumber;
      TextView tripNumber = ViewBindings.findChildViewById(rootView, id);
      if (tripNumber == null) {
        break missingId;
      }

      id = R.id.tripTime;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root is cast to LinearLayout here.
      return new TripPlaybackItemBinding((LinearLayout) rootView, alertCount, avgSpeed,
          detailButton, driverInfo, endLocation, startLocation, totalDistance, totalDuration,
          tripNumber, tripTime);
    }
    // id is the id of the first view not found. Example: with driverInfo and tripTime both absent,
    // the message names driverInfo, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
