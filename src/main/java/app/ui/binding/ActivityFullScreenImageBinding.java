/*
 * Holds typed references to the seven views of R.layout.activity_full_screen_image under a
 * ConstraintLayout root: a back button, a document button, a framed image with a progress bar, and
 * issue and expiry date texts. inflate builds the tree and hands it to bind, which looks up each
 * view by id in a fixed order and returns a binding only when all seven exist. The first missing
 * view ends the lookups with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back control is an AppCompatImageView, not a button, so it takes a click listener but has
   * no text of its own.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton documentButton;

  @NonNull
  public final TextView expireDateText;

  /**
   * imageContainer and imageView are separate lookups, so bind needs both ids present, whether or
   * not the image sits inside the frame.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView issueDateText;

  /**
   * progressBar is a required view too; a layout without it makes bind throw instead of leaving
   * the field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatButton documentButton,
      @NonNull TextView expireDateText, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageView, @NonNull TextView issueDateText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.documentButton = documentButton;
    this.expireDateText = expireDateText;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.issueDateText = issueDateText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false in every case and added below only on request, so parent
    // serves only for layout parameters; attaching with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // The order here decides the reported id: with both absent, backButton is named before
      // documentButton.
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.documentButton;
      AppCompatButton documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.expireDateText;
      TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      TextView issueDateText = ViewBindings.findChildViewById(rootView, id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException.
      return new ActivityFullScreenImageBinding((ConstraintLayout) rootView, backButton,
          documentButton, expireDateText, imageContainer, imageView, issueDateText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
