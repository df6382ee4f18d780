/*
 * Binds the activity_digital_port_detail layout and exposes its CoordinatorLayout root, a radio
 * group, a tab layout and a custom view pager. Both inflate overloads inflate the layout detached
 * and pass the root to bind. bind requires all three children by id and fails on the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltator.flitrack.vts.widgets.CustomViewPager;
import com.taltator.flyinggps.vts.R;

public final class GarviVoDetailBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup portDateGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private GarviVoDetailBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup portDateGroup, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.portDateGroup = portDateGroup;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarviVoDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller places getRoot() wherever it is needed,
    // and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarviVoDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's own root comes back for bind. Attaching afterwards with
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_digital_port_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviVoDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run rgPortDate, then tab_layout, then view_pager. A layout missing both the tab
    // layout and the pager reports tab_layout.
    missingId: {
      id = R.id.rgPortDate;
      RadioGroup portDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (portDateGroup == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be a CustomViewPager. Otherwise the implied cast on
      // assignment throws ClassCastException instead of the missing-view exception.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, and this cast is checked only after all three views
      // are found.
      return new GarviVoDetailBinding2((CoordinatorLayout) rootView, portDateGroup, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
