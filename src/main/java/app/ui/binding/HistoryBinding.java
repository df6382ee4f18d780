/*
 * Holds typed references to the card layout for one history entry: two image views and four text
 * views. inflate builds the tree from its layout, optionally attaches it to a parent, then defers
 * to bind. bind resolves the six child ids in order and returns a holder only if every one is
 * present; otherwise it throws a NullPointerException naming the first absent id. The root must be
 * a CardView, as bind casts it for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgFrom;

  @NonNull
  public final AppCompatImageView ivEngineStatus;

  @NonNull
  public final AppCompatTextView tvActionBy;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final AppCompatTextView tvStatus;

  private HistoryBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgFrom,
      @NonNull AppCompatImageView ivEngineStatus, @NonNull AppCompatTextView tvActionBy,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvFailReason,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.ivEngineStatus = ivEngineStatus;
    this.tvActionBy = tvActionBy;
    this.tvDateTime = tvDateTime;
    this.tvFailReason = tvFailReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; false leaves attaching to the
    // branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Returning inside the block is the success path; falling out of it means a lookup came back
    // null.
    missingId: {
      id = R.id.imgFrom;
      AppCompatImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.ivEngineStatus;
      AppCompatImageView ivEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineStatus == null) {
        break missingId;
      }

      id = R.id.tvActionBy;
      AppCompatTextView tvActionBy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, but only after all six
      // children were found.
      return new HistoryBinding((CardView) rootView, imgFrom, ivEngineStatus, tvActionBy, tvDateTime,
          tvFailReason, tvStatus);
    }
    // For example, when tvDateTime is missing, the checks for imgFrom, ivEngineStatus and
    // tvActionBy have passed, id equals R.id.tvDateTime, tvFailReason and tvStatus are never
    // looked up, and the resource name of tvDateTime goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
