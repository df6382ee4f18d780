/*
 * Wraps the lay_find_my_vehicle layout. inflate builds the view tree and passes it to bind, which
 * looks up seven child views by id in a fixed order. Once all seven are found, bind builds a
 * holder whose final fields give typed access to four of them. If any lookup returns null, bind
 * throws a NullPointerException naming the first absent id, so no holder is ever built over an
 * incomplete tree. getRoot returns the view bind received, which must be a ConstraintLayout or the
 * cast at construction fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FindMyVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDetail;

  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final AutoCompleteTextView etSearchVehicle;

  @NonNull
  public final AppCompatTextView tvLocation;

  private FindMyVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarLay, @NonNull AppCompatImageView ivFindVehicle,
      @NonNull ImageView ivToolbarIcon, @NonNull ImageView ivToolbarRightIcon,
      @NonNull AutoCompleteTextView tvAutoComplete, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    // Field names differ from the ids they hold: btnDetail is the view with id ivFindVehicle, and
    // btnLogout is the one with id ivToolbarRightIcon. Search the layout by id, not by field name,
    // when changing either.
    this.btnDetail = ivFindVehicle;
    this.btnLogout = ivToolbarRightIcon;
    this.etSearchVehicle = tvAutoComplete;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout params for the
    // root, so the root's own layout attributes wait until a later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The explicit addView below then attaches it, so a non-null parent
    // is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_find_my_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMyVehicleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id at the id
    // that failed. For example, a missing tvAutoComplete leaves id at R.id.tvAutoComplete, so the
    // message names that view, and the later ids are never checked.
    missingId: {
      id = R.id.appbarLay;
      ConstraintLayout appbarLay = ViewBindings.findChildViewById(rootView, id);
      if (appbarLay == null) {
        break missingId;
      }

      id = R.id.ivFindVehicle;
      AppCompatImageView ivFindVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivFindVehicle == null) {
        break missingId;
      }

      id = R.id.ivToolbarIcon;
      ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarRightIcon;
      ImageView ivToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.tvAutoComplete;
      AutoCompleteTextView tvAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoComplete == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new FindMyVehicleBinding((ConstraintLayout) rootView, appbarLay, ivFindVehicle,
          ivToolbarIcon, ivToolbarRightIcon, tvAutoComplete, tvLocation, tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
