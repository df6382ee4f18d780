/*
 * Binds playback_settings, a screen of three linear layouts, seven switches, an included toolbar,
 * three texts and three plain views. The inflate overloads feed the inflated view to bind, which
 * performs seventeen lookups in a fixed order. It converts the toolbar include into a
 * ToolbarBinding2 and throws a NullPointerException naming the first id it cannot find. Callers
 * read switch states and texts directly from the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class PlaybackSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id idleLayout; speedLayout and stoppageLayout below follow the same
   * id-equals-field naming.
   */
  @NonNull
  public final LinearLayout idleLayout;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout stoppageLayout;

  /**
   * The seven switches are all typed SwitchCompat; a layout using another switch class under any
   * of these ids fails in bind with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat swNoSpeed;

  @NonNull
  public final SwitchCompat swShowAlert;

  @NonNull
  public final SwitchCompat swShowDataPoints;

  @NonNull
  public final SwitchCompat swShowIdle;

  @NonNull
  public final SwitchCompat swShowInactive;

  @NonNull
  public final SwitchCompat swShowRoute;

  @NonNull
  public final SwitchCompat swShowStoppage;

  /**
   * Holds a nested binding built from the include with id toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStoppage;

  /**
   * Typed as plain View, so any view class is accepted under viewSelectIdle, viewSpeed and
   * viewStoppage; bind checks only that they exist.
   */
  @NonNull
  public final View viewSelectIdle;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewStoppage;

  /**
   * Receives the root and the seventeen bound views in the same order bind finds them; the
   * argument list in bind must stay aligned with this signature.
   */
  private PlaybackSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idleLayout, @NonNull LinearLayout speedLayout,
      @NonNull LinearLayout stoppageLayout, @NonNull SwitchCompat swNoSpeed,
      @NonNull SwitchCompat swShowAlert, @NonNull SwitchCompat swShowDataPoints,
      @NonNull SwitchCompat swShowIdle, @NonNull SwitchCompat swShowInactive,
      @NonNull SwitchCompat swShowRoute, @NonNull SwitchCompat swShowStoppage,
      @NonNull ToolbarBinding2 toolbar, @NonNull TextView tvIdle, @NonNull TextView tvSpeed,
      @NonNull TextView tvStoppage, @NonNull View viewSelectIdle, @NonNull View viewSpeed,
      @NonNull View viewStoppage) {
    this.rootView = rootView;
    this.idleLayout = idleLayout;
    this.speedLayout = speedLayout;
    this.stoppageLayout = stoppageLayout;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowIdle = swShowIdle;
    this.swShowInactive = swShowInactive;
    this.swShowRoute = swShowRoute;
    this.swShowStoppage = swShowStoppage;
    this.toolbar = toolbar;
    this.tvIdle = tvIdle;
    this.tvSpeed = tvSpeed;
    this.tvStoppage = tvStoppage;
    this.viewSelectIdle = viewSelectIdle;
    this.viewSpeed = viewSpeed;
    this.viewStoppage = viewStoppage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside inflate, so with attachToParent true a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.playback_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSettingsBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // Seventeen lookups follow in this order. If both swShowRoute and tvIdle are missing, the
      // message names swShowRoute, because it is checked first.
      id = R.id.idleLayout;
      LinearLayout idleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idleLayout == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.stoppageLayout;
      LinearLayout stoppageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoppageLayout == null) {
        break missingId;
      }

      id = R.id.swNoSpeed;
      SwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      SwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      SwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      SwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      SwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowRoute;
      SwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      SwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the id belongs to an included layout, whose root class is
      // not fixed here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the three texts and three views are checked; a later missing
      // id still ends in the error below.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      // Only presence is tested for these three ids; their classes are never checked.
      View viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new PlaybackSettingsBinding((ConstraintLayout) rootView, idleLayout, speedLayout,
          stoppageLayout, swNoSpeed, swShowAlert, swShowDataPoints, swShowIdle, swShowInactive,
          swShowRoute, swShowStoppage, binding_toolbar, tvIdle, tvSpeed, tvStoppage, viewSelectIdle,
          viewSpeed, viewStoppage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
