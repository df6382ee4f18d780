/*
 * Wraps an already inflated trip playback screen so callers get typed references to its date
 * pickers, trip list, empty-state text and total values instead of looking views up themselves.
 * The static bind method looks up every required child by id in a fixed order, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor. The constructor
 * keeps only the views that callers need later, and the start and end date pickers are exposed as
 * nested DateTimeBinding objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class PlaybackTripsBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView playbackButton;

  public final FrameLayout endDateAndTimePanel;

  public final ConstraintLayout playbackDatePanel;

  public final FrameLayout startDateAndTimePanel;

  public final ConstraintLayout tripDetailPanel;

  /**
   * Built from the view with id playBackEndDateSelection, so its children are reached through this
   * nested binding rather than through this class.
   */
  public final DateTimeBinding endDateSelection;

  public final DateTimeBinding startDateSelection;

  /**
   * The list that shows trips, with notTripFound as the text view next to it in the same layout;
   * this class sets no adapter and no visibility on either.
   */
  public final RecyclerView playbackTripsList;

  public final AppCompatTextView notTripFound;

  public final AppCompatTextView totalAlertValue;

  public final AppCompatTextView totalDistanceValue;

  public final AppCompatTextView totalDurationValue;

  public final AppCompatTextView totalTripValue;

  /**
   * Only reachable from bind, which guarantees every argument is non-null; the lines, labels, dash
   * views and the duplicate rootLayout argument are required to exist but no field keeps them.
   */
  private PlaybackTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playbackButton, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull FrameLayout endDateAndTimePanel,
      @NonNull ConstraintLayout playbackDatePanel, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout startDateAndTimePanel, @NonNull ConstraintLayout tripDetailPanel,
      @NonNull DateTimeBinding endDateSelection, @NonNull DateTimeBinding startDateSelection,
      @NonNull RecyclerView playbackTripsList, @NonNull AppCompatTextView notTripFound,
      @NonNull AppCompatTextView tvTotalAlertLabel, @NonNull AppCompatTextView totalAlertValue,
      @NonNull AppCompatTextView tvTotalDistanceLabel, @NonNull AppCompatTextView totalDistanceValue,
      @NonNull AppCompatTextView tvTotalDurationLabel, @NonNull AppCompatTextView totalDurationValue,
      @NonNull AppCompatTextView tvTotalTripLabel, @NonNull AppCompatTextView totalTripValue,
      @NonNull View viewDashLine1, @NonNull View viewDashLine2, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.playbackButton = playbackButton;
    this.endDateAndTimePanel = endDateAndTimePanel;
    this.playbackDatePanel = playbackDatePanel;
    this.startDateAndTimePanel = startDateAndTimePanel;
    this.tripDetailPanel = tripDetailPanel;
    this.endDateSelection = endDateSelection;
    this.startDateSelection = startDateSelection;
    this.playbackTripsList = playbackTripsList;
    this.notTripFound = notTripFound;
    this.totalAlertValue = totalAlertValue;
    this.totalDistanceValue = totalDistanceValue;
    this.totalDurationValue = totalDurationValue;
    this.totalTripValue = totalTripValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, so generic code can reach the root without knowing this concrete
    // type.
    return rootView;
  }

  /**
   * Does not inflate anything, so rootView must already contain every listed id somewhere below
   * it; on success the returned binding and the view tree share the same view objects.
   */
  @NonNull
  public static PlaybackTripsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any break leaves this block early, skips the return at its end and falls through to the
    // throw, with id still holding the lookup that failed; the full success path exits only
    // through the return.
    missingId: {
      id = R.id.btnPlayback;
      // The result is cast to the declared type, so a view that exists under this id but has
      // another class fails with ClassCastException instead of the missing-view error.
      AppCompatImageView playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.panelEndDateAndTime;
      FrameLayout endDateAndTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (endDateAndTimePanel == null) {
        break missingId;
      }

      id = R.id.panelPlaybackDate;
      ConstraintLayout playbackDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (playbackDatePanel == null) {
        break missingId;
      }

      // Cast happens after six lookups, so a root that is not a ConstraintLayout only fails here
      // if all six of those views were found first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.panelStartDateAndTime;
      FrameLayout startDateAndTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (startDateAndTimePanel == null) {
        break missingId;
      }

      id = R.id.panelTripDetail;
      ConstraintLayout tripDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailPanel == null) {
        break missingId;
      }

      id = R.id.playBackEndDateSelection;
      View endDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (endDateSelection == null) {
        break missingId;
      }
      // Nested binding is built right after its view is found, so any failure inside
      // DateTimeBinding.bind surfaces before the later lookups run.
      DateTimeBinding binding_endDateSelection = DateTimeBinding.bind(endDateSelection);

      id = R.id.playBackStartDateSelection;
      View startDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (startDateSelection == null) {
        break missingId;
      }
      DateTimeBinding binding_startDateSelection = DateTimeBinding.bind(startDateSelection);

      id = R.id.rvPlaybackTrips;
      RecyclerView playbackTripsList = ViewBindings.findChildViewById(rootView, id);
      if (playbackTripsList == null) {
        break missingId;
      }

      id = R.id.tvNotTripFound;
      AppCompatTextView notTripFound = ViewBindings.findChildViewById(rootView, id);
      if (notTripFound == null) {
        break missingId;
      }

      id = R.id.tvTotalAlertLabel;
      AppCompatTextView tvTotalAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlertLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAlertValue;
      AppCompatTextView totalAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAlertValue == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceLabel;
      AppCompatTextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceValue;
      AppCompatTextView totalDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationLabel;
      AppCompatTextView tvTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationValue;
      AppCompatTextView totalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationValue == null) {
        break missingId;
      }

      id = R.id.tvTotalTripLabel;
      AppCompatTextView tvTotalTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTripLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTripValue;
      AppCompatTextView totalTripValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTripValue == null) {
        break missingId;
      }

      id = R.id.viewDashLine1;
      View viewDashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine1 == null) {
        break missingId;
      }

      id = R.id.viewDashLine2;
      View viewDashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine2 == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, because the root itself is
      // that layout.
      return new PlaybackTripsBinding(rootLayout, playbackButton, line1, line2,
          line3, endDateAndTimePanel, playbackDatePanel, rootLayout, startDateAndTimePanel,
          tripDetailPanel, binding_endDateSelection, binding_startDateSelection, playbackTripsList,
          notTripFound, tvTotalAlertLabel, totalAlertValue, tvTotalDistanceLabel, totalDistanceValue,
          tvTotalDurationLabel, totalDurationValue, tvTotalTripLabel, totalTripValue, viewDashLine1,
          viewDashLine2, viewHorizontal);
    }
    // getResourceName gives the full resource name, for example a missing line2 yields a message
    // ending in the app package followed by ":id/line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
