/*
 * Binds an already inflated view rooted at a ConstraintLayout to its circle image and its text
 * view; bind is the only factory, so the view has to be inflated elsewhere first. A child missing
 * under iv_2_circle or tv_data ends in a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class CircleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvText;

  private CircleDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircle,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDataBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so when both children are missing only this id is named in the exception.
      id = R.id.iv_2_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CircleDataBinding((ConstraintLayout) rootView, ivCircle, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
