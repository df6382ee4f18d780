/*
 * Wraps the lay_alert_detail layout in an object whose final fields point at its icon and four
 * text views. inflate creates the tree and hands it to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all five exist; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LayAlertDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final AppCompatTextView tvAlertDatetime;

  @NonNull
  public final AppCompatTextView tvAlertTypeAndLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  private LayAlertDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategoryIcon,
      @NonNull AppCompatTextView tvAlertDatetime, @NonNull AppCompatTextView tvAlertTypeAndLocation,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvAlertDatetime = tvAlertDatetime;
    this.tvAlertTypeAndLocation = tvAlertTypeAndLocation;
    this.tvLocation = tvLocation;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout attributes on the root element go unresolved, and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_alert_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The view is added after inflation so that
      // inflate can return the layout root itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAlertDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.ivCategoryIcon;
      // findChildViewById returns null for an id absent under rootView. A view of another class
      // under this id fails instead with ClassCastException at this assignment.
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvAlertDatetime;
      AppCompatTextView tvAlertDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDatetime == null) {
        break missingId;
      }

      id = R.id.tvAlertTypeAndLocation;
      AppCompatTextView tvAlertTypeAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTypeAndLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new LayAlertDetailBinding((LinearLayout) rootView, ivCategoryIcon, tvAlertDatetime,
          tvAlertTypeAndLocation, tvLocation, tvVehicleNo);
    }
    // Example: if tvLocation and tvVehicleNo are both absent, the block exits at tvLocation and id
    // still holds R.id.tvLocation. The message then ends with a name of the form
    // package:id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
