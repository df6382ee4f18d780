/*
 * Binds the lay_filter_dialog_list_item layout, a filter list row with a checkbox, an inner layout
 * and a name text, to typed fields. inflate builds the row and bind resolves the three views in
 * field order. bind returns them with the LinearLayout root, or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FilterDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * itemLayout is a separate LinearLayout found inside the row, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after all three views are found.
   */
  private FilterDialogItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root is returned detached and without layout parameters from a list
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For rows the parent matters: passing it with false applies its layout parameters without
    // attaching the row. Attaching at this point is left to the caller's flag and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_filter_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // For example, with checkBox present and itemLayout missing, id stays at R.id.itemLayout and
    // tvName is never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or ClassCastException is thrown.
      return new FilterDialogItemBinding((LinearLayout) rootView, checkBox, itemLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
