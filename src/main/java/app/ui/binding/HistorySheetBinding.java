/*
 * Binds the history_sheet layout, whose LinearLayout root also serves as the sheet field. bind
 * resolves a close image, an empty-state text and a RecyclerView by id, then reuses the root for
 * sheet rather than looking it up. inflate creates the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class HistorySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Same object as getRoot(); no separate view backs it.
   */
  @NonNull
  public final LinearLayout sheet;

  private HistorySheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView emptyView, @NonNull RecyclerView historyList, @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySheetBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // The id img_close_history backs the closeButton field; the names differ, so a change to the
      // layout id needs this line too.
      id = R.id.img_close_history;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so sheet has no null check and never reaches the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout sheet = (LinearLayout) rootView;

      return new HistorySheetBinding((LinearLayout) rootView, closeButton, emptyView, historyList,
          sheet);
    }
    // Only the three looked-up ids can reach this line; for example, with historyList absent, the
    // message carries R.id.historyList's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
