/*
 * Binds the activity_permission layout, whose constraint-layout root holds an app bar and a
 * recycler list. The one-argument inflate passes no parent and never attaches, so the result has
 * no parent layout params until the caller adds it somewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flyinggps.vts.R;

public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id rv_permission_list, which is spelled differently from this field name.
   */
  @NonNull
  public final RecyclerView permissionList;

  private PermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout layAppbar, @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    // Lookups run in this order and stop at the first absent view, so if both are missing the
    // error names lay_appbar. A view carrying one of these ids but of another class throws
    // ClassCastException on assignment instead.
    missingId: {
      id = R.id.lay_appbar;
      AppBarLayout layAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layAppbar == null) {
        break missingId;
      }

      id = R.id.rv_permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new PermissionBinding((ConstraintLayout) rootView, layAppbar, permissionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
