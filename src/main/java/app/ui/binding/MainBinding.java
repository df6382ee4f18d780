/*
 * Binds the main layout, which holds a card, a linear container, a frame container, a coordinator
 * layout, an included toolbar and a welcome text. bind checks six ids in a fixed order. The
 * toolbar's include root is found as a plain View and passed to ToolbarBinding2.bind, so that
 * field holds a nested binding rather than the view. Any absent id stops the lookups and becomes
 * the NullPointerException message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout drawerContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Nested binding built from the view with id toolbarLayout; the toolbar's own children are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final ToolbarBinding2 toolbarLayout;

  @NonNull
  public final TextView tvWelcome;

  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout drawerContainer, @NonNull FrameLayout frameContainer,
      @NonNull CoordinatorLayout mainContent, @NonNull ToolbarBinding2 toolbarLayout,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.drawerContainer = drawerContainer;
    this.frameContainer = frameContainer;
    this.mainContent = mainContent;
    this.toolbarLayout = toolbarLayout;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the inflater itself never attaches.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The field named drawerContainer is filled from this id, so renaming or removing
      // viewDashboardOverlay in the layout breaks that field, not one named after the id.
      id = R.id.viewDashboardOverlay;
      LinearLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mainContent;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found and before tvWelcome is looked
      // up. If tvWelcome is then missing, the method still throws and the nested binding is
      // dropped.
      ToolbarBinding2 binding_toolbarLayout = ToolbarBinding2.bind(toolbarLayout);

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new MainBinding((ConstraintLayout) rootView, cardView, drawerContainer, frameContainer,
          mainContent, binding_toolbarLayout, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
