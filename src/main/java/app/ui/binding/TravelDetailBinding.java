/*
 * Binds the activity_travel_detail layout under a RelativeLayout root. It exposes a date range
 * selector, the travel detail RecyclerView, a progress bar and a no-data text. The two inflate
 * overloads inflate the layout detached and pass the root to bind, which requires all four
 * children and reports the first missing id. The lookup order differs from the constructor's
 * argument order, and it is the lookup order that decides which id a failure names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

public final class TravelDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView travelDetailList;

  private TravelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull TextView noDataText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView travelDetailList) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.noDataText = noDataText;
    this.progressBar = progressBar;
    this.travelDetailList = travelDetailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent its layout params are applied to the root. Attachment is done by
    // addView afterwards, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is dateRangeView, lv_TravelDetailList, pbTravelDetail, tvNoData. For example, a
    // layout with no list and no progress bar fails naming lv_TravelDetailList.
    missingId: {
      id = R.id.dateRangeView;
      // The view under dateRangeView must be a DateRangeSelectView. Otherwise the implied cast on
      // assignment throws ClassCastException rather than the missing-view exception.
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.lv_TravelDetailList;
      RecyclerView travelDetailList = ViewBindings.findChildViewById(rootView, id);
      if (travelDetailList == null) {
        break missingId;
      }

      id = R.id.pbTravelDetail;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The arguments are put back into constructor order here. The root cast to RelativeLayout is
      // checked last.
      return new TravelDetailBinding((RelativeLayout) rootView, dateRangeView, noDataText,
          progressBar, travelDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
