/*
 * Wraps the support contact screen for a normal user: a LinearLayout root with a logo image, three
 * text views and an included toolbar exposed as ToolbarBinding2. inflate produces
 * R.layout.activity_support_normal_user and hands it to bind, which resolves the children in
 * declaration order and fails on the first absent one. The toolbar's nested binding is created as
 * soon as its view is found, before the text views are checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivitySupportNormalUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupportLogo;

  /**
   * Built by ToolbarBinding2.bind on the view under R.id.toolbar, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final AppCompatTextView tvSupportEmail;

  @NonNull
  public final AppCompatTextView tvSupportMobile;

  @NonNull
  public final AppCompatTextView tvSupportName;

  private ActivitySupportNormalUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSupportLogo, @NonNull ToolbarBinding2 toolbar,
      @NonNull AppCompatTextView tvSupportEmail, @NonNull AppCompatTextView tvSupportMobile,
      @NonNull AppCompatTextView tvSupportName) {
    this.rootView = rootView;
    this.ivSupportLogo = ivSupportLogo;
    this.toolbar = toolbar;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMobile = tvSupportMobile;
    this.tvSupportName = tvSupportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportNormalUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportNormalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when asked. attachToParent set to true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_support_normal_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportNormalUserBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.iv_support_logo;
      AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the three text views are looked up, so anything thrown while binding the
      // toolbar surfaces even if a later tv_support_ view is also missing.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.tv_support_email;
      AppCompatTextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tv_support_mobile;
      AppCompatTextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }

      id = R.id.tv_support_name;
      AppCompatTextView tvSupportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportName == null) {
        break missingId;
      }

      // Reached only when all five children are found; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivitySupportNormalUserBinding((LinearLayout) rootView, ivSupportLogo,
          binding_toolbar, tvSupportEmail, tvSupportMobile, tvSupportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
