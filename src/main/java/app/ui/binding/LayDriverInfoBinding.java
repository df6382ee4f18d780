/*
 * Gives typed access to the six child views of the lay_driver_info layout: a button, an image, a
 * progress bar and three text views. The static inflate overloads build the layout and delegate to
 * bind. bind looks every child up by id in field order and constructs the binding only after all
 * six are found. A missing one aborts with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LayDriverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvVehicleNumber;

  private LayDriverInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSelect,
      @NonNull ImageView imgDriver, @NonNull ProgressBar progressBar, @NonNull TextView tvContactNo,
      @NonNull TextView tvDriverName, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.imgDriver = imgDriver;
    this.progressBar = progressBar;
    this.tvContactNo = tvContactNo;
    this.tvDriverName = tvDriverName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and its root's layout
    // params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.lay_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.btnSelect;
      // Lookups run in the same order as the constructor's parameters. The labelled block lets
      // each failed lookup exit with break instead of nesting six if statements.
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.imgDriver;
      ImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      TextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field is satisfied.
      return new LayDriverInfoBinding((LinearLayout) rootView, btnSelect, imgDriver, progressBar,
          tvContactNo, tvDriverName, tvVehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, so inflate throws it too and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
