/*
 * Binds the temperature_report_fragment layout: a DateRangeSelectView, a RecyclerView named
 * rvTemperatureSummary and a TextView named tvNoData, all under a LinearLayout root. Only the
 * three-argument inflate is offered, so every caller must state a parent and whether to attach.
 * inflate passes the new root to bind, which looks up the three children in order and then builds
 * the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

/** The view binding of R.layout.temperature_report_fragment: the temperature report (temperature.TemperatureReportFragment). */
public final class TemperatureReportBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvTemperatureSummary;

  @NonNull
  public final TextView tvNoData;

  private TemperatureReportBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView,
      @NonNull RecyclerView rvTemperatureSummary,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvTemperatureSummary = rvTemperatureSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; a parent still provides layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.temperature_report_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureReportBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      // The generic return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvTemperatureSummary;
      RecyclerView rvTemperatureSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureSummary == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new TemperatureReportBinding((LinearLayout) rootView, dateRangeView, rvTemperatureSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
