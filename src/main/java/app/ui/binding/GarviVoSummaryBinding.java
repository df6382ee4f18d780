/*
 * Binds the digital_port_summary_fragment layout: a date row and a search bar, each included and
 * wrapped in its own binding, plus a filter panel, a no-data text, an overlay image and a
 * RecyclerView. bind looks them up in field order, wrapping each include as soon as it is found,
 * and inflate creates the tree and hands it to bind. The class name differs from the layout name,
 * so the inflate call is the only link between them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class GarviVoSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateLayoutBinding dateLayout;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBarBinding searchLayout;

  private GarviVoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateLayoutBinding dateLayout, @NonNull LinearLayout filterPanel,
      @NonNull TextView noDataView, @NonNull ImageView overlay, @NonNull RecyclerView recyclerView,
      @NonNull SearchBarBinding searchLayout) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.filterPanel = filterPanel;
    this.noDataView = noDataView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarviVoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarviVoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digital_port_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviVoSummaryBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.dateLayout;
      View dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      // DateLayoutBinding.bind runs before filterPanel is checked, so a failure inside the date
      // row surfaces first.
      DateLayoutBinding binding_dateLayout = DateLayoutBinding.bind(dateLayout);

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The id iv_overlay differs from the field name overlay; when the layout id changes, this
      // line has to change with it.
      id = R.id.iv_overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The search bar is wrapped last, so its failures come only after the other five lookups
      // succeed.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // Argument order follows the constructor: date binding, panel, text, image, list, search
      // binding.
      return new GarviVoSummaryBinding((ConstraintLayout) rootView, binding_dateLayout, filterPanel,
          noDataView, overlay, recyclerView, binding_searchLayout);
    }
    // Example: without iv_overlay in the layout, id holds R.id.iv_overlay, not a name based on
    // overlay, so the message shows the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
