/*
 * Binds the ten views of the lay_fuel_summary_event_detail layout, one image and nine text views
 * under a LinearLayout root, so callers reach them through fields instead of findViewById. Either
 * inflate overload creates the tree and passes it to bind. bind walks the ids in a fixed sequence
 * and stops at the first one it cannot find.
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

public final class LayFuelSummaryEventDetailBinding implements ViewBinding {
  /**
   * The fields are assigned once in the private constructor and never change, so a binding always
   * refers to the tree it was built from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiffPercentage;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvEndPercentage;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartPercentage;

  @NonNull
  public final TextView tvStartValue;

  private LayFuelSummaryEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull TextView tvAction, @NonNull TextView tvDate,
      @NonNull TextView tvDiffPercentage, @NonNull TextView tvDifference,
      @NonNull TextView tvEndPercentage, @NonNull TextView tvEndValue, @NonNull TextView tvLocation,
      @NonNull TextView tvStartPercentage, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvDiffPercentage = tvDiffPercentage;
    this.tvDifference = tvDifference;
    this.tvEndPercentage = tvEndPercentage;
    this.tvEndValue = tvEndValue;
    this.tvLocation = tvLocation;
    this.tvStartPercentage = tvStartPercentage;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelSummaryEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: no parent is given, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelSummaryEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root rather than parent.
    // Attachment, when requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.lay_fuel_summary_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelSummaryEventDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.ivAction;
      // Each lookup is a search under rootView, so ten required ids mean ten searches per bind
      // call. The root itself is never matched.
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        // break skips the remaining lookups and the return, landing at the resource-name lookup
        // with id still naming this view.
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiffPercentage;
      TextView tvDiffPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffPercentage == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvEndPercentage;
      TextView tvEndPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPercentage == null) {
        break missingId;
      }

      id = R.id.tvEndValue;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartPercentage;
      TextView tvStartPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPercentage == null) {
        break missingId;
      }

      id = R.id.tvStartValue;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      // The constructor only stores references. It takes ten view arguments in the order of the
      // lookups above, plus the root cast to LinearLayout.
      return new LayFuelSummaryEventDetailBinding((LinearLayout) rootView, ivAction, tvAction,
          tvDate, tvDiffPercentage, tvDifference, tvEndPercentage, tvEndValue, tvLocation,
          tvStartPercentage, tvStartValue);
    }
    // Example: if only tvEndValue is missing, the six lookups before it succeed and id holds
    // R.id.tvEndValue. The message then ends with a name of the form package:id/tvEndValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
