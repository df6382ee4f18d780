/*
 * Binds the live tracking layout, whose root is a ConstraintLayout, to typed fields: four image
 * buttons, an image, a map FrameLayout, a RecyclerView, two TextViews, and a nested binding for an
 * included layout. inflate builds the tree from R.layout.live_tracking and passes the root to
 * bind. bind looks up each id in order and breaks out to a NullPointerException naming the first
 * one missing. The included layout is found as a plain View and handed to
 * MapTypeDialogBinding.bind, so its own children are checked by that class. The result is stored
 * as a binding object rather than a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LiveTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnLocateMe;

  @NonNull
  public final AppCompatImageButton btnMapType;

  @NonNull
  public final AppCompatImageButton btnShareLocation;

  @NonNull
  public final AppCompatImageButton btnStatusFilter;

  @NonNull
  public final ImageView ivStatusIndicator;

  /**
   * Holds a binding, not a view; the included layout's root is reached through that binding's
   * getRoot.
   */
  @NonNull
  public final MapTypeDialogBinding layoutMapType;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RecyclerView rvStatusFilter;

  @NonNull
  public final TextView tvStatusCount;

  @NonNull
  public final TextView tvStatusName;

  private LiveTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnLocateMe, @NonNull AppCompatImageButton btnMapType,
      @NonNull AppCompatImageButton btnShareLocation, @NonNull AppCompatImageButton btnStatusFilter,
      @NonNull ImageView ivStatusIndicator, @NonNull MapTypeDialogBinding layoutMapType,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView rvStatusFilter,
      @NonNull TextView tvStatusCount, @NonNull TextView tvStatusName) {
    this.rootView = rootView;
    this.btnLocateMe = btnLocateMe;
    this.btnMapType = btnMapType;
    this.btnShareLocation = btnShareLocation;
    this.btnStatusFilter = btnStatusFilter;
    this.ivStatusIndicator = ivStatusIndicator;
    this.layoutMapType = layoutMapType;
    this.mapContainer = mapContainer;
    this.rvStatusFilter = rvStatusFilter;
    this.tvStatusCount = tvStatusCount;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflated root as the return value
    // for bind.
    View root = inflater.inflate(R.layout.live_tracking, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Example: if rvStatusFilter is absent, every earlier lookup succeeds and the nested bind
    // runs. The break then leaves id as R.id.rvStatusFilter, and tvStatusCount and tvStatusName
    // are never searched for.
    missingId: {
      id = R.id.btnLocateMe;
      AppCompatImageButton btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      AppCompatImageButton btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatImageButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.btnStatusFilter;
      AppCompatImageButton btnStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusFilter == null) {
        break missingId;
      }

      id = R.id.ivStatusIndicator;
      ImageView ivStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIndicator == null) {
        break missingId;
      }

      id = R.id.layoutMapType;
      // Typed as View because only the included layout's root is needed here; the typed children
      // come from the nested bind below.
      View layoutMapType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapType == null) {
        break missingId;
      }
      // Runs before mapContainer and the later ids are searched, so an exception thrown by the
      // nested bind ends this method before those lookups happen.
      MapTypeDialogBinding binding_layoutMapType = MapTypeDialogBinding.bind(layoutMapType);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rvStatusFilter;
      RecyclerView rvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusFilter == null) {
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

      // Reached only when every lookup succeeds; the root must be a ConstraintLayout, unlike the
      // LinearLayout roots bound elsewhere here, or the cast throws.
      return new LiveTrackingBinding((ConstraintLayout) rootView, btnLocateMe, btnMapType,
          btnShareLocation, btnStatusFilter, ivStatusIndicator, binding_layoutMapType, mapContainer,
          rvStatusFilter, tvStatusCount, tvStatusName);
    }
    // getResourceName converts the numeric id into a package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
