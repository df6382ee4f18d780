/*
 * Holds typed references to the views of the activation_page layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks up each required child by id and either returns a filled instance or
 * throws, naming the first id it could not find. Callers that already hold an inflated view can
 * call bind directly. The root must be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.taltator.flitrack.vts.widgets.PasswordEditText;
import com.taltator.flyinggps.vts.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView atRegion;

  @NonNull
  public final AppCompatButton btnActive;

  @NonNull
  public final PasswordEditText edActivationKey;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Same object as the root view, because bind casts rootView for this field, so layout and
   * getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the view with id rgStartUp.
   */
  @NonNull
  public final RadioGroup startUpGroup;

  /**
   * Filled from the view with id spRegion.
   */
  @NonNull
  public final TextInputLayout regionLayout;

  private ActivationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView atRegion, @NonNull AppCompatButton btnActive,
      @NonNull AppCompatImageButton btnImei, @NonNull PasswordEditText edActivationKey,
      @NonNull AppCompatImageView imgLogo, @NonNull ConstraintLayout layout,
      @NonNull RadioGroup startUpGroup, @NonNull RadioButton server1, @NonNull RadioButton server2,
      @NonNull RadioButton server3, @NonNull TextInputLayout regionLayout) {
    this.rootView = rootView;
    this.atRegion = atRegion;
    this.btnActive = btnActive;
    this.edActivationKey = edActivationKey;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.startUpGroup = startUpGroup;
    this.regionLayout = regionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root, while attaching is left to the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id on the missing
    // view. Lookups run in order and stop at the first null. For example, if btnActive is absent,
    // atRegion has passed, btnImei and later ids are never searched, and the error names
    // btnActive.
    missingId: {
      id = R.id.atRegion;
      MaterialAutoCompleteTextView atRegion = ViewBindings.findChildViewById(rootView, id);
      if (atRegion == null) {
        break missingId;
      }

      id = R.id.btnActive;
      AppCompatButton btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnImei;
      AppCompatImageButton btnImei = ViewBindings.findChildViewById(rootView, id);
      if (btnImei == null) {
        break missingId;
      }

      id = R.id.edActivationKey;
      PasswordEditText edActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (edActivationKey == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout's
      // root is another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rgStartUp;
      RadioGroup startUpGroup = ViewBindings.findChildViewById(rootView, id);
      if (startUpGroup == null) {
        break missingId;
      }

      id = R.id.server1;
      RadioButton server1 = ViewBindings.findChildViewById(rootView, id);
      if (server1 == null) {
        break missingId;
      }

      id = R.id.server2;
      RadioButton server2 = ViewBindings.findChildViewById(rootView, id);
      if (server2 == null) {
        break missingId;
      }

      id = R.id.server3;
      RadioButton server3 = ViewBindings.findChildViewById(rootView, id);
      if (server3 == null) {
        break missingId;
      }

      id = R.id.spRegion;
      TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      return new ActivationPageBinding((ConstraintLayout) rootView, atRegion, btnActive, btnImei,
          edActivationKey, imgLogo, layout, startUpGroup, server1, server2, server3, regionLayout);
    }
    // getResourceName returns the full "package:id/entry" form, so for the example above the
    // message ends with "id/btnActive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
