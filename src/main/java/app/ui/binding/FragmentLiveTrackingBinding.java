/*
 * Wraps the fragment_live_tracking layout so callers reach its map container, progress bar and
 * nested tooltip binding as typed fields instead of repeated id lookups. Either inflate overload
 * creates the view tree and hands it to bind, which resolves each required child in a fixed order
 * and then builds the binding. bind can also be used on its own for a tree that already exists.
 * The root must be a CoordinatorLayout, and every field is final, so an instance reflects one tree
 * for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Holds a binding built over the included view, not the view itself; the views inside the
   * tooltip are reached through that binding's own fields.
   */
  @NonNull
  public final TooltipWeaponBinding panelTooltip;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLiveTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull TooltipWeaponBinding panelTooltip,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.panelTooltip = panelTooltip;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the layout's own top
    // view, which bind needs; a non-null parent still supplies layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelTooltip;
      View panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }
      // Any exception from the tooltip's own bind propagates from here, before progressBar is
      // looked up.
      TooltipWeaponBinding binding_panelTooltip = TooltipWeaponBinding.bind(panelTooltip);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentLiveTrackingBinding((CoordinatorLayout) rootView, mapContainer,
          binding_panelTooltip, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
