/*
 * Wraps the list-item layout for a port entry, exposing its checkbox and name text as typed
 * fields. inflate builds the tree, optionally attaches it to a parent and then calls bind. bind
 * requires four child ids, checkbox, handleView, line1 and tv_port_name, in that order, and throws
 * a NullPointerException naming the first that is absent. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class PortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView tvPortName;

  private PortItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView handleView, @NonNull View line1,
      @NonNull AppCompatTextView tvPortName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-specific layout params without
    // attaching it; addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // handleView and line1 are required as well: a layout lacking either makes bind throw with
      // that id in the message.
      id = R.id.handleView;
      AppCompatImageView handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is fetched as a plain View, so a view of any type with that id passes the check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      AppCompatTextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all four lookups
      // succeeded.
      return new PortItemBinding((ConstraintLayout) rootView, checkbox, handleView, line1,
          tvPortName);
    }
    // For example, with tv_port_name absent, the three earlier checks passed and the message names
    // tv_port_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
