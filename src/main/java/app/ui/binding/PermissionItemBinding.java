/*
 * Binds lay_permission, a row with a switch, a description text and a name text, as typed fields.
 * Only the three-argument inflate is offered, so callers always state a parent and whether to
 * attach. bind resolves the switch, then the description, then the name, and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id switchPermission.
   */
  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPermissionName;

  private PermissionItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchPermission,
      @NonNull AppCompatTextView tvPermissionDescription, @NonNull AppCompatTextView tvPermissionName) {
    this.rootView = rootView;
    this.switchPermission = switchPermission;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists; to inflate without a parent, pass null and false.
   */
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true while parent is null, the addView
    // call below throws.
    View root = inflater.inflate(R.layout.lay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With the switch present and only tvPermissionName absent, both earlier lookups succeed and
      // the error names tvPermissionName.
      id = R.id.switchPermission;
      SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchPermission == null) {
        break missingId;
      }

      id = R.id.tvPermissionDescription;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      AppCompatTextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast.
      return new PermissionItemBinding((LinearLayout) rootView, switchPermission, tvPermissionDescription,
          tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
