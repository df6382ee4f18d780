/*
 * Holds typed references to the views of the playback_tooltip layout, so callers can fill a
 * tooltip without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id in a fixed order and hands them all to the
 * private constructor, so an instance exists only once every view was found. The root must be a
 * LinearLayout, and getRoot returns that same object for the caller to place on screen.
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

public final class PlaybackTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMarkerIcon;

  @NonNull
  public final LinearLayout stopDetailPanel;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDistanceFromLastStop;

  @NonNull
  public final TextView tvDurationFromLastStop;

  @NonNull
  public final TextView tvHalt;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private, so bind is the only way in; it stores its arguments as given, without checks, because
   * bind has already rejected any null.
   */
  private PlaybackTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMarkerIcon, @NonNull LinearLayout stopDetailPanel,
      @NonNull TextView tvAlerts, @NonNull TextView tvArrivalDate, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDepartureDate,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvDistanceFromLastStop,
      @NonNull TextView tvDurationFromLastStop, @NonNull TextView tvHalt,
      @NonNull TextView tvLocation, @NonNull TextView tvTime, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.stopDetailPanel = stopDetailPanel;
    this.tvAlerts = tvAlerts;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalTime = tvArrivalTime;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDistanceFromLastStop = tvDistanceFromLastStop;
    this.tvDurationFromLastStop = tvDurationFromLastStop;
    this.tvHalt = tvHalt;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static PlaybackTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching is always left to the explicit addView below, so an attachToParent of
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.playback_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains every id below, not only one made by inflate. The lookups
   * search below rootView, and the final cast needs rootView to be a LinearLayout, or a
   * ClassCastException follows after all fifteen lookups succeed.
   */
  @NonNull
  public static PlaybackTooltipBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.ivMarkerIcon;
      // The result is cast to the local's declared type, so a view with this id but of another
      // class raises ClassCastException here instead of taking the missing-view path.
      AppCompatImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      id = R.id.stopDetailPanel;
      LinearLayout stopDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (stopDetailPanel == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvArrivalDate;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDistanceFromLastStop;
      TextView tvDistanceFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvDurationFromLastStop;
      TextView tvDurationFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvHalt;
      // Lookup order decides which id is named when several are missing: if tvHalt and tvTime are
      // both absent, the ten lookups above succeed, id is left holding R.id.tvHalt, and the error
      // names tvHalt, never tvTime.
      TextView tvHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvHalt == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every field of the new binding
      // is non-null.
      return new PlaybackTooltipBinding((LinearLayout) rootView, ivMarkerIcon, stopDetailPanel,
          tvAlerts, tvArrivalDate, tvArrivalTime, tvAvgSpeed, tvDepartureDate, tvDepartureTime,
          tvDistanceFromLastStop, tvDurationFromLastStop, tvHalt, tvLocation, tvTime,
          tvTotalDistance, tvTotalDuration);
    }
    // getResourceName turns the numeric id back into its "package:id/name" form, so the message
    // ends like "id/tvHalt" rather than showing a bare number; the exception leaves bind, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
