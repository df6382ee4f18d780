/*
 * Binds the alert settings layout: four switches, a toolbar, a text view and a panel under a
 * LinearLayout root. inflate creates the layout and passes it to bind. bind looks up seven ids in
 * order and returns a filled binding, or throws naming the first id absent. Several field names
 * differ from the ids they are read from, so the layout ids and the error text use the id names.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the id lay_change_notification, so an error for this view names that id, not
   * customSoundPanel.
   */
  @NonNull
  public final LinearLayout customSoundPanel;

  /**
   * Read from the id swCustomNotification; the layout and any error message use that name rather
   * than swCustomSound.
   */
  @NonNull
  public final SwitchCompat swCustomSound;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final SwitchCompat swVibrate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRingtone;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customSoundPanel,
      @NonNull SwitchCompat swCustomSound, @NonNull SwitchCompat swNotification,
      @NonNull SwitchCompat swSound, @NonNull SwitchCompat swVibrate, @NonNull Toolbar toolbar,
      @NonNull TextView tvRingtone) {
    this.rootView = rootView;
    this.customSoundPanel = customSoundPanel;
    this.swCustomSound = swCustomSound;
    this.swNotification = swNotification;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
    this.toolbar = toolbar;
    this.tvRingtone = tvRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, with a manual addView after, so bind always receives the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // If the panel and the toolbar are both missing, only lay_change_notification is reported,
    // since its check comes first.
    missingId: {
      id = R.id.lay_change_notification;
      LinearLayout customSoundPanel = ViewBindings.findChildViewById(rootView, id);
      if (customSoundPanel == null) {
        break missingId;
      }

      id = R.id.swCustomNotification;
      SwitchCompat swCustomSound = ViewBindings.findChildViewById(rootView, id);
      if (swCustomSound == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.swSound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRingtone;
      TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAlertBinding((LinearLayout) rootView, customSoundPanel, swCustomSound,
          swNotification, swSound, swVibrate, toolbar, tvRingtone);
    }
    // The message carries the id's resource name, e.g. the one for swCustomNotification, not the
    // field name swCustomSound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
