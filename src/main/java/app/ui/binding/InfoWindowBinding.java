/*
 * Gives typed access to the three text views of the lay_info_window layout. Either inflate
 * overload produces the view tree and passes its root to bind; the one-argument form inflates with
 * no parent and never attaches. bind requires all three ids and throws on the first one it cannot
 * find. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDateTime;

  @NonNull
  public final TextView alertType;

  @NonNull
  public final TextView location;

  private InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDateTime,
      @NonNull TextView alertType, @NonNull TextView location) {
    this.rootView = rootView;
    this.alertDateTime = alertDateTime;
    this.alertType = alertType;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given. Attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // Lookups run in the order tv_alertdatetime, tv_alerttype, tv_location. So if both
    // tv_alerttype and tv_location are absent, the exception names tv_alerttype, because the block
    // is left at the first failure.
    int id;
    missingId: {
      id = R.id.tv_alertdatetime;
      TextView alertDateTime = ViewBindings.findChildViewById(rootView, id);
      if (alertDateTime == null) {
        break missingId;
      }

      id = R.id.tv_alerttype;
      TextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      return new InfoWindowBinding((LinearLayout) rootView, alertDateTime, alertType, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
