/*
 * Wraps an inflated playback screen whose root is a CoordinatorLayout and gives typed access to
 * its app bar, two image buttons and four nested sub-layouts. Both inflate overloads end in bind,
 * and callers may also call bind directly on a view that is already inflated. bind looks up every
 * required child, wraps the nested layouts in their own bindings and throws a NullPointerException
 * naming the first id it cannot find. The fields are final, and getRoot returns the same root view
 * on every call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.activity_playback.
 */
public final class ActivityPlaybackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout there; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton googleMapRouteButton;

  @NonNull
  public final AppCompatImageButton mapTypeButton;

  /**
   * Bound from the child with id layLiveTrackingMapFilter, so search the layout by that id rather
   * than by this field's name.
   */
  @NonNull
  public final MapTypeDialogBinding liveTrackingMapFilter;

  @NonNull
  public final PlaybackControllerBinding playbackController;

  /**
   * Wraps the child with id panelBottomSheet, not an id matching this field's name.
   */
  @NonNull
  public final PlaybackTripsBinding bottomSheetPanel;

  @NonNull
  public final PlaybackTooltipBinding playbackTooltip;

  /**
   * mapContainer is received but not stored in any field, yet bind still requires that view, so
   * removing it from the layout makes binding fail.
   */
  private ActivityPlaybackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton btnGoogleMapRoute,
      @NonNull AppCompatImageButton btnMapType, @NonNull MapTypeDialogBinding layLiveTrackingMapFilter,
      @NonNull PlaybackControllerBinding layPlaybackController, @NonNull FrameLayout mapContainer,
      @NonNull PlaybackTripsBinding panelBottomSheet,
      @NonNull PlaybackTooltipBinding panelPlaybackTooltip) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.googleMapRouteButton = btnGoogleMapRoute;
    this.mapTypeButton = btnMapType;
    this.liveTrackingMapFilter = layLiveTrackingMapFilter;
    this.playbackController = layPlaybackController;
    this.bottomSheetPanel = panelBottomSheet;
    this.playbackTooltip = panelPlaybackTooltip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into
    // LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the returned view is the inflated layout itself; the addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing; reaching the return means all eight were
    // found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnGoogleMapRoute;
      AppCompatImageButton btnGoogleMapRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleMapRoute == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      AppCompatImageButton btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.layLiveTrackingMapFilter;
      View layLiveTrackingMapFilter = ViewBindings.findChildViewById(rootView, id);
      if (layLiveTrackingMapFilter == null) {
        break missingId;
      }
      // The nested layout's own views are bound by its bind, which runs before the next lookup
      // here, so any failure from that call stops binding before later children of this root are
      // checked.
      MapTypeDialogBinding liveTrackingMapFilter = MapTypeDialogBinding.bind(layLiveTrackingMapFilter);

      id = R.id.layPlaybackController;
      View layPlaybackController = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackController == null) {
        break missingId;
      }
      PlaybackControllerBinding playbackController = PlaybackControllerBinding.bind(layPlaybackController);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      PlaybackTripsBinding bottomSheetPanel = PlaybackTripsBinding.bind(panelBottomSheet);

      id = R.id.panelPlaybackTooltip;
      View panelPlaybackTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelPlaybackTooltip == null) {
        break missingId;
      }
      PlaybackTooltipBinding playbackTooltip = PlaybackTooltipBinding.bind(panelPlaybackTooltip);

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new ActivityPlaybackBinding((CoordinatorLayout) rootView, appBarLayout,
          btnGoogleMapRoute, btnMapType, liveTrackingMapFilter, playbackController, mapContainer,
          bottomSheetPanel, playbackTooltip);
    }
    // Example: if btnMapType is absent, id holds R.id.btnMapType and getResourceName returns its
    // full package:id/btnMapType name for the message; only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
