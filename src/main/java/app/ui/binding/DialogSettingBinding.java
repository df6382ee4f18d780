/*
 * Binds a settings dialog layout rooted at a ConstraintLayout and exposes its toolbar, a
 * RecyclerView of ports and a note text view. Both inflate overloads end in bind, and the
 * one-argument form passes a null parent with no attachment. bind also requires an AppBarLayout
 * with id appBarLayout3, which it does not keep. It reports the first of the four ids it cannot
 * find in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.dialog_setting.
 */
public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id rv_ports, not an id named after this field.
   */
  @NonNull
  public final RecyclerView portsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from id tv_port_note.
   */
  @NonNull
  public final AppCompatTextView portNote;

  private DialogSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull RecyclerView rvPorts, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvPortNote) {
    this.rootView = rootView;
    this.portsList = rvPorts;
    this.toolbar = toolbar;
    this.portNote = tvPortNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout_ attributes on the layout's root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked first even though it is not stored, so its absence alone aborts binding before the
      // list, toolbar or note is looked up.
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.rv_ports;
      RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
      if (rvPorts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_port_note;
      AppCompatTextView tvPortNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNote == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a ConstraintLayout or throws
      // ClassCastException.
      return new DialogSettingBinding((ConstraintLayout) rootView, appBarLayout3, rvPorts, toolbar,
          tvPortNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
