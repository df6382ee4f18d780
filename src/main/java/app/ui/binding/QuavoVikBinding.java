/*
 * Gives typed access to the four views of the quavo_vik_fragment layout: a DateRangeSelectView, a
 * Spinner, a RecyclerView and a TextView. inflate builds the tree under an optional parent and
 * passes its root to bind. bind looks the four views up in order and builds the binding only when
 * all are present; otherwise it throws with the name of the first missing id. Only the
 * three-argument inflate exists here, so each caller states the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

/** The view binding of R.layout.quavo_vik_fragment: the patrol-man report (quavovik.QuavoVikFragment). */
public final class QuavoVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final Spinner spExceptionFilter;

  @NonNull
  public final RecyclerView rvQuavoVik;

  @NonNull
  public final TextView tvNoData;

  private QuavoVikBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView,
      @NonNull Spinner spExceptionFilter,
      @NonNull RecyclerView rvQuavoVik,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.spExceptionFilter = spExceptionFilter;
    this.rvQuavoVik = rvQuavoVik;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so a true
    // flag with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.quavo_vik_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoVikBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      // dateRangeView is looked up first, so a layout lacking both it and tvNoData reports
      // dateRangeView.
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.spExceptionFilter;
      Spinner spExceptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (spExceptionFilter == null) {
        break missingId;
      }

      id = R.id.rvQuavoVik;
      RecyclerView rvQuavoVik = ViewBindings.findChildViewById(rootView, id);
      if (rvQuavoVik == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the type getRoot declares.
      return new QuavoVikBinding((LinearLayout) rootView, dateRangeView, spExceptionFilter, rvQuavoVik, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
