/*
 * Holds typed references to the three views of R.layout.activity_estimate_fuel_detail under a
 * ConstraintLayout root: a DateRangeSelectView for the period, a RecyclerView for the rows and a
 * TextView for the empty case. inflate builds the tree and passes it to bind, which returns a
 * binding only when all three views are found and otherwise throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

public final class ActivityEstimateFuelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView estimateList;

  @NonNull
  public final TextView noDataText;

  private ActivityEstimateFuelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView estimateList,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.estimateList = estimateList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimateFuelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimateFuelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent only lends layout parameters, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_estimate_fuel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimateFuelDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Lookups run date range, then list, then empty text, so with both the list and the text gone
    // the message names estimateList.
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.estimateList;
      RecyclerView estimateList = ViewBindings.findChildViewById(rootView, id);
      if (estimateList == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityEstimateFuelDetailBinding((ConstraintLayout) rootView, dateRangeView,
          estimateList, noDataText);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
