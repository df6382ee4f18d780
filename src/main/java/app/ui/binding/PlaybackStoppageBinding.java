/*
 * Binds the dialog_playback_stoppage layout: an app bar, a recycler list and an included toolbar,
 * all below a constraint-layout root. bind finds each child by id in order and, for the toolbar,
 * hands the found view to ToolbarBinding.bind so callers reach its contents through the nested
 * toolbar field.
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

public final class PlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStoppage;

  /**
   * Wraps the view found under R.id.toolbar; it is a nested binding, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private PlaybackStoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvStoppage,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvStoppage = rvStoppage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackStoppageBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvStoppage;
      RecyclerView rvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (rvStoppage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View; ToolbarBinding.bind receives it only after the null check, so a
      // missing toolbar is reported here under its own id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PlaybackStoppageBinding((ConstraintLayout) rootView, appBarLayout, rvStoppage,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
