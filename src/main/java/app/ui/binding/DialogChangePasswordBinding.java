/*
 * Exposes a LinearLayout-rooted layout with two clickable texts and three PasswordEditText inputs.
 * Inflating builds the tree and passes it to bind, which requires twelve children in a fixed order
 * and throws on the first one that is missing. Those children include two cards, an image, three
 * TextInputLayouts and a title. Only the root and five of the children become fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.taltator.flitrack.vts.widgets.PasswordEditText;
import com.taltator.flyinggps.vts.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Holds the view found under R.id.reyTypeNewPass. bind looks it up into the local typeNewPass,
   * and the constructor stores it here under the field's name.
   */
  @NonNull
  public final PasswordEditText reyTypeNewPass;

  @NonNull
  public final PasswordEditText txtNewPass;

  @NonNull
  public final PasswordEditText txtOldPass;

  /**
   * The parameter order mirrors bind's lookup order, and the positional call in bind relies on it.
   * Swapping two parameters of the same type, such as txtNewPass and txtOldPass, would still
   * compile but would bind the wrong inputs.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnCancel,
      @NonNull CardView cdApply, @NonNull CardView cdCancel,
      @NonNull AppCompatImageView ivChangePass, @NonNull PasswordEditText typeNewPass,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextInputLayout tilOldPassword, @NonNull AppCompatTextView tvTitle,
      @NonNull PasswordEditText txtNewPass, @NonNull PasswordEditText txtOldPass) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.reyTypeNewPass = typeNewPass;
    this.txtNewPass = txtNewPass;
    this.txtOldPass = txtOldPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups must succeed before the constructor runs. A break leaves id at the
    // failing view: a layout without tilNewPassword reports that name, and the views after it are
    // never checked.
    missingId: {
      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cdApply;
      CardView cdApply = ViewBindings.findChildViewById(rootView, id);
      if (cdApply == null) {
        break missingId;
      }

      id = R.id.cdCancel;
      CardView cdCancel = ViewBindings.findChildViewById(rootView, id);
      if (cdCancel == null) {
        break missingId;
      }

      id = R.id.ivChangePass;
      AppCompatImageView ivChangePass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePass == null) {
        break missingId;
      }

      id = R.id.reyTypeNewPass;
      PasswordEditText typeNewPass = ViewBindings.findChildViewById(rootView, id);
      if (typeNewPass == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilOldPassword;
      TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtNewPass;
      PasswordEditText txtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPass == null) {
        break missingId;
      }

      id = R.id.txtOldPass;
      PasswordEditText txtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPass == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnApply, btnCancel, cdApply,
          cdCancel, ivChangePass, typeNewPass, tilConfirmPassword, tilNewPassword, tilOldPassword,
          tvTitle, txtNewPass, txtOldPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without parent layout params; where the root goes is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached afterwards
    // with addView when attachToParent is true, which then requires a non-null parent, and bind is
    // applied to the attached view.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
