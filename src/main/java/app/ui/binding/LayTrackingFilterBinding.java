/*
 * Gives typed access to the ten children of the tracking filter layout: text labels, an EditText,
 * a CheckBox, a RecyclerView and four LinearLayout containers. inflate builds the tree from
 * R.layout.lay_tracking_filter and hands its root to bind. bind finds each child by id and stops
 * at the first one missing, throwing with that id's resource name. Otherwise it returns a binding
 * whose final fields never change. Several field names differ from the ids they are bound to,
 * which matters when matching a field to its view in the layout file.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LayTrackingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvCount, not to an id named after the field.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout extraView;

  /**
   * Bound to R.id.layList; extraView and resultsView likewise come from layExtra and layResults.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView noDataView;

  /**
   * Bound to R.id.rvItems.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultsView;

  /**
   * Bound to R.id.edSearch.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final CheckBox selectAllCheck;

  @NonNull
  public final TextView selectedLabel;

  /**
   * Bound to R.id.laySelectAll, the same lookup scheme as selectAllCheck, which comes from
   * R.id.cbSelectAll.
   */
  @NonNull
  public final LinearLayout toggleView;

  private LayTrackingFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull LinearLayout extraView, @NonNull LinearLayout listLayout, @NonNull TextView noDataView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultsView, @NonNull EditText searchEdit,
      @NonNull CheckBox selectAllCheck, @NonNull TextView selectedLabel, @NonNull LinearLayout toggleView) {
    this.rootView = rootView;
    this.countText = countText;
    this.extraView = extraView;
    this.listLayout = listLayout;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.resultsView = resultsView;
    this.searchEdit = searchEdit;
    this.selectAllCheck = selectAllCheck;
    this.selectedLabel = selectedLabel;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTrackingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTrackingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false keeps the inflated root as the result that
    // bind needs.
    View root = inflater.inflate(R.layout.lay_tracking_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTrackingFilterBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that failed and
    // the message can name it.
    int id;
    // One break from any failed lookup skips the constructor. For example, a layout lacking
    // rvItems breaks with id set to R.id.rvItems, and layResults through laySelectAll are never
    // searched.
    missingId: {
      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.layExtra;
      LinearLayout extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.layList;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layResults;
      LinearLayout resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      CheckBox selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      id = R.id.laySelectAll;
      LinearLayout toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayTrackingFilterBinding((LinearLayout) rootView, countText, extraView, listLayout,
          noDataView, recyclerView, resultsView, searchEdit, selectAllCheck, selectedLabel, toggleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
