/*
 * Binds the dialog_tracking_setting layout to typed fields. The inflate methods build the view
 * tree and pass its root to bind. bind finds two included sub-layouts under that root and wraps
 * each in its own binding. The resulting object exposes those two bindings alongside the root. If
 * a lookup fails, bind throws instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DialogTrackingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutOtherSettingBinding layoutOtherSetting;

  @NonNull
  public final SettingsDialogBinding layoutTrackingSetting;

  /**
   * Private so that instances come only from bind, which checks every view before construction, so
   * all fields are set.
   */
  private DialogTrackingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOtherSettingBinding layoutOtherSetting,
      @NonNull SettingsDialogBinding layoutTrackingSetting) {
    this.rootView = rootView;
    this.layoutOtherSetting = layoutOtherSetting;
    this.layoutTrackingSetting = layoutTrackingSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root is returned detached and without parent-derived parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters from it while still
    // returning the layout's own root rather than the parent. The view is attached below only on
    // request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tracking_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackingSettingBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.layoutOtherSetting;
      View layoutOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherSetting == null) {
        break missingId;
      }
      // The include is found as a plain View and its root is handed to the nested binding, which
      // resolves that sub-layout's own children.
      LayoutOtherSettingBinding binding_layoutOtherSetting = LayoutOtherSettingBinding.bind(layoutOtherSetting);

      id = R.id.layoutTrackingSetting;
      View layoutTrackingSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingSetting == null) {
        break missingId;
      }
      SettingsDialogBinding binding_layoutTrackingSetting = SettingsDialogBinding.bind(layoutTrackingSetting);

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogTrackingSettingBinding((LinearLayout) rootView, binding_layoutOtherSetting,
          binding_layoutTrackingSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
