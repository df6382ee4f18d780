/*
 * Wraps an already inflated map-type dialog view, rooted at a LinearLayout, with typed fields for
 * its apply and cancel buttons, its list and its empty-state text. There is no inflate method, so
 * callers must inflate the layout themselves and pass the root to bind. bind checks seven ids in
 * order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class MapTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btnApplyMapType; cancelButton below comes from btnCancelMapType.
   */
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Filled from the view with id rvMapType.
   */
  @NonNull
  public final RecyclerView mapTypeList;

  /**
   * Filled from the view with id tvNoData.
   */
  @NonNull
  public final AppCompatTextView noDataText;

  /**
   * Stores the views under caller-facing names, so btnApply becomes applyButton and tvNoData
   * becomes noDataText.
   */
  private MapTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnCancel, @NonNull ConstraintLayout layBottom,
      @NonNull FrameLayout mapDialogContainer, @NonNull RecyclerView mapTypeList,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.applyButton = btnApply;
    this.cancelButton = btnCancel;
    this.mapTypeList = mapTypeList;
    this.noDataText = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If mapDialogContainer is absent, the break leaves id on it: the buttons and layBottom were
    // found, but rvMapType and the title are never searched.
    missingId: {
      id = R.id.btnApplyMapType;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancelMapType;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.mapDialogContainer;
      FrameLayout mapDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapDialogContainer == null) {
        break missingId;
      }

      id = R.id.rvMapType;
      RecyclerView mapTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even after
      // every child was found.
      return new MapTypeDialogBinding((LinearLayout) rootView, btnApply, btnCancel, layBottom,
          mapDialogContainer, mapTypeList, tvDialogTitle, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
