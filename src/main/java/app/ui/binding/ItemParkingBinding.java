/*
 * Holds direct references to the five child views of the item_parking layout, so callers skip
 * repeated id lookups. Both inflate methods build the view tree and pass it to bind. bind looks up
 * every required child by id and either returns a binding or throws, naming the first id it could
 * not find. bind can also be called on its own for a view tree inflated elsewhere.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ItemParkingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so the layout's top-level view
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blinkView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvObjectNo;

  private ItemParkingBinding(@NonNull LinearLayout rootView, @NonNull View blinkView,
      @NonNull ImageView icon, @NonNull SwitchCompat toggle, @NonNull TextView tvAddress,
      @NonNull TextView tvObjectNo) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.icon = icon;
    this.toggle = toggle;
    this.tvAddress = tvAddress;
    this.tvObjectNo = tvObjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it, while the call still returns the layout's own root, which bind needs. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.blinkView;
      // Searches only the views under rootView, so an id set on rootView itself is not found. A
      // null result sends control to the throw below.
      View blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvObjectNo;
      TextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      return new ItemParkingBinding((LinearLayout) rootView, blinkView, icon, toggle, tvAddress,
          tvObjectNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
