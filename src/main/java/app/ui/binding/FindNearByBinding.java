/*
 * Holds typed references to the views of the find_near_by layout. inflate builds the layout
 * detached, adds it to the parent when asked, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find. After
 * construction the instance keeps only the root, the radius seek bar, the radius text and the
 * nested toolbar binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.flyinggps.vts.R;

public final class FindNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusText;

  /**
   * Wraps the views of the layout included under layToolbar. It is built by ToolbarBinding.bind
   * while this binding is being bound.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The floating button, both image views and the map container are required arguments, so bind
   * must find them before an instance can exist. The instance itself keeps only four references.
   */
  private FindNearByBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabShowHide, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout mapContainer, @NonNull AppCompatSeekBar radiusSeekBar,
      @NonNull TextView radiusText) {
    this.rootView = rootView;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusText = radiusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent. bind needs that root because it casts it to LinearLayout. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindNearByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if img_minus is absent, id holds R.id.img_minus when the break fires, and the
    // exception names that resource. Later ids such as sbRadius are never looked up.
    missingId: {
      id = R.id.fab_show_hide;
      FloatingActionButton fabShowHide = ViewBindings.findChildViewById(rootView, id);
      if (fabShowHide == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      // The toolbar is fetched as a plain View and bound through ToolbarBinding.bind, so that
      // binding's own checks run before mapContainer is searched.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      AppCompatSeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FindNearByBinding((LinearLayout) rootView, fabShowHide, imgMinus, imgPlus, toolbar,
          mapContainer, radiusSeekBar, radiusText);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
