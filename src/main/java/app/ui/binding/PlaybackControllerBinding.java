/*
 * Binds playback_controller, which holds a play button, a controller container, two
 * FloatingActionsMenu instances, a seek bar, distance, speed and time texts, and two included
 * date-time layouts. bind walks ten ids in a fixed order. For fromDateTime and toDateTime it finds
 * the include root as a plain View and passes it to DateTimeBinding.bind, then stores the nested
 * bindings. The first absent id ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;
import toan.android.floatingactionmenu.FloatingActionsMenu;

public final class PlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPlaybackPlay;

  @NonNull
  public final LinearLayout controllerContainer;

  /**
   * One of two separate menus, found under ids fabMain and fabMainHorizontal; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final FloatingActionsMenu fabMain;

  @NonNull
  public final FloatingActionsMenu fabMainHorizontal;

  /**
   * Nested binding for the include with id fromDateTime; its inner views are reached through this
   * object.
   */
  @NonNull
  public final DateTimeBinding fromDateTime;

  @NonNull
  public final SeekBar seekBarPlayback;

  /**
   * Nested binding for the include with id toDateTime, built the same way as fromDateTime.
   */
  @NonNull
  public final DateTimeBinding toDateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  private PlaybackControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPlaybackPlay, @NonNull LinearLayout controllerContainer,
      @NonNull FloatingActionsMenu fabMain, @NonNull FloatingActionsMenu fabMainHorizontal,
      @NonNull DateTimeBinding fromDateTime, @NonNull SeekBar seekBarPlayback,
      @NonNull DateTimeBinding toDateTime, @NonNull TextView tvDistance, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlaybackPlay = btnPlaybackPlay;
    this.controllerContainer = controllerContainer;
    this.fabMain = fabMain;
    this.fabMainHorizontal = fabMainHorizontal;
    this.fromDateTime = fromDateTime;
    this.seekBarPlayback = seekBarPlayback;
    this.toDateTime = toDateTime;
    this.tvDistance = tvDistance;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters at inflation; attaching happens below
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControllerBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.btnPlaybackPlay;
      AppCompatImageButton btnPlaybackPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackPlay == null) {
        break missingId;
      }

      id = R.id.controllerContainer;
      LinearLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.fabMain;
      // The generic lookup is typed by this assignment, so a view of a different class under
      // fabMain fails with a ClassCastException rather than returning null.
      FloatingActionsMenu fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fabMainHorizontal;
      FloatingActionsMenu fabMainHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (fabMainHorizontal == null) {
        break missingId;
      }

      id = R.id.fromDateTime;
      View fromDateTime = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTime == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, before the seek bar lookup. For
      // example, a layout missing seekBarPlayback still runs this bind before the error is thrown.
      DateTimeBinding binding_fromDateTime = DateTimeBinding.bind(fromDateTime);

      id = R.id.seekBarPlayback;
      SeekBar seekBarPlayback = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayback == null) {
        break missingId;
      }

      id = R.id.toDateTime;
      View toDateTime = ViewBindings.findChildViewById(rootView, id);
      if (toDateTime == null) {
        break missingId;
      }
      // Same pattern as fromDateTime. It runs after the seek bar check, so a missing seek bar
      // stops the walk before this point.
      DateTimeBinding binding_toDateTime = DateTimeBinding.bind(toDateTime);

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout.
      return new PlaybackControllerBinding((ConstraintLayout) rootView, btnPlaybackPlay,
          controllerContainer, fabMain, fabMainHorizontal, binding_fromDateTime, seekBarPlayback,
          binding_toDateTime, tvDistance, tvSpeed, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
