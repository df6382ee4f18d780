/*
 * Holds typed references to the children of R.layout.lay_travel_daily: five TextViews and two
 * ImageViews under a LinearLayout root. inflate produces the tree and passes its root to bind, the
 * single place where a binding is built. bind searches for each id in field order. It either
 * returns a binding holding all seven views or throws a NullPointerException naming the first id
 * it could not find.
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

public final class LayTravelDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView distance;

  /**
   * imgVehicle and ivIgnition are read as ImageView; a view of another type under either id makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final ImageView ivIgnition;

  @NonNull
  public final TextView location;

  private LayTravelDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView avgSpeed,
      @NonNull TextView companyName, @NonNull TextView dateTime, @NonNull TextView distance,
      @NonNull ImageView imgVehicle, @NonNull ImageView ivIgnition, @NonNull TextView location) {
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.companyName = companyName;
    this.dateTime = dateTime;
    this.distance = distance;
    this.imgVehicle = imgVehicle;
    this.ivIgnition = ivIgnition;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTravelDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTravelDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflated root as the return value
    // so bind receives it.
    View root = inflater.inflate(R.layout.lay_travel_daily, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTravelDailyBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Example: if ivIgnition is absent, the first five lookups succeed, id is R.id.ivIgnition at
    // the break, and location is never searched for.
    missingId: {
      id = R.id.avgSpeed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.ivIgnition;
      ImageView ivIgnition = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnition == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // cast.
      return new LayTravelDailyBinding((LinearLayout) rootView, avgSpeed, companyName, dateTime,
          distance, imgVehicle, ivIgnition, location);
    }
    // getResourceName turns the numeric id into a package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
