/*
 * Binds lay_object_status_filter_item, a row with a status indicator image, a count text and a
 * name text, as typed fields. The inflate overloads hand the inflated view to bind. bind resolves
 * the three children in order and throws a NullPointerException naming the first missing id.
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

public final class ObjectStatusFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the image with id ivStatusIndicator.
   */
  @NonNull
  public final ImageView ivStatusIndicator;

  /**
   * Filled from the text with id tvStatusCount.
   */
  @NonNull
  public final TextView tvStatusCount;

  /**
   * Filled from the text with id tvStatusName.
   */
  @NonNull
  public final TextView tvStatusName;

  private ObjectStatusFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusIndicator, @NonNull TextView tvStatusCount,
      @NonNull TextView tvStatusName) {
    this.rootView = rootView;
    this.ivStatusIndicator = ivStatusIndicator;
    this.tvStatusCount = tvStatusCount;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectStatusFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectStatusFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is attached manually afterwards, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_object_status_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectStatusFilterItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // Order decides the error: with the indicator present but both texts absent, the message
      // names tvStatusCount.
      id = R.id.ivStatusIndicator;
      ImageView ivStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIndicator == null) {
        break missingId;
      }

      id = R.id.tvStatusCount;
      TextView tvStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCount == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ObjectStatusFilterItemBinding((LinearLayout) rootView, ivStatusIndicator,
          tvStatusCount, tvStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
