/*
 * Binds the activity_driver layout to typed fields. The layout holds a close button, a driver
 * image, a progress bar, a driver list and a name text, under a ConstraintLayout root. inflate
 * builds the tree and bind resolves the five views in field order. bind returns a binding with
 * every field set, or throws naming the first id it cannot find. Callers reach the views through
 * the public fields and the tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDrivers;

  @NonNull
  public final TextView tvDriverName;

  /**
   * Private so that instances come only from bind, after all five lookups have succeeded.
   */
  private DriverBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull ImageView ivDriver, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDrivers, @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDriver = ivDriver;
    this.progressBar = progressBar;
    this.rvDrivers = rvDrivers;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; false keeps the returned value the layout's
    // root. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // The order is btnClose, ivDriver, progressBar, rvDrivers, tvDriverName. For example, with
    // btnClose and ivDriver present but progressBar absent, id is left at R.id.progressBar and the
    // error names it. The last two views are then never searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivDriver;
      ImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDrivers;
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type makes it throw
      // ClassCastException.
      return new DriverBinding((ConstraintLayout) rootView, btnClose, ivDriver, progressBar,
          rvDrivers, tvDriverName);
    }
    // The numeric id becomes a resource name so that the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
