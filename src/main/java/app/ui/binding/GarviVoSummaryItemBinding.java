/*
 * Binds the lay_digital_port_summary_item layout, a LinearLayout with an image, a label and four
 * TextViews for open and close counts and durations. bind looks up all six ids in field order and
 * builds the binding only when every one exists; inflate creates the tree and delegates to bind.
 * The three-argument inflate with a parent and false gives the root its parent's layout params
 * without attaching it.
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

public final class GarviVoSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeCountText;

  @NonNull
  public final TextView closeDurationText;

  @NonNull
  public final TextView openCountText;

  @NonNull
  public final TextView openDurationText;

  @NonNull
  public final AppCompatImageView portImage;

  @NonNull
  public final TextView portText;

  private GarviVoSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeCountText, @NonNull TextView closeDurationText,
      @NonNull TextView openCountText, @NonNull TextView openDurationText,
      @NonNull AppCompatImageView portImage, @NonNull TextView portText) {
    this.rootView = rootView;
    this.closeCountText = closeCountText;
    this.closeDurationText = closeDurationText;
    this.openCountText = openCountText;
    this.openDurationText = openDurationText;
    this.portImage = portImage;
    this.portText = portText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarviVoSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root in the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarviVoSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when attachToParent is false lets the inflater build layout params from
    // it for the root.
    View root = inflater.inflate(R.layout.lay_digital_port_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviVoSummaryItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.closeCountText;
      TextView closeCountText = ViewBindings.findChildViewById(rootView, id);
      if (closeCountText == null) {
        break missingId;
      }

      id = R.id.closeDurationText;
      TextView closeDurationText = ViewBindings.findChildViewById(rootView, id);
      if (closeDurationText == null) {
        break missingId;
      }

      id = R.id.openCountText;
      TextView openCountText = ViewBindings.findChildViewById(rootView, id);
      if (openCountText == null) {
        break missingId;
      }

      id = R.id.openDurationText;
      TextView openDurationText = ViewBindings.findChildViewById(rootView, id);
      if (openDurationText == null) {
        break missingId;
      }

      id = R.id.portImage;
      // The lookup result is cast to AppCompatImageView at this assignment, so a view of a plain
      // ImageView class under this id throws ClassCastException here.
      AppCompatImageView portImage = ViewBindings.findChildViewById(rootView, id);
      if (portImage == null) {
        break missingId;
      }

      id = R.id.portText;
      TextView portText = ViewBindings.findChildViewById(rootView, id);
      if (portText == null) {
        break missingId;
      }

      // Four adjacent TextView arguments for open and close, count and duration can be swapped
      // without a compile error, so keep the constructor's order.
      return new GarviVoSummaryItemBinding((LinearLayout) rootView, closeCountText,
          closeDurationText, openCountText, openDurationText, portImage, portText);
    }
    // Example: a layout lacking openCountText passes the two close views, leaves the block with
    // R.id.openCountText, and throws naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
